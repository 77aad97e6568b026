/*
 * Declares the Retrofit endpoints for file uploads, a paged message list, two paged order lists
 * and sending an order. Suspend methods return the decoded body and report failures by throwing.
 * The non-suspend ones return a Call that the caller must execute or enqueue.
 */
package com.pk.im.http

import cn.pk.mylibrary.entity.ResponseResult
import com.zalvalio.hydraulicpressure.entity.MongolistEntity
import com.zalvalio.hydraulicpressure.entity.MyOrderlistEntity
import com.zalvalio.hydraulicpressure.entity.OrderuserlistEntity
import com.zalvalio.hydraulicpressure.entity.UploadFileEntity
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Api接口
 */
interface HttpService {
    /**
     * Sends a single multipart part. Its form name and file name come from how the caller builds
     * the MultipartBody.Part.
     */
    @Multipart
    @POST("api/common/upload/filetoAliyunOSS")
    suspend fun filetoAliyunOSS(
        @Part multipartFile: MultipartBody.Part
    ): ResponseResult<UploadFileEntity.DataBean>


    /**
     * Each call carries one slice plus its metadata as separate text parts. The result is a bare
     * UploadFileEntity, not wrapped in ResponseResult.
     */
    @Multipart
    @POST("api/common/fileSliceUpload/doUpload")
    fun fileSliceUpload1(
        @Part multipartFile: MultipartBody.Part,
        @Part("fileMd5") fileMd5: RequestBody,
        @Part("fileType") fileType: RequestBody,
        @Part("fileExtension") fileExtension: RequestBody,
        @Part("sliceCount") sliceCount: RequestBody,
        @Part("totalSliceCount") totalSliceCount: RequestBody,
        @Part("sliceMd5") sliceMd5: RequestBody
    ): Call<UploadFileEntity>

    /**消息中心-游客和客服对话
     *
     */
    @GET("api/message/notice/mongolist")
    fun mongolist(
        @Query("pageSize") pagesize: Int,
        @Query("pageNum") pageindex: Int,
        @Query("tos") tos: String
    ): Call<ResponseResult<MongolistEntity.DataDTO>>


    /**
     * 接单手机查看订单信息
     */
    @GET("api/yeya/user/order/user/list")
    suspend fun orderuserlist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderStatus") orderStatus: String,
        @Query("deviceBrandModel") deviceBrandModel: String
    ): ResponseResult<OrderuserlistEntity.DataDTO>

    /**
     * The order here is deviceBrandModel then orderStatus, the reverse of orderuserlist. Both are
     * Strings, so swapped arguments still compile and send the wrong filters.
     */
    @GET("api/yeya/master/order/myOrder/list")
    suspend fun myOrderlist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("deviceBrandModel") deviceBrandModel: String,
        @Query("orderStatus") orderStatus: String
    ): ResponseResult<MyOrderlistEntity.DataDTO>

    @GET("api/yeya/user/order/send")
    suspend fun ordersend(
        @Query("orderCode") orderCode: String,
        @Query("userCode") userCode: String
    ): ResponseResult<Any>
}
