package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.zalvalio.hydraulicpressure.R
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

/** The user's repair orders: placing, paying and following them (jobs 14–27). */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun located() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9215; longitude = 116.4434; time = System.currentTimeMillis()
        })
    }

    private fun PlaceOrderAct.fill(brand: String, money: String) {
        viewBinding.edOrderAddr.setText("建国路1号")
        viewBinding.edDeviceBrandModel.setText(brand)
        viewBinding.edOrderMoney.setText(money)
    }

    @Test
    fun placeOrder() { // job 14
        val phone = "13809000014"
        signIn(phone)
        val act = launch<PlaceOrderAct>(Bundle().apply { putString("pics", "http://x/a.jpg") })
        idleUntil { act.viewBinding.edLinkerMobile.text.toString() == phone }
        idleUntil { act.viewBinding.tvAddress.text.toString() == "北京市-北京市-朝阳区" }
        act.fill("三一 SY75", "120.567")
        assertEquals("120.56", act.viewBinding.edOrderMoney.text.toString())
        act.viewBinding.tvSure.performClick()
        popup()!!.findViewById<TextView>(R.id.tv_sure).performClick()
        idleUntil { shadowOf(act).peekNextStartedActivity() != null }
        val pay = act.started()!!
        assertEquals(OrderPayAct::class.java.name, pay.component!!.className)
        val o = Backend.orders.getValue(pay.getStringExtra("orderCode")!!)
        assertEquals(listOf("0", "1", "120.56", "http://x/a.jpg", "110105"), listOf(o.orderStatus, o.orderType, o.orderMoney, o.orderPic, o.areaCode))
        assertEquals("120.56", pay.getStringExtra("price"))
    }
}
