/*
 * Wraps one local identity lookup and four network calls for the wallet screen, each as a suspend
 * function that moves its work onto the IO dispatcher. The repository comes lazily from the
 * application singleton, so that singleton must be ready before loadIdentity first runs. Each
 * network method turns any thrown error into a ResponseResult with code -1, false and null data,
 * so callers check the result rather than catch exceptions.
 */
package com.zalvalio.hydraulicpressure.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.entity.AccountList
import com.zalvalio.hydraulicpressure.entity.IdentityEntity
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.entity.UserAccountEntity
import com.zalvalio.hydraulicpressure.entity.ViewTextEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.repositories.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyWalletViewModel(application: Application): BaseViewModel(application){

    /**
     * Resolved on first access, not at construction; only loadIdentity reads it.
     */
    val repository: DataRepository by lazy { (MyApplication.instance.dataRepository) }


    /**
     * Returns whatever the repository yields, null included, with no error mapping, so unlike the
     * network methods a failure here reaches the caller as an exception.
     */
    suspend fun loadIdentity(): IdentityEntity? = withContext(Dispatchers.IO) {
        repository.loadIdentity()
    }

    //用户中心
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean> = withContext(Dispatchers.IO) {
        try {
            HttpUtils.tocApi.personalInfo()
        }catch (e:Throwable){
            // Order matters: ConnectException is a subclass of SocketException, so it must come
            // first to get its own message, while SocketTimeoutException is not a SocketException
            // and reaches its own branch. For example, a refused connection yields code -1 with
            // the connection message, not the service one. Any other error keeps its message, or
            // its toString when the message is null.
            when(e){
                is java.net.UnknownHostException -> ResponseResult(-1,message = "网络异常",false,null)
                is java.net.ConnectException -> ResponseResult(-1,message = "网络异常",false,null)
                is java.net.SocketException -> ResponseResult(-1,message = "服务异常",false,null)
                is java.net.SocketTimeoutException -> ResponseResult(-1,message = "响应超时",false,null)
                else -> ResponseResult(-1,message = e.message ?: e.toString(),false,null)
            }
        }
    }
    //我的钱包
    suspend fun pagelist(ptCode:String,cCode:String): ResponseResult<UserAccountEntity.DataDTO> = withContext(Dispatchers.IO) {
        // Passes both codes straight to the API, and failures map exactly as in personalInfo.
        try {
            HttpUtils.tocApi.pagelist(ptCode, cCode)
        }catch (e:Throwable){
            when(e){
                is java.net.UnknownHostException -> ResponseResult(-1,message = "网络异常",false,null)
                is java.net.ConnectException -> ResponseResult(-1,message = "网络异常",false,null)
                is java.net.SocketException -> ResponseResult(-1,message = "服务异常",false,null)
                is java.net.SocketTimeoutException -> ResponseResult(-1,message = "响应超时",false,null)
                else -> ResponseResult(-1,message = e.message ?: e.toString(),false,null)
            }
        }
    }

    /**
     * Same pattern with a single text code.
     */
    suspend fun viewText(tCode:String): ResponseResult<ViewTextEntity.DataBean> = withContext(Dispatchers.IO) {
        try {
            HttpUtils.tocApi.viewText(tCode)
        }catch (e:Throwable){
            when(e){
                is java.net.UnknownHostException -> ResponseResult(-1,message = "网络异常",false,null)
                is java.net.ConnectException -> ResponseResult(-1,message = "网络异常",false,null)
                is java.net.SocketException -> ResponseResult(-1,message = "服务异常",false,null)
                is java.net.SocketTimeoutException -> ResponseResult(-1,message = "响应超时",false,null)
                else -> ResponseResult(-1,message = e.message ?: e.toString(),false,null)
            }
        }
    }

    /**
     * Same pattern, returning the account list wrapper.
     */
    suspend fun accountList(): ResponseResult<AccountList> = withContext(Dispatchers.IO) {

        try {
            HttpUtils.tocApi.accountList()
        }catch (e:Throwable){
            when(e){
                is java.net.UnknownHostException -> ResponseResult(-1,message = "网络异常",false,null)
                is java.net.ConnectException -> ResponseResult(-1,message = "网络异常",false,null)
                is java.net.SocketException -> ResponseResult(-1,message = "服务异常",false,null)
                is java.net.SocketTimeoutException -> ResponseResult(-1,message = "响应超时",false,null)
                else -> ResponseResult(-1,message = e.message ?: e.toString(),false,null)
            }
        }
    }


}
