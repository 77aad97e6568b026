/*
 * Drives the login and registration screens under Robolectric against the in-process Backend, and
 * checks toasts, the next started intent and the backend's user and token maps. Each test starts
 * with the backend running and HttpUtils cleared. It launches a screen, types into its fields and
 * clicks, then uses idleUntil to wait for asynchronous HTTP work to produce a started activity, a
 * finished screen or a stored value. The SMS helpers read the code the backend recorded, so
 * verification passes as it would for a real user. The stored role picks the main screen: in these
 * tests roles 1, 2 and 3 lead to MainAct, MainMasterAct and MainShareAct.
 */
package com.zalvalio.hydraulicpressure.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import backend.Backend
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.douyinapi.DouYinEntryActivity
import com.zalvalio.hydraulicpressure.entity.IdentityEntity
import com.zalvalio.hydraulicpressure.entity.RegisterBody
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.idleUntil
import com.zalvalio.hydraulicpressure.lastToast
import com.zalvalio.hydraulicpressure.launch
import com.zalvalio.hydraulicpressure.popup
import com.zalvalio.hydraulicpressure.storeRole
import com.zalvalio.hydraulicpressure.wxapi.WXEntryActivity
import com.zalvalio.hydraulicpressure.runLooping
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 1–10: splash, role choice and the main screens' shells, and every way to log in or register. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    /**
     * Runs before every test. Later assertions look users up through HttpUtils.TOKEN, and that
     * token must come from the current test's own login.
     */
    @Before
    fun start() {
        Backend.start()
        HttpUtils.clear()
    }

    /**
     * peekNextStartedActivity leaves the intent in the queue, so idleUntil and the assertions
     * after it all see the same intent; it is null until something has been started.
     */
    private fun Activity.next(): Intent? = shadowOf(this).peekNextStartedActivity()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<android.view.View>(id).performClick()
    /**
     * Every check test shows that a click without this box ticked stops at the "请先勾选协议" toast.
     */
    private fun Activity.tick() { findViewById<CheckBox>(R.id.checkbox).isChecked = true }

    /** Asks the screen for an SMS code for [phone] and types the code the backend sent into [codeField]. */
    private fun Activity.smsCode(phone: String, codeField: Int) {
        // Dropping an earlier code under the same lock as the backend's other uses means the wait
        // below only ends once this click has sent a fresh code.
        synchronized(Backend) { Backend.smsCodes.remove(phone) }
        click(R.id.tv_yzm)
        // The send request runs asynchronously, so the main looper is idled until the backend has
        // recorded a code for the phone.
        idleUntil { Backend.smsCode(phone) != null }
        type(codeField, Backend.smsCode(phone)!!)
    }

    /**
     * Creates an account through the app's own API: a code is sent first so that register carries
     * the code the backend just recorded.
     */
    private fun registered(phone: String, password: String) = runLooping {
        HttpUtils.tocApi.smsSendByAli(phone)
        HttpUtils.tocApi.register(RegisterBody().apply { phoneNumber = phone; verifyCode = Backend.smsCode(phone); this.password = password })
    }

    @Test
    fun splashAndConsent() { // job 1
        // With no identity stored yet, the splash shows a consent popup; cancelling it must finish
        // the screen without starting another.
        val refused = launch<StartPageAct>()
        idleUntil { popup() != null }
        popup()!!.findViewById<android.view.View>(R.id.tv_cancel).performClick()
        assertTrue(refused.isFinishing)
        assertNull(refused.next())
        // Storing an identity with state 1 makes the next launch skip the popup, finish itself and
        // open the role picker.
        MyApplication.getInstance().dataRepository.insert(IdentityEntity().apply { state = 1 })
        val consented = launch<StartPageAct>()
        idleUntil { consented.isFinishing }
        assertEquals(ChangeIdentityAct1::class.java.name, consented.next()!!.component!!.className)
    }

    @Test
    fun chooseRoleOpensItsMainScreenWhichStoresIt() { // jobs 2, 78, 81 (crash reporting starts with the main screen)
        // The list index decides the expected stored state: img_master at index 1 must leave state
        // 2, and img_sharing leaves state 3.
        listOf(R.id.img_user to MainAct::class.java, R.id.img_master to MainMasterAct::class.java,
            R.id.img_sharing to MainShareAct::class.java).forEachIndexed { i, (button, main) ->
            val picker = launch<ChangeIdentityAct1>()
            picker.click(button)
            val intent = picker.next()!!
            assertEquals(main.name, intent.component!!.className)
            // The flags must equal exactly NEW_TASK | CLEAR_TASK, so any extra flag fails the
            // test.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
            // The role is stored by building the main screen, not by the click, so the wait below
            // runs only after setup.
            Robolectric.buildActivity(main, intent).setup()
            idleUntil { MyApplication.getInstance().dataRepository.loadIdentity()?.state == i + 1 }
        }
        assertEquals("YOUR_BUGLY_APP_ID", com.tencent.bugly.crashreport.CrashReport.getAppID())
    }

    @Test
    fun loginWithPhoneAndSmsCode() { // job 3
        val phone = "13808000003"
        // Role 2 must route the successful login to MainMasterAct.
        storeRole(2)
        val act = launch<LoginPhoneAct>()
        act.tick()
        act.type(R.id.ed_phone, phone)
        act.smsCode(phone, R.id.ed_yzm)
        act.click(R.id.tv_login)
        idleUntil { act.next() != null }
        assertEquals(MainMasterAct::class.java.name, act.next()!!.component!!.className)
        // The token now held by HttpUtils must map in the backend to the user with this phone,
        // which shows the login stored the issued token.
        assertEquals(phone, Backend.users[Backend.tokens[HttpUtils.TOKEN]]!!.userMobile)
    }

    @Test
    fun loginWithPhoneChecks() { // job 3
        // The screen checks, in order, the agreement, the phone and then the code, and each click
        // stops at the first failing check with a toast.
        val act = launch<LoginPhoneAct>()
        act.click(R.id.tv_login)
        assertEquals("请先勾选协议", lastToast())
        act.tick()
        act.click(R.id.tv_login)
        assertEquals("请输入手机号", lastToast())
        act.type(R.id.ed_phone, "13808000013")
        act.click(R.id.tv_login)
        assertEquals("请输入验证码", lastToast())
    }

    @Test
    fun loginWithWechat() { // job 4
        val act = launch<LoginPhoneAct>()
        act.click(R.id.lin_wx)
        assertEquals("请先勾选协议", lastToast())
        act.tick()
        act.click(R.id.lin_wx)
        // Under Robolectric no WeChat client is installed, so the login button only shows this
        // toast; the reply is then fed to WXEntryActivity.onResp directly.
        assertEquals("您的设备未安装微信客户端", lastToast())
        val denied = launch<WXEntryActivity>()
        denied.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })
        assertEquals("发送被拒绝", lastToast())
        assertTrue(denied.isFinishing)
        // The toast count is taken before the granted reply so the assertion can show that the
        // success path adds no toast.
        val toasts = ShadowToast.shownToastCount()
        val granted = launch<WXEntryActivity>()
        granted.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code" })
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertTrue(granted.isFinishing)
    }

    @Test
    fun loginWithQQ() { // job 5
        val act = launch<LoginPhoneAct>()
        act.click(R.id.lin_qq)
        assertEquals("请先勾选协议", lastToast())
        act.tick()
        act.click(R.id.lin_qq)
        // The first ticked click creates the Tencent client; feeding an empty JSON object to its
        // listener takes the failure branch.
        assertTrue(act.mTencent != null)
        act.loginListener.onComplete(JSONObject())
        assertEquals("登录失败", lastToast())
    }

    @Test
    fun loginWithDouyinLeadsToBindingAPhone() { // job 6
        val act = launch<LoginPhoneAct>()
        act.tick()
        act.click(R.id.lin_Tiktok)
        // Unlike next(), nextStartedActivity removes the intent from the queue, so the later
        // act.next() sees only what the Douyin reply starts.
        val reply = shadowOf(act).nextStartedActivity
        assertEquals(DouYinEntryActivity::class.java.name, reply.component!!.className)
        // The "stubs.douyin" extras script the entry activity's reply: error code 0 and an auth
        // code.
        Robolectric.buildActivity(DouYinEntryActivity::class.java, reply.putExtra("stubs.douyin.errorCode", 0)
            .putExtra("stubs.douyin.authCode", "13808000006")).setup()
        idleUntil { act.next() != null }
        val bind = act.next()!!
        assertEquals(CheckPhoneAct::class.java.name, bind.component!!.className)
        // State 3 and auth "tiktok" tell the binding screen which platform the openId came from.
        assertEquals(3, bind.getIntExtra("state", 0))
        assertEquals("tiktok", bind.getStringExtra("auth"))
        assertTrue(bind.getStringExtra("openId")!!.isNotEmpty())
    }

    @Test
    fun bindPhoneAfterThirdPartyLogin() { // job 7
        val phone = "13808000007"
        storeRole(1)
        // The extras mimic what a WeChat login hands over; role 1 makes the bound login land on
        // MainAct.
        val act = launch<CheckPhoneAct>(Bundle().apply {
            putInt("state", 1); putString("openId", "wx-13808000007"); putString("auth", "wechat")
            putString("nickname", "微信昵称"); putString("headimgurl", "http://x/h.png"); putString("unionId", "un-7")
        })
        act.type(R.id.ed_phone, phone)
        act.smsCode(phone, R.id.ed_yzm)
        act.click(R.id.tv_sure)
        idleUntil { act.next() != null }
        assertEquals(MainAct::class.java.name, act.next()!!.component!!.className)
        val user = Backend.users[Backend.tokens[HttpUtils.TOKEN]]!!
        // Binding must copy the openId, nickname and header image URL from the extras onto the
        // backend user.
        assertEquals(listOf("wx-13808000007", "微信昵称", "http://x/h.png"), listOf(user.userOpenidApp, user.userName, user.userHeader))
    }

    @Test
    fun loginWithPassword() { // job 8
        val phone = "13808000008"
        registered(phone, "Secret123")
        storeRole(3)
        // Status 0 is passed to the password login screen, and role 3 must route it to
        // MainShareAct.
        val act = launch<LoginAct>(Bundle().apply { putInt("status", 0) })
        act.tick()
        act.type(R.id.ed_name, phone)
        act.type(R.id.ed_password, "Secret123")
        act.click(R.id.tv_login)
        idleUntil { act.next() != null }
        assertEquals(MainShareAct::class.java.name, act.next()!!.component!!.className)
        assertEquals(phone, Backend.users[Backend.tokens[HttpUtils.TOKEN]]!!.userMobile)
    }

    @Test
    fun forgotPassword() { // job 9
        val phone = "13808000009"
        registered(phone, "Secret123")
        val act = launch<ForgetPasswordAct>()
        act.type(R.id.ed_phone, phone)
        act.smsCode(phone, R.id.ed_yzm)
        act.type(R.id.ed_password, "Newpass123")
        act.type(R.id.ed_password1, "Newpass123")
        act.click(R.id.tv_sure)
        idleUntil { act.isFinishing }
        // The reset is checked on the backend's stored password for the user with that phone.
        assertEquals("Newpass123", Backend.users.values.first { it.userMobile == phone }.password)
    }

    @Test
    fun register() { // job 10
        val phone = "13808000010"
        storeRole(1)
        val act = launch<RegisterAct>()
        act.tick()
        act.type(R.id.ed_phoneNumber, phone)
        act.type(R.id.ed_password, "Secret123")
        act.type(R.id.ed_password1, "Secret123")
        act.smsCode(phone, R.id.ed_verifyCode)
        act.click(R.id.tv_register)
        idleUntil { act.next() != null }
        assertEquals("注册成功", lastToast())
        assertEquals(MainAct::class.java.name, act.next()!!.component!!.className)
        // The intent to MainAct carries status 1 after a registration.
        assertEquals(1, act.next()!!.getIntExtra("status", 0))
        assertEquals(phone, Backend.users[Backend.tokens[HttpUtils.TOKEN]]!!.userMobile)
    }

    @Test
    fun registerChecks() { // job 10
        // Registration checks run in this order: agreement, phone, password, password format,
        // repeat, match, code. Each click here fixes one field and expects the next toast.
        val act = launch<RegisterAct>()
        act.click(R.id.tv_register)
        assertEquals("请先勾选协议", lastToast())
        act.tick()
        act.click(R.id.tv_register)
        assertEquals("请输入手机号", lastToast())
        act.type(R.id.ed_phoneNumber, "13808000110")
        act.click(R.id.tv_register)
        assertEquals("请输入密码", lastToast())
        act.type(R.id.ed_password, "short")
        act.click(R.id.tv_register)
        assertEquals("密码为8-20位数字、大小写字母组合", lastToast())
        act.type(R.id.ed_password, "Secret123")
        act.click(R.id.tv_register)
        assertEquals("请再次输入密码", lastToast())
        act.type(R.id.ed_password1, "Secret124")
        act.click(R.id.tv_register)
        assertEquals("密码不一致", lastToast())
        act.type(R.id.ed_password1, "Secret123")
        act.click(R.id.tv_register)
        assertEquals("请输入验证码", lastToast())
    }
}
