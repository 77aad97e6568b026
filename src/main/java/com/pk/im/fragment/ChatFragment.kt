/*
 * Drives the chat screen on the main thread. loadHistory inserts older pages at the top of
 * messages. onSocketEvent appends live frames that EventBus delivers from the peer. send
 * serializes a SocketBody onto WebSocketManager and appends the same frame locally. Picked media
 * and voice recordings go through upload first, and the returned URL becomes the frame's content.
 * The EventBus registration, the coroutines of scope and any running recorder are tied to the view
 * and released in onDestroyView.
 */
package com.pk.im.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.media.MediaRecorder
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.pk.mylibrary.base.BaseVMActivity
import cn.pk.mylibrary.entity.ResponseResult
import cn.pk.mylibrary.util.PermissionUtil
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pk.im.R
import com.pk.im.act.JobManagementAct1
import com.pk.im.act.PreViewAct
import com.pk.im.act.VideoPlayerAct
import com.pk.im.component.TUIChatService
import com.pk.im.component.face.FaceManager
import com.pk.im.engine.GlideEngine
import com.pk.im.entity.ChatInfoBean
import com.pk.im.entity.Emoji
import com.pk.im.entity.SocketBody
import com.pk.im.entity.TUIMessageBean
import com.pk.im.event.JobInfoEvent
import com.pk.im.event.SocketEvent
import com.pk.im.http.HttpUtil
import com.pk.im.interfaces.OnItemImageClickListener
import com.pk.im.socket.WebSocketManager
import com.pk.im.view.IMMentionEditText
import com.pk.im.viewholder.MessageBaseHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zalvalio.hydraulicpressure.entity.OrderuserlistEntity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.await
import java.io.File

/**
 * One-to-one chat with the peer of the "info" argument (ChatInfoBean). History comes from mongolist (newest page
 * first; pulling down loads older pages), live messages from the socket (SocketEvent). Sending puts a SocketBody frame
 * on the socket: text (with [face] tokens), image, video and audio (uploaded first; the frame carries the URL), and
 * for a user (identityid 1) an order picked in JobManagementAct1 as a job card.
 */
class ChatFragment : Fragment(), OnItemImageClickListener {

    /**
     * MainScope runs on the main thread, so its coroutines touch views directly. onDestroyView
     * cancels only its children, which leaves the scope usable when the view is created again.
     */
    private val scope = MainScope()
    private val gson = Gson()
    private var info: ChatInfoBean? = null
    /**
     * Kept oldest first: index 0 is the top row and the last index is the newest message. The
     * adapter reads this list directly, so every change must be followed by a notify call.
     */
    private val messages = ArrayList<TUIMessageBean>()
    private lateinit var list: RecyclerView
    private lateinit var refresh: SmartRefreshLayout
    private lateinit var input: IMMentionEditText
    /**
     * The next history page to request. It advances only after a non-empty page, so a failed or
     * empty load asks for the same page on the next pull.
     */
    private var pageNum = 1
    private val pageSize = 20
    /**
     * recorder is non-null only between a successful startRecord and stopRecord. recordStart is
     * elapsedRealtime, used for the one-second minimum.
     */
    private var recorder: MediaRecorder? = null
    private var recordFile: File? = null
    private var recordStart = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the argument is absent, info stays null: history and sending return early and the
        // job button is hidden.
        info = arguments?.getSerializable("info") as ChatInfoBean?
        list = view.findViewById(R.id.chat_message_list)
        refresh = view.findViewById(R.id.chat_refresh)
        input = view.findViewById(R.id.chat_message_input)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<MessageBaseHolder>() {
            // The view type comes from the message's class. The holder class for that type is then
            // built by reflection, so every holder needs a public (View) constructor.
            override fun getItemViewType(position: Int) =
                TUIChatService.getInstance().getViewType(messages[position].javaClass)

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageBaseHolder {
                val row = LayoutInflater.from(parent.context).inflate(R.layout.message_adapter_item_content, parent, false)
                val holder = TUIChatService.getInstance().getMessageViewHolderClass(viewType)
                    .getConstructor(View::class.java).newInstance(row)
                // Each holder reports image, video and job taps back to this fragment.
                holder.onItemClickListener = this@ChatFragment
                return holder
            }

            override fun onBindViewHolder(holder: MessageBaseHolder, position: Int) =
                holder.layoutViews(messages[position], position)

            override fun getItemCount() = messages.size
        }
        // History only grows upward through pull-down; there is no load-more at the bottom.
        refresh.setEnableLoadMore(false)
        refresh.setOnRefreshListener { loadHistory() }

