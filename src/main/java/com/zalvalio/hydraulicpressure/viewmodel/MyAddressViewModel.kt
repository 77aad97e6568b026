package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cn.pk.mylibrary.base.BaseViewModel
import com.zalvalio.hydraulicpressure.entity.AddrsaveBody
import com.zalvalio.hydraulicpressure.entity.BaseEntity
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Shipping addresses: the list, adding, editing, deleting and the default one. The Rx endpoints
 * post their reply (or the failure as code -1) to the LiveData the screens observe.
 */
class MyAddressViewModel(application: Application) : BaseViewModel(application) {

    val personalInfoEntityLiveData = MutableLiveData<PersonalInfoEntity>()

    /** Replies of saving and deleting an address. */
    val addrsaveLiveData = MutableLiveData<BaseEntity>()

    fun personalInfo() {
        HttpUtils.tocApi.personalInfo1().subscribeOn(Schedulers.io()).subscribe(
            { personalInfoEntityLiveData.postValue(it) },
            { personalInfoEntityLiveData.postValue(PersonalInfoEntity().apply { code = -1; msg = failure(it) }) })
    }

    fun Addrsave(body: AddrsaveBody) = post(HttpUtils.tocApi.Addrsave(body))

    fun Addrdelete(id: String) = post(HttpUtils.tocApi.Addrdelete(id))

    suspend fun Addrlist1() = withContext(Dispatchers.IO) { apiCall { HttpUtils.tocApi.Addrlist1() } }

    private fun post(call: io.reactivex.Observable<BaseEntity>) {
        call.subscribeOn(Schedulers.io()).subscribe(
            { addrsaveLiveData.postValue(it) },
            { addrsaveLiveData.postValue(BaseEntity().apply { code = -1; msg = failure(it) }) })
    }

    /** The message apiCall gives the same failure. */
    private fun failure(e: Throwable) = when (e) {
        is UnknownHostException, is ConnectException -> "网络异常"
        is SocketException -> "服务异常"
        is SocketTimeoutException -> "响应超时"
        else -> e.message ?: ""
    }
}
