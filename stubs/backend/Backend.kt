// Stand-in for the app's own backend: the HTTP API of HttpServiceKt and com.pk.im HttpService, and the chat
// websocket, served in memory on 127.0.0.1 through okhttp's MockWebServer. This file: start, state, dispatch, helpers.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** A refused request: the reply carries this code (500 refused, 501 not logged in) and message. */
class Fail(val code: Int, msg: String) : Exception(msg)

/** A success reply with its own message. */
class Ok(val msg: String, val data: Any? = null)

/** A payment asked for by a prepay call. The stand-in never pays: status stays "1" (unpaid) unless a test sets "2". */
class Payment(val payNo: String, val kind: String, val code: String, val money: Double, val payType: String) {
    @Volatile var status = "1"
    var payDate = ""
    internal var applied = false
}

/** One request as the routes see it: a parameter comes from the query, the JSON body or a multipart text part. */
class Req(r: RecordedRequest) {
    val url = r.requestUrl!!
    val token = r.getHeader("token").orEmpty()
    val parts = HashMap<String, String>()
    val files = ArrayList<Pair<String, ByteArray>>()
    var body: JsonObject? = null

    init {
        val type = r.getHeader("Content-Type").orEmpty()
        val bytes = r.body.readByteArray()
        if (type.startsWith("multipart/")) {
            MultipartReader(Buffer().write(bytes), type.substringAfter("boundary=").trim('"')).use { m ->
                while (true) {
                    val p = m.nextPart() ?: break
                    val cd = p.headers["Content-Disposition"].orEmpty()
                    val name = Regex("""\bname="([^"]*)"""").find(cd)?.groupValues?.get(1).orEmpty()
                    val file = Regex("""filename="([^"]*)"""").find(cd)?.groupValues?.get(1)
                    val b = p.body.readByteArray()
                    if (file != null) files += file to b else parts[name] = String(b)
                }
            }
        } else if (bytes.isNotEmpty()) body = runCatching { JsonParser.parseString(String(bytes)).asJsonObject }.getOrNull()
    }

    fun p(name: String): String =
        url.queryParameter(name) ?: parts[name] ?: (body?.get(name) as? JsonPrimitive)?.asString ?: ""

    /** The body read into one of the stand-in's records (same field names as the app's body classes). */
    fun <T> read(c: Class<T>): T = gson.fromJson(body ?: JsonObject(), c)

    val user: User? get() = Backend.tokens[token]?.let { Backend.users[it] }
    val me: User get() = user ?: throw Fail(501, "登录已失效，请重新登录")
}

internal val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
internal val routes = HashMap<String, Req.() -> Any?>()
internal fun route(vararg paths: String, h: Req.() -> Any?) = paths.forEach { routes[it] = h }

/**
 * The stand-in server. Replies are `{code, msg, data}` (code 0 success, 500 refused with a message, 501 not logged
 * in); the login token comes in the request header `token`. The chat socket is `ws://127.0.0.1:PORT/wsb/ws/<userCode>`.
 */
object Backend {
    private var server: MockWebServer? = null
    private var base = ""

    // In-memory state; test code may read it. Payments are billing: only a test sets one paid (status = "2").
    val users = LinkedHashMap<String, User>()
    val tokens = HashMap<String, String>()
    val smsCodes = HashMap<String, String>()
    val applications = ArrayList<Apply>()
    val ledger = ArrayList<Entry>()
    val addresses = ArrayList<Address>()
    val pointsOrders = LinkedHashMap<String, PointsOrder>()
    val cardOrders = LinkedHashMap<String, CardOrder>()
    val orders = LinkedHashMap<String, Order>()
    val payments = LinkedHashMap<String, Payment>()
    val rewards = LinkedHashMap<String, Reward>()
    val reviews = ArrayList<Review>()
    val afterSales = ArrayList<AfterSale>()
    val videos = LinkedHashMap<String, Video>()
    val follows = LinkedHashSet<Pair<String, String>>()
    val complaints = ArrayList<Map<String, String>>()
    val notices = ArrayList<Notice>()
    val chats = ArrayList<ChatMsg>()
    val heartbeats = HashMap<String, Int>()
    val files = HashMap<String, ByteArray>()
    internal val data: JsonObject by lazy {
        val s = Backend::class.java.getResourceAsStream("/backend/backend-data.json")?.reader(Charsets.UTF_8)?.readText()
            ?: File("stubs/backend/backend-data.json").readText()
        JsonParser.parseString(s).asJsonObject
    }

    /**
     * Starts the one server of this JVM (later calls return the same URL) on the port `hydraulic.host` names (the
     * tests set it) or a free one, sets `hydraulic.host` and returns it.
     */
    @Synchronized fun start(): String {
        if (server == null) {
            listOf(::userRoutes, ::walletRoutes, ::orderRoutes, ::videoRoutes, ::chatRoutes).forEach { it() }
            server = MockWebServer().apply {
                dispatcher = object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest) = handle(request)
                }
                start(InetAddress.getByName("127.0.0.1"), System.getProperty("hydraulic.host")?.let { java.net.URI(it).port } ?: 0)
            }
            base = "http://127.0.0.1:${server!!.port}/"
        }
        System.setProperty("hydraulic.host", base)
        return base
    }

    /** The SMS code issued last for this phone (it is also printed as it is issued). */
    fun smsCode(phone: String): String? = synchronized(this) { smsCodes[phone] }

    /** Staff step: decides a pending application (applyType "0" real-name, "1" master, "2" agent) of a user given by phone or userCode. */
    fun approve(user: String, applyType: String, pass: Boolean = true) = synchronized(this) {
        val u = users.values.first { it.userMobile == user || it.userCode == user }
        val a = applications.last { it.userCode == u.userCode && it.applyType == applyType }
        a.applyStatus = if (pass) "3" else "5"
        notice(u.userCode, if (applyType == "1") "2" else "1", "审核结果", (if (pass) "您的申请已通过审核" else "您的申请未通过审核"))
    }

