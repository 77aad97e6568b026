/*
 * Runs the city-agent screens under Robolectric against Backend: data is seeded through
 * HttpUtils.tocApi calls and direct Backend edits, then a screen is launched and its views are
 * read. cityUser and agent both sign in, and the last sign-in is the app's user, so each test
 * seeds its plain users first and signs the agent in last, just before launching the agent screen.
 * Each wait is an idleUntil on the very value being checked. Rows are read through texts, which
 * lays the list out first.
 */
package com.zalvalio.hydraulicpressure.activity

import android.app.AlertDialog
import android.view.KeyEvent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.C_IN
import backend.C_OUT
import backend.Entry
import backend.PT_AVAIL
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.entity.OrderAddBody
import com.zalvalio.hydraulicpressure.entity.SaveBody
import com.zalvalio.hydraulicpressure.entity.UserVipApplySaveBody
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.idle
import com.zalvalio.hydraulicpressure.idleUntil
import com.zalvalio.hydraulicpressure.lastToast
import com.zalvalio.hydraulicpressure.launch
import com.zalvalio.hydraulicpressure.popup
import com.zalvalio.hydraulicpressure.signIn
import com.zalvalio.hydraulicpressure.started
import com.zalvalio.hydraulicpressure.runLooping
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** City agent jobs: 47 apply, 48 dashboard, 49 commissions, 50 city VIP and repair orders, 51 city users. */
@RunWith(RobolectricTestRunner::class)
class AgentJobsTest {

    /**
     * Looks a user up by phone in Backend.users; first throws if no user with that mobile exists
     * yet, so call it only after signIn for that phone.
     */
    private fun code(phone: String) = Backend.users.values.first { it.userMobile == phone }.userCode

    /** A user of [area] (profile area code set), optionally with an offline repair order of 200. */
    private fun cityUser(phone: String, area: String, order: Boolean = false) = runLooping {
        // The sign-in comes first so that save and orderadd are made as this user and tag the
        // user's own profile and order with the area.
        signIn(phone)
        HttpUtils.tocApi.save(SaveBody().apply { areaCode = area })
        // The order has orderMoney "200"; agentDashboard reads that number back as today's and
        // this month's money, "200.00".
        if (order) HttpUtils.tocApi.orderadd(OrderAddBody().apply {
            areaCode = area; deviceBrandModel = "泵$phone"; orderDes = "漏油"; orderMoney = "200"; isPay = "2"
        })
    }

    /** Signs [phone] in as an agent of [area] that staff approved. */
    private fun agent(phone: String, area: String) = runLooping {
        // Applying with applyType "2" and then approving with "2" yields an approved agent;
        // applyAgentForm expects the same type "2" on an agent application.
        signIn(phone)
        HttpUtils.tocApi.UserVipApplySave(UserVipApplySaveBody().apply { applyType = "2"; realName = "代理"; areaCode = area })
        Backend.approve(phone, "2")
    }

