/*
 * Exposes two paged order-list queries to view code, each forwarding to HttpUtil.tocApi on the IO
 * dispatcher. Any exception thrown by a request becomes a ResponseResult with code -1 and a short
 * message. Callers therefore check the result code instead of catching exceptions.
 */
package com.pk.im.viewmodel

import android.app.Application
import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.hydraulicpressure.entity.MyOrderlistEntity
import com.zalvalio.hydraulicpressure.entity.OrderuserlistEntity
import com.pk.im.http.HttpUtil
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JobManagementViewModel (application: Application)  : BaseViewModel(application) {
    /**
     * 查询抢单列表
     */
    suspend fun myOrderlist(
        pageNum: Int,
        pageSize: Int,
        deviceBrandModel:String,
        orderStatus: String
        ): ResponseResult<MyOrderlistEntity.DataDTO>
    {
        return withContext(Dispatchers.IO){
            withContext(Dispatchers.IO){
                // ConnectException extends SocketException, so its branch must stay above the
                // SocketException one; reordered, refused connections would be reported as 服务异常.
                // SocketTimeoutException is not a SocketException, so it reaches its own branch.
                // Any other error without a message yields an empty message.
                try {
                    // Arguments follow the interface's order, with deviceBrandModel before
                    // orderStatus.
                    HttpUtil.tocApi.myOrderlist(pageNum,pageSize,deviceBrandModel,orderStatus)
                } catch (e: Throwable) {
                    // 请求失败时把异常转换为错误结果
                    when (e) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, e.message ?: "")
                    }
                }
            }
        }
    }
    /**
     * 查看我的订单信息
     */
    suspend fun orderuserlist(
        pageNum: Int,
        pageSize: Int,
        orderStatus: String,
        deviceBrandModel:String,
    ): ResponseResult<OrderuserlistEntity.DataDTO>
    {
        return withContext(Dispatchers.IO){
            withContext(Dispatchers.IO){
                try {
                    // This endpoint takes orderStatus before deviceBrandModel, the same order as
                    // this method's own parameters. Failures below are mapped exactly as in
                    // myOrderlist.
                    HttpUtil.tocApi.orderuserlist(pageNum,pageSize,orderStatus,deviceBrandModel)
                } catch (e: Throwable) {
                    // 请求失败时把异常转换为错误结果
                    when (e) {
                        is UnknownHostException -> ResponseResult(-1, "网络异常")
                        is ConnectException -> ResponseResult(-1, "网络异常")
                        is SocketException -> ResponseResult(-1, "服务异常")
                        is SocketTimeoutException -> ResponseResult(-1, "响应超时")
                        else -> ResponseResult(-1, e.message ?: "")
                    }
                }
            }
        }
    }
}
