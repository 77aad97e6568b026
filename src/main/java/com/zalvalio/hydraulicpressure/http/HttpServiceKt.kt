/*
 * Declares the Retrofit contract for the app's backend: each abstract method maps one HTTP call
 * (GET values as query parameters, POST objects as the serialized body, uploads as multipart
 * parts) to a typed response, and Retrofit builds the implementation from the annotations at
 * runtime. Most methods are suspend functions returning ResponseResult, often around a nested
 * DataBean or DataDTO; they run inside a coroutine and throw on HTTP or network failure. Others
 * return an RxJava Observable, which needs an RxJava call adapter and sends on subscription, or a
 * Retrofit Call, which sends only on execute or enqueue. Several endpoints appear in more than one
 * of these styles.
 */
package com.zalvalio.hydraulicpressure.http

import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.hydraulicpressure.entity.AccessBody
import com.zalvalio.hydraulicpressure.entity.AccessEntity
import com.zalvalio.hydraulicpressure.entity.AccountEntity
import com.zalvalio.hydraulicpressure.entity.AccountList
import com.zalvalio.hydraulicpressure.entity.AddListEntity
import com.zalvalio.hydraulicpressure.entity.AddMoneyBody
import com.zalvalio.hydraulicpressure.entity.AddrlistEntity
import com.zalvalio.hydraulicpressure.entity.AddrsaveBody
import com.zalvalio.hydraulicpressure.entity.AlipayextractBody
import com.zalvalio.hydraulicpressure.entity.BaseEntity
import com.zalvalio.hydraulicpressure.entity.BindPhoneNumberBody
import com.zalvalio.hydraulicpressure.entity.BindPhoneNumberEntity
import com.zalvalio.hydraulicpressure.entity.CardOrdersaveBody
import com.zalvalio.hydraulicpressure.entity.CardOrderviewEntity
import com.zalvalio.hydraulicpressure.entity.CardviewEntity
import com.zalvalio.hydraulicpressure.entity.CommentaddBody
import com.zalvalio.hydraulicpressure.entity.CommentlistEntity
import com.zalvalio.hydraulicpressure.entity.CommentreplyBody
import com.zalvalio.hydraulicpressure.entity.ComplainaddBody
import com.zalvalio.hydraulicpressure.entity.DictListEntity
import com.zalvalio.hydraulicpressure.entity.ExchangeOrderBody
import com.zalvalio.hydraulicpressure.entity.FArameConfigviewEntity
import com.zalvalio.hydraulicpressure.entity.FanslistEntity
import com.zalvalio.hydraulicpressure.entity.FavaddBody
import com.zalvalio.hydraulicpressure.entity.FrameConfigsaveBody
import com.zalvalio.hydraulicpressure.entity.FriendlistEntity
import com.zalvalio.hydraulicpressure.entity.IndexEntity
import com.zalvalio.hydraulicpressure.entity.KdsearchByOrderCodeEntity
import com.zalvalio.hydraulicpressure.entity.ListData2Entity
import com.zalvalio.hydraulicpressure.entity.LoginByPhoneBody
import com.zalvalio.hydraulicpressure.entity.LoginEntity
import com.zalvalio.hydraulicpressure.entity.LoginUserBody
import com.zalvalio.hydraulicpressure.entity.MasterlistEntity
import com.zalvalio.hydraulicpressure.entity.MasterorderfinishBody
import com.zalvalio.hydraulicpressure.entity.MasterorderlistBody
import com.zalvalio.hydraulicpressure.entity.MasterorderlistEntity
import com.zalvalio.hydraulicpressure.entity.ModPsw2Body
import com.zalvalio.hydraulicpressure.entity.MongolistEntity
import com.zalvalio.hydraulicpressure.entity.MusicEntity
import com.zalvalio.hydraulicpressure.entity.MyOrderlistEntity
import com.zalvalio.hydraulicpressure.entity.NoticeisUnreadEntity
import com.zalvalio.hydraulicpressure.entity.OrderAddBody
import com.zalvalio.hydraulicpressure.entity.OrderListBody
import com.zalvalio.hydraulicpressure.entity.OrderOrderListEntity
import com.zalvalio.hydraulicpressure.entity.OrderaddEntity
import com.zalvalio.hydraulicpressure.entity.OrderaftersaleviewEntity
import com.zalvalio.hydraulicpressure.entity.OrdereditBody
import com.zalvalio.hydraulicpressure.entity.OrderfinishEntity
import com.zalvalio.hydraulicpressure.entity.OrderreviewAddBody
import com.zalvalio.hydraulicpressure.entity.OrderreviewEntity
import com.zalvalio.hydraulicpressure.entity.OrderreviewreplyBody
import com.zalvalio.hydraulicpressure.entity.OrderuserlistEntity
import com.zalvalio.hydraulicpressure.entity.OrderviewEntity
import com.zalvalio.hydraulicpressure.entity.PagelistEntity
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.entity.PointsGoodsEntity
import com.zalvalio.hydraulicpressure.entity.PointsOrdersInfoEntity
import com.zalvalio.hydraulicpressure.entity.PointsordersEntity
import com.zalvalio.hydraulicpressure.entity.PrepayEntity
import com.zalvalio.hydraulicpressure.entity.RefundOrderBody
import com.zalvalio.hydraulicpressure.entity.RefundViewEntity
import com.zalvalio.hydraulicpressure.entity.RegisterBody
import com.zalvalio.hydraulicpressure.entity.RegisterEntity
import com.zalvalio.hydraulicpressure.entity.RepairorderrewardaddBody
import com.zalvalio.hydraulicpressure.entity.RepairorderrewardaddEntity
import com.zalvalio.hydraulicpressure.entity.RepairuserlistBody
import com.zalvalio.hydraulicpressure.entity.RepairuserlistEntity
import com.zalvalio.hydraulicpressure.entity.RepairuserviewEntity
import com.zalvalio.hydraulicpressure.entity.SaveBody
import com.zalvalio.hydraulicpressure.entity.ScFrameUserVipApplyagentBody
import com.zalvalio.hydraulicpressure.entity.ScFrameUserVipApplyagentviewEntity
import com.zalvalio.hydraulicpressure.entity.ScFrameUserVipApplyviewEntity
import com.zalvalio.hydraulicpressure.entity.ScFrameUserVipvipListEntity
import com.zalvalio.hydraulicpressure.entity.SignOffBody
import com.zalvalio.hydraulicpressure.entity.SignSaveBody
import com.zalvalio.hydraulicpressure.entity.StateEntity
import com.zalvalio.hydraulicpressure.entity.TiktokinfoaddBody
import com.zalvalio.hydraulicpressure.entity.TiktokinfolistBody
import com.zalvalio.hydraulicpressure.entity.TiktokinfolistEntity
import com.zalvalio.hydraulicpressure.entity.TiktokloginBody
import com.zalvalio.hydraulicpressure.entity.UpdatePasswordBody
import com.zalvalio.hydraulicpressure.entity.UploadFileEntity
import com.zalvalio.hydraulicpressure.entity.UserAccountEntity
import com.zalvalio.hydraulicpressure.entity.UserVipApplySaveBody
import com.zalvalio.hydraulicpressure.entity.UserVipApplySaveEntity
import com.zalvalio.hydraulicpressure.entity.UserinfoBody
import com.zalvalio.hydraulicpressure.entity.UserinfoEntity
import com.zalvalio.hydraulicpressure.entity.ViewTextEntity
import com.zalvalio.hydraulicpressure.entity.VipListBody
import com.zalvalio.hydraulicpressure.entity.VipTixian2Body
import com.zalvalio.hydraulicpressure.entity.VipTixianBody
import com.zalvalio.hydraulicpressure.entity.VipTixianEntity
import com.zalvalio.hydraulicpressure.entity.WechatloginBody
import com.zalvalio.hydraulicpressure.entity.WechatloginEntity

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Description:接口
 */
