// Stand-in for the app's own backend: repair orders through their states, payments (never paid by the stand-in),
// masters by distance, rob/refuse/arrive/photos/finish, price raise, cancel, review and reply, reward, after-sales.
// orderStatus: 0 unpaid, 1 open, 2 accepted, 3 repairing, 4 to confirm, 5 to review, 6 after-sales, 7 after-sales done,
// 8 done, 9 closed. orderType: "1" platform (escrow) payment, "2" offline payment.
package backend

class Order {
    var orderCode = ""; var orderno = ""; var orderType = ""; var orderStatus = ""; var orderFaultCode = ""
    var deviceBrandModel = ""; var orderDes = ""; var orderPic = ""; var orderPic2 = ""; var orderVedio = ""
    var orderMoney = ""; var orderMoneyPlus = ""; var orderMoneyShifu = ""; var getOrderMoney = ""
    var deductionMoney = ""; var refundMoney = ""; var rewMoney = ""; var rewTime = ""; var orderOverdueTime = ""
    var orderMsgWorked = ""; var orderPhotoWill = ""; var orderPhotoWorked = ""; var linker = ""; var linkerMobile = ""
    var areaCode = ""; var areaNames = ""; var orderAddr = ""; var orderGpsX = ""; var orderGpsY = ""; var remarks = ""
    var createTime = ""; var userCode = ""; var userCode2 = ""
    /** Money paid into escrow (applied payments). */
    @Transient var paid = 0.0
    @Transient var settled = false
    @Transient val sentTo = HashSet<String>()
    @Transient val refusedBy = HashSet<String>()
    val total get() = orderMoney.d() + orderMoneyPlus.d()
    val owed get() = if (orderType == "1") total - paid - 0.005 else 0.0
}

class Reward(val rewCode: String, val orderCode: String, val orderno: String, val rewMoney: String, val createTime: String = time())

class Review {
    var reCode = ""; var orderCode = ""; var userCode = ""; var userCode2 = ""; var starResponse = ""
    var starAttitude = ""; var starSpeciality = ""; var starFull = ""; var reMsg = ""; var rePic = ""; var createTime = ""
    var replyMsg = ""; var replyTime = ""
}

class AfterSale {
    var refundCode = ""; var orderCode = ""; var refundState = "0"; var afterSaleCause = ""; var afterSaleMsg = ""
    var refundImg = ""; var refundMoney = ""; var createTime = ""
    @Transient val logs = ArrayList<Map<String, String>>()
    fun log(name: String, title: String, msg: String, detail: String = "", img: String = "") {
        logs += mapOf("lgName" to name, "lgName2" to title, "lgMsg" to msg, "lgDetail" to detail, "lgImg" to img, "createTime" to time())
    }
}

private fun order(code: String) = Backend.orders[code] ?: throw Fail(500, "订单不存在")
private fun Req.mine(code: String) = order(code).also { need(it.userCode == me.userCode, "无权操作该订单") }
private fun Req.mineAsMaster(code: String) = order(code).also { need(it.userCode2 == me.userCode, "无权操作该订单") }

internal fun stars(master: String): String {
    val r = Backend.reviews.filter { it.userCode2 == master }
    return if (r.isEmpty()) "0" else String.format("%.1f", r.sumOf { it.starFull.d() } / r.size)
}
private fun orderCount(master: String) = Backend.orders.values.count { it.userCode2 == master && it.orderStatus != "9" }

/** An order as the app's order entities see it, for a viewer (null when logged out) at a GPS position. */
internal fun Order.view(viewer: String?, x: String, y: String): com.google.gson.JsonObject {
    val u = Backend.users[userCode]; val m = Backend.users[userCode2]; val a = approved(userCode2, "1")
    return json(
        "distance" to km(x, y, orderGpsX, orderGpsY)?.m().orEmpty(),
        "distance2" to m?.let { km(it.gpsX, it.gpsY, orderGpsX, orderGpsY)?.m() }.orEmpty(),
        "reviewStar" to stars(userCode2), "isSend" to if (viewer in sentTo) "1" else "0",
        "userName" to u?.userName.orEmpty(), "userHeader" to u?.userHeader.orEmpty(), "userLevel" to (u?.userLevel ?: "1"),
        "userName2" to (a?.realName ?: m?.userName).orEmpty(), "userHeader2" to m?.userHeader.orEmpty(),
        "userMobile2" to m?.userMobile.orEmpty(), "userLevel2" to m?.userLevel.orEmpty(), "specialSkill" to a?.specialSkill.orEmpty(),
        "orderAddress" to orderAddr, "addTime" to createTime, "orderFaultDescription" to orderDes
    )
}

