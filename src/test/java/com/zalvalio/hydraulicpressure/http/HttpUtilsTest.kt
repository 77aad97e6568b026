package com.zalvalio.hydraulicpressure.http

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class HttpUtilsTest {

    companion object {
        private val server = MockWebServer()
        private var started = false

        // The one host setting, read once when Constant loads: set it first unless it is set
        // already, and then answer at its address.
        init {
            val host = System.getProperty("hydraulic.host")
            started = try {
                if (host == null) server.start().also {
                    System.setProperty("hydraulic.host", server.url("/").toString())
                } else server.start(InetAddress.getByName(URI(host).host), URI(host).port)
                true
            } catch (e: java.io.IOException) {
                false // another server answers there
            }
        }

        @AfterClass
        @JvmStatic
        fun stop() = server.shutdown()
    }

    @Test
    fun hostSettingPointsTheApiAndTheChatSocketHere() {
        val host = System.getProperty("hydraulic.host")
        assertEquals(host, Constant.NET_HOST)
        assertEquals(host, Constant.IM_HOST)
        assertEquals("ws" + host.removePrefix("http") + "wsb/ws/", Constant.Socket_HOST1)
    }

    @Test
    fun tokenGoesWithEveryRequestUntilLogout() {
        assumeTrue("another server answers at hydraulic.host", started)
        repeat(2) { server.enqueue(MockResponse().setBody("{\"code\":0,\"msg\":\"\"}")) }

        HttpUtils.TOKEN = "t-1"
        runBlocking { HttpUtils.tocApi.personalInfo() }
        val signedIn = server.takeRequest()
        assertEquals("/api/frame/scFrameUserVip/personalInfo", signedIn.path)
        assertEquals("t-1", signedIn.getHeader("token"))

        HttpUtils.clear()
        runBlocking { HttpUtils.getTocApi().personalInfo() }
        assertNull(server.takeRequest().getHeader("token"))
    }
}
