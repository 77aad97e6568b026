/*
 * Checks that Backend.start() points the app's API, chat and socket hosts at the local backend,
 * and that a request succeeds only while the user is signed in.
 */
package com.zalvalio.hydraulicpressure.http

import backend.Backend
import com.zalvalio.hydraulicpressure.signIn
import com.zalvalio.hydraulicpressure.runLooping
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpUtilsTest {

    @Test
    fun hostSettingPointsTheApiAndTheChatSocketHere() {
        val host = Backend.start()
        assertEquals(host, Constant.NET_HOST)
        assertEquals(host, Constant.IM_HOST)
        // The http prefix becomes ws, so https becomes wss, and wsb/ws/ is appended to the host.
        assertEquals("ws" + host.removePrefix("http") + "wsb/ws/", Constant.Socket_HOST1)
    }

    @Test
    fun tokenGoesWithEveryRequestUntilLogout() = runLooping {
        signIn("13900000101")
        assertEquals(0, HttpUtils.tocApi.personalInfo().code)

        HttpUtils.clear()
        // After clear(), the same call returns code 501 instead of 0.
        assertEquals(501, HttpUtils.getTocApi().personalInfo().code)
    }
}
