/*
 * Exercises the message centre, one-to-one chat, the app's live socket, order cards, reports and
 * media preview against Backend. A second user is played by a plain OkHttp WebSocket whose
 * incoming frames queue in peerFrames, while the app's own socket goes through WebSocketManager.
 * Activities are built with open, which records each controller so close can tear them down after
 * every test, along with both sockets. The order of user() calls matters: the peer signs in first
 * so the later call leaves the app signed in as "me".
 */
package com.zalvalio.hydraulicpressure.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.ChatMsg
import backend.Notice
import backend.Order
import com.pk.im.act.JobManagementAct1
import com.pk.im.act.PreViewAct
import com.pk.im.act.VideoPlayerAct
import com.pk.im.entity.ChatInfoBean
import com.pk.im.socket.WebSocketManager
import com.yc.video.player.VideoPlayer
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.http.Constant
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.idle
import com.zalvalio.hydraulicpressure.idleUntil
import com.zalvalio.hydraulicpressure.lastToast
import com.zalvalio.hydraulicpressure.service.FloatingNotificationService
import com.zalvalio.hydraulicpressure.signIn
import com.zalvalio.hydraulicpressure.started
import com.zalvalio.hydraulicpressure.storeRole
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Jobs 66–70, 80, 84: message centre, chat, the live socket, job cards, reports, previews. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    /**
     * Every controller that open builds, kept so close can pause, stop and destroy them.
     */
    private val opened = ArrayList<ActivityController<*>>()
    /**
     * Filled from OkHttp's listener thread and read by the test with poll and peek, hence a
     * blocking, thread-safe queue.
     */
    private val peerFrames = LinkedBlockingQueue<String>()
    private var peerSocket: WebSocket? = null

    @After
    fun close() {
        // Teardown runs newest first, and runCatching lets one failing controller not stop the
        // others or the socket cleanup after them.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // 1000 is the WebSocket normal-closure code; the null reason sends none.
        peerSocket?.close(1000, null)
        // The app socket is disconnected so no connection outlives this test into the next.
        WebSocketManager.getInstance().disconnect()
    }

    /**
     * A given intent is used as is (extras added on top); otherwise a plain intent for A is made.
     * setup takes the activity through create, start and resume before it is returned.
     */
    private inline fun <reified A : Activity> open(extras: Bundle? = null, intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, (intent ?: Intent(RuntimeEnvironment.getApplication(), A::class.java))
            .apply { extras?.let { putExtras(it) } }).setup().also { opened += it }.get()

    /** Signs in by phone and returns the user's code; the last one signed in is the app's user. */
    private fun user(phone: String): String {
        signIn(phone)
        return Backend.users.values.first { it.userMobile == phone }.userCode
    }

    /**
     * Gson's toJson turns the text into a quoted and escaped JSON string, so "在吗" lands as
     * "message":"在吗" and quotes in the text cannot break the frame.
     */
    private fun frame(from: String, to: String, text: String) =
        """{"from":"$from","to":"$to","name":"老王","photo":"","type":"text","text":{"message":${com.google.gson.Gson().toJson(text)}}}"""

    /** The second user's socket, opened as a plain client; frames it gets land in [peerFrames]. */
    private fun peerConnects(code: String) {
        // The URL is Socket_HOST1 with the user's code appended, the same form appConnects gives
        // the app.
        peerSocket = OkHttpClient().newWebSocket(Request.Builder().url(Constant.Socket_HOST1 + code).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) { peerFrames += text }
            })
    }

    /** The app's socket as the main screens open it (job 68 tests that path). */
    private fun appConnects(code: String) {
        // The token is set before connecting, so the connection is made with the signed-in user's
        // token.
        WebSocketManager.token = HttpUtils.TOKEN
        WebSocketManager.getInstance().connectWebSocket(Constant.Socket_HOST1 + code)
        idleUntil { WebSocketManager.getInstance().isConnect }
    }

    /**
     * identityid defaults to 1; the bean is passed under "info", the same key MyMessage1Act is
     * expected to use when it opens a chat.
     */
    private fun chatWith(me: String, peer: String, identity: Int = 1) = open<ChatAct>(Bundle().apply {
        putSerializable("info", ChatInfoBean().apply { from = me; to = peer; fromname = "我"; toname = "老王"; identityid = identity })
    })

    private fun Activity.list(id: Int = R.id.recyclerview) = findViewById<RecyclerView>(id)
    private fun RecyclerView.texts(id: Int): List<String> {
        // The layout of 1080×5000 creates the row views; mapNotNull skips rows without view id,
        // such as card or picture rows without a text body.
        measure(0, 0); layout(0, 0, 1080, 5000)
        return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    @Test
    fun messageCentreShowsNoticesAndChatsAndOpensAChat() { // 66
        val peer = user("13813000002")
        val me = user("13813000001")
        storeRole(3)
        // Backend is locked while the lists are changed, since the app's calls may read them from
        // other threads.
        synchronized(Backend) {
            Backend.notices += Notice("n13813", me, "3", "审核结果", "您的申请已通过审核", "")
            Backend.chats += ChatMsg(peer, me, frame(peer, me, "师傅在吗"))
        }
        val act = open<MyMessage1Act>()
        // The list first shows notices; tv_right switches it to conversations, whose last message
        // is the seeded chat text.
        idleUntil { act.list().texts(R.id.tv_title) == listOf("审核结果") }
        act.findViewById<View>(R.id.tv_right).performClick()
        idleUntil { act.list().texts(R.id.tv_lastmessage) == listOf("师傅在吗") }
        act.list().getChildAt(0).findViewById<View>(R.id.lin_info).performClick()
        var chat: Intent? = null
        // The first non-null started intent is kept in chat, since the later checks need that same
        // intent.
        idleUntil { act.started()?.also { chat = it } != null }
        assertEquals(ChatAct::class.java.name, chat!!.component!!.className)
        // The opened chat's "to" must be the peer who sent the message.
        assertEquals(peer, (chat!!.getSerializableExtra("info") as ChatInfoBean).to)
        act.findViewById<View>(R.id.layout_forward).performClick()
        assertEquals(MyForwardAct::class.java.name, act.started()!!.component!!.className)
    }

    @Test
    fun chatShowsHistorySendsToThePeerAndShowsItsReply() { // 67
        val peer = user("13813000004")
        val me = user("13813000003")
        synchronized(Backend) { Backend.chats += ChatMsg(peer, me, frame(peer, me, "在吗")) }
        peerConnects(peer)
        appConnects(me)
        val chat = chatWith(me, peer)
        val list = chat.list(com.pk.im.R.id.chat_message_list)
        // The stored message from the peer shows as history before anything is sent.
        idleUntil { list.texts(com.pk.im.R.id.msg_body_tv) == listOf("在吗") }
        // Loading the history is expected to mark that stored message as read in Backend.
        assertTrue(synchronized(Backend) { Backend.chats.single { it.from == peer && it.to == me }.read })
        chat.findViewById<EditText>(com.pk.im.R.id.chat_message_input).setText("你好")
        chat.findViewById<View>(com.pk.im.R.id.send_btn).performClick()
        // The frame arrives on OkHttp's thread, so poll waits up to 5 s; the !! fails the test if
        // nothing came in that time.
        assertTrue(peerFrames.poll(5, TimeUnit.SECONDS)!!.contains("\"message\":\"你好\""))
        peerSocket!!.send(frame(peer, me, "收到"))
        // History, the sent text and the peer's reply are expected in that order in one list.
        idleUntil { list.texts(com.pk.im.R.id.msg_body_tv) == listOf("在吗", "你好", "收到") }
    }

    @Test
    fun chatWithoutSocketKeepsTheText() { // 67: check
        val me = user("13813000005")
        // No socket is connected in this test, so the send has to fail.
        val chat = chatWith(me, "nobody")
        val input = chat.findViewById<EditText>(com.pk.im.R.id.chat_message_input)
        input.setText("你好")
        chat.findViewById<View>(com.pk.im.R.id.send_btn).performClick()
        assertEquals("消息发送失败，请检查网络", lastToast())
        // The input keeps "你好" after the failed send, so the user can retry.
        assertEquals("你好", input.text.toString())
    }

    @Test
    fun oldMessageListShowsTheConversations() { // 84
        val peer = user("13813000007")
        val me = user("13813000006")
        synchronized(Backend) { Backend.chats += ChatMsg(peer, me, frame(peer, me, "旧消息")) }
        val act = open<MyMessageAct>()
        // One seeded message between the two users is expected as one conversation row.
        idleUntil { act.list().adapter!!.itemCount == 1 }
    }

    @Test
    fun previewPagesThroughPicturesAndVideoPlays() { // 80
        // Whatever string Backend.start returns is used as the prefix for two file paths.
        val pics = arrayListOf(Backend.start() + "files/a.png", Backend.start() + "files/b.png")
        val preview = open<PreViewAct>(intent = Intent(RuntimeEnvironment.getApplication(), PreViewAct::class.java)
            .putStringArrayListExtra("preview_pic", pics).putExtra("position", 1))
        idle(300)
        // Position 1 of two pictures is shown as "2/2": the index counts from one.
        assertEquals("2/2", preview.findViewById<TextView>(com.pk.im.R.id.tv_index).text.toString())
        val pager = preview.findViewById<androidx.viewpager2.widget.ViewPager2>(com.pk.im.R.id.preview_pager)
        pager.measure(0, 0); pager.layout(0, 0, 1080, 1920)
        // The pager is laid out first so its page view exists; tapping the picture closes the
        // preview.
        pager.findViewById<View>(com.pk.im.R.id.preview_banner_image).performClick()
        assertTrue(preview.isFinishing)
        val video = open<VideoPlayerAct>(Bundle().apply { putString("url", pics[0]) })
        val player = video.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as VideoPlayer<*>
        // Given the url extra, the player is expected to hold that url and be playing at once.
        assertEquals(pics[0] to VideoPlayer.STATE_PLAYING, player.url to player.playState)
    }

    @Test
    fun mainScreenSocketBeatsReconnectsAndBubblesIncomingMessages() { // 68
        val peer = user("13813000009")
        val me = user("13813000008")
        // Lets the overlay permission check pass so the floating bubble the test expects can be
        // shown.
        ShadowSettings.setCanDrawOverlays(true)
        peerConnects(peer)
        val main = open<MainAct>()
        idleUntil { WebSocketManager.getInstance().isConnect }
        // After 2.5 s of idling at least one heartbeat from "me" must have reached Backend.
        idle(2500)
        assertTrue(synchronized(Backend) { Backend.heartbeats[me] ?: 0 } > 0)
        peerSocket!!.send(frame(peer, me, "师傅好"))
        var bubble: Intent? = null
        // An incoming frame while the main screen is up should start FloatingNotificationService,
        // whose intent carries the sender's name and text.
        idleUntil { shadowOf(main).nextStartedService?.also { bubble = it } != null }
        assertEquals("老王" to "师傅好", bubble!!.getStringExtra("name") to bubble!!.getStringExtra("message"))
        // Robolectric records started services without running them, so the service is built from
        // the recorded intent and taken through create and startCommand by hand.
        val service = Robolectric.buildService(FloatingNotificationService::class.java, bubble).create().startCommand(0, 1).get()
        val wm = service.getSystemService(android.content.Context.WINDOW_SERVICE)
        // The last view added to the service's window manager is the bubble it shows.
        val shown = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(wm).views.last()
        assertEquals("师傅好", shown.findViewById<TextView>(R.id.tv_message).text.toString())
        shown.performClick()
        // Tapping the bubble opens a chat whose "to" is the peer that sent the message.
        assertEquals(peer, (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getSerializableExtra("info") as ChatInfoBean).to)
        idle(3000)
        // After 3 s the service is expected to have been stopped.
        assertEquals(FloatingNotificationService::class.java.name, shadowOf(main).nextStoppedService.component!!.className)
        WebSocketManager.getInstance().disconnect()
        // After the disconnect, 10 s of idling is given before waiting for the socket to connect
        // again by itself.
        idle(10000)
        idleUntil { WebSocketManager.getInstance().isConnect }
    }

    @Test
    fun orderSentIntoTheChatAsACardOpensTheOrder() { // 69
        val peer = user("13813000011")
        val me = user("13813000010")
        val code = "o13813000010"
        synchronized(Backend) {
            // The seeded order belongs to "me", so the job picker lists exactly this one order.
            Backend.orders[code] = Order().apply { orderCode = code; orderno = "NO13813"; userCode = me; orderStatus = "1"
                orderType = "2"; deviceBrandModel = "液压机"; orderDes = "漏油"; orderMoney = "100"; orderMoneyPlus = "0" }
        }
        peerConnects(peer)
        // MainAct is opened to bring up the app's socket, which carries the card to the peer.
        val main = open<MainAct>()
        idleUntil { WebSocketManager.getInstance().isConnect }
        val chat = chatWith(me, peer)
        chat.findViewById<View>(com.pk.im.R.id.job_btn).performClick()
        // job_btn starts the picker for a result; that intent is reused to build the picker and to
        // deliver its result back.
        val pick = shadowOf(chat).nextStartedActivityForResult
        val jobs = open<JobManagementAct1>(intent = pick.intent)
        idleUntil { jobs.list().adapter!!.itemCount == 1 }
        jobs.findViewById<View>(com.pk.im.R.id.tv_sure).performClick()
        // Submitting with no order selected only shows the toast and returns no result.
        assertEquals("请选择需要发送的订单", lastToast())
        // texts is called only to lay the rows out, so that child 0 exists to be clicked.
        jobs.list().run { texts(com.pk.im.R.id.tv_price); getChildAt(0).performClick() }
        jobs.findViewById<View>(com.pk.im.R.id.tv_sure).performClick()
        // The picker's result code and intent are fed back to the chat by hand, as Robolectric
        // does not return results between activities.
        shadowOf(chat).receiveResult(pick.intent, shadowOf(jobs).resultCode, shadowOf(jobs).resultIntent)
        idleUntil { peerFrames.peek()?.contains(code) == true }
        // Backend records the peer in the order's sentTo once the card is sent.
        assertTrue(synchronized(Backend) { peer in Backend.orders.getValue(code).sentTo })
        val card = chat.list(com.pk.im.R.id.chat_message_list)
        idleUntil { card.texts(com.pk.im.R.id.tv_orderno) == listOf("工单号：NO13813") }
        card.getChildAt(0).findViewById<View>(com.pk.im.R.id.lin_bob).performClick()
        // Tapping the card is expected to open OrderInfoAct with the order's code.
        main.started()!!.run { assertEquals(OrderInfoAct::class.java.name to code, component!!.className to getStringExtra("orderCode")) }
    }

    @Test
    fun userReportedFromTheChatReachesTheBackend() { // 70
        val peer = user("13813000013")
        val me = user("13813000012")
        val chat = chatWith(me, peer)
        chat.findViewById<View>(R.id.right_title).performClick()
        val report = open<ReportAct>(intent = chat.started())
        // The report screen is expected to list five reasons.
        idleUntil { report.list().adapter!!.itemCount == 5 }
        report.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("请选择举报原因", lastToast())
        // The third reason, index 2, is stored as complianCause "3" (see the check below); texts
        // only lays the rows out.
        report.list().run { texts(R.id.tv_title); getChildAt(2).performClick() }
        report.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("请输入举报内容", lastToast())
        report.findViewById<EditText>(R.id.ed_complianContent).setText("发广告")
        report.findViewById<View>(R.id.tv_sure).performClick()
        idleUntil { report.isFinishing }
        assertEquals(ReportSuccessAct1::class.java.name, report.started()!!.component!!.className)
        val c = synchronized(Backend) { Backend.complaints.last() }
        // The stored complaint is of kind "user", reported by "me" against the peer.
        assertEquals(listOf("user", me, peer, "3", "发广告"), listOf(c["kind"], c["userCode"], c["userCode2"], c["complianCause"], c["complianContent"]))
    }

    @Test
    fun chatSendsAPickedPictureThatOpensInThePreview() { // 67: image kind, 80
        val peer = user("13813000015")
        val me = user("13813000014")
        peerConnects(peer)
        appConnects(me)
        val chat = chatWith(me, peer)
        // the picker ignores taps within 600 ms of its last one, by a clock that restarts with each test
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000)
        // The image button is expected to open a screen from the picture-selector library.
        chat.findViewById<View>(com.pk.im.R.id.pic_btn).performClick()
        assertTrue(chat.started()!!.component!!.className.startsWith("com.luck.picture.lib"))
        val pic = java.io.File.createTempFile("pic", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The result is handed to the listener the chat set in the selector config, with the temp
        // file as the picked picture.
        com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(com.luck.picture.lib.entity.LocalMedia.create().apply { realPath = pic.path }))
        idleUntil { peerFrames.peek()?.contains("\"image\"") == true }
        // The frame's text.message holds the URL of the uploaded file.
        val url = com.google.gson.JsonParser.parseString(peerFrames.poll()).asJsonObject.getAsJsonObject("text")["message"].asString
        // The URL's last path part is the key under which Backend stored the file, and its bytes
        // must equal the picked file's.
        assertTrue(synchronized(Backend) { Backend.files[url.substringAfterLast('/')]!!.contentEquals(pic.readBytes()) })
        val list = chat.list(com.pk.im.R.id.chat_message_list)
        idleUntil { list.adapter!!.itemCount == 1 }
        // Only lays the list out so its first row can be clicked.
        list.texts(com.pk.im.R.id.msg_body_tv)
        list.getChildAt(0).findViewById<View>(com.pk.im.R.id.msg_content_fl).performClick()
        // Tapping the picture opens the preview with just that URL.
        assertEquals(arrayListOf(url), chat.started()!!.getStringArrayListExtra("preview_pic"))
    }
}
