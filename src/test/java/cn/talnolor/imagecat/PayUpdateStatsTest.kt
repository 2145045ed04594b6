/*
 * Covers member purchase, app update and stat reports. Member screens list 3 goods in
 * vipGoodListView, and a guest who pays is sent to LoginActivity. An Alipay attempt ends with
 * launch and cancel events and no membership. A WeChat payment comes back through
 * WXPayEntryActivity's intent into MainActivity, which then sees the user as a member. PayFactory
 * maps type strings to pay classes. The update tests check the upgrade dialog's download and
 * installer intent, the same-version message, and the codes AppUpdateRepository.downLoadApk emits.
 * The last test checks the install and launch reports.
 */
package cn.talnolor.imagecat

import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.talnolor.imagecat.api.RemoteService
import cn.talnolor.imagecat.ext.Installation
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.pay.PayFactory
import cn.talnolor.imagecat.pay.impl.WxAppPay
import cn.talnolor.imagecat.pay.impl.ZfbAppPay
import cn.talnolor.imagecat.repo.AppUpdateRepository
import cn.talnolor.imagecat.utils.md5Encode
import cn.talnolor.imagecat.view.activity.LoginActivity
import cn.talnolor.imagecat.view.activity.MainActivity
import cn.talnolor.imagecat.view.fragment.dialog.FragmentAppUpgrade
import cn.talnolor.imagecat.view.model.AppUpdateViewModel
import cn.talnolor.imagecat.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayUpdateStatsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StandIn.reset()

    init {
        StandIn.afterConsent()
    }

    /**
     * Waits until the goods list holds 3 entries, then returns it.
     */
    private fun goods(screen: Fragment): ViewGroup {
        val list = screen.requireView().findViewById<ViewGroup>(R.id.vipGoodListView)!!
        StandIn.idleUntil { list.childCount == 3 }
        return list
    }

    @Test
    fun memberOfferListsGoodsAndSendsGuestsToLogin() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val offer = StandIn.shown<Fragment>(main, "StartMemberFragment")
        StandIn.click(goods(offer).getChildAt(2))
        val desc = offer.requireView().findViewById<TextView>(R.id.tv_vip_select_desc)!!.text.toString()
        // Choosing the third good shows the auto-renew text.
        assertTrue(desc.startsWith("每月自动续费\n购买即同意《自动续费协议》"))
        StandIn.click(offer.requireView().findViewById<Button>(R.id.btn_pay)!!)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun alipayAnswersUnpaidAndTheMemberStaysOut() {
        StandIn.login("13800000061")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val offer = StandIn.shown<Fragment>(main, "StartMemberFragment")
        StandIn.click(goods(offer).getChildAt(0))
        StandIn.click(offer.requireView().findViewById<Button>(R.id.btn_pay)!!)
        // The last two events must be the pay launch followed by its cancel, and the user stays a
        // non-member.
        StandIn.idleUntil { StandIn.umengEvents().takeLast(2) == listOf("member_launch_pay", "member_launch_cancel") }
        assertFalse(UserStore.getInstance().getUser()!!.isVip())
    }

    @Test
    fun weChatPayReturnsThroughMainActivityToThePayCenter() {
        StandIn.login("13800000062")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // Dismisses every dialog present after setup, so the pay center shown next is the one
        // tested.
        main.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        cn.talnolor.imagecat.view.fragment.dialog.PayCenterFragment.newInstance().show(main.supportFragmentManager, "PayCenterFragment")
        val center = StandIn.shown<Fragment>(main, "PayCenterFragment")
        StandIn.click(goods(center).getChildAt(1))
        StandIn.click(center.requireView().findViewById<Button>(R.id.btn_pay)!!)
        val select = StandIn.shown<Fragment>(main, "PaySelectDialog")
        val types = select.requireView().findViewById<ViewGroup>(R.id.viewPayList)!!
        // Every child must be a RadioButton or the cast throws. Exactly one must carry the
        // "wechat_app" tag.
        val weChat = (0 until types.childCount).map { types.getChildAt(it) as RadioButton }.single { it.tag == "wechat_app" }
        weChat.performClick()
        StandIn.click(select.requireView().findViewById<Button>(R.id.btn_pay_ok)!!)
        StandIn.idleUntil { StandIn.umengEvents().last() == "member_vip_pay" }

        // WeChat answers the app's entry activity; only this test pays: the server records it.
        server.setVip("13800000062", 365)
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        // errCode 0 is the WeChat SDK's success code.
        entry.onResp(PayResp().apply { errCode = 0 })
        val back = shadowOf(entry).nextStartedActivity
        assertEquals("cn.talnolor.imagecat.ACTION_MAIN_FROM_WX_PAY", back.action)
        // The returned intent must resolve to MainActivity through its action. It is then
        // delivered to the running activity as a new intent.
        assertTrue(main.packageManager.queryIntentActivities(back, 0).any { it.activityInfo.name == MainActivity::class.java.name })
        controller.newIntent(back)
        StandIn.idleUntil { UserStore.getInstance().getUser()!!.isVip() }
        val title = center.requireView().findViewById<TextView>(R.id.tv_top_second_title)!!
        StandIn.idleUntil { title.text.startsWith("会员有效期至") }
    }

    @Test
    fun payTypesRouteToTheirPlatform() {
        // Both Alipay types map to ZfbAppPay, and an unknown type gives null.
        assertTrue(PayFactory.getPayByType("alipay_app") is ZfbAppPay)
        assertTrue(PayFactory.getPayByType("alipay_zq") is ZfbAppPay)
        assertTrue(PayFactory.getPayByType("wechat_app") is WxAppPay)
        assertNull(PayFactory.getPayByType("unionpay"))
    }

    @Test
    fun newerVersionOffersTheUpdateWhichDownloadsAndHandsOverToTheInstaller() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val upgrade = StandIn.shown<FragmentAppUpgrade>(main, "FragmentAppUpgrade")
        // The server offers version 1.1.0, newer than the app's 1.0.0.
        assertEquals("发现新版本：1.1.0", upgrade.requireView().findViewById<TextView>(R.id.title)!!.text.toString())
        StandIn.click(upgrade.requireView().findViewById<Button>(R.id.btn_ok)!!)
        var install: Intent? = null
        // Captures the first started activity, which must carry the APK MIME type.
        StandIn.idleUntil { shadowOf(app).nextStartedActivity?.also { install = it } != null }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The APK lands under the external files dir, or under filesDir when that is null, and
        // must be non-empty.
        assertTrue(File(app.getExternalFilesDir(null) ?: app.filesDir, "download/imagecat-2.apk").length() > 0)
    }

    @Test
    fun sameVersionIsNotOfferedAndDownloadsReportProgressOrFailure() = runBlocking {
        val remote = RemoteService.getInstance(app)
        // The server version is made equal to the app's, then set back to "2" in finally so later
        // tests see an update.
        server.newestVersion = "1"
        try {
            assertEquals("当前版本已经最新", AppUpdateViewModel(AppUpdateRepository(remote), app).checkAppInfo().first())
        } finally {
            server.newestVersion = "2"
        }
        val repo = AppUpdateRepository(remote)
        val url = server.baseUrl() + "/files/imagecat-2.apk"
        val progress = repo.downLoadApk(url, File(app.cacheDir, "a/update.apk").path).toList()
        // The emissions end with 100 then 200. All those before the last must be in non-decreasing
        // order.
        assertEquals(listOf(100, 200), progress.takeLast(2))
        assertEquals(progress.dropLast(1), progress.dropLast(1).sorted())
        // A plain file stands where a directory is needed, so the target path cannot be created
        // and the flow emits only 500.
        val blocked = File(app.cacheDir, "not-a-dir").apply { writeText("") }
        assertEquals(listOf(500), repo.downLoadApk(url, File(blocked, "update.apk").path).toList())
    }

    @Test
    fun installIsReportedOnceAndEachMainStartAsActive() {
        val id = Installation.instance.id()
        val before = server.statReports.size
        // Counts only reports made after this test started whose path begins with the given
        // prefix.
        fun reports(path: String) = server.statReports.drop(before).filter { it.startsWith(path) }
        // a main screen brought back without the splash has no id to report with
        Robolectric.buildActivity(MainActivity::class.java).setup()
        for (launch in 1..2) {
            val start = Robolectric.buildActivity(cn.talnolor.imagecat.view.activity.StartActivity::class.java).setup().get()
            if (launch == 1) {
                // Only the first launch shows the privacy dialog; the second goes straight on.
                StandIn.click(StandIn.shown<Fragment>(start, "UserPrivateDialog").requireView().findViewById<Button>(R.id.btn_agree)!!)
            }
            StandIn.idleUntil { shadowOf(start).nextStartedActivity != null }
            Robolectric.buildActivity(MainActivity::class.java).setup()
        }
        // Each of the two launches sends one "/ml.gif" report carrying the install id. There is
        // exactly one "/ma.gif" report, and it must contain every listed parameter, including the
        // MD5 of the id.
        StandIn.idleUntil { reports("/ml.gif").size == 2 }
        assertTrue(reports("/ml.gif").all { it.contains("ur=$id") })
        val installs = reports("/ma.gif")
        assertEquals(1, installs.size)
        for (p in listOf("u=" + md5Encode(id), "ur=$id", "c=official", "v=1.0.0", "d=android")) {
            assertTrue(installs.single(), installs.single().contains(p))
        }
    }
}