        val facePanel = view.findViewById<View>(R.id.face_panel)
        val morePanel = view.findViewById<View>(R.id.more_panel)
        val recordBtn = view.findViewById<TextView>(R.id.voice_record_btn)
        view.findViewById<View>(R.id.send_btn).setOnClickListener {
            val text = input.text.toString().trim()
            // The input is cleared only when send returns true, so the typed text survives a
            // disconnected socket.
            if (text.isNotEmpty() && send("text", text)) input.setText("")
        }
        view.findViewById<View>(R.id.face_btn).setOnClickListener {
            morePanel.visibility = View.GONE
            facePanel.visibility = if (facePanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // The face grid is created on the first tap only. Later taps just toggle the panel's
            // visibility, and the check keeps a single FaceFragment in the container.
            if (childFragmentManager.findFragmentById(R.id.face_panel) == null) {
                val face = FaceFragment()
                face.setListener(faceListener)
                childFragmentManager.beginTransaction().replace(R.id.face_panel, face).commitAllowingStateLoss()
            }
        }
        view.findViewById<View>(R.id.more_btn).setOnClickListener {
            facePanel.visibility = View.GONE
            morePanel.visibility = if (morePanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.voice_btn).setOnClickListener {
            // Toggles between hold-to-talk and the keyboard: exactly one of the record button and
            // the input is visible.
            val voice = recordBtn.visibility != View.VISIBLE
            recordBtn.visibility = if (voice) View.VISIBLE else View.GONE
            input.visibility = if (voice) View.GONE else View.VISIBLE
            (it as TextView).text = if (voice) "键盘" else "语音"
        }
        recordBtn.setOnTouchListener(recordTouch)
        view.findViewById<View>(R.id.pic_btn).setOnClickListener { pick(SelectMimeType.ofImage(), "image") }
        view.findViewById<View>(R.id.video_btn).setOnClickListener { pick(SelectMimeType.ofVideo(), "video") }
        val jobBtn = view.findViewById<View>(R.id.job_btn)
        // Only a signed-in user (identityid 1) sees the order button.
        jobBtn.visibility = if (info?.identityid == 1) View.VISIBLE else View.GONE
        jobBtn.setOnClickListener {
            startActivityForResult(
                Intent(requireContext(), JobManagementAct1::class.java).putExtra("identityid", info?.identityid ?: 0),
                REQUEST_JOB
            )
        }
        // Registered here and unregistered in onDestroyView, so live frames are only handled while
        // the list view exists.
        EventBus.getDefault().register(this)
        loadHistory()
    }

    /** Loads the next older page of the history above the messages shown. */
    private fun loadHistory() {
        val to = info?.to ?: return
        scope.launch {
            val result = try {
                HttpUtil.tocApi.mongolist(pageSize, pageNum, to).await()
            } catch (e: Exception) {
                // A thrown call becomes a code -1 result, so failure follows the same path and
                // still stops the refresh spinner.
                ResponseResult(-1, e.message ?: "")
            }
            // The spinner is finished before the checks, so it stops on failure and on an empty
            // page too.
            refresh.finishRefresh()
            val rows = result.data?.rows
            if (result.code != 0 || rows.isNullOrEmpty()) return@launch
            pageNum++
            val older = rows.reversed().mapNotNull { toMessage(it.message) }
            messages.addAll(0, older)
            list.adapter!!.notifyItemRangeInserted(0, older.size)
            // pageNum is 2 right after the first page loads, so only the opening load jumps to the
            // newest message. Older pages keep the user's place.
            if (pageNum == 2) list.scrollToPosition(messages.size - 1)
        }
    }

    private fun toMessage(json: String?): TUIMessageBean? = try {
        // Passing the signed-in user's code sets isSelf. Malformed JSON, or a null body from empty
        // input, throws inside the try and yields null.
        TUIMessageBean.create(gson.fromJson(json, SocketBody::class.java), info?.from)
    } catch (e: Exception) {
        null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketEvent(event: SocketEvent) {
        val message = toMessage(event.message) ?: return
        // Only frames sent by this chat's peer are shown. Frames from other users or from the
        // signed-in user are dropped; the user's own messages appear through send.
        if (message.body.from == info?.to) add(message)
    }

    private fun add(message: TUIMessageBean) {
        messages.add(message)
        list.adapter!!.notifyItemInserted(messages.size - 1)
        list.scrollToPosition(messages.size - 1)
    }

    /** Puts a frame from the signed-in user to the peer on the socket and shows it; false when not connected. */
    private fun send(type: String, content: String): Boolean {
        val i = info ?: return false
        // When the socket is down, the user sees a toast, nothing is added to the list, and the
        // caller gets false.
        if (!WebSocketManager.getInstance().isConnect) {
            toast("消息发送失败，请检查网络")
            return false
        }
        val body = SocketBody()
        body.from = i.from
        body.to = i.to
        body.name = i.fromname
        body.photo = i.fromphoto
        body.type = type
        body.text = SocketBody.TextDTO().apply { message = content }
        // The frame is shown as soon as it is handed to the socket, without waiting for any reply.
        // create returns null only for the heartbeat type, which let skips.
        WebSocketManager.getInstance().send(gson.toJson(body))
        TUIMessageBean.create(body, i.from)?.let { add(it) }
        return true
    }

    private fun pick(mimeType: Int, type: String) {
        // Opens the gallery for a single item of the given kind. Cancelling does nothing.
        PictureSelector.create(requireContext())
            .openGallery(mimeType)
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val media = result?.firstOrNull() ?: return
                    // realPath is preferred; path is the fallback when it is null.
                    upload(File(media.realPath ?: media.path), type)
                }

                override fun onCancel() {}
            })
    }

    /** Uploads a file, then sends its URL as a message of the type. */
    private fun upload(file: File, type: String) {
        scope.launch {
            // A progress dialog is shown only when the host activity is a BaseVMActivity.
            // Otherwise the upload runs without one.
            val host = activity as? BaseVMActivity<*, *>
            host?.showProgress()
            val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody())
            val result = try {
                HttpUtil.tocApi.filetoAliyunOSS(part)
            } catch (e: Exception) {
                // A thrown upload becomes code -1 with the exception's message, which then reaches
                // the toast.
                ResponseResult(-1, e.message ?: "上传失败")
            }
            host?.dismissProgress()
            val url = result.data?.url
            // Sending needs both code 0 and a URL. Anything else shows result.msg, and toast skips
            // an empty message.
            if (result.code == 0 && url != null) send(type, url) else toast(result.msg)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private val recordTouch = View.OnTouchListener { v, event ->
        when (event.action) {
            // Recording starts only when PermissionUtil.record grants the microphone. Otherwise
            // the later UP finds recorder null and stopRecord returns.
            MotionEvent.ACTION_DOWN -> if (PermissionUtil.record(requireActivity(), "麦克风权限", "用于发送语音消息", false)) {
                startRecord()
                (v as TextView).text = "松开 发送"
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                (v as TextView).text = "按住 说话"
                // ACTION_UP sends the recording; ACTION_CANCEL, such as the gesture being taken
                // away, discards it.
                stopRecord(event.action == MotionEvent.ACTION_UP)
            }
        }
        // Consuming every event keeps UP and CANCEL coming to this button after DOWN.
        true
    }

    private fun startRecord() {
        // Each recording gets its own timestamped AAC file in the cache directory.
        val file = File(requireContext().cacheDir, "voice_${System.currentTimeMillis()}.m4a")
        val r = MediaRecorder()
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(file.absolutePath)
            r.prepare()
            r.start()
        } catch (e: Exception) {
            r.release()
            toast("录音失败")
            return
        }
        recorder = r
        recordFile = file
        recordStart = SystemClock.elapsedRealtime()
    }

    /** Stops recording; a recording of a second or more is sent unless cancelled. */
    private fun stopRecord(send: Boolean) {
        val r = recorder ?: return
        // recorder is cleared before stopping, so a second call, such as onDestroyView after UP,
        // returns at once.
        recorder = null
        try {
            // stop throws when almost nothing was recorded. The error is swallowed so that release
            // still runs.
            r.stop()
        } catch (e: Exception) {
        }
        r.release()
        val file = recordFile ?: return
        if (!send) return
        // A 600 ms press gives 600 < 1000, so a toast is shown and nothing is sent. A 1500 ms
        // press uploads the file as audio.
        if (SystemClock.elapsedRealtime() - recordStart < 1000) toast("说话时间太短") else upload(file, "audio")
    }

    private val faceListener = object : FaceFragment.OnEmojiClickListener {
        override fun onEmojiDelete() {
            val end = input.selectionStart
            // With the cursor at the start there is nothing before it to delete.
            if (end <= 0) return
            val text = input.text!!
            val start = text.lastIndexOf('[', end - 1)
            // When the character before the cursor is ']' and the text from the last '[' up to the
            // cursor is a token FaceManager accepts, the whole token goes. Otherwise one character
            // goes. For "ab[x]" with the cursor at 5, start is 2 and "[x]" is checked.
            val face = text[end - 1] == ']' && start >= 0 && FaceManager.isFaceChar(text.substring(start, end))
            text.delete(if (face) start else end - 1, end)
        }

        override fun onEmojiClick(emoji: Emoji) {
            // selectionStart is -1 when the field has no cursor, so it is clamped to 0 to insert
            // at the start.
            input.text!!.insert(input.selectionStart.coerceAtLeast(0), emoji.filter)
            FaceManager.handlerEmojiText(input, input.text.toString(), true)
        }

        override fun onCustomFaceClick(groupIndex: Int, emoji: Emoji) {}
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an order picked and confirmed in JobManagementAct1 continues.
        if (requestCode != REQUEST_JOB || resultCode != Activity.RESULT_OK) return
        val order = data?.getSerializableExtra("data") as OrderuserlistEntity.DataDTO.ListDTO? ?: return
        val to = info?.to ?: return
        // The order is offered to the peer on the server, then sent as a card stamped with the sending time.
        scope.launch {
            val result = try {
                // The server is told about the order first. When that call fails, a toast is shown
                // and no card is sent.
                HttpUtil.tocApi.ordersend(order.orderCode, to)
            } catch (e: Exception) {
                ResponseResult(-1, e.message ?: "")
            }
            if (result.code != 0) {
                toast(result.msg)
                return@launch
            }
            // createTime is overwritten with the current time in milliseconds before serializing,
            // so the card carries its sending time.
            order.createTime = System.currentTimeMillis().toString()
            send("job", gson.toJson(order))
        }
    }

    override fun onImageClick(imagurl: String) {
        startActivity(
            Intent(requireContext(), PreViewAct::class.java)
                .putStringArrayListExtra("preview_pic", arrayListOf(imagurl)).putExtra("position", 0)
        )
    }

    override fun onVideoClick(videourl: String) {
        startActivity(Intent(requireContext(), VideoPlayerAct::class.java).putExtra("url", videourl))
    }

    override fun onUserIconClick(pos: Int, userId: String) {}

    /** A job card's tap: the main screen opens the order. */
    override fun onJobInfoClick(orderCode: String) {
        EventBus.getDefault().post(JobInfoEvent(orderCode))
    }

    private fun toast(msg: String?) {
        // Null or empty messages show nothing.
        if (!msg.isNullOrEmpty()) Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Pending history loads, uploads and order sends are dropped, so none of them touch views
        // of the destroyed layout.
        scope.coroutineContext.cancelChildren()
        // A recording still running is stopped and released without being sent.
        stopRecord(false)
        super.onDestroyView()
    }

    companion object {
        /**
         * Identifies the order picker's result in onActivityResult.
         */
        private const val REQUEST_JOB = 1
    }
}
