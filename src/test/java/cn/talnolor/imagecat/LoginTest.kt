/*
 * Checks both paths through LoginActivity. Without the "onekey.phone" system property, the SMS
 * fragment validates the phone field as it changes and sends a code that the server records. It
 * refuses login while the agreement box is unticked or the code is wrong, and finishes the
 * activity once both are right. With the property set, the activity finishes by itself, logged in
 * with that number, and the server holds the user.
 */
package cn.talnolor.imagecat

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import cn.talnolor.imagecat.ext.UserStore
import cn.talnolor.imagecat.view.activity.LoginActivity
import cn.talnolor.imagecat.view.fragment.login.LoginSmsFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * The value StandIn.reset returns, read here for sent SMS codes and known users.
     */
    private val server = StandIn.reset()

    init {
        StandIn.afterConsent()
    }

    @Test
    fun withoutOneKeySignInTheSmsLoginValidatesAndLogsIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The SMS fragment must have its view before its fields are looked up.
        StandIn.idleUntil { login.supportFragmentManager.fragments.any { it is LoginSmsFragment && it.view != null } }
        // Finds a view in the activity by id and throws if it is absent.
        fun <T : android.view.View> v(id: Int) = login.findViewById<T>(id)!!
        val phone = v<EditText>(R.id.value_login_phone)
        val send = v<Button>(R.id.btn_check_code)

        // The field's error text follows each setText. Too few digits and an empty field give
        // different messages.
        phone.setText("138")
        assertEquals("请输入11位手机号码", v<TextInputLayout>(R.id.input_login_phone).error)
        phone.setText("")
        assertEquals("手机号不能为空", v<TextInputLayout>(R.id.input_login_phone).error)
        // With an empty phone the send button records no code.
        StandIn.click(send)
        assertNull(server.smsCode(""))

        phone.setText("13800000041")
        assertNull(v<TextInputLayout>(R.id.input_login_phone).error)
        StandIn.click(send)
        // A valid send records a code and disables the button, which then shows the start of its
        // countdown.
        StandIn.idleUntil { server.smsCode("13800000041") != null && !send.isEnabled }
        assertEquals("60s", send.text.toString())

        val code = v<EditText>(R.id.value_check_code)
        val loginButton = v<Button>(R.id.btn_sms_login)
        code.setText(server.smsCode("13800000041"))
        StandIn.click(loginButton)
        StandIn.idle(1000)
        assertNull("the agreement is not ticked", UserStore.getInstance().getUser())

        v<CheckBox>(R.id.tvRegisterPolicy).isChecked = true
        // Chooses a code that surely differs from the real one. This is "000000" unless that is
        // the sent code, in which case it is "111111".
        code.setText("000000".takeIf { it != server.smsCode("13800000041") } ?: "111111")
        StandIn.click(loginButton)
        StandIn.idle(1500)
        assertNull("a wrong code", UserStore.getInstance().getUser())
        assertFalse(login.isFinishing)

        code.setText(server.smsCode("13800000041"))
        StandIn.click(loginButton)
        StandIn.idleUntil { login.isFinishing }
        assertEquals("13800000041", UserStore.getInstance().getUser()?.phone)
    }

    @Test
    fun oneKeySignInLogsInWithTheDevicesNumber() {
        // Set before the activity is built and cleared in finally, so later tests in the same JVM
        // take the SMS path.
        System.setProperty("onekey.phone", "13800000042")
        try {
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            StandIn.idleUntil { login.isFinishing }
            assertEquals("13800000042", UserStore.getInstance().getUser()?.phone)
            assertTrue(server.hasUser("13800000042"))
        } finally {
            System.clearProperty("onekey.phone")
        }
    }
}
