/*
 * Shows a full-screen payment dialog where a signed-in user sees their phone number and membership
 * status, picks a VIP product and pays for it. PayCenVm supplies the product list and payment
 * orders as flows, and each emission is either a result object, an error String or an Exception.
 * The chosen product is held in checkedGood once its description has been rendered. Payment runs
 * through the PayFactory handler for the pay type; Ali platform success is handled in the pay
 * callback, while WeChat PayResp results arrive on the Bus key registered in onCreate. Both
 * success paths end in onPaySuccess, which queries VIP info again and refreshes the screen.
 */
package cn.talnolor.imagecat.view.fragment.dialog

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import cn.talnolor.imagecat.R
import cn.talnolor.imagecat.databinding.FragmentDialogPaymentBinding
import cn.talnolor.imagecat.entity.VipGoodVo
import cn.talnolor.imagecat.ext.AppStatManger
import cn.talnolor.imagecat.ext.Bus
import cn.talnolor.imagecat.ext.BusKey
import cn.talnolor.imagecat.ext.UmengEventSender
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.pay.PayFactory
import cn.talnolor.imagecat.utils.PayType
import cn.talnolor.imagecat.utils.WxPayResp
import cn.talnolor.imagecat.utils.showErrorTipAutoClose
import cn.talnolor.imagecat.utils.showInfoTipAutoClose
import cn.talnolor.imagecat.view.model.LoginViewModel
import cn.talnolor.imagecat.view.model.PayCenVm

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SpanUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.tencent.mm.opensdk.modelpay.PayResp

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PayCenterFragment : Hilt_PayCenterFragment() {
    companion object {
        /**
         * The arguments bundle is empty, so the fragment reads no arguments.
         */
        fun newInstance(): PayCenterFragment {
            val args = Bundle()
            val fragment = PayCenterFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var appStatManger: AppStatManger
    /**
     * Null until the user taps a product. It is set only at the end of renderVipGoodDesc, so the
     * pay button does nothing useful before a selection is made.
     */
    private var checkedGood: VipGoodVo? = null
    private val payCenVm: PayCenVm by viewModels()
    /**
     * Scoped to the activity, so the update posted after payment goes to the LoginViewModel that
     * the activity shares.
     */
    private val loginVm: LoginViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any view exists, so its handlers reach the UI only
        // through view?.
        bindWxPayBack()
        appStatManger.sendUmengEvent(UmengEventSender.EVENT_PAY_CENTER_SHOW)
    }

    override fun setStyle() {
        setStyle(0, R.style.pay_fullScreenDialog)
    }

    override fun createViewBinder(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDialogPaymentBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ofViewBinding().btnBack.onClick { dismissAllowingStateLoss() }
        refreshVipInfo()
        // A tap both redraws the description text and makes that item the one to pay for.
        ofViewBinding().vipGoodListView.setClickAction { _, item ->
            renderVipGoodDesc(item)
        }
        loadVipGoods()

        ofViewBinding().btnPay.onClick { v ->
            if (checkedGood == null) {
                v.showInfoTipAutoClose(getString(R.string.text_select_vip_tip))
            }
            checkedGood?.let { item ->
                val vipId = item.id
                // A multi-pay product lets the user choose a pay type in PaySelectDialog, and that
                // dialog is dismissed before the order is placed. A single-pay product uses its
                // own payType.
                if (item.isMultiPay) {
                    val dialog = PaySelectDialog.newInstance(item)
                    dialog.withAction { dia, payType ->
                        dia.dismissAllowingStateLoss()
                        toPay(vipId, payType)
                    }.show(parentFragmentManager, "PaySelectDialog")
                } else {
                    toPay(vipId, item.payType)
                }
            }
        }
    }

    private fun loadVipGoods() {
        lifecycleScope.launch {
            payCenVm.getVipGoods().collectLatest {
                // Error results are dropped without a message, and the current list stays as it
                // is.
                if (it is String || it is Exception) return@collectLatest
                if (it is List<*>) {
                    // The cast is unchecked, and runCatching swallows any failure raised while
                    // rendering.
                    runCatching { render(it as List<VipGoodVo>) }
                }
            }
        }
    }

    private fun refreshVipInfo() {
        val user = UserStore.getInstance().getUser()
        // With no stored user the dialog closes itself, but the rest of onViewCreated still runs
        // after this return.
        if (user == null) {
            dismissAllowingStateLoss()
            return
        }
        ofViewBinding().tvTopMainTitle.text = user.phone
        if (user.isVip()) {
            ofViewBinding().tvTopSecondTitle.text =
                getString(R.string.text_member_tip, user.endTimeFormat())
        } else {
            ofViewBinding().tvTopSecondTitle.text = getString(R.string.text_no_member_tip)
        }
    }

    private fun toPay(vipId: Int, payType: String) {
        lifecycleScope.launch {
            payCenVm.payGood(vipId, payType).collectLatest {
                // Exceptions and Strings are shown as error tips. Any other non-JSONObject
                // emission is ignored without a message.
                if (it is Exception) {
                    view?.showErrorTipAutoClose(it.message)
                    return@collectLatest
                }
                if (it is String) {
                    view?.showErrorTipAutoClose(it)
                    return@collectLatest
                }
                val payParams = it as? JSONObject ?: return@collectLatest
                // An empty parameter object counts as a failed order and gets the generic failure
                // tip.
                if (payParams.isEmpty()) {
                    view?.showErrorTipAutoClose(getString(R.string.text_pay_fail))
                    return@collectLatest
                }
                appStatManger.sendUmengEvent(UmengEventSender.EVENT_PAY_CALL)
                // If PayFactory returns no handler for payType, the ?. call skips payment without
                // any message.
                PayFactory.getPayByType(payType)?.pay(requireActivity(), payParams)
                { isSucc, _ ->
                    if (isSucc) {
                        // 微信 支付结果另外回调
                        if (PayType.isAliPlatform(payType))
                            onPaySuccess()
                    } else {
                        // A failed or cancelled payment only records the cancel event, and no tip
                        // is shown.
                        appStatManger.sendUmengEvent(UmengEventSender.EVENT_PAY_CANCEL)
                    }
                }
            }
        }
    }

    private fun onPaySuccess() {
        lifecycleScope.launch {
            loginVm.queryVipInfo().collectLatest {
                // A null VIP result leaves the screen unchanged and shows no success tip.
                if (it == null) return@collectLatest
                Bus.with<Int>(BusKey.KEY_MSG_READ_STATE)
                    .post(1)
                view?.showInfoTipAutoClose(getString(R.string.text_pay_succ))
                // Posts the update string to the shared loginLiveData. refreshVipInfo and
                // loadVipGoods then redraw the header and the product list.
                loginVm.loginLiveData.postValue("login_info_update")
                refreshVipInfo()
                loadVipGoods()
            }
        }
    }

    private fun bindWxPayBack() {
        Bus.with<PayResp>(BusKey.KEY_WX_PAY_RESP)
            .register(this) {
                // Error codes other than OK, ERROR and CANCEL get no reaction.
                when (it.errCode) {
                    WxPayResp.OK -> onPaySuccess()
                    WxPayResp.ERROR -> view?.showErrorTipAutoClose(getString(R.string.text_pay_fail))
                    WxPayResp.CANCEL -> appStatManger.sendUmengEvent(UmengEventSender.EVENT_PAY_CANCEL)
                }
            }
    }

    private fun renderVipGoodDesc(item: VipGoodVo) {
        val loopPay = item.loopPay
        val description = item.description
        val spanUtil = SpanUtils.with(ofViewBinding().tvVipSelectDesc)
        // For example, an item with description "X" and loopPay 0 renders "X" and a newline, then
        // the agreement prefix with a single service-agreement link.
        if (description.isNotEmpty()) {
            spanUtil.append("${description}\n")
        }
        // When loopPay is positive, two clickable agreements follow the prefix. Each one opens its
        // page in WebPageDialog.
        if (loopPay > 0) {
            spanUtil
                .append("购买即同意")
                .append("《自动续费协议》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val agreementUrl = "http://pages.example/xuxy.html"
                        WebPageDialog.newInstance(agreementUrl)
                            .show(parentFragmentManager, "WebPageDialog")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Overriding without calling super keeps the link colour but leaves the
                        // text without an underline.
                        ds.color = ds.linkColor
                    }
                })
                .append("和")
                .append("《会员服务协议》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val agreementUrl = "http://pages.example/yhxy.html"
                        WebPageDialog.newInstance(agreementUrl)
                            .show(parentFragmentManager, "WebPageDialog")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ds.linkColor
                    }
                })
        } else {
            spanUtil
                .append("购买即同意")
                .append("《会员服务协议》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val agreementUrl = "http://pages.example/yhxy.html"
                        WebPageDialog.newInstance(agreementUrl)
                            .show(parentFragmentManager, "WebPageDialog")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ds.linkColor
                    }
                })
        }
        // create() applies the built text to tvVipSelectDesc. The item becomes checkedGood only
        // after that step.
        spanUtil.create()
        checkedGood = item
    }

    override fun backLogical(): Boolean {
        return false
    }

    private fun render(result: List<VipGoodVo>) {
        // The list is handed over as received, with no filtering or sorting here.
        ofViewBinding().vipGoodListView.render(result)
    }

}