/** The order is open: it is pushed to the approved masters within push_km of it. */
private fun open(o: Order) {
    o.orderStatus = "1"
    Backend.users.values.filter { u ->
        u.userCode != o.userCode && approved(u.userCode, "1") != null &&
            (km(u.gpsX, u.gpsY, o.orderGpsX, o.orderGpsY) ?: Double.MAX_VALUE) <= sys("push_km").d()
    }.forEach {
        o.sentTo += it.userCode
        notice(it.userCode, "2", "新订单推送", "附近有新的维修订单：" + o.deviceBrandModel)
    }
}

/** The customer confirmed: the master gets the escrow less refunds, a blocked_account_percentage share as deposit. */
private fun payMaster(o: Order) {
    if (o.settled || o.userCode2.isEmpty()) return
    o.settled = true
    val earned = (o.paid - o.refundMoney.d()).coerceAtLeast(0.0)
    val blocked = earned * sys("blocked_account_percentage").trimEnd('%').d() / 100
    credit(o.userCode2, PT_AVAIL, C_IN, "订单收入", earned - blocked)
    credit(o.userCode2, PT_DEPOSIT, C_IN, "售后保证金", blocked)
    o.getOrderMoney = (earned - blocked).m()
}

private fun complete(o: Order) {
    o.orderStatus = "5"
    payMaster(o)
    notice(o.userCode2, "2", "订单已完成", "顾客已确认完成订单：" + o.deviceBrandModel)
}

/** Applies payments a test has set paid, closes unpaid orders past their deadline, ends expired VIP. */
internal fun settle() = with(Backend) {
    payments.values.filter { it.status == "2" && !it.applied }.forEach { p ->
        p.applied = true; p.payDate = time()
        when (p.kind) {
            "card" -> cardPaid(p)
            "reward" -> rewards[p.code]?.let { r ->
                val o = orders[r.orderCode] ?: return@let
                o.rewMoney = (o.rewMoney.d() + p.money).m(); o.rewTime = p.payDate
                credit(o.userCode2, PT_AVAIL, C_IN, "打赏收入", p.money)
                notice(o.userCode2, "2", "收到打赏", "顾客打赏了您${p.money.m()}元")
            }
            else -> orders[p.code]?.let { o ->
                o.paid += p.money
                when {
                    o.orderStatus == "9" -> credit(o.userCode, PT_AVAIL, C_IN, "订单退款", p.money)
                    p.kind == "order" && o.orderStatus == "0" -> open(o)
                    p.kind == "add" -> { o.orderMoneyPlus = (o.orderMoneyPlus.d() + p.money).m(); o.orderMoneyShifu = o.total.m() }
                    p.kind == "spare" && o.orderStatus == "4" && o.owed <= 0 -> complete(o)
                }
            }
        }
    }
    val now = System.currentTimeMillis()
    orders.values.filter { it.orderStatus == "0" && millis(it.orderOverdueTime) in 1 until now }
        .forEach { it.orderStatus = "9"; it.remarks = "超时未支付，订单已关闭" }
    users.values.filter { it.userLevel != "1" && millis(it.expireDate) in 1 until now }.forEach { it.userLevel = "1" }
}

private fun Req.masterList(pushed: Boolean): Any {
    val viewer = if (pushed) me.userCode else user?.userCode
    val rows = Backend.orders.values.filter {
        it.orderStatus == "1" && viewer !in it.refusedBy && it.userCode != viewer && (!pushed || viewer in it.sentTo) &&
            sameCity(p("areaCode"), it.areaCode) && it.deviceBrandModel.contains(p("deviceBrandModel"))
    }.map { it.view(viewer, p("gpsX"), p("gpsY")) }
    val col = p("orderByColumn").ifEmpty { "distance" }
    return page(rows.sortRows(p("isAsc")) { it[col]?.asString.orEmpty() })
}

