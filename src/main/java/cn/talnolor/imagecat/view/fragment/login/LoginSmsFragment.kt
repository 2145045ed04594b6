/*
 * Runs an SMS login screen where the user enters a phone number and a code, requests the code, and
 * logs in. Text watchers copy each field into phoneNum and checkCode and refresh field feedback,
 * while validator rules on the same fields gate both buttons. The send button validates only the
 * phone field before calling the shared LoginViewModel; the login button first requires the
 * agreement box, then validates both fields. Each call returns a flow whose Boolean result picks a
 * success or error tip, and a successful login closes the host activity.
 */
package cn.talnolor.imagecat.view.fragment.login

import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentSmsLoginBinding
import cn.talnolor.imagecat.utils.showCheckCode
import cn.talnolor.imagecat.utils.showErrorTipAutoClose
import cn.talnolor.imagecat.utils.showInfoTipAutoClose
import cn.talnolor.imagecat.utils.validataForInput
import cn.talnolor.imagecat.view.fragment.BaseFragment
import cn.talnolor.imagecat.view.fragment.dialog.WebPageDialog
import cn.talnolor.imagecat.view.model.LoginViewModel

import com.blankj.utilcode.util.SpanUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.tomlonghurst.edittextvalidator.EditTextValidation
import com.tomlonghurst.edittextvalidator.extensions.failIf
import com.tomlonghurst.edittextvalidator.extensions.failWithMessageIf
import com.tomlonghurst.edittextvalidator.extensions.validate

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LoginSmsFragment : BaseFragment<FragmentSmsLoginBinding>() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this LoginViewModel
     * instance.
     */
    val loginViewModel by activityViewModels<LoginViewModel>()

    /**
     * Only changed by the policy view's checked listener; it starts false, so login is refused
     * until the box is ticked.
     */
    var userAgree = false

    /**
     * Holds the latest phone text; it is null only if the watcher gets a null Editable, and
     * callers then send an empty string.
     */
    var phoneNum: String? = ""

    /**
     * Same as phoneNum, for the code field.
     */
    var checkCode: String? = ""

    val showEventName: String
        get() = ""

    override fun createViewBinder(inflater: LayoutInflater, container: ViewGroup?): FragmentSmsLoginBinding {
        return FragmentSmsLoginBinding.inflate(inflater, container, false)
    }

    override fun onShow() {

    }

    /**
     * All listeners and rules are attached here once per view creation; phoneNum and checkCode
     * stay empty until the user edits the fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ofViewBinding().toolbar.appbarTitle.setText(getString(R.string.text_sms_login))
        ofViewBinding().toolbar.appbarIconBack.onClick { requireActivity().finish() }
        ofViewBinding().tvRegisterPolicy.apply {
            // Each setClickSpan applies to the piece appended just before it, so only the two
            // agreement titles are clickable, and each opens its own page in a WebPageDialog.
            SpanUtils.with(this)
                .append("同意将输入的手机号注册为趣味抠图用户并视为\n")
                .append("同意趣味抠图")
                .append("《用户协议》")
                .setClickSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            WebPageDialog.newInstance("http://agreement.example/yhxy.html")
                                .show(parentFragmentManager, "WebPageDialog")
                        }

                        // Sets the link colour without calling super, so the span is drawn without
                        // the default underline.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ds.linkColor
                        }
                    }
                ).append("和")
                .append("《隐私协议》")
                .setClickSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            WebPageDialog.newInstance("http://agreement.example/yszc.html")
                                .show(parentFragmentManager, "WebPageDialog")
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ds.linkColor
                        }
                    }
                ).create()
            // The policy text view is itself checkable, and its state is the only source of
            // userAgree.
            setOnCheckedChangeListener { _, isChecked ->
                userAgree = isChecked
            }
        }
        ofViewBinding().valueLoginPhone.apply {
            addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // Runs on every edit, storing the text and passing the field with its wrapping
                // input layout to validataForInput, so feedback follows typing.
                override fun afterTextChanged(p0: Editable?) {
                    phoneNum = p0?.toString()
                    this@apply.validataForInput(ofViewBinding().inputLoginPhone)
                }
            })
            // Blank text gets the first message; the second rule fires only for non-blank text
            // whose length is not exactly 11, e.g. a 10-character entry. Length counts characters,
            // not just digits.
            failWithMessageIf("手机号不能为空") { it.toString().isBlank() }
            failWithMessageIf("请输入11位手机号码") { !it.toString().isBlank() && it.toString().length != 11 }
        }
        ofViewBinding().valueCheckCode.apply {
            addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    checkCode = p0?.toString()
                    this@apply.validataForInput(ofViewBinding().inputCheckCode)
                }
            })
            // Only blank text is rejected, with no message; any non-blank code passes locally.
            failIf { it.toString().isBlank() }
        }
        ofViewBinding().btnCheckCode.onClick {
            // Checks only the phone rules, so a code can be requested before one is typed.
            ofViewBinding().valueLoginPhone.validate(
                onSuccess = {
                    lifecycleScope.launch {
                        // collectLatest drops handling of an earlier value if a newer one arrives;
                        // true calls showCheckCode(60) on the button, and false shows the
                        // send-failure tip.
                        loginViewModel.smsSend(phoneNum?:"").collectLatest { succ ->
                            if(succ){
                                ofViewBinding().btnCheckCode.showCheckCode(60)
                            }else{
                                view.showErrorTipAutoClose(getString(R.string.text_sms_send_fail))
                            }
                        }
                    }
                },
                onFail = { errors ->
                    errors.firstOrNull()?.also { view.showErrorTipAutoClose(it) }
                }
            )
        }
        ofViewBinding().btnSmsLogin.onClick {
            // The agreement is checked before field validation, so an unticked box hides any field
            // errors.
            if(!userAgree){
                view.showErrorTipAutoClose("请勾选同意用户协议后再进行登录")
                return@onClick
            }
            // Both fields must pass; because the code rule carries no message, onFail ignores the
            // error list and shows one generic tip.
            EditTextValidation.validate(listOf(ofViewBinding().valueLoginPhone,ofViewBinding().valueCheckCode),
                onSuccess = {
                    lifecycleScope.launch {
                        // On true the success tip is shown and the activity finishes; on false the
                        // user stays on the screen and sees the failure tip.
                        loginViewModel.smsLogin(phoneNum?:"",checkCode?:"").collectLatest { succ ->
                            if(succ){
                                view.showInfoTipAutoClose(getString(R.string.text_login_succ))
                                requireActivity().finish()
                            }else{
                                view.showErrorTipAutoClose(getString(R.string.text_login_fail))
                            }
                        }
                    }
                },
                onFail = {_->
                    view.showErrorTipAutoClose(getString(R.string.text_sms_login_error_tip))
                }
            )
        }
    }

}
