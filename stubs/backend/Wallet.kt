// Stand-in for the app's own backend: wallet ledger and withdrawals, VIP cards and card orders, the points shop,
// and the agent's city figures. Prepay answers an order string but never pays (billing stand-in).
package backend

import java.security.MessageDigest

const val PT_AVAIL = "970A2815C53F4D30939438A8B83F1A02"      // available balance
const val PT_DEPOSIT = "1202763432698138624"                  // after-sales deposit (blocked share)
const val C_OUT = "1207682167250583552"                       // withdrawals
const val C_IN = "E4E9EAB9A66B445E9EB973CD39A330E6"           // income

class Entry(@Transient val userCode: String, @Transient val ptCode: String, @Transient val cCode: String,
            val cname: String, val acMoney: String, val createTime: String = time()) {
    /** A withdrawal's Alipay account and real name, as sent. */
    @Transient var aliAccount = ""; @Transient var realName = ""
}

class CardOrder(val id: String, val orderNo: String, val cardCode: String, val userCode: String, val money: String,
                @Transient val days: Int, val createTime: String = time()) {
    var payDate = ""
}

class PointsOrder {
    var orderCode = ""; var orderno = ""; var orderStatus = 1; var orderMoney = ""; var createTime = ""
    var areaNames = ""; var addrAddr = ""; var userName2 = ""; var userMobile = ""; var payWdate = ""; var expressNo = ""
    var ordersDetailList = listOf<Map<String, String>>()
    @Transient var userCode = ""; @Transient var company = ""
    /** Parcel trace steps {time, content}, oldest first. */
    @Transient val trace = ArrayList<Map<String, String>>()
}

internal fun balance(user: String, pt: String) =
    Backend.ledger.filter { it.userCode == user && it.ptCode == pt }.sumOf { it.acMoney.d() }

internal fun credit(user: String, pt: String, cCode: String, cname: String, money: Double) {
    if (money != 0.0) Backend.ledger += Entry(user, pt, cCode, cname, money.m())
}

/** A prepay answer: a payment is recorded unpaid; the reply carries an Alipay order string and WeChat request fields. */
internal fun prepay(kind: String, code: String, money: Double, payType: String, vararg extra: Pair<String, Any?>): Any {
    need(money > 0.0, "支付金额错误")
    val p = Payment(newNo("P"), kind, code, money, payType.ifEmpty { "1" })
    Backend.payments[p.payNo] = p
    val nonce = newCode().take(16); val ts = (System.currentTimeMillis() / 1000).toString()
    // The sign is a lowercase MD5 hex of pay number, nonce, time and amount, used for both the
    // WeChat fields and the Alipay string; WeChat APP pay expects an uppercase MD5 over the sorted
    // fields plus a key, and Alipay an RSA signature.
    val sign = MessageDigest.getInstance("MD5").digest("${p.payNo}&$nonce&$ts&${money.m()}".toByteArray())
        .joinToString("") { "%02x".format(it) }
    return mapOf(
        "orderCode" to code, "orderNo" to p.payNo, "prepayid" to p.payNo, "noncestr" to nonce, "timestamp" to ts,
        "appid" to "stand-in", "partnerid" to "stand-in", "sign" to sign,
        "payInfo" to "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=${p.payNo}&total_amount=${money.m()}&subject=$kind&sign=$sign"
    ).json(*extra)
}

/** Payment state of a payable thing, as StateEntity: orderStatus "2" paid, "1" unpaid. */
internal fun state(kind: String, code: String, vararg extra: Pair<String, Any?>): Any {
    val p = Backend.payments.values.lastOrNull { it.kind == kind && it.code == code && it.status == "2" }
    return mapOf("orderStatus" to if (p != null) "2" else "1", "payDate" to p?.payDate.orEmpty()).json(*extra)
}

internal fun cardPaid(p: Payment) {
    val co = Backend.cardOrders[p.code] ?: return
    val u = Backend.users[co.userCode] ?: return
    co.payDate = p.payDate
    val from = maxOf(System.currentTimeMillis(), millis(u.expireDate))
    u.expireDate = time(from + co.days * 86_400_000L)
    u.userLevel = "2"
}

private fun Req.withdraw(pt: String, channel: String): Ok {
    val u = me
    val money = p("moneyNum").d() / 100
    need(money >= 0.1, "提现金额最低0.1")
    need(money <= balance(u.userCode, pt) + 1e-9, "可提现余额不足")
    credit(u.userCode, pt, C_OUT, channel + "提现", -money)
    Backend.ledger.last().apply { aliAccount = p("aliAccount"); realName = p("realName") }
    return Ok("提现申请已提交", mapOf("msg" to "提现${money.m()}元申请已提交"))
}

