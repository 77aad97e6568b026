/*
 * Drives the points, daily sign-in, invitation poster and referral screens under Robolectric
 * against the in-process Backend. Tests set up accounts by signing in and then editing Backend
 * records directly with member(). They call HttpUtils.tocApi for steps no screen needs to show,
 * and open each next screen from the intent the previous one started. List rows are read after
 * forcing a layout with rows(), and the poster tests grant storage access first with
 * grantStorage() so the shared images can be written.
 */
package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Address
import backend.Backend
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.entity.ExchangeOrderBody
import com.zalvalio.hydraulicpressure.entity.RegisterBody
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Points, sign-in and invitation jobs: 52 points shop, 53 points orders, 54 sign-in, 55 poster, 56 referrals. */
@RunWith(RobolectricTestRunner::class)
class PointsJobsTest {

    /**
     * Finds the stored account by mobile; first throws if no signIn has created it yet, which is
     * why member() signs in before calling it.
     */
    private fun user(phone: String) = Backend.users.values.first { it.userMobile == phone }

    /** Signs [phone] in with [points] earned and, when [address], a default delivery address. */
    private fun member(phone: String, points: String, address: Boolean) {
        signIn(phone)
        val u = user(phone).apply { userIntegral = points }
        // The address gets the code addr plus the phone, which pointsOrdersAndLogistics passes as
        // addressCode, and is marked default, which is the one the exchange popup shows.
        if (address) Backend.addresses += Address().apply {
            addrCode = "addr$phone"; userCode = u.userCode; userName = "李四"; userMobile = phone
            areaNames = "北京市东城区"; addrAddr = "东单1号"; isDefault = 1
        }
    }

