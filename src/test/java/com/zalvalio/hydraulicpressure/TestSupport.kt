package com.zalvalio.hydraulicpressure

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import backend.Backend
import com.zalvalio.hydraulicpressure.entity.IdentityEntity
import com.zalvalio.hydraulicpressure.entity.LoginByPhoneBody
import com.zalvalio.hydraulicpressure.http.HttpUtils
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Runs the main looper for about [ms] of app time while background calls (HTTP, disk) post back. */
fun idle(ms: Long = 1000) {
    repeat((ms / 100).toInt().coerceAtLeast(1)) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(30)
    }
}

/** Runs the main looper until [done] holds (at most about 20 s of real time). */
fun idleUntil(done: () -> Boolean) {
    repeat(400) {
        if (done()) return
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }
    check(done()) { "condition not reached" }
}

/** runBlocking for the tests' own calls: the app's Retrofit answers on the main looper, so that runs meanwhile. */
fun <T> runLooping(block: suspend CoroutineScope.() -> T): T {
    if (Looper.myLooper() != Looper.getMainLooper()) return runBlocking(block = block)
    val call = @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class) GlobalScope.async(Dispatchers.IO, block = block)
    idleUntil { call.isCompleted }
    return runBlocking { call.await() }
}

/** Starts the backend stand-in and signs a user in by phone and SMS code; the app's token is set. */
fun signIn(phone: String): String = runLooping {
    Backend.start()
    HttpUtils.tocApi.smsSendByAli(phone)
    HttpUtils.TOKEN = HttpUtils.tocApi.loginByPhone(LoginByPhoneBody().apply {
        phoneNumber = phone
        verifyCode = Backend.smsCode(phone)
    }).data!!.token
    HttpUtils.TOKEN
}

/** Stores the chosen role (1 user, 2 master, 3 sharer) as the main screens do. */
fun storeRole(state: Int) =
    MyApplication.getInstance().dataRepository.insertIdentity(IdentityEntity().apply { this.state = state })

inline fun <reified A : Activity> launch(extras: Bundle? = null): A =
    Robolectric.buildActivity(A::class.java, Intent(RuntimeEnvironment.getApplication(), A::class.java)
        .apply { extras?.let { putExtras(it) } }).setup().get()

/** The next activity [from] started, or null. */
fun Activity.started(): Intent? = shadowOf(this).nextStartedActivity

/** The popup or dialog showing now, or null. */
fun popup(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