internal fun orderRoutes() {
    route("api/yeya/user/order/add") {
        val u = me
        val o = read(Order::class.java)
        need(o.deviceBrandModel.isNotEmpty(), "请填写产品品牌/型号")
        need(o.orderMoney.d() > 0, "请填写维修金")
        need(p("isPay") == "1" || p("isPay") == "2", "请选择支付方式")
        o.apply {
            orderCode = newCode(); orderno = newNo("WX"); orderType = p("isPay"); userCode = u.userCode; userCode2 = ""
            createTime = time(); orderMoney = orderMoney.d().m(); orderMoneyPlus = orderMoneyPlus.d().m(); orderMoneyShifu = total.m()
        }
        Backend.orders[o.orderCode] = o
        if (o.orderType == "1") {
            o.orderStatus = "0"
            o.orderOverdueTime = time(System.currentTimeMillis() + sys("order_pay_minutes").d().toLong() * 60_000)
        } else open(o)
        Ok("下单成功", mapOf("orderCode" to o.orderCode, "orderno" to o.orderno, "orderMoneyShifu" to o.orderMoneyShifu, "orderOverdueTime" to o.orderOverdueTime))
    }
    route("api/yeya/user/order/prepay") {
        val o = mine(p("orderCode"))
        need(o.orderStatus == "0", "订单状态已变更，无需支付")
        prepay("order", o.orderCode, o.total - o.paid, p("payType"), "orderNo" to o.orderno)
    }
    route("api/yeya/user/order/status") { state("order", mine(p("orderCode")).orderCode) }
    route("api/yeya/user/order/spareMoney/prepay") {
        val o = mine(p("orderCode"))
        need(o.owed > 0, "无需支付尾款")
        prepay("spare", o.orderCode, o.owed + 0.005, p("payType"), "orderNo" to o.orderno)
    }
    route("api/yeya/user/order/status2") { state("spare", mine(p("orderCode")).orderCode) }
    route("api/yeya/user/order/add/money") {
        val o = mine(p("orderCode"))
        need(o.orderStatus in listOf("0", "1", "2", "3"), "当前订单状态不可加价")
        val diff = p("orderMoney").d() - o.orderMoneyPlus.d()
        need(diff > 0, "调整后的费用必须高于当前费用")
        if (o.userCode2.isNotEmpty()) notice(o.userCode2, "2", "订单加价", "顾客将订单费用增加了${diff.m()}元")
        if (o.orderType == "1" && o.orderStatus != "0") return@route prepay("add", o.orderCode, diff, p("payType"), "orderNo" to o.orderno)
        o.orderMoneyPlus = p("orderMoney").d().m(); o.orderMoneyShifu = o.total.m()
        Ok("修改成功", mapOf("orderCode" to o.orderCode, "orderNo" to o.orderno))
    }
    route("api/yeya/user/order/add/status") { state("add", mine(p("orderCode")).orderCode) }
    route("api/yeya/user/order/view") {
        val o = order(p("orderCode"))
        need(o.userCode == me.userCode || o.userCode2 == me.userCode, "无权查看该订单")
        o.view(me.userCode, p("gpsX"), p("gpsY"))
    }
    route("api/yeya/user/order/user/list") {
        val u = me.userCode
        page(Backend.orders.values.filter {
            it.userCode == u && (p("orderStatus").isEmpty() || it.orderStatus == p("orderStatus")) && it.deviceBrandModel.contains(p("deviceBrandModel"))
        }.reversed().map { it.view(u, "", "") })
    }
    route("api/yeya/user/order/cancel") {
        val o = mine(p("orderCode"))
        val pct = when (o.orderStatus) {
            "0", "1" -> 0.0
            "2" -> sys("refund_money_proportion_before").d()
            "3" -> sys("refund_money_proportion_after").d()
            else -> throw Fail(500, "当前订单状态不可取消")
        }
        val deduction = o.paid * pct / 100
        o.deductionMoney = deduction.m()
        credit(o.userCode, PT_AVAIL, C_IN, "订单退款", o.paid - deduction)
        if (o.userCode2.isNotEmpty()) notice(o.userCode2, "2", "订单已取消", "顾客取消了订单：" + o.deviceBrandModel)
        o.orderStatus = "9"; o.remarks = "用户取消订单"
        Ok("取消成功")
    }
    route("api/yeya/user/order/finish") {
        val o = mine(p("orderCode"))
        need(o.orderStatus == "4", "当前订单状态不可确认完成")
        if (o.owed > 0) return@route Ok("您还需要支付尾款",
            mapOf("isPay" to "0", "orderCode" to o.orderCode, "orderNo" to o.orderno, "payMoney" to (o.owed + 0.005).m(), "orderMoneyPlus" to (o.owed + 0.005).m()))
        complete(o)
        Ok("订单已完成", mapOf("isPay" to "1", "orderCode" to o.orderCode, "orderNo" to o.orderno))
    }
    route("api/yeya/user/order/send") {
        val o = mine(p("orderCode"))
        need(o.orderStatus == "1", "只能发送待接单的订单")
        need(Backend.users.containsKey(p("userCode")), "用户不存在")
        o.sentTo += p("userCode")
        notice(p("userCode"), "2", "新订单推送", "顾客向您发送了维修订单：" + o.deviceBrandModel)
        Ok("发送成功")
    }

    route("api/yeya/master/order/list") { masterList(false) }
    route("api/yeya/master/order/list2") { masterList(true) }
    route("api/yeya/master/order/myOrder/list") {
        val u = me.userCode
        page(Backend.orders.values.filter {
            it.userCode2 == u && (p("orderStatus").isEmpty() || it.orderStatus == p("orderStatus")) && it.deviceBrandModel.contains(p("deviceBrandModel"))
        }.reversed().map { it.view(u, "", "") })
    }
    route("api/yeya/master/order/view") {
        val o = order(p("orderCode"))
        need(o.userCode2 == me.userCode || o.orderStatus == "1", "无权查看该订单")
        o.view(me.userCode, p("gpsX"), p("gpsY"))
    }
    route("api/yeya/master/order/rob") {
        val u = me
        need(approved(u.userCode, "1") != null, "您还不是师傅无法接单，请先申请成为师傅")
        val o = order(p("orderCode"))
        need(o.userCode != u.userCode, "不能接自己的订单")
        need(o.orderStatus == "1", "订单已被接走或已取消")
        o.userCode2 = u.userCode; o.orderStatus = "2"
        notice(o.userCode, "1", "订单已被接单", "师傅已接单，请保持电话畅通：" + o.deviceBrandModel)
        Ok("接单成功")
    }
    route("api/yeya/master/order/refuse") {
        val o = order(p("orderCode"))
        need(o.orderStatus == "1", "订单已被接走或已取消")
        o.refusedBy += me.userCode; o.sentTo -= me.userCode
        Ok("拒绝订单成功")
    }
    route("api/yeya/master/order/cancel") {
        val o = mineAsMaster(p("orderCode"))
        need(o.orderStatus == "2", "当前订单状态不可取消")
        o.orderStatus = "1"; o.userCode2 = ""; o.refusedBy += me.userCode
        notice(o.userCode, "1", "师傅取消接单", "师傅取消了接单，订单重新等待接单：" + o.deviceBrandModel)
        Ok("取消成功")
    }
    route("api/yeya/master/order/edit") {
        val o = mineAsMaster(p("orderCode"))
        if (p("orderStatus") == "3") {
            need(o.orderStatus == "2", "当前订单状态不可修改")
            o.orderStatus = "3"
            notice(o.userCode, "1", "师傅已上门", "师傅已到达维修地点：" + o.deviceBrandModel)
        }
        if (p("orderPhotoWill").isNotEmpty() || p("orderPhotoWorked").isNotEmpty()) {
            need(o.orderStatus == "3", "当前订单状态不可上传照片")
            if (p("orderPhotoWill").isNotEmpty()) o.orderPhotoWill = p("orderPhotoWill")
            if (p("orderPhotoWorked").isNotEmpty()) o.orderPhotoWorked = p("orderPhotoWorked")
        }
        Ok("操作成功")
    }
    route("api/yeya/master/order/finish") {
        val o = mineAsMaster(p("orderCode"))
        need(o.orderStatus == "3", "当前订单状态不可完成")
        need(o.orderPhotoWill.isNotEmpty(), "请先上传维修前照片")
        need(o.orderPhotoWorked.isNotEmpty(), "请先上传维修后照片")
        o.orderMsgWorked = p("orderMsgWorked"); o.orderStatus = "4"
        notice(o.userCode, "1", "维修已完成", "师傅已完成维修，请确认：" + o.deviceBrandModel)
        Ok("提交成功，等待顾客确认")
    }

    route("api/yeya/repairuser/list") {
        val rows = Backend.users.values.mapNotNull { u -> approved(u.userCode, "1")?.let { u to it } }.filter { (u, a) ->
            a.realName.contains(p("realName")) && sameCity(p("areaCode"), u.gpsArea.ifEmpty { u.areaCode })
        }.map { (u, a) ->
            mapOf("userCode" to u.userCode, "realName" to a.realName, "realPhoto" to u.userHeader, "realSkill" to a.specialSkill,
                "realReviewStar" to stars(u.userCode), "orderNumber" to orderCount(u.userCode).toString(),
                "distance" to km(p("gpsX"), p("gpsY"), u.gpsX, u.gpsY)?.m().orEmpty(), "userLevel" to u.userLevel,
                "gpsX" to u.gpsX, "gpsY" to u.gpsY)
        }
        val col = p("orderByColumn").ifEmpty { "distance" }
        page(rows.sortRows(p("isAsc")) { it[col].orEmpty() })
    }
    route("api/yeya/repairuser/view") {
        val u = Backend.users[p("userCode")] ?: throw Fail(500, "师傅不存在")
        val a = approved(u.userCode, "1")
        mapOf("realName" to (a?.realName ?: u.userName), "realPhoto" to u.userHeader, "realSex" to u.userSex, "realAge" to u.userAge,
            "realSkill" to a?.specialSkill.orEmpty(), "realReviewStar" to stars(u.userCode), "orderNumber" to orderCount(u.userCode).toString(),
            "userLevel" to u.userLevel, "distance" to km(p("gpsX"), p("gpsY"), u.gpsX, u.gpsY)?.m().orEmpty())
    }

    route("api/yeya/orderreview/add") {
        val o = mine(p("orderCode"))
        need(o.orderStatus == "5", "当前订单状态不可评价")
        val r = read(Review::class.java)
        need(r.reMsg.isNotEmpty(), "请输入评价内容")
        val s = listOf(r.starResponse, r.starAttitude, r.starSpeciality).map { it.d().coerceIn(0.0, 5.0) }
        r.apply {
            reCode = newCode(); userCode = o.userCode; userCode2 = o.userCode2; createTime = time()
            starFull = Math.round(s.average()).toString(); replyMsg = ""; replyTime = ""
        }
        Backend.reviews += r
        o.orderStatus = "8"
        notice(o.userCode2, "2", "收到新评价", "顾客评价了您的服务：" + r.reMsg)
        Ok("评价成功")
    }
    route("api/yeya/orderreview/order/review") {
        val o = order(p("orderCode"))
        need(o.userCode == me.userCode || o.userCode2 == me.userCode, "无权查看该订单")
        val r = Backend.reviews.lastOrNull { it.orderCode == o.orderCode } ?: throw Fail(500, "暂无评价")
        r.json("userName" to Backend.users[r.userCode]?.userName.orEmpty(), "userHeader" to Backend.users[r.userCode]?.userHeader.orEmpty())
    }
    route("api/yeya/orderreview/reply") {
        val r = Backend.reviews.firstOrNull { it.reCode == p("reCode") } ?: throw Fail(500, "评价不存在")
        need(r.userCode2 == me.userCode, "无权回复该评价")
        need(p("reMsg").isNotEmpty(), "请输入评价内容")
        need(r.replyMsg.isEmpty(), "已回复过该评价")
        r.replyMsg = p("reMsg"); r.replyTime = time()
        Ok("回复成功")
    }
    route("api/yeya/orderreview/master/list") {
        page(Backend.reviews.filter { it.userCode2 == p("userCode") }.reversed().map {
            it.json("userName" to Backend.users[it.userCode]?.userName.orEmpty(), "userHeader" to Backend.users[it.userCode]?.userHeader.orEmpty())
        })
    }

    route("api/yeya/repairorderreward/add") {
        val o = mine(p("orderCode"))
        need(o.userCode2.isNotEmpty() && o.orderStatus in listOf("5", "8"), "订单完成后才能打赏")
        need(p("rewMoney").d() > 0, "请输入金额")
        val r = Reward(newCode(), o.orderCode, newNo("DS"), p("rewMoney").d().m())
        Backend.rewards[r.rewCode] = r
        mapOf("rewCode" to r.rewCode, "orderno" to r.orderno)
    }
    route("api/yeya/repairorderreward/prepay") {
        val r = Backend.rewards[p("rewCode")] ?: throw Fail(500, "打赏不存在")
        mine(r.orderCode)
        prepay("reward", r.rewCode, r.rewMoney.d(), p("payType"), "orderCode" to r.orderCode, "rewCode" to r.rewCode, "orderNo" to r.orderno)
    }
    route("api/yeya/repairorderreward/status") { state("reward", p("rewCode")) }

    route("api/yeya/orderaftersale/add") {
        val o = mine(p("orderCode"))
        need(o.orderStatus in listOf("3", "4", "5", "7", "8"), "当前订单状态不可申请售后")
        need(o.orderStatus == "3" || o.orderType == "1", "线下支付订单请直接与师傅协商")
        need(Backend.afterSales.none { it.orderCode == o.orderCode && it.refundState == "0" }, "售后处理中，请勿重复提交")
        need(p("afterSaleCause").isNotEmpty(), "请选择售后原因")
        val a = read(AfterSale::class.java).apply {
            refundCode = newCode(); refundState = "0"; createTime = time(); refundMoney = refundMoney.d().m()
            log("5", "顾客申请售后", afterSaleCause, afterSaleMsg, refundImg)
        }
        Backend.afterSales += a
        o.orderStatus = "6"
        notice(o.userCode2, "2", "顾客发起售后", "顾客对订单发起了售后：" + a.afterSaleCause)
        Ok("提交成功")
    }
    route("api/yeya/orderaftersale/view", "api/ecom/scEcomOrders/huilun/order/refundView") {
        val o = order(p("orderCode"))
        need(o.userCode == me.userCode || o.userCode2 == me.userCode, "无权查看该订单")
        val all = Backend.afterSales.filter { it.orderCode == o.orderCode }
        val a = all.lastOrNull() ?: throw Fail(500, "暂无售后记录")
        val bound = (if (o.orderType == "1") o.paid else o.total) - o.refundMoney.d()
        mapOf("refundCode" to a.refundCode, "repairOrderAfterSale" to a.json("orderMoney" to bound.m()),
            "scEcomOrdersRefundLogList" to all.flatMap { it.logs })
    }
    route("api/yeya/master/order/refund") {
        val a = Backend.afterSales.firstOrNull { it.refundCode == p("refundCode") } ?: throw Fail(500, "售后不存在")
        val o = mineAsMaster(a.orderCode)
        need(a.refundState == "0", "该售后已处理")
        val money = p("refundMoney").d()
        val bound = (if (o.orderType == "1") o.paid else o.total) - o.refundMoney.d()
        need(money > 0, "请输入退款金额")
        need(money <= bound + 1e-9, "退款金额不能大于" + bound.m())
        if (o.orderType == "1") {
            credit(o.userCode, PT_AVAIL, C_IN, "售后退款", money)
            if (o.settled) {
                val fromDeposit = minOf(money, balance(o.userCode2, PT_DEPOSIT)).coerceAtLeast(0.0)
                credit(o.userCode2, PT_DEPOSIT, C_OUT, "售后退款", -fromDeposit)
                credit(o.userCode2, PT_AVAIL, C_OUT, "售后退款", -(money - fromDeposit))
            }
        }
        o.refundMoney = (o.refundMoney.d() + money).m()
        a.refundState = "1"; a.refundMoney = money.m()
        a.log("1", "师傅同意退款", "退款金额：${money.m()}元")
        o.orderStatus = "7"; payMaster(o)
        notice(o.userCode, "1", "售后已退款", "师傅已同意退款${money.m()}元")
        Ok("退款成功")
    }
    route("api/yeya/master/order/noRefund") {
        val a = Backend.afterSales.firstOrNull { it.refundCode == p("refundCode") } ?: throw Fail(500, "售后不存在")
        val o = mineAsMaster(a.orderCode)
        need(a.refundState == "0", "该售后已处理")
        need(p("cause").isNotEmpty(), "请输入拒绝理由")
        a.refundState = "2"
        a.log("2", "师傅拒绝退款", p("cause"))
        o.orderStatus = "7"; payMaster(o)
        notice(o.userCode, "1", "售后被拒绝", "师傅拒绝了退款：" + p("cause"))
        Ok("操作成功")
    }

    route("api/ecom/scEcomOrders/prePay") {
        Backend.cardOrders[p("orderCode")]?.let { return@route prepay("card", it.id, it.money.d(), p("orderForm"), "orderNo" to it.orderNo) }
        val o = mine(p("orderCode"))
        need(o.orderStatus == "0", "订单状态已变更，无需支付")
        prepay("order", o.orderCode, o.total - o.paid, p("orderForm"), "orderNo" to o.orderno)
    }
    route("api/ecom/scEcomOrders/orderStatus") {
        val paid = Backend.payments.values.any { it.code == p("orderCode") && it.status == "2" }
        mapOf("orderStatus" to if (paid) "2" else "1")
    }
}
