/*
 * Exercises a sharer's own flows end to end: publishing a video through the pick, filter, tag and
 * description screens, deleting their own videos, and following back or unfollowing users. Each
 * test signs a user in, launches a screen and drives it by taps. It then checks both the rendered
 * rows and the in-memory Backend maps (videos, files, follows). next() chains screens by waiting
 * for the current activity's started intent and relaunching its class with the same extras. rows()
 * forces a RecyclerView layout so that its children exist to be read or tapped. The @Before step
 * fixes a GPS location, and publishVideo checks the published area code against it.
 */
package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.Video
import com.scwang.smart.refresh.layout.constant.RefreshState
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
import java.util.UUID

/** Area 12: what a sharer does with their own videos and follows (jobs 63–65). The device stands in Ningbo, Haishu. */
@RunWith(RobolectricTestRunner::class)
class SharerJobsTest {

    /**
     * Holds the generated clip; JUnit deletes the folder after each test.
     */
    @get:Rule val temp = TemporaryFolder()

    @Before
    fun standInNingbo() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard")
        // A fresh GPS fix at this spot; publishVideo expects the video published here to carry
        // area code 330203.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 29.8597; longitude = 121.5509; time = System.currentTimeMillis()
        })
    }

    /**
     * Waits until from has started an activity, fails unless that activity's class is A, and then
     * launches A with the intent's extras rather than the intent itself.
     */
    private inline fun <reified A : android.app.Activity> next(from: android.app.Activity): A {
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = from.started()!!
        assertEquals(A::class.java.name, intent.component!!.className)
        return launch<A>(intent.extras)
    }

    /** Taps the row of the showing popup's list whose title is [title], on its [button]. */
    private fun pick(title: String, button: Int) {
        val list = popup()!!.findViewById<RecyclerView>(R.id.recyclerview)
        // Lays the list out so that it has children; without a layout, childCount stays 0 and
        // first() throws.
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
        // The feed fragment's list must have loaded before the add button is tapped.
        idleUntil { feed.tiktokList != null }
        main.findViewById<View>(R.id.img_add).performClick()
        val pickVideo = next<ReportVideoAct1>(main)
        val clip = temp.newFile("clip.mp4")
        // Produces a real one-second 64x64 test clip with the ffmpeg binary at that fixed path;
        // check() fails the test on a nonzero exit code.
        check(ProcessBuilder("/usr/bin/ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=1:size=64x64:rate=10",
            "-pix_fmt", "yuv420p", clip.path).start().waitFor() == 0)
        // Calls uploadCover directly in place of the video picker's answer.
        pickVideo.uploadCover(clip.path)
        val edit = next<ReportVideoNextAct1>(pickVideo)
        edit.findViewById<View>(R.id.image_filter).performClick()
        pick("灰度", R.id.tv_sure)
        // The test waits until edit.finish turns true after the filter is confirmed, and only then
        // taps next.
        idleUntil { edit.finish }
        edit.findViewById<View>(R.id.image_next).performClick()
        val publish = next<ReportVideoEditAct>(edit)
        publish.findViewById<View>(R.id.layout_add).performClick()
        // In the tag popup, the text typed into ed_price becomes the video's tiktokLabel, as the
        // later assertion shows.
        popup()!!.findViewById<EditText>(R.id.ed_price).setText("挖掘机")
        popup()!!.findViewById<View>(R.id.tv_sure).performClick()
        publish.viewBinding.edTiktokDes.setText("新到的挖机")
        publish.viewBinding.imageSure.performClick()
        idleUntil { shadowOf(publish).peekNextStartedActivity() != null }
        assertEquals(ReportSuccessAct::class.java.name, publish.started()!!.component!!.className)
        // last {} takes the newest video with this description; its area code comes from the
        // simulated Ningbo fix.
        val v = Backend.videos.values.last { it.tiktokDes == "新到的挖机" }
        assertEquals(listOf("挖掘机", "330203"), listOf(v.tiktokLabel, v.tiktokAreaCode))
        val cover = Backend.files[v.tiktokVideoImg.substringAfterLast('/')]!! // the clip's first frame, a JPEG
        // 0xFF 0xD8 is the start-of-image marker that every JPEG begins with.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), cover.take(2))
        // The uploaded video must match the length of edit.outputPath, the filtered output, rather
        // than the original clip.
        assertEquals(edit.outputPath.let { java.io.File(it).length().toInt() },
            Backend.files[v.tiktokVideo.substringAfterLast('/')]!!.size)
    }

    @Test
    fun publishChecks() { // 63
        signIn("13812000102")
        // Launches the publish screen directly with a videoPath extra that points at the backend,
        // skipping the pick and filter screens.
        val publish = launch<ReportVideoEditAct>(Bundle().apply { putString("videoPath", Backend.start() + "files/v.mp4") })
        publish.viewBinding.imageSure.performClick()
        // With both fields empty, the missing description is reported first.
        assertEquals("请输入描述", lastToast())
        publish.findViewById<View>(R.id.layout_add).performClick()
        // Confirming the tag popup with nothing typed gives the tag warning.
        popup()!!.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("请输入标签", lastToast())
    }

    private fun user(phone: String) = Backend.users.values.first { it.userMobile == phone }

    /** A video of [phone]'s, put straight into the backend (publishing is job 63). */
    private fun video(phone: String, des: String) = Video().apply {
        // A random tiktokCode gives each video its own key in Backend.videos; the insert is
        // synchronized on Backend, like the other test writes.
        tiktokCode = UUID.randomUUID().toString(); tiktokDes = des; userCode = user(phone).userCode
    }.also { synchronized(Backend) { Backend.videos[it.tiktokCode] = it } }

    /** The rows of [list], all laid out. */
    private fun rows(list: RecyclerView): List<View> {
        // An exact 1000x6000 measure and layout binds only the rows that fit in that height, so
        // rows beyond it are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 6000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun texts(list: RecyclerView, id: Int) = rows(list).map { it.findViewById<TextView>(id).text.toString() }

    @Test
    fun myVideos() { // 64
        signIn("13812000112")
        val liked = video("13812000112", "别人的挖机")
        signIn("13812000111")
        video("13812000111", "我的一号"); video("13812000111", "我的二号"); video("13812000111", "我的三号")
        // The second user likes the other user's video directly in the backend, so it later
        // appears under the second tab.
        liked.likes += user("13812000111").userCode
        val act = launch<MyVideoAct>()
        val list = act.viewBinding.recyclerview
        // The list shows the user's videos newest first; the test also waits for the refresh state
        // to return to None so that no reload replaces the rows later.
        idleUntil { texts(list, R.id.tv_title) == listOf("我的三号", "我的二号", "我的一号") && act.viewBinding.smartRefresh.state == RefreshState.None }
        act.viewBinding.top.rightTitle.performClick()
        // In edit mode, tapping delete with nothing checked only warns.
        act.viewBinding.tvRight.performClick()
        assertEquals("请选择删除的视频", lastToast())
        // Checks the first two rows, 我的三号 and 我的二号, leaving 我的一号.
        rows(list).take(2).forEach { it.findViewById<View>(R.id.checkbox).performClick() }
        act.viewBinding.tvRight.performClick()
        idleUntil { lastToast() == "删除成功" && texts(list, R.id.tv_title) == listOf("我的一号") }
        assertEquals(listOf("我的一号"), Backend.videos.values.filter { it.userCode == user("13812000111").userCode }.map { it.tiktokDes })
        // tvT2 switches to the tab that lists the liked video.
        act.viewBinding.tvT2.performClick()
        idleUntil { texts(list, R.id.tv_title) == listOf("别人的挖机") }
    }

    @Test
    fun fansAndFollowing() { // 65
        // Signs each number in once so its user record exists, then signs me in again to act as
        // that user.
        val (me, fan, idol) = listOf("13812000121", "13812000122", "13812000123").map { signIn(it); user(it) }
        signIn("13812000121")
        // follows holds (follower, followed) pairs: fan follows me, and me follows idol.
        synchronized(Backend) { Backend.follows += fan.userCode to me.userCode; Backend.follows += me.userCode to idol.userCode }
        val fans = launch<MyFansAct>()
        // One fan who has not been followed back shows the 回 关 action.
        idleUntil { texts(fans.viewBinding.recyclerview, R.id.tv_status) == listOf("回 关") && fans.viewBinding.smartRefresh.state == RefreshState.None }
        assertEquals("我的粉丝（1）", fans.viewBinding.tvDes.text.toString())
        rows(fans.viewBinding.recyclerview)[0].findViewById<View>(R.id.tv_status).performClick()
        popup()!!.findViewById<View>(R.id.tv_sure).performClick()
        // Following the fan back turns the row into 互相关注.
        idleUntil { texts(fans.viewBinding.recyclerview, R.id.tv_status) == listOf("互相关注") }
        assertEquals("回关成功", lastToast())
        val following = launch<MyFollowingAct>()
        idleUntil {
            // The following list now has the fan, followed back, before the idol.
            texts(following.viewBinding.recyclerview, R.id.tv_userName) == listOf(fan.userName, idol.userName) &&
                following.viewBinding.smartRefresh.state == RefreshState.None
        }
        // Row 1 is the idol; confirming the popup unfollows them.
        rows(following.viewBinding.recyclerview)[1].findViewById<View>(R.id.tv_status).performClick()
        popup()!!.findViewById<View>(R.id.tv_sure).performClick()
        idleUntil { texts(following.viewBinding.recyclerview, R.id.tv_userName) == listOf(fan.userName) }
        // Only the mutual pair between me and fan remains among the follows that involve me.
        assertEquals(setOf(fan.userCode to me.userCode, me.userCode to fan.userCode), Backend.follows.filter { me.userCode in it.toList() }.toSet())
    }
}