    private fun RecyclerView.rows(): List<View> {
        // Measures and lays the list out at a fixed 1080 by 4000, so its rows exist as children
        // without a window; the returned views cover every child after that layout.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The points shop reached from My points, with its goods and the user's points loaded. */
    private fun shop(): IntegralShopAct {
        val mine = launch<MyIntegralAct>()
        mine.viewBinding.linShop.performClick()
        val shop = Robolectric.buildActivity(IntegralShopAct::class.java, mine.started()).setup().get()
        // Waits for the three goods, a positive point balance and no open popup, so a later
        // popup() can only be the exchange popup.
        idleUntil { shop.viewBinding.recyclerview.adapter!!.itemCount == 3 && shop.userIntegral > 0 && popup() == null }
        return shop
    }

    @Test // 52
    fun exchangeInPointsShop() {
        member("13811000052", "300", address = true)
        val shop = shop()
        shop.viewBinding.recyclerview.rows()[0].performClick() // 内六角扳手套装, 200 points
        idleUntil { popup()?.findViewById<View>(R.id.tv_lack) != null }
        // The popup takes name and masked phone from the default address; with 300 points against
        // a price of 200, the lack notice stays hidden.
        assertEquals("李四 138****0052", popup()!!.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(View.GONE, popup()!!.findViewById<View>(R.id.tv_lack).visibility)
        popup()!!.findViewById<View>(R.id.tv_sure).performClick()
        idleUntil { popup()?.findViewById<View>(R.id.tv_title) != null } // ExchangeSuccessPopup
        popup()!!.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals(MyIntegralOrderAct::class.java.name, shop.started()!!.component!!.className)
        // 300 minus 200 leaves 100 points.
        assertEquals("100", user("13811000052").userIntegral)
    }

    @Test // 52: short of points, no address
    fun pointsShopChecks() {
        member("13811000152", "100", address = false)
        val shop = shop()
        shop.viewBinding.recyclerview.rows()[0].performClick()
        idleUntil { popup()?.findViewById<View>(R.id.tv_lack) != null }
        // With only 100 points the lack notice shows, and without an address the no-address notice
        // shows too; confirming is refused for the missing address.
        assertEquals(View.VISIBLE, popup()!!.findViewById<View>(R.id.tv_lack).visibility)
        assertEquals(View.VISIBLE, popup()!!.findViewById<View>(R.id.tv_no_address).visibility)
        popup()!!.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("请选填写收货地址", lastToast())
    }

    @Test // 53
    fun pointsOrdersAndLogistics() {
        member("13811000053", "300", address = true)
        // Exchanges goods G003 directly so that a points order exists, then takes the newest one
        // of this user.
        runLooping { HttpUtils.tocApi.exchangeOrder(ExchangeOrderBody().apply { addressCode = "addr13811000053"; gOrderCount = "1"; gcode = "G003" }) }
        val order = Backend.pointsOrders.values.last { it.userCode == user("13811000053").userCode }
        val act = launch<MyIntegralOrderAct>()
        idleUntil { act.viewBinding.recyclerview.adapter!!.itemCount == 1 }
        assertEquals("待发货", act.viewBinding.recyclerview.rows()[0].text(R.id.tv_status))
        Backend.ship(order.orderCode, "SF1001", "顺丰速运") // staff
        // Switching to the receive tab reloads the list, so the shipped order shows as awaiting
        // receipt.
        act.viewBinding.tvReceive.performClick()
        idleUntil { act.viewBinding.recyclerview.rows().firstOrNull()?.text(R.id.tv_status) == "待收货" }
        // The row's first bottom button confirms receipt after a popup, moving the stored order to
        // status 3.
        act.viewBinding.recyclerview.rows()[0].findViewById<View>(R.id.tv_bottom_t1).performClick()
        popup()!!.findViewById<View>(R.id.tv_sure).performClick()
        idleUntil { order.orderStatus == 3 && popup() == null }
        // The all tab then shows it as completed, and tapping it opens the goods detail.
        act.viewBinding.tvAll.performClick()
        idleUntil { act.viewBinding.recyclerview.rows().firstOrNull()?.text(R.id.tv_status) == "已完成" }
        act.viewBinding.recyclerview.rows()[0].performClick()
        val info = Robolectric.buildActivity(OrderGoodsInfoAct::class.java, act.started()).setup().get()
        idleUntil { info.orderno.isNotEmpty() }
        assertEquals("保温杯", info.viewBinding.tvGname.text.toString())
        info.viewBinding.linWuliu.performClick()
        val parcel = Robolectric.buildActivity(LogisticsAct::class.java, info.started()).setup().get()
        idleUntil { parcel.viewBinding.tvBillno.text == "运单号：SF1001" }
        assertEquals("物流公司：顺丰速运", parcel.viewBinding.tvCompany.text.toString())
        // The logistics timeline lists the newest entry first: signed, then shipped.
        assertEquals(listOf("已签收", "已发货"), parcel.viewBinding.recyclerview.rows().map { it.text(R.id.tv_content) })
    }

    @Test // 54
    fun dailySignIn() {
        signIn("13811000054")
        val act = launch<SignInAct>()
        // A new account starts with no sign-in days and 0 points; one sign-in adds 10 points and
        // one day.
        idleUntil { act.viewBinding.tvT1.text == "本月已签到0天" && act.viewBinding.tvIntegral.text == "我的积分：0" }
        assertEquals("签到", act.viewBinding.tvSignIn.text.toString())
        act.viewBinding.tvSignIn.performClick()
        idleUntil { act.viewBinding.tvIntegral.text == "我的积分：10" && act.viewBinding.tvT1.text == "本月已签到1天" }
        assertEquals("已签到", act.viewBinding.tvSignIn.text.toString())
        val today = java.util.Calendar.getInstance() // the calendar shows this month with today marked
        assertEquals(today.get(java.util.Calendar.MONTH) + 1, act.viewBinding.calendarView.selectedCalendar.month)
        assertTrue(act.viewBinding.calendarView.hasScheme(today.get(java.util.Calendar.DAY_OF_MONTH)))
        assertNotNull(popup()) // PopupSignin
        popup()!!.findViewById<View>(R.id.tv_sure).performClick()
        // A second sign-in on the same day is refused with a toast.
        act.viewBinding.tvSignIn.performClick()
        idleUntil { lastToast() == "今日已签到" }
    }

    /** Storage permissions and all-files access granted, as PermissionUtil.writeRead asks. */
    private fun grantStorage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("external")
        // Ties this process's uid to the app package, which is the same pair the all-files app-op
        // is set to allowed for.
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode("android:manage_external_storage", Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /** The poster of [phone] with its QR code drawn, and its share popup open. */
    private fun poster(phone: String): PosterAct {
        signIn(phone)
        val act = launch<PosterAct>()
        // The invitation URL ends with this user's code as parentId.
        idleUntil { act.url.endsWith("parentId=" + user(phone).userCode) }
        assertEquals("用户" + phone.takeLast(4), act.viewBinding.tvName.text.toString())
        assertEquals(250, (act.viewBinding.imageCode.drawable as BitmapDrawable).bitmap.width) // the QR code
        // Opens the share popup that the poster tests then use.
        act.viewBinding.tvSure.performClick()
        return act
    }

    @Test // 55
    fun invitePosterToDouyinAndQq() {
        val app = RuntimeEnvironment.getApplication()
        grantStorage()
        // Installs the package that the lin_dy share target names, so the send intent can be
        // addressed to it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.ss.android.ugc.aweme" })
        val act = poster("13811000055")
        popup()!!.findViewById<View>(R.id.lin_dy).performClick()
        var share: Intent? = null
        // Waits for the send intent; its stream is a content URI from the app's fileprovider, and
        // the image is written first to shareData/test.png.
        idleUntil { act.started()?.also { share = it } != null }
        assertEquals(Intent.ACTION_SEND to "com.ss.android.ugc.aweme", share!!.action to share!!.`package`)
        val uri = share!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.zalvalio.hydraulicpressure.fileprovider", uri.authority)
        assertTrue(File(app.getExternalFilesDir(null), "shareData/test.png").length() > 0)
        // Reopening the popup and choosing lin_qq writes shareData/share.png instead.
        act.viewBinding.tvSure.performClick()
        popup()!!.findViewById<View>(R.id.lin_qq).performClick()
        idleUntil { File(app.getExternalFilesDir(null), "shareData/share.png").length() > 0 }
        idle(800)
    }

    @Test // 55: Douyin missing
    fun posterDouyinNotInstalled() {
        val app = RuntimeEnvironment.getApplication()
        grantStorage()
        // checkActivities(true) makes Robolectric refuse to start an activity that nothing
        // resolves; with the target package not installed, the screen falls back to its
        // not-installed toast.
        shadowOf(app).checkActivities(true)
        poster("13811000155")
        popup()!!.findViewById<View>(R.id.lin_dy).performClick()
        idleUntil { lastToast() == "抖音未安装" }
    }

    @Test // 56
    fun myReferrals() {
        signIn("13811000056")
        val referrer = user("13811000056").userCode
        // Registers a second phone with the SMS code Backend issued and the first user's code as
        // viewCode, which makes the new account that user's referral.
        runLooping {
            HttpUtils.tocApi.smsSendByAli("13811000156")
            HttpUtils.tocApi.register(RegisterBody().apply {
                phoneNumber = "13811000156"; verifyCode = Backend.smsCode("13811000156"); password = "pw156"; viewCode = referrer
            })
        }
        val act = launch<FriendsAct>()
        idleUntil { act.viewBinding.recyclerview.adapter!!.itemCount == 1 }
        // The referral is listed under the default name built from the last four digits, the same
        // form the poster uses.
        assertEquals("用户0156", act.viewBinding.recyclerview.rows()[0].text(R.id.tv_userName))
    }
}