interface HttpServiceKt {


    //用户登录
    @POST("api/user/login")
    suspend fun userlogin(@Body body: LoginUserBody): ResponseResult<LoginEntity.DataBean>

    //用户注册
    @POST("api/user/register")
    suspend fun register(@Body body: RegisterBody): ResponseResult<RegisterEntity.DataBean>

    //通过手机号登录
    @POST("api/user/loginByPhone")
    suspend fun loginByPhone(@Body body: LoginByPhoneBody): ResponseResult<LoginEntity.DataBean>

    //删除账号
    @GET("api/user/logoff")
    suspend fun logoff(@Query("phoneNumber") phoneNumber: String): ResponseResult<Any>

    //修改手机号
    @POST("api/user/modPhoneNumber")
    suspend fun modPhoneNumber(@Body body: SignOffBody): ResponseResult<BaseEntity>

    //第三方登录-微信
    @POST("api/thirdParty/wechat/login")
    suspend fun wechatlogin(@Body body: WechatloginBody): ResponseResult<WechatloginEntity.DataDTO>
    //第三方登录-支付宝
    @GET("api/thirdParty/alipay/login")
    suspend fun alipaylogin(@Query("authCode") authCode: String): ResponseResult<WechatloginEntity.DataDTO>
    //第三方登录-qq
    @POST("api/thirdParty/qq/login")
    suspend fun qqlogin(@Body body: WechatloginBody): ResponseResult<WechatloginEntity.DataDTO>
    //第三方登录 -tiktok
    @POST("api/thirdParty/tiktok/login")
    suspend fun tiktoklogin(@Body body: TiktokloginBody): ResponseResult<WechatloginEntity.DataDTO>
    //第三方绑定 手机号
    @POST("api/thirdParty/bind")
    suspend fun bindPhoneNumber(@Body body: BindPhoneNumberBody): ResponseResult<BindPhoneNumberEntity.DataDTO>

    //修改密码
    @POST("api/user/updatePassword")
    suspend fun updatePassword(@Body body: UpdatePasswordBody): ResponseResult<BaseEntity>

    //验证码
    @GET("api/common/sms/smsSendByAli")
    suspend fun smsSendByAli(@Query("phoneNumber") phoneNumber: String): ResponseResult<BaseEntity>
    //验证码
    @GET("api/common/sms/smsSendByAli")
    fun smsSend(@Query("phoneNumber") phoneNumber: String): Observable<BaseEntity>

