/*
 * Exercises the master's side of repair orders under Robolectric: finding and grabbing orders,
 * pushed orders, the detail screen's status steps, photos, finishing, after-sales and review
 * replies. Before each test the backend starts, the location, camera and storage permissions are
 * granted, and a GPS fix at LAT/LNG is set. The helpers build state through the app's HTTP API.
 * master() makes an approved master, order() places an order as a customer and can move it on as
 * the master, and detail() opens the master's order screen once its data has loaded. The tests
 * then click, confirm popups with sure(), and wait on the backend's orders, afterSales, reviews or
 * users, or on the intent a screen started. The status strings follow the screen texts seen here:
 * "1" open, "2" 待上门, "3" 维修中, "4" 待确认.
 */
package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.entity.OrderAddBody
import com.zalvalio.hydraulicpressure.entity.MasterorderfinishBody
import com.zalvalio.hydraulicpressure.entity.OrdereditBody
import com.zalvalio.hydraulicpressure.entity.OrderreviewAddBody
import com.zalvalio.hydraulicpressure.entity.RefundOrderBody
import com.zalvalio.hydraulicpressure.entity.UserVipApplySaveBody
import com.zalvalio.hydraulicpressure.fragment.FindOrderFragment
import com.zalvalio.hydraulicpressure.fragment.PushFragment
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.idle
import com.zalvalio.hydraulicpressure.idleUntil
import com.zalvalio.hydraulicpressure.lastToast
import com.zalvalio.hydraulicpressure.launch
import com.zalvalio.hydraulicpressure.popup
import com.zalvalio.hydraulicpressure.signIn
import com.zalvalio.hydraulicpressure.started
import com.zalvalio.hydraulicpressure.storeRole
import com.zalvalio.hydraulicpressure.runLooping
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MasterOrderJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        Backend.start()
        // Granting these up front keeps the locating and photo-picking screens from asking for
        // permission during a test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The fix's time is the current clock, and locationReporting later sets a newer one to
        // replace it.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = LAT; longitude = LNG; time = System.currentTimeMillis() })
        idle(2000) // a device is up for more than the screens' one-second locating throttle
    }

    /** A master made the real way: the application through the app's HTTP call, then the staff step. */
    private fun master(phone: String) = runLooping {
        signIn(phone)
        // The apply type "1" matches the type passed to Backend.approve below, which performs the
        // staff step.
        HttpUtils.tocApi.UserVipApplySave(UserVipApplySaveBody().apply {
            applyType = "1"; realName = "王师傅"; idCardNumber = "110101199001011234"; userMobile = phone; specialSkill = "液压维修"
            idCardFrontPhoto = "a.jpg"; idCardBackPhoto = "b.jpg"; skillCertificate = "c.jpg"; certName = "电工证"; certNo = "NO1"
        })
        Backend.approve(phone, "1")
        // The master reports the same coordinates and area code that order() gives its orders.
        HttpUtils.tocApi.updateGPS(LAT.toString(), LNG.toString(), "110105", "朝阳区")
    }

    /** A customer's open order (offline payment, so it opens at once); the master is signed in again after it. */
    private fun order(customer: String, model: String, master: String, to: String = "1"): String = runLooping {
        signIn(customer)
        val code = HttpUtils.tocApi.orderadd(OrderAddBody().apply {
            deviceBrandModel = model; orderDes = "漏油"; orderMoney = "100"; isPay = "2"; areaCode = "110105"
            orderAddr = "朝阳路1号"; orderGpsX = LAT.toString(); orderGpsY = LNG.toString(); linker = "李"; linkerMobile = customer
        }).data!!.orderCode
        signIn(master)
        if (to >= "2") HttpUtils.tocApi.orderrob(code)
        if (to >= "3") HttpUtils.tocApi.orderedit(OrdereditBody().apply { orderCode = code; orderStatus = "3" })
        code
    }

    /**
     * The order number appears only after the detail request returns, so waiting for it means
     * every field has been filled.
     */
    private fun detail(code: String) = launch<MasterOrderInfoAct>(Bundle().apply { putString("orderCode", code) })
        .also { idleUntil { it.findViewById<TextView>(R.id.tv_orderno).text.isNotEmpty() } }

    private fun android.app.Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun sure() = popup()!!.findViewById<View>(R.id.tv_sure).performClick()
    /** Searches the list by model as the user does: text, then the Enter key. */
    private fun search(v: View, model: String) = v.findViewById<EditText>(R.id.ed_content).run {
        // The search is typed only after the list's current refresh has settled, so the list
        // starts from its idle state.
        idleUntil { v.findViewById<SmartRefreshLayout>(R.id.smartRefresh).state == RefreshState.None }
        setText(model); dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    }
    /**
     * Robolectric does not lay views out by itself. A forced measure and layout into a 1000×5000
     * box gives the RecyclerView view holders that findViewHolderForAdapterPosition can return.
     */
    private fun rows(v: View) = v.findViewById<RecyclerView>(R.id.recyclerview).also { it.measure(0, 0); it.layout(0, 0, 1000, 5000) }

    @Test
    fun browseOpenOrders() { // 30
        master("13810000301")
        val code = order("13810000302", "徐工XE60-浏览", "13810000301")
        val main = launch<MainMasterAct>()
        val find = main.supportFragmentManager.fragments.first { it is FindOrderFragment } as FindOrderFragment
        // The find fragment's applyStatus becomes "3" for the approved master, and the search
        // waits for it.
        idleUntil { find.applyStatus == "3" }
        search(find.requireView(), "徐工XE60-浏览")
        // Each model name is unique to its test, so exactly one row must match.
        idleUntil { rows(find.requireView()).adapter!!.itemCount == 1 }
        val row = rows(find.requireView()).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("型号：徐工XE60-浏览", row.text(R.id.tv_userName))
        row.performClick()
        assertEquals(code, main.started()!!.getStringExtra("orderCode"))
    }

    @Test
    fun pushedOrdersAcceptOrRefuse() { // 31
        master("13810000311")
        val refused = order("13810000312", "推送-拒绝", "13810000311")
        val taken = order("13810000312", "推送-接单", "13810000311")
        val main = launch<MainMasterAct>()
        main.findViewById<View>(R.id.lin_tab_near).performClick()
        val push = main.supportFragmentManager.fragments.first { it is PushFragment } as PushFragment
        // The wait covers both the approval status and the arrival of both pushed orders.
        idleUntil { push.applyStatus == "3" && rows(push.requireView()).adapter!!.itemCount == 2 }
        // Rows are found by their displayed text "型号：" plus the model, because the list's order is
        // not relied on.
        fun row(model: String) = rows(push.requireView()).let { l -> (0 until l.adapter!!.itemCount).map { l.findViewHolderForAdapterPosition(it)!!.itemView } }
            .first { it.text(R.id.tv_userName) == "型号：$model" }
        row("推送-拒绝").findViewById<View>(R.id.tv_left).performClick()
        assertEquals("是否确认拒绝订单?", popup()!!.window!!.decorView.text(R.id.tv_top_title))
        sure()
        idleUntil { lastToast() == "拒绝订单成功" }
        // Refusing records the master's userCode in the order's refusedBy list.
        assertEquals(true, Backend.users.values.first { it.userMobile == "13810000311" }.userCode in Backend.orders[refused]!!.refusedBy)
        row("推送-接单").findViewById<View>(R.id.tv_sure).performClick()
        sure()
        idleUntil { Backend.orders[taken]!!.orderStatus == "2" }
        // A short idle after the status change lets the screen start the detail activity before
        // the intent is read.
        idle(300)
        assertEquals(taken, main.started()!!.getStringExtra("orderCode"))
    }

    @Test
    fun locationReporting() { // 82
        signIn("13810000821")
        // The time is one second past now, so this fix is newer than the one set up before the
        // test and the screen reports it.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2304; longitude = 121.4737; time = System.currentTimeMillis() + 1000 })
        launch<MainMasterAct>().findViewById<View>(R.id.lin_tab_near).performClick()
        val me = Backend.users.values.first { it.userMobile == "13810000821" }
        // gpsX stays empty until the app's report reaches the backend.
        idleUntil { me.gpsX.isNotEmpty() }
        assertEquals("31.2304" to "121.4737", me.gpsX to me.gpsY)
    }

    @Test
    fun grabOrderAndTheApprovalGate() { // 32
        master("13810000321")
        val code = order("13810000322", "抢单-详情", "13810000321")
        val act = detail(code)
        // An open order offers "去接单" on the right button.
        assertEquals("去接单", act.text(R.id.tv_right))
        act.findViewById<View>(R.id.tv_right).performClick()
        // The order was placed with isPay "2", and this warning about the repair fee is what the
        // grab shows.
        assertEquals("顾客未托管维修费用\n请您在抢单后和顾客确认维修费用", popup()!!.window!!.decorView.text(R.id.tv_top_title))
        sure()
        idleUntil { Backend.orders[code]!!.orderStatus == "2" }
        idle(300)
        val next = act.started()!!
        assertEquals(MasterOrderSuccessAct::class.java.name to code, next.component!!.className to next.getStringExtra("orderCode"))
    }

    @Test
    fun unapprovedMasterIsLedToApplyAndCannotGrab() { // 32 (approval gate)
        // Signing in without master() leaves this user unapproved.
        signIn("13810000323")
        val code = order("13810000324", "抢单-未认证", "13810000323")
        val main = launch<MainMasterAct>()
        val find = main.supportFragmentManager.fragments.first { it is FindOrderFragment } as FindOrderFragment
        idle(500)
        search(find.requireView(), "抢单-未认证")
        idleUntil { rows(find.requireView()).adapter!!.itemCount == 1 }
        rows(find.requireView()).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("您还不是师傅无法接单，是否现在去认证成为师傅？", popup()!!.window!!.decorView.text(R.id.tv_top_title))
        sure()
        idle(500)
        assertEquals(BecomingMasterAct::class.java.name, main.started()!!.component!!.className)
        // Declining to grab leaves the order open at status "1".
        assertEquals("1", Backend.orders[code]!!.orderStatus)
    }

    @Test
    fun jobDetail() { // 33
        master("13810000331")
        val code = order("13810000332", "详情-型号", "13810000331", to = "2")
        val act = detail(code)
        assertEquals("待上门...", act.text(R.id.tv_status))
        assertEquals("详情-型号", act.text(R.id.tv_deviceBrandModel))
        // The address is shown after the backend's area names, which are stripped before
        // comparing.
        assertEquals("朝阳路1号", act.text(R.id.tv_address).removePrefix(Backend.orders[code]!!.areaNames))
        // The contact number is masked: "13810000332" shows as "138****332".
        assertEquals("138****332", act.text(R.id.tv_linkerMobile))
        // The amount may be shown with ".00", which is removed before comparing with "¥100".
        assertEquals("¥100", act.text(R.id.tv_orderMoney).removeSuffix(".00"))
    }

    @Test
    fun markArrived() { // 34
        master("13810000341")
        val code = order("13810000342", "上门-型号", "13810000341", to = "2")
        val act = detail(code)
        act.findViewById<View>(R.id.tv_right).performClick()
        assertEquals("是否确认已上门?", popup()!!.window!!.decorView.text(R.id.tv_top_title))
        sure()
        idleUntil { act.text(R.id.tv_status) == "维修中..." }
        // Confirming the visit moves the order from "2" to "3".
        assertEquals("3", Backend.orders[code]!!.orderStatus)
    }

    @Test
    fun cancelAcceptedJob() { // 37
        master("13810000371")
        val code = order("13810000372", "取消-型号", "13810000371", to = "2")
        val act = detail(code)
        act.findViewById<View>(R.id.tv_left).performClick()
        assertEquals("是否确认取消订单?", popup()!!.window!!.decorView.text(R.id.tv_top_title))
        sure()
        idleUntil { Backend.orders[code]!!.orderStatus == "1" }
        // Cancelling returns the order to "1" and empties the master's userCode2.
        assertEquals("", Backend.orders[code]!!.userCode2)
    }

    /** Plays the gallery's reply to the listener the app handed to PictureSelector. */
    private fun pick(vararg names: String) = SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(
        ArrayList(names.map { n ->
            LocalMedia().apply { path = File(app.cacheDir, n).apply { writeBytes(byteArrayOf(1, 2, 3)) }.path }
        }))

    @Test
    fun uploadBeforeAndAfterPhotos() { // 35
        master("13810000351")
        val code = order("13810000352", "照片-型号", "13810000351", to = "3")
        val act = detail(code)
        // The picker's throttle is reset before each click, or the second slot's click within 600
        // ms would be ignored.
        pickerClockReset()
        act.findViewById<View>(R.id.image_front).performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, act.started()!!.component!!.className)
        pick("will.jpg", "will2.jpg")
        // The two before-photos are stored as one comma-joined string.
        idleUntil { Backend.orders[code]!!.orderPhotoWill.split(",").size == 2 }
        pickerClockReset()
        act.findViewById<View>(R.id.image_after).performClick()
        pick("worked.jpg") // the after slot takes one picture
        idleUntil { Backend.orders[code]!!.orderPhotoWorked.isNotEmpty() && act.findViewById<View>(R.id.iv_del1).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.iv_del1).visibility)
    }

    @Test
    fun finishRepair() { // 36
        master("13810000361")
        val code = order("13810000362", "完成-型号", "13810000361", to = "3")
        val act = detail(code)
        // Finishing checks the before-photo first, then the after-photo. After each photo is set
        // through the API, a fresh detail screen is opened so it reloads the order.
        act.findViewById<View>(R.id.tv_right).performClick()
        assertEquals("请先上传维修前照片", lastToast())
        runLooping { HttpUtils.tocApi.orderedit(OrdereditBody().apply { orderCode = code; orderPhotoWill = "w.jpg" }) }
        detail(code).findViewById<View>(R.id.tv_right).performClick()
        assertEquals("请先上传维修后照片", lastToast())
        runLooping { HttpUtils.tocApi.orderedit(OrdereditBody().apply { orderCode = code; orderPhotoWorked = "d.jpg" }) }
        val again = detail(code)
        again.findViewById<EditText>(R.id.ed_orderMsgWorked).setText("更换密封圈")
        again.findViewById<View>(R.id.tv_right).performClick()
        sure()
        idleUntil { again.text(R.id.tv_status) == "待确认..." }
        // Confirming moves the order to "4" and saves the typed repair note.
        assertEquals("4" to "更换密封圈", Backend.orders[code]!!.let { it.orderStatus to it.orderMsgWorked })
    }

    /** The customer of [code] asks for after-sales; the master is signed in again after it. */
    private fun afterSale(customer: String, code: String, master: String) {
        signIn(customer)
        // blockingFirst waits on the call directly, without runLooping.
        HttpUtils.tocApi.refundOrder(RefundOrderBody().apply { orderCode = code; refundMoney = "50"; afterSaleCause = "漏油未修好" }).blockingFirst()
        signIn(master)
    }

    /**
     * Role 2 is stored before opening, and status "1" is passed; the wait ends once the
     * after-sales cause has loaded.
     */
    private fun refundInfo(code: String) = storeRole(2).let { launch<RefundInfoAct>(Bundle().apply { putString("orderCode", code); putString("status", "1") })
        .also { idleUntil { it.text(R.id.tv_afterSaleCause).isNotEmpty() } } }

    private fun popupText(id: Int, text: String) = popup()!!.findViewById<EditText>(id).setText(text)

    @Test
    fun afterSalesRefund() { // 38
        master("13810000381")
        val code = order("13810000382", "售后-退款", "13810000381", to = "3")
        afterSale("13810000382", code, "13810000381")
        val act = refundInfo(code)
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.lin_bottom).visibility)
        act.findViewById<View>(R.id.tv_right).performClick()
        sure()
        assertEquals("请输入退款金额", lastToast())
        popupText(R.id.ed_price, "150"); sure()
        // The refund is capped at the order amount, so "150" against the order's "100" is
        // rejected. "30" is then accepted and stored as "30.00" with refundState "1".
        assertEquals("退款金额不能大于100.0", lastToast())
        popupText(R.id.ed_price, "30"); sure()
        idleUntil { act.isFinishing }
        assertEquals("1" to "30.00", Backend.afterSales.last { it.orderCode == code }.let { it.refundState to it.refundMoney })
    }

    @Test
    fun afterSalesRefuse() { // 38
        master("13810000383")
        val code = order("13810000384", "售后-拒绝", "13810000383", to = "3")
        afterSale("13810000384", code, "13810000383")
        val act = refundInfo(code)
        act.findViewById<View>(R.id.tv_left).performClick()
        sure()
        // An empty reason is rejected; a given reason stores refundState "2" and the screen shows
        // the refusal text.
        assertEquals("请输入拒绝理由", lastToast())
        popupText(R.id.ed_content, "已修好，非质量问题"); sure()
        idleUntil { lastToast() == "操作成功" }
        idleUntil { act.text(R.id.tv_des) == "已拒绝\n退款不成功" }
        assertEquals("2", Backend.afterSales.last { it.orderCode == code }.refundState)
    }

    @Test
    fun myJobsList() { // 39
        master("13810000391")
        order("13810000392", "我的-待上门", "13810000391", to = "2")
        order("13810000392", "我的-维修中", "13810000391", to = "3")
        // An empty orderstatus lists every state, with the order placed later shown first; tab
        // tv_t3 narrows the list to the order in repair.
        val act = launch<MyMasterOrderAct>(Bundle().apply { putString("orderstatus", "") })
        fun models() = rows(act.window.decorView).let { l -> (0 until l.adapter!!.itemCount).map { l.findViewHolderForAdapterPosition(it)!!.itemView.text(R.id.tv_deviceBrandModel) } }
        idleUntil { models() == listOf("型号：我的-维修中", "型号：我的-待上门") }
        act.findViewById<View>(R.id.tv_t3).performClick()
        idleUntil { models() == listOf("型号：我的-维修中") }
    }

    @Test
    fun readAndAnswerReview() { // 40
        master("13810000401")
        val code = order("13810000402", "评价-型号", "13810000401", to = "3")
        // The order is taken to review the real way. The master adds photos and finishes, then the
        // customer confirms and rates it 4, 5 and 4, and the master is signed in again.
        runLooping {
            HttpUtils.tocApi.orderedit(OrdereditBody().apply { orderCode = code; orderPhotoWill = "w.jpg"; orderPhotoWorked = "d.jpg" })
            HttpUtils.tocApi.masterorderfinish(MasterorderfinishBody().apply { orderCode = code; orderMsgWorked = "" })
            signIn("13810000402")
            HttpUtils.tocApi.orderfinish(code, "1")
            HttpUtils.tocApi.orderreviewadd(OrderreviewAddBody().apply {
                orderCode = code; starResponse = "4"; starAttitude = "5"; starSpeciality = "4"; reMsg = "师傅很专业"
            })
            signIn("13810000401")
        }
        val info = detail(code)
        info.findViewById<View>(R.id.tv_right).performClick()
        val act = launch<ReplyAct>(info.started()!!.extras)
        idleUntil { act.text(R.id.tv_reMsg) == "师傅很专业" }
        val stars = act.findViewById<android.widget.LinearLayout>(R.id.lin_x) // 4, 5, 4: four of five stars filled
        assertEquals(4, (0 until stars.childCount).count { shadowOf((stars.getChildAt(it) as android.widget.ImageView).drawable).createdFromResId == R.drawable.ic_pf1 })
        act.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("请输入评价内容", lastToast())
        act.findViewById<EditText>(R.id.ed_reMsg).setText("感谢好评")
        act.findViewById<View>(R.id.tv_sure).performClick()
        idleUntil { Backend.reviews.last { it.orderCode == code }.replyMsg == "感谢好评" }
        idle(300)
        // Sending the reply starts a screen whose "type" extra is 7.
        assertEquals(7, act.started()!!.getIntExtra("type", 0))
    }

    @Test
    fun repairProgressPhotos() { // 83
        // A 4×4 PNG is put in the backend's files so that the photo URLs below point to a real
        // image.
        Backend.files["schedule.png"] = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val url = Backend.start() + "files/schedule.png"
        master("13810000831")
        val code = order("13810000832", "进度-型号", "13810000831", to = "3")
        // Both photo URLs are set directly on the backend's order under its lock, rather than
        // through the app.
        synchronized(Backend) { Backend.orders[code]!!.apply { orderPhotoWill = url; orderPhotoWorked = url } }
        signIn("13810000832"); storeRole(1)
        val info = launch<OrderInfoAct>(Bundle().apply { putString("orderCode", code) })
        idleUntil { info.viewBinding.linSchedule.visibility == View.VISIBLE }
        info.viewBinding.linSchedule.performClick() // 维修进度 on the user's order detail
        // The schedule screen is built from the intent the order detail started, so it gets the
        // same extras.
        val act = Robolectric.buildActivity(ScheduleAct::class.java, info.started()).setup().get()
        assertEquals("维修进度", act.text(R.id.title))
        idleUntil { listOf(R.id.image_front, R.id.image_after).all { act.findViewById<android.widget.ImageView>(it).drawable != null } }
    }
}

/**
 * The picker ignores a call within 600 ms of its last one by the device clock, kept in a static; Robolectric starts
 * the clock again for each test, so the time of an earlier test's call is cleared.
 */
internal fun pickerClockReset() =
    com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, Long.MIN_VALUE / 2) }

/**
 * LAT and LNG are shared by the setup fix, the master's GPS report and every order, so the orders
 * sit where the master is.
 */
private const val LAT = 39.9215
private const val LNG = 116.4434
