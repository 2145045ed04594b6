/*
 * Shows membership goods in a full-screen dialog, lets the user pick one and pays for it. Goods
 * stream from PayCenVm into the list view. Tapping a good renders its description and agreement
 * links and stores it in checkedGood, which the pay button reads. After a login check, toPay asks
 * PayCenVm for an order payload and hands it to the payer from PayFactory. Success reaches
 * onPaySuccess in one of two ways: from the payer callback for Ali platform types, or from the Wx
 * response bus listener registered in onCreate.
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
import cn.talnolor.imagecat.databinding.FragmentDialogStartMemberV1Binding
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
import cn.talnolor.imagecat.utils.startActivityFromSelf
import cn.talnolor.imagecat.view.activity.LoginActivity
import cn.talnolor.imagecat.view.model.LoginViewModel
import cn.talnolor.imagecat.view.model.PayCenVm
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SpanUtils
import com.qmuiteam.qmui.kotlin.onClick
import com.tencent.mm.opensdk.modelpay.PayResp
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class StartMemberFragment : Hilt_StartMemberFragment() {
    /**
     * payCenVm is scoped to this fragment, while loginVm is shared with the host activity, so the
     * value posted to loginLiveData after payment reaches observers outside this dialog.
     */
    private val payCenVm by viewModels<PayCenVm>()
    private val loginVm by activityViewModels<LoginViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers with this fragment as owner before any payment can start, so a Wx result
        // posted to the bus later is received here.
        bindWxPayBack()
        appStatManger.sendUmengEvent(UmengEventSender.EVENT_START_MEMBER_SHOW)
    }

    override fun setStyle() {
        setStyle(
            STYLE_NORMAL,
            R.style.start_member_fullScreenDialog
        )
    }

    /**
     * Inflates through the fragment's layoutInflater property rather than the inflater parameter,
     * with attachToRoot false.
     */
    override fun createViewBinder(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDialogStartMemberV1Binding {
        return FragmentDialogStartMemberV1Binding.inflate(
            layoutInflater,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ofViewBinding().btnClose.onClick {
            dismissAllowingStateLoss()
        }

        // The position is ignored; a tap only re-renders the description and records the item as
        // the current selection.
        ofViewBinding().vipGoodListView.setClickAction { pos, item ->
            renderVipGoodDesc(item)
        }


        // Exception and String emissions are dropped without feedback. The List branch casts
        // without checking element types, and runCatching swallows any failure from that cast or
        // from rendering.
        lifecycleScope.launch {
            payCenVm.getVipGoods().collectLatest { data ->
                when (data) {
                    is Exception -> {

                    }
                    is String -> {


                    }
                    is List<*> -> {
                        runCatching {
                            render(data as List<VipGoodVo>)
                        }
                    }
                }

            }
        }
        ofViewBinding().btnPay.onClick {
            // If the user is not logged in, this only opens LoginActivity, and the purchase does
            // not resume afterwards. The user must tap pay again.
            UserStore.getInstance().queryLogin { login, user ->
                if (!login) {
                    startActivityFromSelf(this, LoginActivity::class.java)
                } else {
                    // The tip does not return early; with checkedGood null the let below simply
                    // does nothing.
                    if (null == checkedGood) {
                        showInfoTipAutoClose(
                            it, getString(
                                R.string.text_select_vip_tip
                            )
                        )
                    }
                    checkedGood?.let {
                        val id = it.id
                        // For a multi-pay good the user picks a pay type in PaySelectDialog, and
                        // that type is passed on. Otherwise the good's own payType is used.
                        if (it.isMultiPay) {
                            PaySelectDialog.newInstance(it).withAction { dia, payType ->
                                dia.dismissAllowingStateLoss()
                                toPay(id, payType)
                            }.show(
                                parentFragmentManager,
                                "PaySelectDialog"
                            )
                        } else {
                            toPay(id, it.payType)
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles each emission by type: an Exception shows its message, a String is shown as the
     * error text, and a JSONObject is the order payload for the payer. Tips are shown only while
     * the view exists.
     */
    internal fun toPay(id: Int, payType: String) {
        lifecycleScope.launch {
            payCenVm.payGood(id, payType).collectLatest { data ->
                when (data) {
                    is Exception -> {
                        view?.let { it1 -> showErrorTipAutoClose(it1, data.message) }
                    }
                    is String -> {
                        view?.let { it1 -> showErrorTipAutoClose(it1, data) }
                    }
                    is JSONObject -> {
                        // An empty payload is treated as a failed order and shows the pay-fail
                        // tip.
                        if (data.isEmpty()) {
                            view?.let { it1 ->
                                showErrorTipAutoClose(
                                    it1,
                                    getString(R.string.text_pay_fail)
                                )
                            }
                        } else {
                            appStatManger.sendUmengEvent(UmengEventSender.EVENT_START_PAY_CALL)
                            // If no payer exists for payType, the safe call skips payment without
                            // any message.
                            PayFactory.getPayByType(payType)?.pay(
                                requireActivity(), data
                            ) { succ, errMsg ->
                                if (succ) {
                                    // A successful callback triggers onPaySuccess only for Ali
                                    // platform types. Any other type that succeeds is confirmed
                                    // only through the bus listener in bindWxPayBack. A false
                                    // callback is recorded as a cancel event.
                                    if (PayType.isAliPlatform(payType)) {
                                        onPaySuccess()
                                    }
                                } else {
                                    appStatManger.sendUmengEvent(UmengEventSender.EVENT_PAY_CANCEL)
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Confirms payment by re-querying VIP info. A null result leaves the dialog open with no
     * message. Because of collectLatest, a newer emission cancels a pending delay or dismiss.
     */
    internal fun onPaySuccess() {
        lifecycleScope.launch {
            loginVm.queryVipInfo().collectLatest { vo ->
                vo?.let {
                    view?.let {
                        showInfoTipAutoClose(
                            it, getString(R.string.text_pay_succ)
                        )
                    }
                    // Tells observers of the shared login LiveData that user info changed.
                    loginVm.loginLiveData.postValue("login_info_update")
                    // The 500 ms pause lets the success tip appear before the dialog is dismissed.
                    delay(500)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun bindWxPayBack() {
        // Maps the Wx response code to an outcome: OK confirms through onPaySuccess, ERROR shows
        // the fail tip, and CANCEL is recorded. Any other code is ignored.
        Bus.with<PayResp>(BusKey.KEY_WX_PAY_RESP).register(this@StartMemberFragment) { payResp: PayResp ->
            when (payResp.errCode) {
                //支付成功
                WxPayResp.OK -> {
                    onPaySuccess()
                }
                WxPayResp.ERROR -> {
                    view?.let { it1 ->
                        showErrorTipAutoClose(
                            it1,
                            getString(R.string.text_pay_fail)
                        )
                    }
                }
                WxPayResp.CANCEL -> {
                    appStatManger.sendUmengEvent(UmengEventSender.EVENT_PAY_CANCEL)
                }
            }
        }
    }

    @Inject
    lateinit var appStatManger: AppStatManger

    private var isShow = true
    var scrollRange = -1

    /**
     * Rebuilds the description text from scratch on each call. The description gets its own line
     * only when it is non-empty. When loopPay is greater than zero, two bracketed agreement titles
     * become clickable spans; otherwise only one does. Each span opens a WebPageDialog.
     */
    private fun renderVipGoodDesc(item: VipGoodVo) {
        val loopPay = item.loopPay
        val description = item.description
        val span = SpanUtils.with(ofViewBinding().tvVipSelectDesc)
        if (description.isNotEmpty()) {
            span.append(description + "\n")
        }
        if (loopPay > 0) {
            span.append("购买即同意").append("《自动续费协议》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebPageDialog.newInstance("http://docs.example/xuxy.html")
                            .show(
                                parentFragmentManager,
                                "WebPageDialog"
                            )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Keeps the link text in the paint's link color.
                        ds.color = ds.linkColor
                    }
                })
                .append("和").append("《会员服务协议》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebPageDialog.newInstance("http://docs.example/yhxy.html").show(
                            parentFragmentManager,
                            "WebPageDialog"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ds.linkColor
                    }
                })

        } else {
            span.append("购买即同意").append("《会员服务协议》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebPageDialog.newInstance("http://docs.example/yhxy.html").show(
                            parentFragmentManager,
                            "WebPageDialog"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ds.linkColor
                    }
                })
        }
        // create() applies the built text to tvVipSelectDesc.
        span.create()
        // The selection is recorded only after rendering, and the pay button reads it.
        this.checkedGood = item
    }


    internal fun render(value: List<VipGoodVo>) {
        ofViewBinding().vipGoodListView.render(value)
    }

    /**
     * Stays null until a good is tapped; it is cleared again only when a new fragment is created.
     */
    var checkedGood: VipGoodVo? = null

    override fun backLogical(): Boolean {
        return false
    }

    companion object {
        /**
         * Creates the dialog with an empty arguments bundle; nothing is read from it.
         */
        fun newInstance(): StartMemberFragment {
            val args = Bundle()
            val fragment = StartMemberFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