    //新用户修改完密码
    @POST("api/frame/scFrameUserVip/modPsw2")
    suspend fun modPsw2(@Body body: ModPsw2Body): ResponseResult<BaseEntity>


    //用户账户余额
    @GET("api/frame/userAccount/page/list")
    suspend fun pagelist(
        @Query("ptCode") ptCode: String,
        @Query("cCode") cCode: String
    ): ResponseResult<UserAccountEntity.DataDTO>

    //查看查看积分
    @GET("api/frame/frameConfig/view2")
    suspend fun frameConfigview2(): ResponseResult<FArameConfigviewEntity.DataBean>

    //保存签到配置
    @POST("api/frame/frameConfig/save")
    suspend fun frameConfigsave(@Body body: FrameConfigsaveBody): ResponseResult<BaseEntity>

    //查询当前用户签到记录
    @GET("api/frame/userSign/viewMonthSignInfo")
    suspend fun viewMonthSignInfo(@Query("monthDate") monthDate: String): ResponseResult<List<Int>>

    //签到
    @POST("api/frame/userSign/save")
    suspend fun userSignSave(@Body body: SignSaveBody): ResponseResult<BaseEntity>

    //提现
    @POST("api/frame/scFrameUserVip/vipTixian")
    fun vipTixian(@Body body: VipTixianBody): Observable<VipTixianEntity>

    //提现
    @POST("api/frame/scFrameUserVip/vipTixian3")
    fun vipTixian3(@Body body: VipTixianBody): Observable<VipTixianEntity>

    //提现到微信
    @POST("api/frame/scFrameUserVip/wxApp/extract")
    suspend fun vipTixian4(@Body body: VipTixian2Body): ResponseResult<BaseEntity>

    //赚钱后申请退款
    @GET("api/yeya/master/order/refund")
    suspend fun refundCode(
        @Query("refundCode") refundCode: String,
        @Query("refundMoney") refundMoney: String
    ): ResponseResult<Any>


    //头像图片上传
    @Multipart
    @POST("api/common/upload/filetoAliyunOSS")
    fun filetoAliyunOSS(@Part multipartFile: MultipartBody.Part): Observable<UploadFileEntity>

    //查询某个用户最新信息2
    @Headers("Content-Type: application/json")
    @POST("/oauth/userinfo/")
    suspend fun userinfo(@Body body: UserinfoBody): UserinfoEntity

    //获取access_Token
    @Headers("Content-Type: application/json")
    @POST("oauth/access_token/")
    suspend fun access_token(@Body body: AccessBody): AccessEntity

    //个人认证 查看
    @GET("api/frame/scFrameUserVipApply/view")
    suspend fun scFrameUserVipApplyview(@Query("applyType") applyType: String): ResponseResult<ScFrameUserVipApplyviewEntity.DataBean>

    //账户列表2
    @GET("api/frame/scFrameUserVip/accountList")
    suspend fun accountList(
        @Query("pageNum") pageNum: Int=1,
        @Query("pageSize") pageSize: Int=200
    ): ResponseResult<AccountList>
    //基本资料保存
    @POST("api/frame/scFrameUserVip/save")
    suspend fun save(@Body body: SaveBody): ResponseResult<BaseEntity>

    //个人信息
    @GET("api/frame/scFrameUserVip/personalInfo")
    suspend fun personalInfo(): ResponseResult<PersonalInfoEntity.DataBean>

    /**
     * Hits the same path as personalInfo but returns the whole PersonalInfoEntity through an
     * Observable, instead of unwrapping a DataBean from ResponseResult. The subscriber therefore
     * receives the full parsed response and must read its status and data itself. Retrofit's
     * Observable is cold: nothing is sent until subscribe, and each new subscription sends a fresh
     * GET. An HTTP or network failure arrives through onError rather than as a thrown exception.
     * Without an error callback, RxJava routes that failure to its global error handler.
     */
    @GET("api/frame/scFrameUserVip/personalInfo")
    fun personalInfo1(): Observable<PersonalInfoEntity>

    //写入当前用户经纬度
    @GET("api/frame/scFrameUserVip/updateGPS")
    suspend fun updateGPS(
        @Query("gpsX") gpsX: String,
        @Query("gpsY") gpsY: String,
        @Query("areaCode") areaCode: String,
        @Query("address") address: String
    ): ResponseResult<Any>

    //获取支付宝 可提现余额接口
    @POST("api/frame/scFrameUserVip/alipay/extract")
    suspend fun alipayextract(@Body body: AlipayextractBody): ResponseResult<BaseEntity>

    //查看平台个人认证简述
    @GET("api/frame/scFrameUserVip/listData2")
    suspend fun listData2(@Query("ptCode") ptCode: String): ResponseResult<ListData2Entity.DataBean>

    //获取支付宝 可提现余额接口 保证金
    @POST("api/frame/scFrameUserVip/alipay/extract/earnest")
    suspend fun alipayextract1(@Body body: AlipayextractBody): ResponseResult<BaseEntity>

