/*
 * Drives the order screens under Robolectric against the in-process Backend, checking both what
 * each screen shows and what Backend records. Most tests build an order quickly with user(),
 * placed(), paid() and masterSteps(): these sign the master and then the user in, place an order
 * through HttpUtils.tocApi, pay it, and push it to a later status by editing Backend directly. The
 * tests then open OrderInfoAct, MyOrderAct or OrderPayAct on that order, click binding views and
 * popup buttons, and use idleUntil to wait for asynchronous replies before each check. The
 * position set in located() before every test feeds the address, area code, distance and route
 * origin that the tests expect.
 */
package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.entity.OrderAddBody
import com.zalvalio.hydraulicpressure.entity.RefundOrderBody
import com.zalvalio.hydraulicpressure.storeRole
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.runLooping
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import com.zalvalio.hydraulicpressure.idle
import com.zalvalio.hydraulicpressure.idleUntil
import com.zalvalio.hydraulicpressure.lastToast
import com.zalvalio.hydraulicpressure.launch
import com.zalvalio.hydraulicpressure.popup
import com.zalvalio.hydraulicpressure.signIn
import com.zalvalio.hydraulicpressure.started
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/** The user's repair orders: placing, paying and following them, and navigating to one (jobs 14, 17–27, 79). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough that a list lays out all its rows
class OrderJobsTest {

    /**
     * Used to grant permissions, reach the location manager and build intents for the screens
     * opened directly.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test: grants both location permissions and gives the GPS provider a
     * last-known position stamped with the current time. placeOrder expects the address and area
     * code 110105 derived from this point, and navigateToTheOrder uses it as the route origin and
     * as the base of the 13.1 km distance.
     */
    @Before
    fun located() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9215; longitude = 116.4434; time = System.currentTimeMillis()
        })
    }

    /**
     * Fills only address, brand/model and money; the contact name and mobile are left as the
     * screen prefills them from the signed-in user, which placeOrder waits for.
     */
    private fun PlaceOrderAct.fill(brand: String, money: String) {
        viewBinding.edOrderAddr.setText("建国路1号")
        viewBinding.edDeviceBrandModel.setText(brand)
        viewBinding.edOrderMoney.setText(money)
    }

    @Test
    fun placeOrder() { // job 14
        val phone = "13809000014"
        signIn(phone)
        // The pics extra reappears as the stored orderPic, checked below.
        val act = launch<PlaceOrderAct>(Bundle().apply { putString("pics", "http://x/a.jpg") })
        idleUntil { act.viewBinding.edLinkerMobile.text.toString() == phone }
        idleUntil { act.viewBinding.tvAddress.text.toString() == "北京市-北京市-朝阳区" }
        act.fill("三一 SY75", "120.567")
        // Typing 120.567 leaves 120.56: the field keeps two decimals by cutting off the third, not
        // by rounding up to 120.57.
        assertEquals("120.56", act.viewBinding.edOrderMoney.text.toString())
        act.viewBinding.tvSure.performClick()
        // Confirming the popup places the order; the test then waits for the intent to
        // OrderPayAct, whose orderCode extra is the key into Backend.orders.
        popup()!!.findViewById<TextView>(R.id.tv_sure).performClick()
        idleUntil { shadowOf(act).peekNextStartedActivity() != null }
        val pay = act.started()!!
        assertEquals(OrderPayAct::class.java.name, pay.component!!.className)
        val o = Backend.orders.getValue(pay.getStringExtra("orderCode")!!)
        // A new order is stored with status 0 and type 1, the typed money, the picture URL and the
        // area code of the located district.
        assertEquals(listOf("0", "1", "120.56", "http://x/a.jpg", "110105"), listOf(o.orderStatus, o.orderType, o.orderMoney, o.orderPic, o.areaCode))
        assertEquals("120.56", pay.getStringExtra("price"))
    }

    @Test
    fun placeOrderChecks() { // job 14
        signIn("13809000114")
        val act = launch<PlaceOrderAct>()
        idleUntil { act.viewBinding.edLinker.text.isNotEmpty() && act.viewBinding.tvAddress.text.contains("朝阳区") }
        // sure() clicks submit and returns the toast it produced, so each step below clears or
        // fills one field and reads the message for the next missing one, in the order name,
        // mobile, address, brand/model, money.
        fun sure(): String? { act.viewBinding.tvSure.performClick(); return lastToast() }
        act.viewBinding.edLinker.setText("")
        assertEquals("请填写报修人姓名", sure())
        act.viewBinding.edLinker.setText("张三"); act.viewBinding.edLinkerMobile.setText("")
        assertEquals("请填联系电话", sure())
        act.viewBinding.edLinkerMobile.setText("13809000114")
        assertEquals("请填写详细地址", sure())
        act.viewBinding.edOrderAddr.setText("建国路1号")
        assertEquals("请填写产品品牌/型号", sure())
        act.viewBinding.edDeviceBrandModel.setText("三一 SY75")
        assertEquals("请填写维修金", sure())
        // Money is still empty, so the last click must not open the confirm popup.
        assertEquals(null, popup())
    }

    // ---- orders made quickly through the backend: the user's own calls, the master's steps set on the stand-in ----
    private var master = ""

    /**
     * Signs the master in first only to record its code from Backend.tokens, then signs in
     * [phone], so the user is the one signed in for the calls that follow.
     */
    private fun user(phone: String) {
        master = Backend.tokens.getValue(signIn("13809000099"))
        signIn(phone)
    }

    /**
     * Places an order for the signed-in user through the API inside runLooping and returns its
     * orderCode. With isPay "1" the order is listed as awaiting payment and goes through paid();
     * with "2" it is listed as awaiting acceptance and tests drive it without paying, as
     * myOrdersList shows. money defaults to 100, which is the refund cap askForAfterSales runs
     * into.
     */
    private fun placed(isPay: String, money: String = "100"): String = runLooping {
        HttpUtils.tocApi.orderadd(OrderAddBody().apply {
            setLinker("张三"); setLinkerMobile("13809000000"); setAreaCode("110105"); setOrderAddr("建国路1号")
            setOrderGpsX("39.9215"); setOrderGpsY("116.4434"); setDeviceBrandModel("三一 SY75"); setOrderMoney(money); setIsPay(isPay)
        }).data!!.orderCode
    }

    /**
     * Marks the newest payment for [code] as status 2, which the pay screen treats as paid; last
     * throws if no payment for that code exists yet, so a prepay must come first. The lock on
     * Backend keeps this write apart from other code that synchronizes on it.
     */
    private fun pay(code: String) = synchronized(Backend) { Backend.payments.values.last { it.code == code }.status = "2" }

    /**
     * Pays an order through the API in three ordered steps: prepay creates the payment, pay()
     * marks it paid, and orderstatus is then called with the payment already settled.
     */
    private fun paid(code: String) = runLooping {
        HttpUtils.tocApi.orderprepay(code, "1"); pay(code); HttpUtils.tocApi.orderstatus(code)
    }

    /** The master took the order and brought it to [status] (2 accepted, 3 repairing, 4 done, awaiting the user). */
    private fun masterSteps(code: String, status: String) = synchronized(Backend) {
        // Writes the master, the status and both repair photos straight into the stored order;
        // nothing here checks the status steps, so tests jump directly to 2, 4, 5 or 8.
        Backend.orders.getValue(code).apply { userCode2 = master; orderStatus = status; orderPhotoWill = "http://x/w.jpg"; orderPhotoWorked = "http://x/d.jpg" }
    }

    /**
     * getValue throws on an unknown code, so a wrong code fails the test at once.
     */
    private fun order(code: String) = Backend.orders.getValue(code)

    private fun details(code: String): ActivityController<OrderInfoAct> {
        val c = Robolectric.buildActivity(OrderInfoAct::class.java, Intent(app, OrderInfoAct::class.java).putExtra("orderCode", code)).setup()
        // Waits until the order number shows, that is, until the detail request has answered.
        idleUntil { c.get().viewBinding.tvOrderno.text.isNotEmpty() }
        return c
    }

    /**
     * Opens the pay screen with extras either copied from an intent another screen started or
     * built by hand, as in payOrder.
     */
    private fun payScreen(extras: Bundle) =
        Robolectric.buildActivity(OrderPayAct::class.java, Intent(app, OrderPayAct::class.java).putExtras(extras)).setup()

    /** Pays with the default WeChat, comes back from it unpaid, then (a test sets it paid) comes back paid. */
    private fun payAndReturn(c: ActivityController<OrderPayAct>, code: String): Intent {
        c.get().viewBinding.tvSure.performClick()
        // Waits for the prepay to have created an unpaid payment, status 1, for the code.
        idleUntil { Backend.payments.values.any { it.code == code && it.status == "1" } }
        idle(300)
        // Pausing and resuming stands for coming back from the payment app; with the payment still
        // unpaid, the screen reports failure.
        c.pause().resume(); idle(1500)
        assertEquals("支付失败-", lastToast())
        // Once the payment is marked paid, the next resume lets the screen move on, and the intent
        // it starts is returned.
        pay(code)
        c.pause().resume()
        var next: Intent? = null
        idleUntil { next = c.get().started(); next != null }
        return next!!
    }

    @Test
    fun payOrder() { // job 17
        user("13809000017")
        val code = placed("1")
        // type 0 is the ordinary order payment; the balance, tip and raise paths below use 1, 2
        // and 3.
        val c = payScreen(Bundle().apply { putString("orderCode", code); putString("price", "100.00"); putInt("type", 0) })
        val next = payAndReturn(c, code)
        assertEquals(OrderSuccessAct::class.java.name, next.component!!.className)
        // A paid order moves from status 0 to 1, and the success screen gets pay_state 0.
        assertEquals(0, next.getIntExtra("pay_state", -1))
        assertEquals("1", order(code).orderStatus)
    }

    @Test
    fun payBalance() { // job 18
        user("13809000018")
        // The order is done (4) and carries a 30.00 extra charge, so confirming it first asks for
        // that balance.
        val code = placed("1"); paid(code); masterSteps(code, "4")
        synchronized(Backend) { order(code).orderMoneyPlus = "30.00" }
        val info = details(code).get()
        info.viewBinding.tvRight.performClick() // 确认完成 on the detail offers the same balance payment
        idleUntil { popup()?.findViewById<View>(R.id.tv_sure) != null }
        popup()!!.findViewById<TextView>(R.id.tv_sure).performClick()
        // After the confirm popup, a second popup whose title mentions the balance leads to the
        // pay screen with type 1 and the 30.00 extra as price.
        idleUntil { popup()?.findViewById<TextView>(R.id.tv_top_title)?.text?.contains("尾款") == true }
        popup()!!.findViewById<TextView>(R.id.tv_sure).performClick()
        assertEquals(listOf(1, "30.00"), info.started()!!.let { listOf(it.getIntExtra("type", -1), it.getStringExtra("price")) })
        // The same path is checked again from the first row of My orders, whose right button
        // repeats the two popups.
        val list = launch<MyOrderAct>()
        idleUntil { list.viewBinding.recyclerview.childCount > 0 }
        list.viewBinding.recyclerview.getChildAt(0).findViewById<TextView>(R.id.tv_right).performClick()
        idleUntil { popup()?.findViewById<View>(R.id.tv_sure) != null }
        popup()!!.findViewById<TextView>(R.id.tv_sure).performClick()
        idleUntil { popup()?.findViewById<TextView>(R.id.tv_top_title)?.text?.contains("尾款") == true }
        popup()!!.findViewById<TextView>(R.id.tv_sure).performClick()
        val toPay = list.started()!!
        assertEquals(listOf(1, "30.00"), listOf(toPay.getIntExtra("type", -1), toPay.getStringExtra("price")))
        val next = payAndReturn(payScreen(toPay.extras!!), code)
        assertEquals(OrderSuccessAct::class.java.name, next.component!!.className)
        // Paying the balance completes the order, moving it from 4 to 5.
        assertEquals("5", order(code).orderStatus)
    }

    @Test
    fun raisePrice() { // job 19
        user("13809000019")
        val code = placed("2")
        val act = details(code).get()
        // An unpaid order shows the edit button, which opens the price popup.
        assertEquals("修改订单", act.viewBinding.tvRight.text.toString())
        act.viewBinding.tvRight.performClick()
        val price = popup()!!
        price.findViewById<TextView>(R.id.tv_sure).performClick()
        assertEquals("请输入金额", lastToast())
        price.findViewById<EditText>(R.id.ed_price).setText("50")
        price.findViewById<TextView>(R.id.tv_sure).performClick()
        // Entering 50 stores orderMoneyPlus as 50.00, and the detail shows it as ¥50.00.
        idleUntil { act.viewBinding.tvOrderMoneyPlus.text.toString() == "¥50.00" }
        assertEquals("50.00", order(code).orderMoneyPlus)
        act.viewBinding.tvRight.performClick()
        popup()!!.apply { findViewById<EditText>(R.id.ed_price).setText("40"); findViewById<TextView>(R.id.tv_sure).performClick() }
        // A second raise to 40 is refused because it is not above the current 50.
        assertEquals("调整后的费用必须高于当前费用", lastToast())
    }

    @Test
    fun raiseEscrowedPrice() { // job 19: an escrowed order pays the raise first, busy until the prepay answers
        user("13809000119")
        val code = placed("1"); paid(code)
        val act = details(code).get()
        // On a paid order, a raise of 30 doesn't change the order directly; it opens the pay
        // screen with type 3 and the price exactly as typed, unformatted.
        act.viewBinding.tvAddPrice.performClick()
        popup()!!.apply { findViewById<EditText>(R.id.ed_price).setText("30"); findViewById<TextView>(R.id.tv_sure).performClick() }
        val toPay = act.started()!!
        assertEquals(listOf(3, "30"), listOf(toPay.getIntExtra("type", -1), toPay.getStringExtra("price")))
        val pay = payScreen(toPay.extras!!).get()
        pay.viewBinding.tvSure.performClick()
        // The busy dialog shows as soon as pay is clicked and closes once the prepay answers,
        // leaving an unpaid payment record.
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == false }
        assertEquals(true, Backend.payments.values.any { it.code == code && it.status == "1" })
    }

    @Test
    fun viewMyOrder() { // job 20
        user("13809000020")
        val code = placed("1"); paid(code); masterSteps(code, "2")
        val act = details(code).get()
        // At status 2 the detail shows the waiting-for-visit status, the brand and the order
        // number, plus the master's phone with only its first and last three digits visible.
        assertEquals(listOf("待上门...", "三一 SY75", order(code).orderno), listOf(act.viewBinding.tvStatus, act.viewBinding.tvDeviceBrandModel, act.viewBinding.tvOrderno).map { it.text.toString() })
        assertEquals("138****099", act.viewBinding.tvMobile.text.toString())
        assertEquals(View.VISIBLE, act.viewBinding.linReceive.visibility)
    }

    @Test
    fun cancelOrder() { // job 21
        user("13809000021")
        val code = placed("1"); paid(code); masterSteps(code, "2")
        val c = details(code)
        // The left button cancels after a confirm popup; the detail closes itself and the order
        // ends at status 9.
        c.get().viewBinding.tvLeft.performClick()
        idleUntil { popup()?.findViewById<View>(R.id.tv_sure) != null }
        popup()!!.findViewById<TextView>(R.id.tv_sure).performClick()
        idleUntil { c.get().isFinishing }
        assertEquals("9", order(code).orderStatus)
    }

    @Test
    fun confirmRepairDone() { // job 22
        user("13809000022")
        val code = placed("1"); paid(code); masterSteps(code, "4")
        val act = details(code).get()
        // At status 4 the right button reads confirm-done; confirming moves the order to 5 and the
        // status text to awaiting review.
        assertEquals("确认完成", act.viewBinding.tvRight.text.toString())
        act.viewBinding.tvRight.performClick()
        idleUntil { popup()?.findViewById<View>(R.id.tv_sure) != null }
        popup()!!.findViewById<TextView>(R.id.tv_sure).performClick()
        idleUntil { act.viewBinding.tvStatus.text.toString() == "待评价..." }
        assertEquals("5", order(code).orderStatus)
    }

    @Test
    fun rateMaster() { // job 23
        user("13809000023")
        // An unpaid order pushed to 5 opens the review screen from its right button.
        val code = placed("2"); masterSteps(code, "5")
        val info = details(code).get()
        info.viewBinding.tvRight.performClick()
        val act = Robolectric.buildActivity(Evaluate1Act::class.java, info.started()).setup().get()
        // Submitting without text is refused; the star click and the text then allow it.
        act.viewBinding.tvSure.performClick()
        assertEquals("请输入评价内容", lastToast())
        act.viewBinding.imgStar4.performClick()
        act.viewBinding.edContent.setText("修得很快")
        act.viewBinding.tvSure.performClick()
        idleUntil { act.isFinishing }
        assertEquals(SubmitSuccessAct::class.java.name, act.started()!!.component!!.className)
        // A review leaves the order at 8 and appends its text to Backend.reviews.
        assertEquals(listOf("8", "修得很快"), listOf(order(code).orderStatus, Backend.reviews.last().reMsg))
    }

    @Test
    fun tipMaster() { // job 24
        user("13809000024")
        // At status 8 the right button opens the tip screen.
        val code = placed("2"); masterSteps(code, "8")
        val info = details(code).get()
        info.viewBinding.tvRight.performClick()
        val act = Robolectric.buildActivity(RewardAct::class.java, info.started()).setup().get()
        // Submitting is refused until an amount row is chosen; the first row is picked below.
        act.viewBinding.tvSure.performClick()
        assertEquals("请选择金额", lastToast())
        idleUntil { act.viewBinding.recyclerview.childCount > 0 }
        act.viewBinding.recyclerview.getChildAt(0).performClick()
        act.viewBinding.tvSure.performClick()
        popup()!!.findViewById<TextView>(R.id.tv_sure).performClick()
        idleUntil { act.isFinishing }
        val toPay = act.started()!!
        // The tip is stored as its own record, and the payment is made and looked up under its
        // rewCode, not the order code.
        val reward = Backend.rewards.getValue(toPay.getStringExtra("rewCode")!!)
        assertEquals(listOf(2, code), listOf(toPay.getIntExtra("type", -1), reward.orderCode))
        val next = payAndReturn(payScreen(toPay.extras!!), reward.rewCode)
        assertEquals(RewSubmitSuccessAct::class.java.name, next.component!!.className)
        // After payment, the order's rewMoney equals the tipped amount.
        assertEquals(reward.rewMoney, order(code).rewMoney)
    }

    @Test
    fun askForAfterSales() { // job 25
        user("13809000025")
        val code = placed("1"); paid(code); masterSteps(code, "4")
        val info = details(code).get()
        // At status 4 the left button opens the after-sales form with the order's amounts.
        info.viewBinding.tvLeft.performClick()
        val act = Robolectric.buildActivity(AfterSalesAct::class.java, info.started()).setup().get()
        act.viewBinding.tvSubmit.performClick()
        assertEquals("请输入售后原因", lastToast())
        act.viewBinding.edAfterSaleCause.setText("还漏油")
        act.viewBinding.edRefundMoney.setText("200")
        act.viewBinding.tvSubmit.performClick()
        // The refund may not exceed the order money, 100 from placed(), so 200 is refused and 60
        // is accepted.
        assertEquals("退款金额不能大于100", lastToast())
        act.viewBinding.edRefundMoney.setText("60")
        act.viewBinding.tvSubmit.performClick()
        idleUntil { act.isFinishing }
        // A request sets the order to 6 and stores the refund formatted to two decimals.
        assertEquals(listOf("6", "60.00"), listOf(order(code).orderStatus, Backend.afterSales.last().refundMoney))
        synchronized(Backend) { Backend.afterSales.last().refundState = "2"; order(code).orderStatus = "7" } // the master refused
        storeRole(1)
        val refund = Robolectric.buildActivity(RefundInfoAct::class.java, Intent(app, RefundInfoAct::class.java).putExtra("orderCode", code)).setup().get()
        // The re-apply row becomes visible only once the refused refund has loaded.
        idleUntil { refund.viewBinding.linBottom1.visibility == View.VISIBLE }
        refund.viewBinding.linBottom1.performClick() // re-apply: the amounts aren't passed, so no cap of 0
        val again = Robolectric.buildActivity(AfterSalesAct::class.java, refund.started()).setup().get()
        again.viewBinding.edAfterSaleCause.setText("仍漏油")
        again.viewBinding.edRefundMoney.setText("40")
        again.viewBinding.tvSubmit.performClick()
        idleUntil { again.isFinishing }
        // The second request is stored as a new record holding 40.00.
        assertEquals("40.00", Backend.afterSales.last().refundMoney)
    }

    @Test
    fun trackAfterSales() { // job 26
        user("13809000026"); storeRole(1)
        val code = placed("1"); paid(code); masterSteps(code, "4")
        // The refund request goes straight through the API and blocks for its reply, so the detail
        // already offers the refund-details button.
        HttpUtils.tocApi.refundOrder(RefundOrderBody().apply { orderCode = code; refundMoney = "30"; afterSaleCause = "还漏油" }).blockingFirst()
        val info = details(code).get()
        assertEquals("退款详情", info.viewBinding.tvRight.text.toString())
        info.viewBinding.tvRight.performClick()
        val c = Robolectric.buildActivity(RefundInfoAct::class.java, info.started()).setup()
        val act = c.get()
        idleUntil { act.viewBinding.tvAfterSaleCause.text.toString() == "还漏油" }
        // A fresh request reads as pending.
        assertEquals("处理中\n等待处理", act.viewBinding.tvDes.text.toString())
        // The master's phone signs in to approve a refund of 30 under the code the screen loaded,
        // then the user signs back in.
        runLooping { signIn("13809000099"); HttpUtils.tocApi.refundCode(act.refundCode, "30"); signIn("13809000026") }
        // Resuming reloads the detail: the text turns to refunded, and the timeline grows to two
        // rows, the second being the master's approval.
        c.pause().resume()
        idleUntil { act.viewBinding.tvDes.text.toString() == "已退款\n退款成功" }
        idleUntil { act.viewBinding.recyclerview1.childCount == 2 }
        assertEquals("师傅同意退款", act.viewBinding.recyclerview1.getChildAt(1).findViewById<TextView>(R.id.tv_lgName2).text.toString())
    }

    @Test
    fun myOrdersList() { // job 27
        user("13809000027")
        // The list shows the newest order first, so the isPay "1" order, awaiting payment, comes
        // before open, which awaits acceptance.
        val open = placed("2"); placed("1")
        val act = launch<MyOrderAct>()
        fun statuses(): List<String> = (0 until act.viewBinding.recyclerview.childCount)
            .map { act.viewBinding.recyclerview.getChildAt(it).findViewById<TextView>(R.id.tv_status).text.toString() }
        idleUntil { statuses() == listOf("待支付", "待接单") }
        // The second tab keeps only the awaiting-acceptance order; its left button cancels it to
        // status 9 and drops it from the tab.
        act.viewBinding.tvT2.performClick()
        idleUntil { statuses() == listOf("待接单") }
        act.viewBinding.recyclerview.getChildAt(0).findViewById<TextView>(R.id.tv_left).performClick()
        idleUntil { popup()?.findViewById<View>(R.id.tv_sure) != null }
        popup()!!.findViewById<TextView>(R.id.tv_sure).performClick()
        idleUntil { act.viewBinding.recyclerview.adapter!!.itemCount == 0 }
        assertEquals("9", order(open).orderStatus)
    }

    @Test
    fun navigateToTheOrder() { // job 79
        user("13809000079")
        val code = placed("1"); paid(code); masterSteps(code, "2")
        // Moving the order away from the located point gives the detail a distance of about 13.1
        // km.
        synchronized(Backend) { order(code).apply { orderGpsX = "39.9599"; orderGpsY = "116.2981" } }
        val info = details(code).get()
        idleUntil { info.viewBinding.tvDistance.text.toString() == "距您约13.1km" }
        info.viewBinding.ivNav.performClick()
        var route: Intent? = null
        idleUntil { route = info.started(); route != null }
        // The route intent carries the user's position from located() as origin and the order's
        // point as destination.
        assertEquals(listOf(39.9215, 116.4434, 39.9599, 116.2981), listOf("latitude", "longitude", "tolatitude", "tolongitude").map { route!!.getDoubleExtra(it, 0.0) })
        val navi = Robolectric.buildActivity(RouteCalculateActivity::class.java, route).setup().get()
        val view = navi.findViewById<TextView>(R.id.navi_view)
        idleUntil { view.text.toString() == "驾车 13.1 km · 导航中" }
        // Switching to walk mode keeps the distance and changes only the mode label.
        navi.findViewById<TextView>(R.id.btn_walk_mode).performClick()
        idleUntil { view.text.toString() == "步行 13.1 km · 导航中" }
    }
}
