/*
 * Drives the account screens under Robolectric against the in-process Backend object, then checks
 * both what the screens show and what Backend holds afterwards. Each test signs in with its own
 * phone number, ending in its job number, so that its users and addresses stay apart inside the
 * shared Backend. Screens are launched directly, or built from the intent that an earlier screen
 * started. idleUntil waits for HTTP replies to post back to the main looper before each assertion.
 */
package com.zalvalio.hydraulicpressure.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Address
import backend.Backend
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.fragment.MineFragment
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.idle
import com.zalvalio.hydraulicpressure.idleUntil
import com.zalvalio.hydraulicpressure.lastToast
import com.zalvalio.hydraulicpressure.launch
import com.zalvalio.hydraulicpressure.popup
import com.zalvalio.hydraulicpressure.signIn
import com.zalvalio.hydraulicpressure.storeRole
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Jobs 11–13 and 72–77: agreements, logging out, deleting the account, profile, phone, password, settings, addresses, real name. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @Before
    fun start() {
        Backend.start()
        HttpUtils.clear()
    }

    /**
     * Peeks and does not pop, unlike started() in TestSupport, so the same intent can be waited
     * for and then read again.
     */
    private fun Activity.next(): Intent? = shadowOf(this).peekNextStartedActivity()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Throws if Backend holds no user with that phone.
     */
    private fun user(phone: String) = Backend.users.values.first { it.userMobile == phone }

    /**
     * Drops any earlier code for the phone, so the wait below ends only once send() has produced a
     * new one.
     */
    private fun Activity.smsCode(phone: String, send: () -> Unit, field: () -> EditText) {
        synchronized(Backend) { Backend.smsCodes.remove(phone) }
        send()
        idleUntil { Backend.smsCode(phone) != null }
        field().setText(Backend.smsCode(phone))
    }

    /** The user main screen opened on its Mine tab (status 1), as after registering. */
    private fun mine(): Pair<MainAct, MineFragment> {
        // The role is stored before launch, so MainAct opens as the user's variant.
        storeRole(1)
        val main = launch<MainAct>(Bundle().apply { putInt("status", 1) })
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        idleUntil { mine.login }
        return main to mine
    }

    /**
     * Waits for the row's view holder, because the list is filled only after a reply arrives.
     */
    private fun MineFragment.row(i: Int) =
        requireView().findViewById<RecyclerView>(R.id.recyclerview).also { idleUntil { it.findViewHolderForAdapterPosition(i) != null } }
            .findViewHolderForAdapterPosition(i)!!.itemView.performClick()

    @Test
    fun agreementPages() { // job 11
        val setting = launch<SettingAct>()
        setting.click(R.id.lin_yh)
        val page = Robolectric.buildActivity(WebViewAct1::class.java, setting.next()).setup().get()
        // The agreement text loads after the screen opens, so the test waits for it.
        idleUntil { page.text(R.id.tv_des).isNotEmpty() }
        assertTrue(page.text(R.id.tv_des).startsWith("用户及代理协议"))
    }

    @Test
    fun logOut() { // job 12
        val phone = "13808000012"
        signIn(phone)
        val (main, mine) = mine()
        assertEquals(user(phone).userName, main.text(R.id.tv_name))
        main.click(R.id.tv_exit)
        popup()!!.findViewById<View>(R.id.tv_sure).performClick()
        // After the logout is confirmed, the name field goes back to the login/register label.
        idleUntil { main.text(R.id.tv_name) == "登录/注册" }
        assertEquals("", HttpUtils.TOKEN)
        assertTrue(!mine.login)
        // Signs in again to test the second logout path, from the settings, which also clears the
        // stored identity and opens ChangeIdentityAct.
        signIn(phone)
        val setting = launch<SettingAct>()
        setting.click(R.id.tv_sure)
        popup()!!.findViewById<View>(R.id.tv_sure).performClick()
        idleUntil { setting.next() != null }
        assertEquals(ChangeIdentityAct::class.java.name, setting.next()!!.component!!.className)
        assertEquals("", HttpUtils.TOKEN)
        assertNull(MyApplication.getInstance().dataRepository.loadIdentity())
    }

    @Test
    fun deleteAccount() { // job 13
        val phone = "13808000013"
        signIn(phone)
        val setting = launch<SettingAct>()
        setting.click(R.id.tv_signOff)
        val p = popup()!!
        p.findViewById<View>(R.id.tv_sure).performClick()
        // Validation runs in order: the phone first, then the code, each with its own toast.
        assertEquals("请输入手机号", lastToast())
        p.findViewById<EditText>(R.id.ed_phone).setText(phone)
        p.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("请输入验证码", lastToast())
        setting.smsCode(phone, { p.findViewById<View>(R.id.tv_yzm).performClick() }) { p.findViewById(R.id.ed_yzm) }
        p.findViewById<View>(R.id.tv_sure).performClick()
        // The screen finishes only after the server accepts the deletion.
        idleUntil { setting.isFinishing }
        assertEquals("注销成功", lastToast())
        assertTrue(Backend.users.values.none { it.userMobile == phone })
    }

    @Test
    fun editProfile() { // job 72
        val phone = "13808000072"
        signIn(phone)
        storeRole(1)
        val info = launch<UpdateInfoAct>()
        idleUntil { info.text(R.id.tv_name) == user(phone).userName }
        info.click(R.id.lin_nickname)
        val ask = info.next()!!
        val name = Robolectric.buildActivity(UpdateNameInfoAct::class.java, ask).setup().get()
        name.type(R.id.edit, "老王修理")
        name.click(R.id.tv_sure)
        // Hands the name screen's result back to info by hand, because activities built separately
        // do not deliver results to each other.
        shadowOf(info).receiveResult(ask, shadowOf(name).resultCode, shadowOf(name).resultIntent)
        idleUntil { user(phone).userName == "老王修理" }
        assertEquals("老王修理", info.text(R.id.tv_name))
    }

    @Test
    fun changePhone() { // job 73
        val phone = "13808000073"
        signIn(phone)
        val act = launch<UpdatePhoneAct>()
        act.type(R.id.ed_phone, "13808000173")
        // The code goes to the new number, not the signed-in one.
        act.smsCode("13808000173", { act.click(R.id.tv_yzm) }) { act.findViewById(R.id.ed_yzm) }
        act.click(R.id.tv_sure)
        idleUntil { act.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        // The token still maps to the same user, whose mobile has now changed.
        assertEquals("13808000173", Backend.users[Backend.tokens[HttpUtils.TOKEN]]!!.userMobile)
    }

    @Test
    fun changePassword() { // job 74
        val phone = "13808000074"
        signIn(phone)
        // Sets a known old password directly in Backend.
        user(phone).password = "Secret123"
        val setting = launch<SettingAct>()
        setting.click(R.id.lin_update_password)
        val act = Robolectric.buildActivity(UpdatePasswordAct::class.java, setting.next()).setup().get()
        act.type(R.id.ed_old_password, "Secret123")
        act.type(R.id.ed_password, "Newpass123")
        act.type(R.id.ed_password1, "Newpass123")
        act.click(R.id.tv_sure)
        idleUntil { act.isFinishing }
        assertEquals("Newpass123", user(phone).password)
    }

    @Test
    fun settings() { // job 75
        val phone = "13808000075"
        signIn(phone)
        val app = MyApplication.getInstance()
        // A non-empty cache file makes the shown total differ from "0K" before the clear.
        File(app.cacheDir, "pic.jpg").writeBytes(ByteArray(3000))
        val setting = launch<SettingAct>()
        idle()
        assertNotEquals("0K", setting.text(R.id.tv_total))
        setting.click(R.id.switch_button)
        // Turning the switch off stores "0" for noticeTask on the server.
        idleUntil { user(phone).noticeTask == "0" }
        setting.click(R.id.lin_clear)
        popup()!!.findViewById<View>(R.id.tv_sure).performClick()
        // About 4.5 s of looper time lets the clear finish before the total is read.
        idle(4500)
        assertEquals("0K", setting.text(R.id.tv_total))
        setting.click(R.id.lin_about)
        val about = Robolectric.buildActivity(AboutUsAct::class.java, setting.next()).setup().get()
        assertTrue(about.text(R.id.tv_content).contains("当前版本"))
    }

    @Test
    fun shippingAddresses() { // job 76
        val phone = "13808000076"
        signIn(phone)
        val (main, mine) = mine()
        mine.row(2)
        val list = Robolectric.buildActivity(AddressListAct::class.java, main.next()).setup().get()
        list.click(R.id.tv_sure)
        val add = Robolectric.buildActivity(MyAddressAct::class.java, list.next()).setup().get()
        add.click(R.id.tv_sure)
        assertEquals("请填写收货人", lastToast())
        add.type(R.id.ed_userName, "王师傅")
        add.click(R.id.tv_sure)
        assertEquals("请填联系电话", lastToast())
        add.type(R.id.ed_userMobile, "1380800")
        add.click(R.id.tv_sure)
        // A seven-digit number fails the format check after passing the empty check.
        assertEquals("请填正确电话格式", lastToast())
        add.type(R.id.ed_userMobile, "13808000176")
        add.click(R.id.tv_sure)
        assertEquals("请选择地区", lastToast())
        // The area picker is not driven; the address row is put into Backend directly instead.
        Backend.addresses += Address().apply { addrCode = "a13808000076"; userCode = user(phone).userCode; userName = "王师傅"; userMobile = "13808000176"; areaCode = "110101"; addrAddr = "幸福路1号" }
        // main.next() still returns the same queued intent, so a fresh list screen loads the new
        // row.
        val shown = Robolectric.buildActivity(AddressListAct::class.java, main.next()).setup().get()
        val rows = shown.findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.constraint_edit).performClick()
        val edit = Robolectric.buildActivity(MyAddressAct::class.java, shown.next()).setup().get()
        edit.type(R.id.ed_bz, "放门口")
        edit.click(R.id.tv_sure)
        idleUntil { edit.isFinishing }
        assertEquals("放门口", Backend.addresses.first { it.addrCode == "a13808000076" }.addrDes)
        // The rows view belongs to the list screen built earlier; delete asks for confirmation
        // first.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.constraint_del).performClick()
        popup()!!.findViewById<View>(R.id.tv_sure).performClick()
        idleUntil { Backend.addresses.none { it.addrCode == "a13808000076" } }
    }

    @Test
    fun realNameVerification() { // job 77
        val phone = "13808000077"
        signIn(phone)
        val (main, mine) = mine()
        mine.row(1)
        idleUntil { main.next() != null }
        val act = Robolectric.buildActivity(AuthenticationAct::class.java, main.next()).setup().get()
        // Clears main's queue, so the later next() check sees only the start that follows.
        shadowOf(main).clearNextStartedActivities()
        act.type(R.id.ed_realName, "王五")
        act.type(R.id.ed_idCardNumber, "110101199001011234")
        act.type(R.id.ed_userMobile, phone)
        act.type(R.id.ed_address_info, "幸福路1号")
        // Sets the area and photo fields directly, without the picker or any photo upload.
        act.areaCode = "110101"; act.idCardFrontPhoto = "front.jpg"; act.idCardBackPhoto = "back.jpg"
        act.click(R.id.tv_sure)
        idleUntil { act.next() != null }
        val status = Robolectric.buildActivity(AuthenticationStatusAct::class.java, act.next()).setup().get()
        // The status screen shows the pending review until Backend changes it.
        idleUntil { status.text(R.id.tv_status) == "认证审核中" }
        Backend.approve(phone, "0")
        shadowOf(main).clearNextStartedActivities()
        // After approval, the same row opens the success screen instead.
        mine.row(1)
        idleUntil { main.next() != null }
        assertEquals(AuthenticationSuccessAct::class.java.name, main.next()!!.component!!.className)
    }
}