    //竞中订单-首页
    @POST("api/yeya/master/order/list2")
    suspend fun masterorderlist2(@Body body: MasterorderlistBody): ResponseResult<MasterorderlistEntity.DataDTO>

    //维修师傅 - 维修用户列表
    @POST("api/yeya/repairuser/list")
    suspend fun repairuserlist(@Body body: RepairuserlistBody): ResponseResult<RepairuserlistEntity.DataDTO>

    //维修师傅 - 维修用户信息
    @GET("api/yeya/repairuser/view")
    suspend fun repairuserview(
        @Query("userCode") userCode: String,
        @Query("gpsX") gpsX: String,
        @Query("gpsY") gpsY: String
    ): ResponseResult<RepairuserviewEntity.DataDTO>

    //维修师傅 - 站内免费抢单
    @GET("api/yeya/master/order/rob")
    suspend fun orderrob(@Query("orderCode") orderCode: String): ResponseResult<Any>

    //师傅--我的订单-- 竞标中(首页)
    @POST("api/yeya/master/order/list")
    suspend fun masterorderlist(@Body body: MasterorderlistBody): ResponseResult<MasterorderlistEntity.DataDTO>

    //师傅-- 订单详情
    @GET("api/yeya/master/order/view")
    suspend fun masterorderview(
        @Query("orderCode") orderCode: String,
        @Query("gpsX") gpsX: String,
        @Query("gpsY") gpsY: String
    ): ResponseResult<OrderviewEntity.DataDTO>

    //师傅--修改订单
    @POST("api/yeya/master/order/edit")
    suspend fun orderedit(@Body body: OrdereditBody): ResponseResult<Any>

    //师傅--拒绝订单
    @GET("api/yeya/master/order/refuse")
    suspend fun orderrefuse(@Query("orderCode") orderCode: String): ResponseResult<Any>

    //师傅--取消订单
    @GET("api/yeya/master/order/cancel")
    suspend fun masterordercancel(@Query("orderCode") orderCode: String): ResponseResult<Any>

    //师傅-- 退款（维修不成功时使用）
    @GET("api/yeya/master/order/noRefund")
    suspend fun ordernoRefund(@Query("refundCode") refundCode: String, @Query("cause") cause: String): ResponseResult<Any>

    //师傅--完成订单
    @POST("api/yeya/master/order/finish")
    suspend fun masterorderfinish(@Body body: MasterorderfinishBody): ResponseResult<Any>

