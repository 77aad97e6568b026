// Stand-in for the app's own backend: accounts (SMS codes, register, logins, third-party logins keyed by openId,
// phone binding, passwords, sign-off), profile, GPS, settings, applications (real-name/master/agent), addresses,
// daily sign-in and referrals. Field names are those of the app's entity classes.
package backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class User {
    var userCode = ""; var userName = ""; var userHeader = ""; var userPhoto = ""; var userMobile = ""
    var userSex = ""; var userAge = ""; var userProfile = ""; var userLevel = "1"; var expireDate = ""
    var userIntegral = "0"; var areaCode = ""; var areaNames = ""; var viewCode = ""; var userOpenidApp = ""
    var createTime = ""
    @Transient var password = ""; @Transient var unionId = ""
    @Transient var gpsX = ""; @Transient var gpsY = ""; @Transient var gpsArea = ""; @Transient var address = ""
    @Transient var noticeTask = "1"
    @Transient val openIds = HashMap<String, String>()
    @Transient val signDays = HashSet<String>()
}

/** An application: applyType "0" real-name, "1" master, "2" agent; applyStatus "1" pending, "3" approved, "5" refused. */
class Apply {
    var applyType = ""; var applyStatus = "1"; var userCode = ""; var realName = ""; var idCardNumber = ""
    var idCardFrontPhoto = ""; var idCardBackPhoto = ""; var userMobile = ""; var specialSkill = ""
    var skillCertificate = ""; var certName = ""; var certNo = ""; var areaCode = ""; var areaNames = ""
    var addrAddr = ""; var addrDes = ""; var remarks = ""; var createTime = ""
}

class Address {
    var addrCode = ""; var userCode = ""; var userName = ""; var userMobile = ""; var areaCode = ""; var areaNames = ""
    var addrAddr = ""; var addrDes = ""; var addrSort = ""; var isDefault = 0
}

internal fun byPhone(phone: String) = Backend.users.values.firstOrNull { it.userMobile == phone }

internal fun checkSms(phone: String, code: String) {
    need(phone.isNotEmpty(), "请输入手机号")
    need(code.isNotEmpty(), "请输入验证码")
    need(Backend.smsCodes[phone] == code, "验证码错误")
}

internal fun newUser(phone: String) = User().apply {
    userCode = newCode(); userMobile = phone; userName = "用户" + phone.takeLast(4); createTime = time()
    Backend.users[userCode] = this
}

internal fun login(u: User, msg: String = "登录成功", vararg extra: Pair<String, String>): Ok {
    val t = newCode()
    Backend.tokens[t] = u.userCode
    return Ok(msg, mapOf("token" to t, *extra))
}

/** The latest application of a type, and the approved one. */
internal fun applyOf(userCode: String, type: String) =
    Backend.applications.lastOrNull { it.userCode == userCode && it.applyType == type }
internal fun approved(userCode: String, type: String) = applyOf(userCode, type)?.takeIf { it.applyStatus == "3" }

private fun deleteUser(u: User) {
    Backend.users.remove(u.userCode)
    Backend.tokens.values.removeAll { it == u.userCode }
}

/** Third-party login: a known openId logs in; an unknown one answers an empty token (the app then binds a phone). */
private fun Req.thirdParty(source: String, openId: String): Any {
    need(openId.isNotEmpty(), "授权失败，请重试")
    val u = Backend.users.values.firstOrNull { it.openIds[source] == openId }
        ?: return Ok("请绑定手机号", mapOf("token" to "", "auth" to source))
    return login(u, "登录成功", "auth" to source)
}

