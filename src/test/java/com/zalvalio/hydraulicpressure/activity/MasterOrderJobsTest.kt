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
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.entity.OrderAddBody
import com.zalvalio.hydraulicpressure.entity.OrdereditBody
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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MasterOrderJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        Backend.start()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = LAT; longitude = LNG; time = System.currentTimeMillis() })
    }

    /** A master made the real way: the application through the app's HTTP call, then the staff step. */
    private fun master(phone: String) = runBlocking {
        signIn(phone)
        HttpUtils.tocApi.UserVipApplySave(UserVipApplySaveBody().apply {
            applyType = "1"; realName = "王师傅"; idCardNumber = "110101199001011234"; userMobile = phone; specialSkill = "液压维修"
            idCardFrontPhoto = "a.jpg"; idCardBackPhoto = "b.jpg"; skillCertificate = "c.jpg"; certName = "电工证"; certNo = "NO1"
        })
        Backend.approve(phone, "1")
        HttpUtils.tocApi.updateGPS(LAT.toString(), LNG.toString(), "110105", "朝阳区")
    }

    /** A customer's open order (offline payment, so it opens at once); the master is signed in again after it. */
    private fun order(customer: String, model: String, master: String, to: String = "1"): String = runBlocking {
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

    private fun detail(code: String) = launch<MasterOrderInfoAct>(Bundle().apply { putString("orderCode", code) })
        .also { idleUntil { it.findViewById<TextView>(R.id.tv_orderno).text.isNotEmpty() } }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun sure() = popup()!!.findViewById<View>(R.id.tv_sure).performClick()
    /** Searches the list by model as the user does: text, then the Enter key. */
    private fun search(v: View, model: String) = v.findViewById<EditText>(R.id.ed_content).run {
        setText(model); dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    }
    private fun rows(v: View) = v.findViewById<RecyclerView>(R.id.recyclerview).also { it.measure(0, 0); it.layout(0, 0, 1000, 5000) }

    @Test
    fun browseOpenOrders() { // 30
        master("13810000301")
        val code = order("13810000302", "徐工XE60-浏览", "13810000301")
        val main = launch<MainMasterAct>()
        val find = main.supportFragmentManager.fragments.first { it is FindOrderFragment } as FindOrderFragment
        idleUntil { find.applyStatus == "3" }
        search(find.requireView(), "徐工XE60-浏览")
        idleUntil { rows(find.requireView()).adapter!!.itemCount == 1 }
        val row = rows(find.requireView()).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("型号：徐工XE60-浏览", row.text(R.id.tv_userName))
        row.performClick()
        assertEquals(code, main.started()!!.getStringExtra("orderCode"))
    }
}

private const val LAT = 39.9215
private const val LNG = 116.4434
