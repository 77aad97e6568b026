/*
 * Tests the nearby video feed and the actions a viewer takes on a video. Setup fixes a GPS
 * location and deletes every backend video whose area code starts with 3302, so each test's feed
 * holds only what that test publishes. publish() inserts a video at that exact spot for a
 * signed-in user. feed() then signs in the viewer, launches MainShareAct and waits for
 * ShareFragment's list. Tests tap the fragment's views and check both the toasts or popups and the
 * Backend records: likes, collects, follows, favs, comments and complaints.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.location.LocationManager
import backend.Backend
import backend.Video
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvalio.hydraulicpressure.R
import com.pk.im.entity.ChatInfoBean
import com.zalvalio.hydraulicpressure.activity.ChatAct
import com.zalvalio.hydraulicpressure.activity.LoginPhoneAct
import com.zalvalio.hydraulicpressure.activity.MainShareAct
import com.zalvalio.hydraulicpressure.activity.ReportAct
import com.zalvalio.hydraulicpressure.activity.ReportSuccessAct1
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.idle
import com.zalvalio.hydraulicpressure.idleUntil
import com.zalvalio.hydraulicpressure.lastToast
import com.zalvalio.hydraulicpressure.launch
import com.zalvalio.hydraulicpressure.popup
import com.zalvalio.hydraulicpressure.signIn
import com.zalvalio.hydraulicpressure.started
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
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
        // start() runs before Backend.videos is touched; the same call returns the base URL that
        // publish() prefixes to files/v.mp4.
        Backend.start()
        // Dropping every video under the 3302 prefix clears what earlier tests published here, so
        // nearbyFeed sees exactly one video.
        synchronized(Backend) { Backend.videos.values.removeIf { it.tiktokAreaCode.startsWith("3302") } }
    }

    /** A video published by [phone] on the spot where the device stands. */
    private fun publish(phone: String, des: String): Video {
        // The publisher must be signed in first so that user(phone) finds a record; the
        // coordinates match the simulated fix.
        signIn(phone)
        return Video().apply {
            tiktokCode = UUID.randomUUID().toString(); tiktokVideo = Backend.start() + "files/v.mp4"; tiktokDes = des
            tiktokAreaCode = "330203"; tiktokGpsX = "29.8597"; tiktokGpsY = "121.5509"
            userCode = user(phone)
        }.also { synchronized(Backend) { Backend.videos[it.tiktokCode] = it } }
    }

    /**
     * first {} throws if this phone number has never signed in.
     */
    private fun user(phone: String) = Backend.users.values.first { it.userMobile == phone }.userCode

    private fun feed(viewer: String): ShareFragment {
        // The viewer signs in after publish(), so the feed is seen by a user other than the
        // publisher.
        signIn(viewer)
        val f = launch<MainShareAct>().supportFragmentManager.fragments.first { it is ShareFragment } as ShareFragment
        idleUntil { f.tiktokList != null }
        return f
    }

    @Test
    fun nearbyFeed() { // 57
        publish("13812000001", "宁波海曙的挖机")
        val f = feed("13812000002")
        // The fix resolves to area code 330203 and the city 宁波市, and only the one published video
        // is listed.
        assertEquals("330203", NetworkUtil.areaCode)
        assertEquals("宁波市", f.viewBinding!!.tvCity.text.toString())
        assertEquals(listOf("宁波海曙的挖机"), f.tiktokList!!.map { it.tiktokDes })
        assertEquals("宁波海曙的挖机", f.viewBinding!!.tvTiktokDes.text.toString())
    }

    @Test
    fun likeCollectFollow() { // 58
        val v = publish("13812000011", "点赞收藏关注")
        val f = feed("13812000012")
        val me = user("13812000012")
        f.viewBinding!!.imageIsLike.performClick()
        // Each action waits for its toast before the next tap, so that each request has finished
        // before the next one starts.
        idleUntil { lastToast() == "赞成功" }
        f.viewBinding!!.imageIsCollect.performClick()
        idleUntil { lastToast() == "收藏成功" }
        f.viewBinding!!.tvGz.performClick()
        idleUntil { f.viewBinding!!.tvGz.text.toString() == "取消关注" }
        assertEquals("1" to "1", f.viewBinding!!.tvTiktokLike.text.toString() to f.viewBinding!!.tvTiktokCollect.text.toString())
        // follows records the viewer as follower of the publisher.
        assertTrue(me in v.likes && me in v.collects && (me to v.userCode) in Backend.follows)
    }

    @Test
    fun likeAsksToSignInFirst() { // 58
        publish("13812000021", "未登录")
        // clear() drops the sign-in, so the like tap meets a signed-out user.
        HttpUtils.clear()
        val act = launch<MainShareAct>()
        val f = act.supportFragmentManager.fragments.first { it is ShareFragment } as ShareFragment
        idle(1500)
        // Closes whatever popup opened at launch, so that popup() next returns the sign-in prompt.
        popup()?.dismiss()
        f.viewBinding!!.imageIsLike.performClick()
        val tips = popup()!!
        assertEquals("您还未登录，请先登录", tips.findViewById<TextView>(R.id.tv_top_title).text.toString())
        tips.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals(LoginPhoneAct::class.java.name, act.started()!!.component!!.className)
    }

    @Test
    fun forward() { // 59
        val v = publish("13812000031", "转发")
        val f = feed("13812000032")
        f.viewBinding!!.imageZf.performClick()
        idleUntil { popup()?.findViewById<View>(R.id.lin_wx) != null }
        // Opening the share popup already records the viewer in v.favs, before any channel is
        // chosen.
        assertEquals(setOf(user("13812000032")), v.favs)
        popup()!!.findViewById<View>(R.id.lin_wx).performClick()
        idle(500)
        // Choosing WeChat closes the popup within 500 ms.
        assertEquals(null, popup())
    }

    @Test
    fun commentAndReply() { // 60
        val v = publish("13812000041", "评论")
        val f = feed("13812000042")
        f.viewBinding!!.imagePl.performClick()
        val pl = f.plpopup!!
        val send = pl.findViewById<View>(R.id.iv_send)
        send.performClick()
        assertEquals("请输入评论内容", lastToast())
        pl.ed_content!!.setText("好机器")
        send.performClick()
        idleUntil { f.viewBinding!!.tvTiktokComment.text.toString() == "1" }
        val list = pl.findViewById<RecyclerView>(R.id.recyclerview)
        // Lays the comment list out so that child 0 exists to tap.
        list.layout(0, 0, 1000, 2000)
        // tv_hf makes the next send a reply to the first comment.
        list.getChildAt(0).findViewById<View>(R.id.tv_hf).performClick()
        pl.ed_content!!.setText("谢谢")
        send.performClick()
        // The input clears once the reply has been sent.
        idleUntil { pl.ed_content!!.text.toString().isEmpty() }
        assertEquals(listOf("好机器"), v.comments.map { it.comMsg })
        // The reply is nested under the first comment rather than added as a second top-level
        // comment.
        assertEquals(listOf("谢谢"), v.comments[0].replies.map { it.comMsg })
    }

    @Test
    fun chatWithPublisher() { // 62
        publish("13812000061", "聊聊")
        val f = feed("13812000062")
        f.viewBinding!!.imageChat.performClick()
        idleUntil { shadowOf(f.requireActivity()).peekNextStartedActivity() != null }
        val chat = f.requireActivity().started()!!
        assertEquals(ChatAct::class.java.name, chat.component!!.className)
        val info = chat.getSerializableExtra("info") as ChatInfoBean
        // The chat intent carries a ChatInfoBean whose from is the viewer and whose to is the
        // publisher.
        assertEquals(user("13812000062") to user("13812000061"), info.from to info.to)
    }

    @Test
    fun reportVideo() { // 61
        val v = publish("13812000051", "举报")
        val f = feed("13812000052")
        f.viewBinding!!.ivJb.performClick()
        // Launches ReportAct with the extras the fragment put into its start intent.
        val report = launch<ReportAct>(f.requireActivity().started()!!.extras)
        idleUntil { report.viewBinding.recyclerview.childCount >= 2 }
        report.viewBinding.recyclerview.getChildAt(1).performClick()
        report.viewBinding.edComplianContent.setText("不是真的")
        report.viewBinding.tvSure.performClick()
        idleUntil { report.isFinishing }
        assertEquals(ReportSuccessAct1::class.java.name, report.started()!!.component!!.className)
        val c = Backend.complaints.last()
        // Picking row 1 stores complianCause "2" next to the video code and the typed content.
        assertEquals(listOf(v.tiktokCode, "2", "不是真的"), listOf(c["tiktokCode"], c["complianCause"], c["complianContent"]))
    }

    @Test
    fun reportChecks() { // 61
        // Launched directly with only a tiktokCode extra.
        val report = launch<ReportAct>(Bundle().apply { putString("tiktokCode", publish("13812000053", "举报检查").tiktokCode) })
        idleUntil { report.viewBinding.recyclerview.childCount >= 2 }
        report.viewBinding.tvSure.performClick()
        // A missing reason is reported before missing content.
        assertEquals("请选择举报原因", lastToast())
        report.viewBinding.recyclerview.getChildAt(0).performClick()
        report.viewBinding.tvSure.performClick()
        assertEquals("请输入举报内容", lastToast())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // Storage grants and an external directory are set up only here, before a picture is
        // added.
        ShadowEnvironment.addExternalDir("sdcard")
        // Calls addpic directly with the path of a 64-byte file.
        report.addpic(File(report.cacheDir, "shot.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }.path)
        idleUntil { report.Picadapter!!.datas.size == 1 }
        report.viewBinding.lin3.performClick()
        // With a picture attached, tapping lin3 gives a warning that pictures and a video can't
        // both be attached.
        assertEquals("图片和视频只能存在一个哦", lastToast())
    }
}
