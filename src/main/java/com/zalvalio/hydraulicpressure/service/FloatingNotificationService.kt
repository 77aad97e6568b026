/*
 * Shows an incoming chat message as one overlay view at the top of the screen. The first start
 * creates and adds the view, and later starts refill that same view, so a newer message replaces
 * the older one instead of stacking. A tap opens the chat with the sender from the latest intent's
 * extras, then stops the service. Stopping the service removes the overlay, so the view lasts only
 * as long as the service does.
 */
package com.zalvalio.hydraulicpressure.service

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import cn.pk.mylibrary.util.GlideUtils
import com.pk.im.entity.ChatInfoBean
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.activity.ChatAct

/**
 * The in-app bubble for an incoming chat message, over other windows at the top of the screen: the sender's photo,
 * name and message (extras photo, name, message, code; the signed-in user's mycode, myphoto, myname). A tap opens the
 * chat with the sender. Each start shows the latest message; the main screens stop it after 3 s.
 */
class FloatingNotificationService : Service() {

    /**
     * The single overlay view: null until the first start, then reused by later starts, and
     * cleared again in onDestroy.
     */
    private var bubble: View? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent carries no message, so nothing is shown; not sticky, so the system does
        // not restart the service on its own.
        if (intent == null) return START_NOT_STICKY
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // Inflates and adds the view only when none exists; otherwise the existing bubble is
        // refilled in place.
        val view = bubble ?: LayoutInflater.from(this).inflate(R.layout.floating_notification, null).also {
            // Full width and its own height. From Android O, overlays need
            // TYPE_APPLICATION_OVERLAY; older versions use TYPE_PHONE. FLAG_NOT_FOCUSABLE keeps
            // key input with the window underneath.
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
            )
            params.gravity = Gravity.TOP
            windowManager.addView(it, params)
            bubble = it
        }
        GlideUtils.loadCircle(this, intent.getStringExtra("photo"), view.findViewById<ImageView>(R.id.img_head))
        view.findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("name")
        view.findViewById<TextView>(R.id.tv_message).text = intent.getStringExtra("message")
        // Replaced on every start, so a tap uses the latest intent. The chat opens with the
        // signed-in user as sender (from) and the message's sender as recipient (to).
        view.setOnClickListener {
            val info = ChatInfoBean()
            info.from = intent.getStringExtra("mycode")
            info.fromname = intent.getStringExtra("myname")
            info.fromphoto = intent.getStringExtra("myphoto")
            info.to = intent.getStringExtra("code")
            info.toname = intent.getStringExtra("name")
            info.tophoto = intent.getStringExtra("photo")
            val bundle = Bundle()
            bundle.putSerializable("info", info)
            // A Service has no activity task of its own, so NEW_TASK is needed. stopSelf then
            // leads to onDestroy, which removes the bubble.
            startActivity(Intent(this, ChatAct::class.java).putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            stopSelf()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Takes the overlay off the window manager so it does not stay on screen after the service
        // ends.
        bubble?.let { (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(it) }
        bubble = null
        super.onDestroy()
    }
}
