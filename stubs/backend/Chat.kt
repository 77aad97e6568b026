// Stand-in for the app's own backend: the chat websocket (wsb/ws/<userCode>: counts each heartbeat without answering it, as the main screens show every frame as a message; relays each
// message to the receiver's connection and keeps it for the history), conversations, system and video notices,
// unread state, dict values, sys key values and CMS texts (from backend-data.json).
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

/** A notice: type "1"/"2"/"3" system notice for that role, or "like"/"collect"/"fav" on one of the user's videos. */
class Notice(val id: String, @Transient val userCode: String, @Transient val type: String, val title: String,
             val msg: String, val message: String, val createTime: String = time()) {
    var isUnread = "0"
}

/** A chat message: message is the socket frame as sent. */
class ChatMsg(@Transient val from: String, @Transient val to: String, val message: String, val createTime: String = time()) {
    @Transient var read = false
    @Transient val hiddenFor = HashSet<String>()
}

internal val sockets = HashMap<String, WebSocket>()

internal fun notice(user: String, type: String, title: String, msg: String, message: String = "") {
    if (user.isNotEmpty()) Backend.notices += Notice(newCode(), user, type, title, msg, message)
}

internal fun socket(userCode: String): MockResponse = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
    override fun onOpen(webSocket: WebSocket, response: Response) { synchronized(Backend) { sockets[userCode] = webSocket } }
    override fun onMessage(webSocket: WebSocket, text: String) { synchronized(Backend) { frame(userCode, webSocket, text) } }
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { synchronized(Backend) { sockets.remove(userCode, webSocket) } }
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { synchronized(Backend) { sockets.remove(userCode, webSocket) } }
})

private fun JsonObject.s(k: String) = get(k)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

private fun frame(from: String, ws: WebSocket, text: String) {
    val f = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
    if (f.s("type") == "heart") {
        Backend.heartbeats.merge(from, 1, Int::plus)
        return
    }
    val to = f.s("to")
    if (to.isEmpty()) return
    f.addProperty("from", from)
    val msg = gson.toJson(f)
    Backend.chats += ChatMsg(from, to, msg)
    sockets[to]?.send(msg)
}

private fun ChatMsg.peer(me: String) = if (from == me) to else from
private fun ChatMsg.text() = runCatching { JsonParser.parseString(message).asJsonObject.getAsJsonObject("text").s("message") }.getOrDefault("")
private fun Req.talk() = me.userCode.let { u -> Backend.chats.filter { (it.from == u || it.to == u) && u !in it.hiddenFor } }

internal fun chatRoutes() {
    route("api/message/notice/friendlist") {
        val u = me.userCode
        val rows = talk().groupBy { it.peer(u) }.map { (peer, msgs) ->
            val last = msgs.last(); val p = Backend.users[peer]
            val frameName = JsonParser.parseString(msgs.lastOrNull { it.from == peer }?.message ?: "{}").asJsonObject
            mapOf("id" to peer, "owner" to u, "friend" to peer, "friend_name" to (p?.userName ?: frameName.s("name")),
                "friend_photo" to (p?.userHeader ?: frameName.s("photo")), "lastMessage" to last.text(),
                "isUnread" to if (msgs.any { it.to == u && !it.read }) "0" else "1", "createTime" to last.createTime)
        }.filter { it["friend_name"]!!.contains(p("userName")) }.sortedByDescending { it["createTime"] }
        page(rows, "rows")
    }
    route("api/message/notice/mongolist") {
        val peer = p("tos")
        page(talk().filter { it.peer(me.userCode) == peer }.reversed(), "rows")
    }
    route("api/message/notice/update/status") {
        val u = me.userCode
        Backend.chats.filter { it.from == p("tos") && it.to == u }.forEach { it.read = true }
        null
    }
    route("api/message/notice/delete/friend") {
        val u = me.userCode
        talk().filter { it.peer(u) == p("id") }.forEach { it.hiddenFor += u }
        Ok("删除成功")
    }
    route("api/message/notice/system", "api/message/notice/mongoList2") {
        val u = me.userCode
        val rows = Backend.notices.filter { it.userCode == u && it.type == p("type") }.reversed()
        page(rows, "rows").also { (it["rows"] as List<*>).forEach { n -> (n as Notice).isUnread = "1" } }
    }
    route("api/message/notice/delete/system") {
        val u = me.userCode
        need(Backend.notices.removeAll { it.id == p("id") && it.userCode == u }, "消息不存在")
        Ok("删除成功")
    }
    route("api/message/notice/isUnread") {
        val u = me.userCode
        val unread = Backend.notices.any { it.userCode == u && it.isUnread == "0" } || Backend.chats.any { it.to == u && !it.read }
        mapOf("isUnread" to if (unread) "0" else "1")
    }

    route("api/common/tools/getDictList") {
        Backend.data.getAsJsonObject("dict").getAsJsonArray(p("dictType"))?.map {
            mapOf("dictLabel" to it.asJsonArray[0].asString, "dictValue" to it.asJsonArray[1].asString)
        } ?: throw Fail(500, "字典不存在")
    }
    route("api/common/tools/getSysKeyValue") {
        val v = Backend.data.getAsJsonObject("sys").get(p("word"))?.asString ?: throw Fail(500, "参数不存在")
        Ok(v, v)
    }
    route("api/cms/cmsText/viewText") {
        mapOf("tMsg" to (Backend.data.getAsJsonObject("cms").get(p("tCode"))?.asString ?: throw Fail(500, "内容不存在")))
    }
}
