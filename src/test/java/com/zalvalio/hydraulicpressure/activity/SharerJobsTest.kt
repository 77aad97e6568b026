package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.fragment.ShareFragment
import com.zalvalio.hydraulicpressure.idleUntil
import com.zalvalio.hydraulicpressure.lastToast
import com.zalvalio.hydraulicpressure.launch
import com.zalvalio.hydraulicpressure.popup
import com.zalvalio.hydraulicpressure.signIn
import com.zalvalio.hydraulicpressure.started
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** Area 12: what a sharer does with their own videos and follows (jobs 63–65). The device stands in Ningbo, Haishu. */
@RunWith(RobolectricTestRunner::class)
class SharerJobsTest {

    @get:Rule val temp = TemporaryFolder()

    @Before
    fun standInNingbo() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 29.8597; longitude = 121.5509; time = System.currentTimeMillis()
        })
    }

    private inline fun <reified A : android.app.Activity> next(from: android.app.Activity): A {
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = from.started()!!
        assertEquals(A::class.java.name, intent.component!!.className)
        return launch<A>(intent.extras)
    }

    /** Taps the row of the showing popup's list whose title is [title], on its [button]. */
    private fun pick(title: String, button: Int) {
        val list = popup()!!.findViewById<RecyclerView>(R.id.recyclerview)
        list.layout(0, 0, 1000, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.tv_title).text.toString() == title }
            .findViewById<View>(button).performClick()
    }

    @Test
    fun publishVideo() { // 63
        signIn("13812000101")
        val main = launch<MainShareAct>()
        val feed = main.supportFragmentManager.fragments.first { it is ShareFragment } as ShareFragment
        idleUntil { feed.tiktokList != null }
        main.findViewById<View>(R.id.img_add).performClick()
        val pickVideo = next<ReportVideoAct1>(main)
        val clip = temp.newFile("clip.mp4")
        check(ProcessBuilder("/usr/bin/ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=1:size=64x64:rate=10",
            "-pix_fmt", "yuv420p", clip.path).start().waitFor() == 0)
        pickVideo.uploadCover(clip.path)
        val edit = next<ReportVideoNextAct1>(pickVideo)
        edit.findViewById<View>(R.id.image_filter).performClick()
        pick("灰度", R.id.tv_sure)
        idleUntil { edit.finish }
        edit.findViewById<View>(R.id.image_next).performClick()
        val publish = next<ReportVideoEditAct>(edit)
        publish.findViewById<View>(R.id.layout_add).performClick()
        popup()!!.findViewById<EditText>(R.id.ed_price).setText("挖掘机")
        popup()!!.findViewById<View>(R.id.tv_sure).performClick()
        publish.viewBinding.edTiktokDes.setText("新到的挖机")
        publish.viewBinding.imageSure.performClick()
        idleUntil { shadowOf(publish).peekNextStartedActivity() != null }
        assertEquals(ReportSuccessAct::class.java.name, publish.started()!!.component!!.className)
        val v = Backend.videos.values.last { it.tiktokDes == "新到的挖机" }
        assertEquals(listOf("挖掘机", "330203"), listOf(v.tiktokLabel, v.tiktokAreaCode))
        assertEquals(edit.outputPath.let { java.io.File(it).length().toInt() },
            Backend.files[v.tiktokVideo.substringAfterLast('/')]!!.size)
    }

    @Test
    fun publishChecks() { // 63
        signIn("13812000102")
        val publish = launch<ReportVideoEditAct>(Bundle().apply { putString("videoPath", Backend.start() + "files/v.mp4") })
        publish.viewBinding.imageSure.performClick()
        assertEquals("请输入描述", lastToast())
        publish.findViewById<View>(R.id.layout_add).performClick()
        popup()!!.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("请输入标签", lastToast())
    }
}