    /** The texts of view [id] in the list's rows. */
    private fun RecyclerView.texts(id: Int): List<String> {
        // A RecyclerView creates its row views only during layout, so without an exact measure and
        // layout of 1080×4000 childCount stays 0 and the map below returns an empty list; 4000 px
        // is tall enough to hold every row these tests expect.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        // Only rows that layout has attached are read, so the result follows the list's order on
        // screen and not the adapter's count.
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    /**
     * True for each attached row whose VIP image is visible; it does not lay the list out itself.
     */
    private fun RecyclerView.vipBadges() = (0 until childCount).map { getChildAt(it).findViewById<View>(R.id.image_vip).visibility == View.VISIBLE }

    /**
     * Clicks the first item of the dialog popup() returns; the cast fails if the topmost popup is
     * not an AlertDialog.
     */
    private fun pickFirst() = shadowOf(popup() as AlertDialog).clickOnItem(0)

    @Test // 47
    fun applyToBeCityAgent() {
        val phone = "13811000047"
        signIn(phone)
        // The form is filled in the field order that applyAgentFormChecks shows the screen checks,
        // so every check passes once the licence upload is done.
        val form = launch<ApplyAgentAct>()
        form.viewBinding.edRealName.setText("王五")
        form.viewBinding.edIdCardNumber.setText("110101199001011234")
        form.viewBinding.edUserMobile.setText(phone)
        form.viewBinding.edAddressInfo.setText("长安街1号")
        form.viewBinding.linArea.performClick()
        idle(300)
        repeat(3) { pickFirst() } // province, city, district
        val photo = File.createTempFile("licence", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // uploadfile is called directly on the view model, so no picker UI or permission is
        // involved.
        form.viewModel.uploadfile(photo.path) // the picture picker's result
        // Submitting before the upload has set idCardFrontPhoto would stop at the "请上传营业执照" check
        // instead of sending the application.
        idleUntil { form.idCardFrontPhoto.isNotEmpty() }
        form.viewBinding.tvSure.performClick()
        idleUntil { form.isFinishing }
        val apply = Backend.applications.last { it.userCode == code(phone) }
        // Type "2" marks an agent application; status "1" is the value it has right after
        // submitting, before Backend.approve runs.
        assertEquals("2" to "1", apply.applyType to apply.applyStatus)
        // The success screen is built from the intent the form started, so it gets whatever extras
        // the form passed on.
        val success = Robolectric.buildActivity(ApplyAgentSuccessAct::class.java, form.started()).setup().get()
        success.viewBinding.tvLook.performClick()
        // Before approval, tvLook is expected to lead to the status screen; after approve the same
        // button leads to AgentAct.
        idleUntil { success.started()?.component?.className == AgentStatusAct::class.java.name }
        Backend.approve(phone, "2")
        success.viewBinding.tvLook.performClick()
        idleUntil { success.started()?.component?.className == AgentAct::class.java.name }
    }

    @Test // 47: the form's checks
    fun applyAgentFormChecks() {
        signIn("13811000147")
        val form = launch<ApplyAgentAct>()
        val b = form.viewBinding
        b.top.linRight.performClick() // 查看协议
        idleUntil { form.started()?.component?.className == WebViewAct1::class.java.name }
        // Each step fills one more field and then taps submit, and the pair's text is the toast
        // expected for the next empty field. For example, the first step fills nothing and expects
        // "请输入申请人姓名", and the last picks an area and expects "请上传营业执照". Reordering the pairs would
        // break the test unless the screen's checks were reordered too.
        val steps = listOf<Pair<() -> Unit, String>>(
            {} to "请输入申请人姓名", { b.edRealName.setText("王五") } to "请输入身份证号",
            { b.edIdCardNumber.setText("110101199001011234") } to "请输入联系人电话",
            { b.edUserMobile.setText("13811000147") } to "请输入联系人地址",
            { b.edAddressInfo.setText("长安街1号") } to "请选择申请地区",
            { b.linArea.performClick(); idle(300); repeat(3) { pickFirst() } } to "请上传营业执照")
        for ((fill, msg) in steps) {
            fill()
            b.tvSure.performClick()
            assertEquals(msg, lastToast())
        }
    }

    @Test // 48
    fun agentDashboard() {
        // The city user has area 650103 and the agent 650102; the test expects the dashboard to
        // count that user and the user's order of 200.
        cityUser("13811000148", "650103", order = true)
        agent("13811000048", "650102")
        // A PT_AVAIL, C_IN entry of 66.00 in the agent's ledger is what the dashboard shows as
        // tvPrice, "¥66.00".
        Backend.ledger += Entry(code("13811000048"), PT_AVAIL, C_IN, "代理佣金", "66.00")
        val act = launch<AgentAct>()
        // The wait covers both the user count and the price, since the two values may arrive at
        // different times.
        idleUntil { act.viewBinding.tvUserCount.text == "1" && act.viewBinding.tvPrice.text == "¥66.00" }
        assertEquals("1" to "200.00", act.viewBinding.tvTodayOrderCount.text.toString() to act.viewBinding.tvTodayMoney.text.toString())
        assertEquals("200.00", act.viewBinding.tvThisMonthMoney.text.toString())
        act.viewBinding.linCityUser.performClick()
        assertEquals(CityUserAct::class.java.name, act.started()!!.component!!.className)
        act.viewBinding.tvSure.performClick()
        assertEquals(ApplyAgentAct::class.java.name, act.started()!!.component!!.className)
    }

    @Test // 49
    fun agentCommissions() {
        val phone = "13811000049"
        signIn(phone)
        // Ledger: +100.00 in and -30.00 out, both PT_AVAIL, so the wallet balance is expected as
        // 100 - 30 = ¥70.00.
        Backend.ledger += Entry(code(phone), PT_AVAIL, C_IN, "代理佣金", "100.00")
        Backend.ledger += Entry(code(phone), PT_AVAIL, C_OUT, "微信提现", "-30.00")
        val act = launch<MyWalletAct>()
        // On the default tab the list holds just the outgoing "微信提现" entry; the income entry only
        // shows after tab 1 is selected.
        idleUntil { act.viewBinding.tvPrice.text == "¥70.00" && act.viewBinding.recyclerview.adapter!!.itemCount == 1 }
        assertEquals(listOf("微信提现"), act.viewBinding.recyclerview.texts(R.id.tv_title))
        act.viewBinding.tablayout.getTabAt(1)!!.select()
        idleUntil { act.viewBinding.recyclerview.texts(R.id.tv_title) == listOf("代理佣金") }
        act.viewBinding.tvZfb.performClick()
        assertEquals(WithdrawalAct::class.java.name, act.started()!!.component!!.className)
    }

    @Test // 50
    fun cityVipOrders() {
        cityUser("13811000150", "650203")
        // The card order must be created while the city user is still signed in, before agent()
        // switches the app's user; the !! fails the test if no prepay data comes back.
        val prepay = runLooping { HttpUtils.tocApi.GetcardOrdersave("VIP-YEAR", "1") }.data!!
        Backend.payments.getValue(prepay.prepayid).status = "2" // the user paid in WeChat
        agent("13811000050", "650202")
        val act = launch<CityVipAct>()
        idleUntil { act.viewBinding.recyclerview.adapter!!.itemCount == 1 }
        // The expected name is "用户" plus the last four digits of the user's phone, 13811000150.
        assertEquals(listOf("用户0150"), act.viewBinding.recyclerview.texts(R.id.tv_userName))
        assertEquals(listOf(true), act.viewBinding.recyclerview.vipBadges())
    }

    @Test // 50
    fun cityRepairOrders() {
        cityUser("13811000250", "650303", order = true)
        agent("13811000051", "650302")
        val act = launch<CityOrderAct>()
        val list = act.viewBinding.recyclerview
        // Waiting for the refresh layout to return to None as well as for one row means the rows
        // are read only after loading has settled.
        idleUntil { list.adapter!!.itemCount == 1 && act.viewBinding.smartRefresh.state == RefreshState.None }
        // The row's tv_userName shows the model prefixed with "型号：", here "泵" plus the phone that
        // cityUser put into deviceBrandModel.
        assertEquals(listOf("型号：泵13811000250"), list.texts(R.id.tv_userName))
        assertEquals(listOf("待接单"), list.texts(R.id.tv_status))
        act.viewBinding.layout3.performClick()
        popup()!!.findViewById<NumberPicker>(R.id.wheel).value = 9 // 已完成
        popup()!!.findViewById<View>(R.id.tv_sure).performClick()
        // The only order is "待接单", so filtering on the picked status is expected to empty the
        // list.
        idleUntil { list.adapter!!.itemCount == 0 }
        assertEquals("已完成", act.viewBinding.tvT3.text.toString())
    }

    @Test // 51
    fun cityUsers() {
        cityUser("13811000151", "650403")
        cityUser("13811000251", "650404")
        agent("13811000052", "650402")
        val act = launch<CityUserAct>()
        val list = act.viewBinding.recyclerview
        // Both users of the two areas are expected; neither bought VIP, so both badges read false
        // below.
        idleUntil { list.adapter!!.itemCount == 2 && act.viewBinding.smartRefresh.state == RefreshState.None }
        assertEquals(listOf(false, false), list.vipBadges())
        act.viewBinding.edContent.setText("0251")
        // Only an Enter key-down is sent, which is enough to start the search; the filter "0251"
        // should leave only the user whose phone ends 0251.
        act.viewBinding.edContent.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("用户0251"), list.texts(R.id.tv_userName))
    }
}
