/*
 * Covers finding a master nearby, the master's profile with reviews, and the customer-service
 * screen. Before each test, masterNearby fakes the device location, signs the master in, makes
 * sure one approved master application exists and sets the master's GPS. Each test then signs in
 * its own user, which makes that user the app's user, and drives the screens. Backend is read
 * directly to check stored positions and seeded reviews.
 */
package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import backend.Backend
import backend.Review
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.entity.UserVipApplySaveBody
import com.zalvalio.hydraulicpressure.fragment.FindFragment
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.idle
import com.zalvalio.hydraulicpressure.idleUntil
import com.zalvalio.hydraulicpressure.launch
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
import org.robolectric.annotation.Config

/** Finding a master nearby and seeing their profile (jobs 28, 29); customer service (71). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough that the map and the list get room
class FindJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val masterPhone = "13809000098"

    /** A master approved by the staff, standing where the user is (Beijing Chaoyang). */
    @Before
    fun masterNearby() {
        // Location permission and a last-known GPS fix are set before any screen runs, so locating
        // returns this point at once.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9215; longitude = 116.4434; time = System.currentTimeMillis()
        })
        signIn(masterPhone)
        runLooping {
            // The application is added and approved only if the signed-in master has no type "1"
            // application yet, so Backend never holds a second one for the same user.
            if (Backend.applications.none { it.userCode == Backend.tokens[HttpUtils.TOKEN] && it.applyType == "1" }) {
                HttpUtils.tocApi.UserVipApplySave(UserVipApplySaveBody().apply { applyType = "1"; realName = "李师傅"; specialSkill = "液压维修" })
                Backend.approve(masterPhone, "1")
            }
            // Puts the master at the same coordinates as the faked device location, so the master
            // counts as nearby.
            HttpUtils.tocApi.updateGPS("39.9215", "116.4434", "110105", "北京市朝阳区")
        }
    }

    private fun master() = Backend.users.values.first { it.userMobile == masterPhone }.userCode

    @Test
    fun findMasterNearby() { // job 28
        signIn("13809000028"); storeRole(1)
        idle(1100) // locating ignores a call within 1 s of the clock's start, taken for a repeat
        val main = launch<MainAct>()
        main.viewBinding.linTabNear.performClick()
        val find = main.supportFragmentManager.fragments.filterIsInstance<FindFragment>().single()
        // The city name appears once the location has been resolved.
        idleUntil { find.viewBinding!!.tvCity.text.toString() == "北京市" }
        val me = Backend.users.values.first { it.userMobile == "13809000028" }
        // Locating is expected to send the user's own position and area to Backend as well.
        assertEquals(listOf("39.9215", "116.4434", "110105"), listOf(me.gpsX, me.gpsY, me.gpsArea))
        val rows = find.viewBinding!!.recyclerview
        idleUntil { rows.childCount > 0 }
        // The row is found by name rather than by position, since other users may also be listed.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_userName).text == "李师傅" }
        row.performClick()
        assertEquals(master(), main.started()!!.getStringExtra("userCode"))
        find.viewBinding!!.tablayout.getTabAt(0)!!.select()
        val map = find.viewBinding!!.map
        var opened: Intent? = null
        // The tap is repeated on each pass until a screen is started, as the map may not take taps
        // until it is ready.
        idleUntil { tap(map); opened = main.started(); opened != null }
        assertEquals(listOf(WorkerInfoAct::class.java.name, master()), listOf(opened!!.component!!.className, opened!!.getStringExtra("userCode")))
    }

    /** A tap at the middle of the map, where the camera centres on the user. */
    private fun tap(v: android.view.View) {
        // Both events share one down time, t, so they make up one gesture.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, it, v.width / 2f, v.height / 2f, 0))
        }
    }

    @Test
    fun masterProfileAndReviews() { // job 29
        synchronized(Backend) {
            // The review is added only if the master has none, so the title below counts exactly
            // one.
            if (Backend.reviews.none { it.userCode2 == master() }) Backend.reviews += Review().apply {
                reCode = "r-13809"; userCode2 = master(); starFull = "4"; starResponse = "4"; starAttitude = "4"; starSpeciality = "4"
                reMsg = "师傅很专业"; createTime = "2026-01-02 10:00:00"
            }
        }
        signIn("13809000029")
        val act = Robolectric.buildActivity(WorkerInfoAct::class.java, Intent(app, WorkerInfoAct::class.java).putExtra("userCode", master())).setup().get()
        idleUntil { act.viewBinding.tvTotal.text.toString() == "用户评价（1）" }
        assertEquals(listOf("李师傅", "液压维修"), listOf(act.viewBinding.tvName.text.toString(), act.viewBinding.tvRealSkill.text.toString()))
        assertEquals("师傅很专业", act.viewBinding.recyclerview.getChildAt(0).findViewById<TextView>(R.id.tv_reMsg).text.toString())
        act.viewBinding.linLook.performClick()
        val all = act.started()!!
        assertEquals(listOf(EvaluateAct::class.java.name, master()), listOf(all.component!!.className, all.getStringExtra("userCode")))
    }

    @Test
    fun customerService() { // job 71
        val act = launch<CustomerServiceAct>()
        act.viewBinding.linTel.performClick()
        // Intent does not compare by value, so both sides are compared through their toUri(0)
        // strings.
        assertEquals(Intent(Intent.ACTION_DIAL, Uri.parse("tel:10000000000")).toUri(0), act.started()!!.toUri(0))
        act.viewBinding.lin1.performClick()
        val web = Robolectric.buildActivity(PayWebViewAct::class.java, act.started()).setup().get()
        assertEquals("客服", web.viewBinding.top.title.text.toString())
        val page = shadowOf(web.viewBinding.x5webview)
        assertEquals("https://work.weixin.qq.com/kfid/YOUR_KF_ID", page.lastLoadedUrl)
        // A weixin: link in the page is expected to be handed to the system as an intent with that
        // URL as data, and the web screen then finishes.
        page.webViewClient.shouldOverrideUrlLoading(web.viewBinding.x5webview, "weixin://dl/business/?t=abc")
        assertEquals("weixin://dl/business/?t=abc", web.started()!!.dataString)
        assertEquals(true, web.isFinishing)
    }
}
