/*
 * Covers the "my" tab, MyFragment, at bottom tab index 3. The init block builds MainActivity,
 * selects that tab and keeps the controller. loginAndReturn logs in through StandIn and then
 * cycles the activity through pause, stop, restart and resume, so the tab refreshes the way it
 * would on return from LoginActivity. The tests cover guest entries leading to LoginActivity, the
 * message list with its paging and unread label, member labels, and the privacy and contact
 * dialogs. They also cover logout, logoff behind a ticked box, and feedback that needs content.
 */
package cn.talnolor.imagecat

import android.content.ClipboardManager
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.view.activity.LoginActivity
import cn.talnolor.imagecat.view.activity.MainActivity
import cn.talnolor.imagecat.view.fragment.MyFragment
import cn.talnolor.imagecat.view.fragment.dialog.UserMsgListFragment
import com.google.android.material.tabs.TabLayout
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
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MyTabTest {
    /**
     * Property initializers run in order before init, so the server is reset before the activity
     * below is built.
     */
    private val server = StandIn.reset()
    private val controller: ActivityController<MainActivity>
    private val main: MainActivity
    private val my: MyFragment

    init {
        StandIn.afterConsent()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        main.findViewById<TabLayout>(R.id.bottom_sheet)!!.getTabAt(3)!!.select()
        StandIn.idle(300)
        my = main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().single()
    }

    /**
     * Finds a view inside the tab's view and throws if it is absent.
     */
    private fun <T : View> v(id: Int): T = my.requireView().findViewById(id)!!

    private fun <T : Fragment> shown(tag: String): T = StandIn.shown(main, tag)

    /** Logs in as LoginActivity would, then comes back to the tab. */
    private fun loginAndReturn(phone: String, vipDays: Int = 0) {
        StandIn.login(phone, vipDays)
        // The lifecycle cycle makes the tab read the new login state, as on coming back from
        // LoginActivity.
        controller.pause().stop().restart().resume()
        StandIn.idle(300)
    }

    @Test
    fun myTabShowsTheUserAndOpensItsEntries() {
        assertEquals("未登录", v<TextView>(R.id.tv_login_status).text.toString())
        assertEquals("版本 1.0.0", v<TextView>(R.id.tv_fun_version).text.toString())
        // nextStartedActivity consumes the intent it returns, so each entry's check sees only its
        // own launch.
        for (entry in listOf(R.id.iv_setting, R.id.tv_fun_suggestion, R.id.tv_fun_user_msg, R.id.btn_buy_vip)) {
            StandIn.click(v(entry))
            assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        }

        loginAndReturn("13800000051")
        assertEquals("13800000051", v<TextView>(R.id.tv_login_status).text.toString())
        assertEquals("开通", v<Button>(R.id.btn_buy_vip).text.toString())
        val messages = v<TextView>(R.id.tv_fun_user_msg)
        // The label grows past its base text once the unread count is appended.
        StandIn.idleUntil { messages.text.length > "消息通知".length }

        StandIn.click(messages)
        val list = shown<UserMsgListFragment>("UserMsgListFragment")
        val rv = list.requireView().findViewById<RecyclerView>(R.id.RView)!!
        // 10 a page: the second page follows, as the first is within the prefetch distance
        StandIn.idleUntil { rv.adapter!!.itemCount == 12 }
        list.dismiss()
        // Closing the list clears the count, and the label falls back to its base text.
        StandIn.idleUntil { messages.text.toString() == "消息通知" }

        loginAndReturn("13800000051", vipDays = 30)
        assertEquals("尊贵会员", v<TextView>(R.id.tv_vip_main_title).text.toString())
        assertEquals("续费", v<Button>(R.id.btn_buy_vip).text.toString())

        StandIn.click(v(R.id.tv_fun_privancy))
        shown<Fragment>("WebPageDialog")
        StandIn.click(v(R.id.tv_fun_contact))
        val contact = shown<Fragment>("ContactDialog")
        StandIn.click(contact.requireView().findViewById(R.id.btn_copy_code)!!)
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        // The contact dialog's copy button puts its code on the system clipboard.
        assertEquals("123456789", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun userDetailLogsOutAndLogoffNeedsTheBoxTicked() {
        loginAndReturn("13800000052")
        StandIn.click(v(R.id.iv_setting))
        var detail = shown<Fragment>("UserDetailFragment")
        // The phone is shown masked, keeping the first 3 and last 4 digits.
        assertEquals("138****0052", detail.requireView().findViewById<TextView>(R.id.tv_user_name)!!.text.toString())
        StandIn.click(detail.requireView().findViewById(R.id.btn_logout)!!)
        StandIn.idleUntil { UserStore.getInstance().getUser() == null }
        StandIn.idleUntil { v<TextView>(R.id.tv_login_status).text.toString() == "未登录" }

        loginAndReturn("13800000052")
        StandIn.click(v(R.id.iv_setting))
        detail = shown("UserDetailFragment")
        StandIn.click(detail.requireView().findViewById(R.id.btn_logoff)!!)
        val logoff = shown<Fragment>("userLogoffFragment")
        val confirm = logoff.requireView().findViewById<Button>(R.id.btn_logoff)!!
        // With the box unticked, confirming shows no TipDialog. Once it is ticked, the tip's
        // positive button removes the user on the server and then locally.
        StandIn.click(confirm)
        assertNull(main.supportFragmentManager.findFragmentByTag("TipDialog"))
        logoff.requireView().findViewById<CheckBox>(R.id.cb_agree_logoff_info)!!.isChecked = true
        StandIn.click(confirm)
        val tip = shown<Fragment>("TipDialog")
        StandIn.click(tip.requireView().findViewById(R.id.btn_positive)!!)
        StandIn.idleUntil { !server.hasUser("13800000052") }
        StandIn.idleUntil { UserStore.getInstance().getUser() == null }
    }

    @Test
    fun feedbackIsSentOnlyWithContent() {
        loginAndReturn("13800000053")
        StandIn.click(v(R.id.tv_fun_suggestion))
        val feedback = shown<Fragment>("FeedBackFragment").requireView()
        val submit = feedback.findViewById<Button>(R.id.btn_submit)!!
        // Submit stays disabled until there is content. The counter shows the question's length, 4
        // of 200 characters.
        assertFalse(submit.isEnabled)
        feedback.findViewById<EditText>(R.id.et_ques)!!.setText("发型太少")
        feedback.findViewById<EditText>(R.id.et_contact)!!.setText("a@b.c")
        assertTrue(submit.isEnabled)
        assertEquals("4/200", feedback.findViewById<TextView>(R.id.tv_count)!!.text.toString())
        StandIn.click(submit)
        StandIn.idleUntil { server.feedback.isNotEmpty() }
        // The server stores one line built from the phone, the question and the contact.
        assertEquals("13800000053: 发型太少 / a@b.c", server.feedback.single())
    }
}