    /** Staff step: ships a points order by a carrier (it can then be confirmed as received). */
    fun ship(orderCode: String, expressNo: String, company: String = "") = synchronized(this) {
        pointsOrders.getValue(orderCode).apply {
            orderStatus = 2; this.expressNo = expressNo; this.company = company
            trace += mapOf("time" to time(), "content" to "已发货")
        }
    }

    internal fun url(path: String) = base + path

    @Synchronized private fun handle(r: RecordedRequest): MockResponse {
        val path = r.requestUrl!!.encodedPath.trimStart('/')
        if (path.startsWith("wsb/ws/")) return socket(path.removePrefix("wsb/ws/"))
        if (path.startsWith("files/")) return files[path.removePrefix("files/")]?.let {
            MockResponse().setHeader("Content-Type", mime(path)).setBody(Buffer().write(it))
        } ?: MockResponse().setResponseCode(404)
        val h = routes[path] ?: return reply(404, "接口不存在", null).setResponseCode(404)
        settle()
        return try {
            when (val out = h(Req(r))) {
                is Ok -> reply(0, out.msg, out.data)
                else -> reply(0, "操作成功", out)
            }
        } catch (e: Fail) {
            reply(e.code, e.message!!, null)
        } catch (e: Exception) {
            e.printStackTrace()
            reply(500, "服务器异常", null)
        }
    }

    private fun reply(code: Int, msg: String, data: Any?) = MockResponse()
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(gson.toJson(mapOf("code" to code, "msg" to msg, "data" to data)))

    private fun mime(name: String) = when (name.substringAfterLast('.').lowercase()) {
        "jpg", "jpeg" -> "image/jpeg"; "png" -> "image/png"; "mp4" -> "video/mp4"; "wav" -> "audio/wav"
        else -> "application/octet-stream"
    }
}

/** Starts the stand-in alone and prints its URL. */
fun main() {
    println("backend stand-in: " + Backend.start())
    Thread.currentThread().join()
}

// ---- small helpers shared by the route files ----
private val timeFormat = ThreadLocal.withInitial { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA) }
internal fun time(ms: Long = System.currentTimeMillis()): String = timeFormat.get().format(Date(ms))
internal fun millis(t: String): Long = runCatching { timeFormat.get().parse(t).time }.getOrDefault(0L)
internal fun newCode() = UUID.randomUUID().toString().replace("-", "")
internal fun newNo(prefix: String) =
    prefix + SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Date()) + (1000..9999).random()
internal fun String.d() = toDoubleOrNull() ?: 0.0
internal fun Double.m(): String = String.format(Locale.US, "%.2f", this)
internal fun sys(key: String): String = Backend.data.getAsJsonObject("sys").get(key)?.asString.orEmpty()
internal fun need(ok: Boolean, msg: String) { if (!ok) throw Fail(500, msg) }

/** A record as JSON with extra fields (the viewer-dependent ones). */
internal fun Any.json(vararg extra: Pair<String, Any?>): JsonObject =
    gson.toJsonTree(this).asJsonObject.also { o -> extra.forEach { (k, v) -> o.add(k, gson.toJsonTree(v)) } }

/** One page of a list, as {list,total} (or {rows,total}); no pageNum means the whole list. */
internal fun Req.page(all: List<Any>, key: String = "list"): Map<String, Any> {
    val n = p("pageNum").toIntOrNull() ?: return mapOf(key to all, "total" to all.size)
    val size = p("pageSize").toIntOrNull() ?: 15
    return mapOf(key to all.drop((n - 1).coerceAtLeast(0) * size).take(size), "total" to all.size)
}

/**
 * Kilometres between two points given as (x, y) strings; null when one is missing. The app sends a pair in either
 * order, so each is read as its convertToLatLng does: x is the latitude when it fits ±90 and y fits ±180, else x
 * is the longitude.
 */
internal fun km(x1: String, y1: String, x2: String, y2: String): Double? {
    val v = listOf(x1, y1, x2, y2).map { it.toDoubleOrNull() ?: return null }.chunked(2)
        .flatMap { (x, y) -> if (x in -90.0..90.0 && y in -180.0..180.0) listOf(y, x) else listOf(x, y) }.map { Math.toRadians(it) }
    val a = sin((v[3] - v[1]) / 2).pow(2) + cos(v[1]) * cos(v[3]) * sin((v[2] - v[0]) / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}

/** The names of an area code as the pickers show them ("北京市 北京市 海淀区"), from the places file; "" when unknown. */
internal fun areaNames(code: String): String = stubs.Places.all(null).firstOrNull { it.adcode == code }
    ?.let { listOf(it.province, it.city, it.district).filter(String::isNotEmpty).joinToString(" ") }.orEmpty()

/** Same city: area codes that share their first four digits (an empty filter matches all). */
internal fun sameCity(filter: String, code: String) = filter.isEmpty() || code.take(4) == filter.take(4)

/** Sorts rows by a column's value (numbers when they parse, blanks last), ascending unless isAsc is "desc". */
internal fun <T> List<T>.sortRows(isAsc: String, key: (T) -> String): List<T> {
    val c = Comparator<T> { a, b ->
        val x = key(a); val y = key(b); val nx = x.toDoubleOrNull(); val ny = y.toDoubleOrNull()
        if (nx != null && ny != null) nx.compareTo(ny) else if (nx == null && ny == null) x.compareTo(y) else if (nx == null) 1 else -1
    }
    return sortedWith(if (isAsc == "desc") c.reversed() else c)
}