    //师傅--我的订单列表
    @GET("api/yeya/master/order/myOrder/list")
    suspend fun myOrderlist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("deviceBrandModel") deviceBrandModel: String,
        @Query("orderStatus") orderStatus: String
    ): ResponseResult<MyOrderlistEntity.DataDTO>

    //维修师傅/订单列表(首页)
    @GET("api/yeya/user/order/user/list")
    suspend fun orderuserlist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderStatus") orderStatus: String,
        @Query("deviceBrandModel") deviceBrandModel: String
    ): ResponseResult<OrderuserlistEntity.DataDTO>

    //下单维修 -- 首页 查询所有维修类型
    @GET("api/common/tools/getDictList")
    suspend fun getDictList(@Query("dictType") dictType: String?): ResponseResult<List<DictListEntity.DataBean>>

    //获取数据字典
    @GET("api/common/tools/getDictList")
    fun getDictList1(@Query("dictType") dictType: String): Observable<DictListEntity>

    //添加订单
    @POST("api/yeya/user/order/add")
    suspend fun orderadd(@Body body: OrderAddBody): ResponseResult<OrderaddEntity.DataDTO>

    //预支付 --发起图一截图中的支付
    @GET("api/yeya/user/order/prepay")
    suspend fun orderprepay(
        @Query("orderCode") orderCode: String,
        @Query("payType") payType: String
    ): ResponseResult<PrepayEntity.DataDTO>

    //添加余额
    @POST("api/yeya/user/order/add/money")
    suspend fun repairorderrewardprepay(@Body body: AddMoneyBody): ResponseResult<PrepayEntity.DataDTO>

    //奖励预支付
    @GET("api/yeya/repairorderreward/prepay")
    suspend fun repairorderrewardprepay(
        @Query("rewCode") rewCode: String,
        @Query("payType") payType: String
    ): ResponseResult<PrepayEntity.DataDTO>

    //续用户 添加奖励
    @POST("api/yeya/repairorderreward/add")
    suspend fun repairorderrewardadd(@Body body: RepairorderrewardaddBody): ResponseResult<RepairorderrewardaddEntity.DataDTO>

    //获取添加余额状态
    @GET("api/yeya/user/order/add/status")
    suspend fun addstatus(@Query("orderCode") orderCode: String): ResponseResult<StateEntity.DataDTO>

    //查看状态
    @GET("api/yeya/repairorderreward/status")
    suspend fun repairorderrewardstatus(@Query("rewCode") rewCode: String): ResponseResult<StateEntity.DataDTO>

    //添加订单 -- 查看订单状态
    @GET("api/yeya/user/order/status")
    suspend fun orderstatus(@Query("orderCode") orderCode: String): ResponseResult<StateEntity.DataDTO>

    //维修师傅/--- 其他端重复使用 -- 订单详情
    @GET("api/yeya/user/order/view")
    suspend fun orderview(
        @Query("orderCode") orderCode: String,
        @Query("gpsX") gpsX: String,
        @Query("gpsY") gpsY: String
    ): ResponseResult<OrderviewEntity.DataDTO>

    //查看有没有取消订单
    @GET("api/yeya/user/order/status2")
    suspend fun orderstatus2(@Query("orderCode") orderCode: String): ResponseResult<StateEntity.DataDTO>

    //完成订单
    @GET("api/yeya/user/order/finish")
    suspend fun orderfinish(
        @Query("orderCode") orderCode: String,
        @Query("isPay") isPay: String
    ): ResponseResult<OrderfinishEntity.DataDTO>

    //师傅详情列表
    @GET("api/yeya/orderreview/master/list")
    suspend fun masterlist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("userCode") userCode: String,
    ): ResponseResult<MasterlistEntity.DataDTO>

    //维修师傅/接单师傅 --- 支付保证金
    //预支付 --发起图支付
    @GET("api/yeya/user/order/spareMoney/prepay")
    suspend fun spareMoneyprepay(
        @Query("orderCode") orderCode: String,
        @Query("payType") payType: String
    ): ResponseResult<PrepayEntity.DataDTO>

    //查看物流
    @GET("api/ecom/scEcomOrders/kdsearchByOrderCode")
    suspend fun kdsearchByOrderCode(@Query("orderno") orderno: String): ResponseResult<KdsearchByOrderCodeEntity.DataDTO>

    //维修费服务 -- 最高退款比例
    @GET("api/common/tools/getSysKeyValue")
    suspend fun getSysKeyValue(@Query("word") word: String): ResponseResult<Any>

    /**
     * Same endpoint and query as getSysKeyValue, differing only in the type argument of
     * ResponseResult. Here it is String, so callers get the value already typed and need no cast.
     * getSysKeyValue leaves it as Any, so its caller must inspect whatever shape the converter
     * produced. The key travels as a URL-encoded query value: for example, word = k sends GET
     * api/common/tools/getSysKeyValue?word=k. Both methods suspend and throw on a non-2xx status.
     */
    @GET("api/common/tools/getSysKeyValue")
    suspend fun getSysKeyValue1(@Query("word") word: String): ResponseResult<String>

    //维修师傅 - 选择师傅写入订单
    @POST("api/yeya/orderreview/add")
    suspend fun orderreviewadd(@Body body: OrderreviewAddBody): ResponseResult<BaseEntity>

    //订单取消
    @GET("api/yeya/user/order/cancel")
    suspend fun ordercancel(@Query("orderCode") orderCode: String): ResponseResult<Any>

    //查询订单评价
    @GET("api/yeya/orderreview/order/review")
    suspend fun orderreview(@Query("orderCode") orderCode: String): ResponseResult<OrderreviewEntity.DataDTO>

    //添加订单评价
    @POST("api/yeya/orderreview/reply")
    suspend fun orderreviewreply(@Body body: OrderreviewreplyBody): ResponseResult<Any>

    //维修费 申请退款备注原因
    @GET("api/ecom/scEcomOrders/orderStatus")
    suspend fun orderStatus(@Query("orderCode") orderCode: String): ResponseResult<Any>

    //维修费 申请退款
    @POST("api/yeya/orderaftersale/add")
    fun refundOrder(@Body body: RefundOrderBody): Observable<BaseEntity>

    //维修费 申请退款 详情
    @GET("api/ecom/scEcomOrders/huilun/order/refundView")
    fun refundView(@Query("orderCode") orderCode: String): Observable<RefundViewEntity>

    //维修费 申请退款 详情 (维修）
    @GET("api/yeya/orderaftersale/view")
    suspend fun orderaftersaleview(@Query("orderCode") orderCode: String): ResponseResult<OrderaftersaleviewEntity.DataDTO>

    //查看消息通知列表-- 微信支付宝
    @GET("api/message/notice/friendlist")
    suspend fun friendlist(
        @Query("pageSize") pagesize: Int,
        @Query("pageNum") pageindex: Int,
        @Query("msgType") msgType: Int,
        @Query("userName") userName: String,
    ): ResponseResult<FriendlistEntity.DataDTO>

    //查看消息通知列表-- 功能
    @GET("api/message/notice/system")
    suspend fun noticesystem(
        @Query("pageSize") pagesize: Int,
        @Query("pageNum") pageindex: Int,
        @Query("type") type: Int,
    ): ResponseResult<FriendlistEntity.DataDTO>

    //查看消息通知列表 -- 未读
    @GET("api/message/notice/mongoList2")
    suspend fun mongoList2(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: String,
    ): ResponseResult<MongolistEntity.DataDTO>

    //查看消息通知列表 -- 未读消息状态
    @GET("api/message/notice/isUnread")
    suspend fun noticeisUnread(): ResponseResult<NoticeisUnreadEntity.DataDTO>

    //删除消息通知列表 -- 已读消息 全部
    @GET("api/message/notice/update/status")
    suspend fun updatestatus(@Query("tos") tos: String): ResponseResult<Any>

    //删除消息通知列表 -- 已读消息 单条
    @GET("api/message/notice/delete/system")
    suspend fun deletesystem(@Query("id") id: String): ResponseResult<Any>

    //删除消息通知列表 -- 已读消息 单条（好友）
    @GET("api/message/notice/delete/friend")
    suspend fun deletefriend(@Query("id") id: String): ResponseResult<Any>

    //投诉
    @POST("api/cms/complain/add")
    suspend fun  complainadd(@Body body: ComplainaddBody): ResponseResult<Any>


    //添加收集
    @GET("api/yeya/collect/add")
    suspend fun collectadd(@Query("tiktokCode") tiktokCode: String): ResponseResult<Any>

    //取消我的收藏
    @GET("api/yeya/collect/cancel")
    suspend fun collectcancel(@Query("tiktokCode") tiktokCode: String?): ResponseResult<Any>

    //我的收藏列表
    @GET("api/yeya/collect/list")
    suspend fun collectList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tiktokDes") tiktokTitle: String?,
    ): ResponseResult<AddListEntity.DataDTO>


    /**
     * Lists fav records page by page with GET api/yeya/fav/list. It returns the same
     * AddListEntity.DataDTO shape as collectList, likeList and addList, so all four parse into one
     * type. The Kotlin parameter tiktokTitle is sent under the query name tiktokDes. When
     * tiktokTitle is null, Retrofit leaves that parameter out of the URL. For example, pageNum 1,
     * pageSize 20 and a null title send ?pageNum=1&pageSize=20 with no tiktokDes value at all.
     */
    @GET("api/yeya/fav/list")
    suspend fun favList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tiktokDes") tiktokTitle: String?,
    ): ResponseResult<AddListEntity.DataDTO>

    //赞
    @POST("api/yeya/fav/add")
    suspend fun favadd(@Body body: FavaddBody): ResponseResult<Any>

    //添加取消fav
    @GET("api/yeya/fav/cancel")
    suspend fun favcancel(@Query("tiktokCode") tiktokCode: String?): ResponseResult<Any>

    //评论
    @POST("api/yeya/comment/add")
    suspend fun commentadd(@Body body: CommentaddBody): ResponseResult<Any>


    //音乐列表
    @GET("api/yeya/music/list")
    suspend fun musiclist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<MusicEntity.DataDTO>

    //添加记录列表
    @GET("api/yeya/tiktokinfo/addList")
    suspend fun addList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tiktokDes") tiktokTitle: String?,
    ): ResponseResult<AddListEntity.DataDTO>

    //分享列表
    @POST("api/yeya/tiktokinfo/list")
    suspend fun tiktokinfolist(@Body body: TiktokinfolistBody): ResponseResult<TiktokinfolistEntity.DataDTO>

    //视频点赞生成png
    @GET("api/common/download/createPoster")
    suspend fun createPoster(
        @Query("qrCodeUrl") qrCodeUrl: String,
        @Query("type") type: String,
    ): ResponseResult<Any>

    //添加到点赞列表
    @GET("api/yeya/like/add")
    suspend fun likeadd(@Query("tiktokCode") tiktokCode: String): ResponseResult<Any>

    //取消点赞列表

    @GET("api/yeya/like/cancel")
    suspend fun likecancel(@Query("tiktokCode") tiktokCode: String?): ResponseResult<Any>

    //点赞列表
    @GET("api/yeya/like/list")
    suspend fun likeList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tiktokDes") tiktokTitle: String?,
    ): ResponseResult<AddListEntity.DataDTO>


    //评论展示
    @GET("api/yeya/comment/list")
    suspend fun commentlist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tiktokCode") tiktokCode: String,
    ): ResponseResult<CommentlistEntity.DataDTO>

    //评论回复接口
    @POST("api/yeya/comment/reply")
    suspend fun commentreply(@Body body: CommentreplyBody): ResponseResult<Any>

    //视频投诉
    @POST("api/cms/complain/video/complain")
    suspend fun videocomplain(@Body body: ComplainaddBody): ResponseResult<Any>

    //分片上传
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

    //查看文本
    @GET("api/cms/cmsText/viewText")
    suspend fun viewText(@Query("tCode") tCode: String): ResponseResult<ViewTextEntity.DataBean>



    //分享添加按钮
    @POST("api/yeya/tiktokinfo/add")
    suspend fun tiktokinfoadd(@Body body: TiktokinfoaddBody): ResponseResult<Any>

    //分享列表页删除分享记录
    @GET("api/yeya/tiktokinfo/remove")
    suspend fun tiktokinforemove(@Query("tiktokCode") tiktokCode: String?): ResponseResult<Any>


    //用户主页 关注粉丝
    @GET("api/frame/scFrameUserRelation/concernList")
    suspend fun concernList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseResult<FanslistEntity.DataDTO>


    //关注/取关
    @GET("api/frame/scFrameUserRelation/concern")
    suspend fun concern(
        @Query("userCode") userCode: String,
    ): ResponseResult<Any>

    //关注我的人/我关注的人列表
    @GET("api/frame/scFrameUserRelation/page/list")
    suspend fun pagelist(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): ResponseResult<PagelistEntity.DataDTO>


    //用户主页 关注粉丝
    @GET("api/frame/scFrameUserRelation/fansList")
    suspend fun fansList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseResult<FanslistEntity.DataDTO>

    //预支付
    @GET("api/ecom/scEcomOrders/prePay")
    suspend fun prepay(
        @Query("orderCode") orderCode: String,
        @Query("orderForm") orderForm: String
    ): ResponseResult<PrepayEntity.DataDTO>

    @JvmSuppressWildcards
    @Multipart
    @POST("api/common/upload/filetoAliyunOSS")
    fun filetoAliyunOSS1(
        @Part multipartFile: MultipartBody.Part
    ): Call<UploadFileEntity>


    /**
     * Posts an OrderListBody, serialized by the Retrofit converter as the request body, to
     * api/yeya/user/order/orderList. It returns the result as OrderOrderListEntity.DataDTO inside
     * ResponseResult. orderuserlist and myOrderlist put their paging and filters in GET query
     * parameters; whatever filtering this call takes travels inside the body object instead.
     * Adding a field to the request therefore means changing OrderListBody, not this signature.
     * The call suspends and throws on a non-2xx status or network error.
     */
    @POST("api/yeya/user/order/orderList")
    suspend fun orderorderList(@Body body: OrderListBody): ResponseResult<OrderOrderListEntity.DataDTO>


    //上传文件
    @Multipart
    @POST("api/common/upload/filetoAliyunOSS")
    fun filetoAliyunOSS4(@Part multipartFile: MultipartBody.Part): retrofit2.Call<UploadFileEntity>

    /**
     * Fetches account data with GET api/frame/scFrameUserVip/Account and delivers the whole
     * AccountEntity through a cold Observable. The request goes out on subscribe, and again on
     * every later subscription. Errors, including non-2xx responses, reach onError instead of
     * onNext. No query parameters or body are sent. The capitalized path segment is sent exactly
     * as written, because Retrofit does not alter the relative path.
     */
    @GET("api/frame/scFrameUserVip/Account")
    fun Account1(): Observable<AccountEntity>

    //收货地址列表
    @GET("api/frame/scFrameUserAddr/page/list")
    fun Addrlist(): Observable<AddrlistEntity>

    /**
     * Coroutine twin of Addrlist on the same path. It returns AddrlistEntity.DataBean wrapped in
     * ResponseResult rather than the whole AddrlistEntity, and it must be called from a coroutine.
     * It throws HttpException on a non-2xx status or an IOException on network failure, where
     * Addrlist delivers those through onError. Neither version sends page parameters, so the
     * request has no query string even though the path ends in page/list. Both read the response
     * through AddrlistEntity, so a change to that class affects both.
     */
    @GET("api/frame/scFrameUserAddr/page/list")
    suspend fun Addrlist1(): ResponseResult<AddrlistEntity.DataBean>

    //保存收货地址
    @POST("api/frame/scFrameUserAddr/save")
    fun Addrsave(@Body body: AddrsaveBody): Observable<BaseEntity>

    //删除收货地址
    @GET("api/frame/scFrameUserAddr/delete")
    fun Addrdelete(@Query("id") id: String): Observable<BaseEntity>

    //商品列表查询-金币
    @GET("api/points/pointsgoods/page/list")
    suspend fun pointsGoods(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("goodsName") goodsName: String?,
        @Query("cateCode") cateCode: String?
    ): ResponseResult<PointsGoodsEntity.DataDTO>

    //积分查询
    @GET("api/points/pointsorders/page/list")
    suspend fun pointsorders(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderStatus") orderStatus: String,
        @Query("gName") key: String
    ): ResponseResult<PointsordersEntity.DataDTO>

    @POST("api/points/pointsorders/exchangeOrder")
    suspend fun exchangeOrder(@Body body: ExchangeOrderBody?): ResponseResult<Any>

    @POST("api/points/pointsorders/finsh")
    suspend fun pointsordersfinsh(@Query("orderCode") orderCode: String): ResponseResult<BaseEntity>

    //积分订单查询
    @GET("api/points/pointsorders/view")
    suspend fun pointsordersview(@Query("id") id: String): ResponseResult<PointsOrdersInfoEntity.DataDTO>

    /**
     * Looks up one card order by id with GET api/frameCard/cardOrder/view and returns
     * CardOrderviewEntity.DataBean inside ResponseResult. The id is a String that Retrofit
     * URL-encodes into the query, so a value of 12 becomes ?id=12. cardOrderstate sends the same
     * id key to the same path prefix but returns only a StateEntity.DataDTO. Use this call when
     * the full record is needed.
     */
    @GET("api/frameCard/cardOrder/view")
    suspend fun cardOrderview(@Query("id") id: String): ResponseResult<CardOrderviewEntity.DataBean>

    /**
     * Fetches one card's details by id through GET api/frameCard/card/view, giving
     * CardviewEntity.DataBean inside ResponseResult. Its id goes to the card path, whereas
     * cardOrderview and cardOrderstate send their id to the cardOrder path. The id is URL-encoded
     * into the query string. The call suspends, so it must run in a coroutine, and it throws on a
     * non-2xx status.
     */
    @GET("api/frameCard/card/view")
    suspend fun cardview(@Query("id") id: String): ResponseResult<CardviewEntity.DataBean>

    /**
     * Reads the state of a card order by id with GET api/frameCard/cardOrder/state. It returns
     * StateEntity.DataDTO, the same type that orderstatus, orderstatus2, addstatus and
     * repairorderrewardstatus return, so one piece of code can read the state from any of them.
     * Each call is a single GET and nothing here retries or waits. Checking again means calling it
     * again from the coroutine.
     */
    @GET("api/frameCard/cardOrder/state")
    suspend fun cardOrderstate(@Query("id") id: String): ResponseResult<StateEntity.DataDTO>

    /**
     * Calls the cardOrder save path as a GET, with cardCode and payType as URL-encoded query
     * parameters. For example, cardCode C1 and payType P give ?cardCode=C1&payType=P. It shares
     * that path with cardOrdersave, which posts a CardOrdersaveBody instead. Both return
     * PrepayEntity.DataDTO, the same type as orderprepay, spareMoneyprepay and prepay. Kotlin
     * names are case-sensitive, so GetcardOrdersave and cardOrdersave are distinct methods, not
     * overloads.
     */
    @GET("api/frameCard/cardOrder/save")
    suspend fun GetcardOrdersave(
        @Query("cardCode") cardCode: String,
        @Query("payType") payType: String,
    ): ResponseResult<PrepayEntity.DataDTO>

    /**
     * POST form of the cardOrder save path: the fields of CardOrdersaveBody are serialized by the
     * Retrofit converter into the request body instead of the query string. Its result type,
     * PrepayEntity.DataDTO, matches GetcardOrdersave, so code reading the response can switch
     * between the two calls without changing how it parses the result. The call suspends and
     * throws on a non-2xx status or network error. Callers therefore need a try/catch or a
     * coroutine exception handler.
     */
    @POST("api/frameCard/cardOrder/save")
    suspend fun cardOrdersave(@Body body: CardOrdersaveBody): ResponseResult<PrepayEntity.DataDTO>

    /**
     * Reads the agent view with GET api/frame/scFrameUserVipApply/agent/view. It takes no
     * parameters, so the request has no query string or body, and it returns
     * ScFrameUserVipApplyagentviewEntity.DataDTO inside ResponseResult. It shares the agent path
     * prefix with scFrameUserVipApplyagent; this one is the GET that reads, while that one is the
     * POST that sends a body.
     */
    @GET("api/frame/scFrameUserVipApply/agent/view")
    suspend fun scFrameUserVipApplyagentview(): ResponseResult<ScFrameUserVipApplyagentviewEntity.DataDTO>

    /**
     * Posts a ScFrameUserVipApplyagentBody, serialized by the converter, to
     * api/frame/scFrameUserVipApply/agent. The result's type argument is Any, so only the
     * ResponseResult envelope is typed. Any data must be checked and cast by the caller against
     * whatever shape the converter produced for the returned JSON. A non-2xx status or network
     * error is thrown from the suspend call rather than returned.
     */
    @POST("api/frame/scFrameUserVipApply/agent")
    suspend fun scFrameUserVipApplyagent(@Body body: ScFrameUserVipApplyagentBody): ResponseResult<Any>

    //上传文件
    @Multipart
    @POST("api/common/upload/filetoAliyunOSS")
    suspend fun filetoAliyunOSS2(
        @Part multipartFile: MultipartBody.Part
    ): ResponseResult<UploadFileEntity.DataBean>

    //查询会员信息
    @POST("api/frame/scFrameUserVip/vipList")
    suspend fun scFrameUserVipvipList(@Body body: VipListBody): ResponseResult<ScFrameUserVipvipListEntity.DataDTO>

    //首页 大类型列表
    @GET("api/frame/scFrameUserVipApply/index")
    suspend fun scFrameUserVipApplyindex(): ResponseResult<IndexEntity>

    //注销账户
    @POST("api/user/signOff")
    suspend fun signOff(@Body body: SignOffBody): ResponseResult<BaseEntity>

    //注销账户
    @POST("api/user/signOff")
    fun signOff1(@Body body: SignOffBody): Observable<BaseEntity>

    //个人认证 填写表单
    @GET("api/frame/scFrameUserVipApply/view")
    suspend fun scFrameUserVipApplyview(): ResponseResult<ScFrameUserVipApplyviewEntity.DataBean>

    //提现
    @POST("api/frame/scFrameUserVip/vipTixian2")
    suspend fun vipTixian2(@Body body: VipTixian2Body): ResponseResult<BaseEntity>

    //申请会员等级
    @POST("api/frame/scFrameUserVipApply/save")
    suspend fun UserVipApplySave(@Body body: UserVipApplySaveBody): ResponseResult<UserVipApplySaveEntity.DataBean>
}
