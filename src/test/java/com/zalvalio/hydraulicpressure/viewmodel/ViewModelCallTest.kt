/*
 * Checks how personalInfo on two view models turns a failed call into a code and message, and how
 * it decodes a good reply into its entity. Each failure case points HttpUtils.tocApi at a Retrofit
 * client for a chosen URL. After each test, restore puts back the saved client and calls
 * HttpUtils.clear, so no test leaks its client into the next.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import com.zalvalio.hydraulicpressure.signIn
import com.zalvalio.hydraulicpressure.http.HttpServiceKt
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.runLooping
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ViewModelCallTest {

    /**
     * This is read once, when the test instance is built, before any test swaps tocApi, so restore
     * always has the original client to put back.
     */
    private val api = HttpUtils.tocApi

    @After
    fun restore() {
        HttpUtils.tocApi = api
        HttpUtils.clear()
    }

    /**
     * The 300 ms read timeout lets the silent-server case fail quickly with a timeout rather than
     * a connection error.
     */
    private fun apiAt(url: String) = Retrofit.Builder().baseUrl(url)
        .client(OkHttpClient.Builder().readTimeout(300, TimeUnit.MILLISECONDS).build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(HttpServiceKt::class.java)

    @Test
    fun failuresGiveTheCodesMessages() = runLooping {
        val vm = MyWalletViewModel(RuntimeEnvironment.getApplication())
        // Nothing answers on loopback port 1 here, so the call fails before any reply and must
        // give code -1 with the network-error message.
        HttpUtils.tocApi = apiAt("http://127.0.0.1:1/")
        assertEquals(-1 to "网络异常", vm.personalInfo().let { it.code to it.msg })
        // The .invalid top-level domain never resolves, so a lookup failure must give the same
        // network-error message.
        HttpUtils.tocApi = apiAt("http://nohost.invalid/")
        assertEquals("网络异常", vm.personalInfo().msg)
        // NO_RESPONSE accepts the connection but never answers, so the read timeout fires and the
        // message must be the timeout text.
        val silent = MockWebServer().apply { enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE)) }
        HttpUtils.tocApi = apiAt(silent.url("/").toString())
        assertEquals("响应超时", vm.personalInfo().msg)
        silent.shutdown()
    }

    @Test
    fun callDecodesTheReplyIntoItsEntity() = runLooping {
        val phone = "13900000102"
        signIn(phone)
        // tocApi is not swapped in this test, so the call uses the client the test started with.
        // It must return code 0 and the mobile number that signIn used.
        val info = MineViewModel(RuntimeEnvironment.getApplication()).personalInfo()
        assertEquals(0, info.code)
        assertEquals(phone, info.data!!.userMobile)
    }
}