internal fun userRoutes() {
    route("api/common/sms/smsSendByAli") {
        val phone = p("phoneNumber")
        need(phone.matches(Regex("1\\d{10}")), "请输入正确的手机号")
        val code = (100000..999999).random().toString()
        Backend.smsCodes[phone] = code
        println("[backend] SMS code for $phone: $code")
        Ok("验证码已发送")
    }
    route("api/user/register") {
        val phone = p("phoneNumber")
        checkSms(phone, p("verifyCode"))
        need(byPhone(phone) == null, "该手机号已注册")
        need(p("password").isNotEmpty(), "请输入密码")
        val u = newUser(phone)
        u.password = p("password")
        if (p("userName").isNotEmpty()) u.userName = p("userName")
        u.viewCode = p("viewCode")
        login(u, "注册成功")
    }
    route("api/user/loginByPhone") {
        checkSms(p("phoneNumber"), p("verifyCode"))
        login(byPhone(p("phoneNumber")) ?: newUser(p("phoneNumber")))
    }
    route("api/user/login") {
        val u = byPhone(p("userName"))
        need(u != null && u.password.isNotEmpty() && u.password == p("password"), "手机号或密码错误")
        login(u!!)
    }
    route("api/user/logoff") {
        val u = me
        need(p("phoneNumber") == u.userMobile, "手机号与当前账号不一致")
        deleteUser(u)
        Ok("注销成功")
    }
    route("api/user/signOff") {
        val u = me
        need(p("phoneNumber") == u.userMobile, "手机号与当前账号不一致")
        checkSms(p("phoneNumber"), p("verifyCode"))
        deleteUser(u)
        Ok("注销成功")
    }
    route("api/user/modPhoneNumber") {
        val u = me
        checkSms(p("phoneNumber"), p("verifyCode"))
        need(byPhone(p("phoneNumber")) == null, "该手机号已注册")
        u.userMobile = p("phoneNumber")
        Ok("修改成功")
    }
    route("api/user/updatePassword") {
        val u = byPhone(p("phoneNumber")) ?: throw Fail(500, "该手机号未注册")
        checkSms(p("phoneNumber"), p("verifyCode"))
        need(p("password").isNotEmpty(), "请输入密码")
        u.password = p("password")
        Ok("密码修改成功")
    }
    route("api/frame/scFrameUserVip/modPsw2") {
        val u = me
        need(p("oldPassword") == u.password, "原密码错误")
        need(p("password").isNotEmpty(), "请输入密码")
        u.password = p("password")
        Ok("密码设置成功")
    }
    route("api/thirdParty/wechat/login") { thirdParty("wechat", p("openid")) }
    route("api/thirdParty/qq/login") { thirdParty("qq", p("openid")) }
    route("api/thirdParty/tiktok/login") { thirdParty("tiktok", p("openid")) }
    route("api/thirdParty/alipay/login") { thirdParty("alipay", p("authCode")) }
    route("api/thirdParty/bind") {
        val phone = p("phoneNumber"); val source = p("auth").ifEmpty { "wechat" }; val openId = p("openid")
        need(openId.isNotEmpty(), "授权失败，请重试")
        checkSms(phone, p("verifyCode"))
        val u = byPhone(phone) ?: newUser(phone).apply {
            if (p("userName").isNotEmpty()) userName = p("userName")
            userHeader = p("userHeader"); unionId = p("unionId")
        }
        need(Backend.users.values.none { it !== u && it.openIds[source] == openId }, "该账号已绑定其他手机号")
        u.openIds[source] = openId
        if (source == "wechat") u.userOpenidApp = openId
        login(u, "绑定成功")
    }

    // Douyin's open platform as DouYinEntryActivity reaches it (its host is this one): code → token → user info.
    val douyin = HashMap<String, String>()
    // Any code, including an empty one, gets a fresh token that never expires, and the open_id is
    // just the code with a prefix. Douyin's real endpoint refuses unknown or reused codes and
    // issues tokens that expire.
    route("oauth/access_token/") {
        val t = newCode(); douyin[t] = "dy_" + p("code")
        mapOf("access_token" to t, "open_id" to douyin[t])
    }
    // The nickname and the empty avatar are fixed values, and union_id repeats open_id. Douyin
    // instead returns the account's own profile and a union_id that is shared across one
    // developer's apps.
    route("oauth/userinfo/") {
        val id = douyin[p("access_token")] ?: throw Fail(500, "access_token无效")
        mapOf("open_id" to id, "union_id" to id, "nickname" to "抖音用户", "avatar" to "")
    }

    route("api/frame/scFrameUserVip/personalInfo") {
        val u = me
        u.json(
            "userBalance" to balance(u.userCode, PT_AVAIL).m(),
            "fansNumber" to Backend.follows.count { it.second == u.userCode }.toString(),
            "concernNumber" to Backend.follows.count { it.first == u.userCode }.toString()
        )
    }
    route("api/frame/scFrameUserVip/save") {
        val u = me
        listOf("userHeader", "userName", "userSex", "userAge", "areaCode", "userProfile", "viewCode").forEach { k ->
            val v = p(k)
            if (v.isNotEmpty()) when (k) {
                "userHeader" -> u.userHeader = v; "userName" -> u.userName = v; "userSex" -> u.userSex = v
                "userAge" -> u.userAge = v; "areaCode" -> { u.areaCode = v; u.areaNames = areaNames(v) }; "userProfile" -> u.userProfile = v
                else -> u.viewCode = v
            }
        }
        Ok("保存成功")
    }
    route("api/frame/scFrameUserVip/updateGPS") {
        me.apply { gpsX = p("gpsX"); gpsY = p("gpsY"); gpsArea = p("areaCode"); address = p("address") }
        null
    }
    route("api/frame/frameConfig/view2") { mapOf("noticeTask" to me.noticeTask) }
    route("api/frame/frameConfig/save") {
        me.noticeTask = p("noticeTask").ifEmpty { "1" }
        Ok("保存成功")
    }

    route("api/frame/scFrameUserVipApply/save", "api/frame/scFrameUserVipApply/agent") {
        val u = me
        val a = read(Apply::class.java)
        if (url.encodedPath.endsWith("/agent")) a.applyType = "2"
        need(a.applyType in listOf("0", "1", "2"), "申请类型错误")
        val prev = applyOf(u.userCode, a.applyType)
        need(prev == null || prev.applyStatus == "5", if (prev?.applyStatus == "3") "您已通过审核" else "您的申请正在审核中，请耐心等待")
        need(a.realName.isNotEmpty(), "请输入真实姓名")
        a.userCode = u.userCode; a.applyStatus = "1"; a.createTime = time(); a.areaNames = areaNames(a.areaCode)
        Backend.applications += a
        println("[backend] application type ${a.applyType} of ${u.userMobile} is pending (Backend.approve)")
        Ok("提交成功，请等待审核", a)
    }
    route("api/frame/scFrameUserVipApply/view", "api/frame/scFrameUserVipApply/agent/view") {
        val u = me
        val type = if (url.encodedPath.endsWith("agent/view")) "2" else p("applyType").ifEmpty { "0" }
        val a = applyOf(u.userCode, type) ?: throw Fail(500, "暂无申请记录")
        a.json("userName" to u.userName, "userHeader" to u.userHeader)
    }

    route("api/frame/scFrameUserAddr/page/list") {
        val mine = Backend.addresses.filter { it.userCode == me.userCode }.sortedByDescending { it.isDefault }
        page(mine)
    }
    route("api/frame/scFrameUserAddr/save") {
        val u = me
        val a = read(Address::class.java).apply { userCode = u.userCode; areaNames = areaNames(areaCode) }
        val i = Backend.addresses.indexOfFirst { it.addrCode == a.addrCode && it.userCode == u.userCode }
        if (a.addrCode.isEmpty()) {
            a.addrCode = newCode(); Backend.addresses += a
        } else {
            need(i >= 0, "地址不存在"); Backend.addresses[i] = a
        }
        if (a.isDefault == 1) Backend.addresses.filter { it.userCode == u.userCode && it !== a }.forEach { it.isDefault = 0 }
        Ok("保存成功")
    }
    route("api/frame/scFrameUserAddr/delete") {
        val u = me
        need(Backend.addresses.removeAll { it.addrCode == p("id") && it.userCode == u.userCode }, "地址不存在")
        Ok("删除成功")
    }

    route("api/frame/userSign/viewMonthSignInfo") {
        val month = p("monthDate").take(7)
        me.signDays.filter { it.startsWith(month) }.map { it.takeLast(2).toInt() }.sorted()
    }
    route("api/frame/userSign/save") {
        val u = me
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        need(u.signDays.add(today), "今日已签到")
        val points = sys("sign_in_points").d()
        u.userIntegral = (u.userIntegral.d() + points).toInt().toString()
        Ok("签到成功，积分+${points.toInt()}")
    }
    route("api/frame/scFrameUserRelation/page/list") {
        val code = me.userCode
        page(Backend.users.values.filter { it.viewCode == code }
            .map { mapOf("userCode" to it.userCode, "userName" to it.userName, "userHeader" to it.userHeader, "userLevel" to it.userLevel, "createTime" to it.createTime) })
    }
}