/** The approved agent's area code. */
private fun Req.agentArea(): String =
    approved(me.userCode, "2")?.areaCode ?: throw Fail(500, "您还不是代理")

internal fun walletRoutes() {
    route("api/frame/scFrameUserVip/accountList") {
        val u = me.userCode
        val rows = Backend.ledger.filter { it.userCode == u }.reversed()
        val avail = balance(u, PT_AVAIL); val deposit = balance(u, PT_DEPOSIT)
        mapOf("totalAcAmt" to (avail + deposit).m(), "balanceAcAmt" to avail.m(), "freezeAcAmt" to deposit.m(), "account" to page(rows))
    }
    route("api/frame/scFrameUserVip/Account") {
        val u = me.userCode
        listOf(PT_AVAIL, PT_DEPOSIT).map { mapOf("ptCode" to it, "acAmt" to balance(u, it).m()) }
    }
    route("api/frame/scFrameUserVip/listData2") { mapOf("ptCode" to p("ptCode"), "acAmt" to balance(me.userCode, p("ptCode")).m()) }
    route("api/frame/userAccount/page/list") {
        val u = me.userCode
        page(Backend.ledger.filter { it.userCode == u && it.ptCode == p("ptCode") && (p("cCode").isEmpty() || it.cCode == p("cCode")) }.reversed())
    }
    route("api/frame/scFrameUserVip/wxApp/extract", "api/frame/scFrameUserVip/vipTixian2") {
        need(p("openId").isNotEmpty(), "请先授权微信")
        withdraw(PT_AVAIL, "微信")
    }
    route("api/frame/scFrameUserVip/vipTixian", "api/frame/scFrameUserVip/vipTixian3") { withdraw(PT_AVAIL, "微信") }
    route("api/frame/scFrameUserVip/alipay/extract") { withdraw(PT_AVAIL, "支付宝") }
    route("api/frame/scFrameUserVip/alipay/extract/earnest") { withdraw(PT_DEPOSIT, "保证金") }

    route("api/frameCard/card/view") {
        Backend.data.getAsJsonArray("cards").map { it.asJsonObject }.firstOrNull { it["id"].asString == p("id") }
            ?: throw Fail(500, "会员卡不存在")
    }
    route("api/frameCard/cardOrder/save") {
        val u = me
        val card = Backend.data.getAsJsonArray("cards").map { it.asJsonObject }.firstOrNull { it["cardCode"].asString == p("cardCode") }
            ?: throw Fail(500, "会员卡不存在")
        val co = CardOrder(newCode(), newNo("V"), p("cardCode"), u.userCode, card["cardPrice"].asString, card["days"].asInt)
        Backend.cardOrders[co.id] = co
        prepay("card", co.id, co.money.d(), p("payType"), "orderNo" to co.orderNo)
    }
    route("api/frameCard/cardOrder/state") {
        val co = Backend.cardOrders[p("id")] ?: throw Fail(500, "订单不存在")
        state("card", co.id, "expireDate" to Backend.users[co.userCode]?.expireDate.orEmpty())
    }
    route("api/frameCard/cardOrder/view") { Backend.cardOrders[p("id")] ?: throw Fail(500, "订单不存在") }

    route("api/points/pointsgoods/page/list") {
        page(Backend.data.getAsJsonArray("goods").map { it.asJsonObject }.filter {
            it["gname"].asString.contains(p("goodsName")) && (p("cateCode").isEmpty() || it["cateCode"].asString == p("cateCode"))
        })
    }
    route("api/points/pointsorders/exchangeOrder") {
        val u = me
        val g = Backend.data.getAsJsonArray("goods").map { it.asJsonObject }.firstOrNull { it["gcode"].asString == p("gcode") }
            ?: throw Fail(500, "商品不存在")
        val count = p("gOrderCount").toIntOrNull()?.coerceAtLeast(1) ?: 1
        val addr = Backend.addresses.firstOrNull { it.addrCode == p("addressCode") && it.userCode == u.userCode }
            ?: throw Fail(500, "请选择收货地址")
        val cost = g["goutPrice"].asString.d() * count
        need(u.userIntegral.d() >= cost, "积分不足")
        u.userIntegral = (u.userIntegral.d() - cost).toInt().toString()
        val o = PointsOrder().apply {
            orderCode = newCode(); orderno = newNo("J"); orderMoney = cost.toInt().toString(); createTime = time()
            payWdate = createTime; areaNames = addr.areaNames; addrAddr = addr.addrAddr + addr.addrDes
            userName2 = addr.userName; userMobile = addr.userMobile; userCode = u.userCode
            ordersDetailList = listOf(mapOf("gimg" to g["gimg"].asString, "gname" to g["gname"].asString, "orderPrice" to g["goutPrice"].asString))
        }
        Backend.pointsOrders[o.orderCode] = o
        Ok("兑换成功", o)
    }
    route("api/points/pointsorders/page/list") {
        val u = me.userCode
        page(Backend.pointsOrders.values.filter {
            it.userCode == u && (p("orderStatus").isEmpty() || it.orderStatus.toString() == p("orderStatus")) &&
                it.ordersDetailList.any { d -> d["gname"].orEmpty().contains(p("gName")) }
        }.reversed())
    }
    route("api/points/pointsorders/view") {
        Backend.pointsOrders[p("id")]?.takeIf { it.userCode == me.userCode } ?: throw Fail(500, "订单不存在")
    }
    route("api/points/pointsorders/finsh") {
        val o = Backend.pointsOrders[p("orderCode")]?.takeIf { it.userCode == me.userCode } ?: throw Fail(500, "订单不存在")
        need(o.orderStatus == 2, "订单未发货")
        o.orderStatus = 3
        o.trace += mapOf("time" to time(), "content" to "已签收")
        Ok("确认收货成功")
    }
    route("api/ecom/scEcomOrders/kdsearchByOrderCode") {
        val o = Backend.pointsOrders.values.firstOrNull { it.orderno == p("orderno") || it.orderCode == p("orderno") }
            ?: throw Fail(500, "订单不存在")
        need(o.expressNo.isNotEmpty(), "暂无物流信息")
        mapOf("billno" to o.expressNo, "company" to o.company, "list" to o.trace.reversed())
    }

    route("api/frame/scFrameUserVipApply/index") {
        val area = agentArea()
        val today = time().take(10); val month = time().take(7)
        val inArea = Backend.orders.values.filter { sameCity(area, it.areaCode) && it.orderStatus != "9" }
        mapOf(
            "userCount" to Backend.users.values.count { sameCity(area, it.areaCode.ifEmpty { it.gpsArea }) }.toString(),
            "todayOrderCount" to inArea.count { it.createTime.startsWith(today) }.toString(),
            "todayMoney" to inArea.filter { it.createTime.startsWith(today) }.sumOf { it.orderMoneyShifu.d() }.m(),
            "thisMonthMoney" to inArea.filter { it.createTime.startsWith(month) }.sumOf { it.orderMoneyShifu.d() }.m()
        )
    }
    route("api/frame/scFrameUserVip/vipList") {
        val area = agentArea()
        val rows = Backend.users.values.filter { sameCity(area, it.areaCode.ifEmpty { it.gpsArea }) && it.userName.contains(p("userName")) }.map { u ->
            val placed = Backend.orders.values.filter { it.userCode == u.userCode }
            mapOf("userName" to u.userName, "userHeader" to u.userHeader, "userLevel" to u.userLevel,
                "orderNumber" to placed.size.toString(), "recentlyOrderTime" to placed.maxOfOrNull { it.createTime }.orEmpty())
        }
        page(rows.sortRows(p("isAsc")) { it[p("orderByColumn")].orEmpty() })
    }
    route("api/yeya/user/order/orderList") {
        val area = agentArea()
        val rows = if (p("type") == "1") Backend.cardOrders.values.filter { it.payDate.isNotEmpty() }.mapNotNull { co ->
            Backend.users[co.userCode]?.takeIf {
                sameCity(area, it.areaCode.ifEmpty { it.gpsArea }) && it.userName.contains(p("orderTitle"))
            }?.let { u ->
                mapOf("orderStatus" to "2", "createTime" to co.payDate, "orderMoneyShifu" to co.money,
                    "userName" to u.userName, "userHeader" to u.userHeader, "userLevel" to u.userLevel).json()
            }
        } else Backend.orders.values.filter {
            sameCity(area, it.areaCode) && (p("orderStatus").isEmpty() || it.orderStatus == p("orderStatus")) &&
                (it.deviceBrandModel + it.orderDes).contains(p("orderTitle"))
        }.map { it.view(null, "", "") }
        val col = when (p("orderByColumn")) { "order_money" -> "orderMoneyShifu"; "order_status" -> "orderStatus"; else -> "createTime" }
        page(rows.sortRows(p("isAsc")) { it[col]?.asString.orEmpty() })
    }
}
