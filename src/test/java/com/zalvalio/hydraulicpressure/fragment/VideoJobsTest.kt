package com.zalvalio.hydraulicpressure.fragment

import android.Manifest
import android.location.Location
import android.location.LocationManager
import backend.Backend
import backend.Video
import com.zalvalio.hydraulicpressure.activity.MainShareAct
import com.zalvalio.hydraulicpressure.idleUntil
import com.zalvalio.hydraulicpressure.launch
import com.zalvalio.hydraulicpressure.signIn
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** Area 12: the nearby video feed and what a viewer does on a video (jobs 57–62). The device stands in Ningbo, Haishu. */
@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {

    @Before
    fun standInNingbo() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 29.8597; longitude = 121.5509; time = System.currentTimeMillis()
        })
        Backend.start()
        synchronized(Backend) { Backend.videos.values.removeIf { it.tiktokAreaCode.startsWith("3302") } }
    }

    /** A video published by [phone] on the spot where the device stands. */
    private fun publish(phone: String, des: String): Video {
        signIn(phone)
        return Video().apply {
            tiktokCode = UUID.randomUUID().toString(); tiktokVideo = Backend.start() + "files/v.mp4"; tiktokDes = des
            tiktokAreaCode = "330203"; tiktokGpsX = "29.8597"; tiktokGpsY = "121.5509"
            userCode = Backend.users.values.first { it.userMobile == phone }.userCode
        }.also { synchronized(Backend) { Backend.videos[it.tiktokCode] = it } }
    }

    private fun feed(viewer: String): ShareFragment {
        signIn(viewer)
        val f = launch<MainShareAct>().supportFragmentManager.fragments.first { it is ShareFragment } as ShareFragment
        idleUntil { f.tiktokList != null }
        return f
    }

    @Test
    fun nearbyFeed() { // 57
        publish("13812000001", "宁波海曙的挖机")
        val f = feed("13812000002")
        assertEquals("330203", NetworkUtil.areaCode)
        assertEquals("宁波市", f.viewBinding!!.tvCity.text.toString())
        assertEquals(listOf("宁波海曙的挖机"), f.tiktokList!!.map { it.tiktokDes })
        assertEquals("宁波海曙的挖机", f.viewBinding!!.tvTiktokDes.text.toString())
    }
}
