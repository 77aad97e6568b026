// Stand-in for the app's own backend: short videos (list by distance, add, remove, like, collect, forward),
// follows, comments and replies, complaints, the music list, poster images, and uploads (plain and sliced) whose
// bytes it keeps and serves back under files/. "0" in isLike/isCollect/isConcern means yes, as the app reads it.
package backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.TreeMap
import javax.imageio.ImageIO

class Video {
    var tiktokCode = ""; var tiktokVideo = ""; var tiktokVideoImg = ""; var tiktokTitle = ""; var tiktokDes = ""
    var tiktokLabel = ""; var tiktokAreaCode = ""; var tiktokAddress = ""; var tiktokGpsX = ""; var tiktokGpsY = ""
    var userCode = ""; var createTime = ""
    @Transient val likes = LinkedHashSet<String>()
    @Transient val collects = LinkedHashSet<String>()
    @Transient val favs = LinkedHashSet<String>()
    @Transient var shares = 0
    @Transient val comments = ArrayList<Comment>()
}

class Comment(val comCode: String, @Transient val userCode: String, val comMsg: String, val createTime: String = time()) {
    @Transient val replies = ArrayList<Comment>()
}

private val slices = HashMap<String, TreeMap<Int, ByteArray>>()

private fun yn(b: Boolean) = if (b) "0" else "1"
private fun who(code: String) = Backend.users[code].let { mapOf("userName" to it?.userName.orEmpty(), "userHeader" to it?.userHeader.orEmpty()) }

internal fun store(bytes: ByteArray, ext: String): String {
    val name = newCode() + "." + ext.trimStart('.').ifEmpty { "bin" }
    Backend.files[name] = bytes
    return Backend.url("files/$name")
}

private fun Req.video() = Backend.videos[p("tiktokCode")] ?: throw Fail(500, "视频不存在")
/** The videos of a comma-joined tiktokCode (the bulk removes of MyVideoAct). */
private fun Req.videos() = p("tiktokCode").split(",").map { Backend.videos[it] ?: throw Fail(500, "视频不存在") }

private fun Video.view(viewer: String?, x: String = "", y: String = "") = json(
    "tiktokLike" to likes.size, "tiktokCollect" to collects.size, "tiktokShare" to shares,
    "tiktokComment" to comments.size + comments.sumOf { it.replies.size },
    "isLike" to yn(viewer in likes), "isCollect" to yn(viewer in collects), "isConcern" to yn(Backend.follows.contains(viewer to userCode)),
    "distance" to km(x, y, tiktokGpsX, tiktokGpsY)?.m().orEmpty(), *who(userCode).toList().toTypedArray()
)

/** Tells the owner that someone liked, collected or forwarded the video (rows of mongoList2). */
private fun interact(v: Video, by: User, type: String) {
    if (v.userCode == by.userCode) return
    val next = mapOf("userCode" to by.userCode, "userName" to by.userName, "userHeader" to by.userHeader,
        "tiktokInfo" to mapOf("tiktokVideo" to v.tiktokVideo, "tiktokVideoImg" to v.tiktokVideoImg))
    notice(v.userCode, type, "", "", gson.toJson(mapOf("text" to gson.toJson(next))))
}

private fun Req.myList(set: (Video) -> Set<String>?): Any {
    val u = me.userCode
    return page(Backend.videos.values.filter { (set(it)?.contains(u) ?: (it.userCode == u)) && it.tiktokDes.contains(p("tiktokDes")) }
        .reversed().map { it.view(u) })
}

private fun Req.toggle(set: (Video) -> MutableSet<String>, on: String, off: String, type: String): Ok {
    val u = me; val v = video()
    if (set(v).remove(u.userCode)) return Ok(off)
    set(v) += u.userCode
    interact(v, u, type)
    return Ok(on)
}

private fun Req.complain(kind: String): Ok {
    val u = me
    need(p("complianCause").isNotEmpty(), "请选择举报原因")
    need(p("complianContent").isNotEmpty(), "请输入举报内容")
    if (kind == "video") video() else need(Backend.users.containsKey(p("userCode2")), "用户不存在")
    Backend.complaints += mapOf("kind" to kind, "userCode" to u.userCode, "tiktokCode" to p("tiktokCode"), "userCode2" to p("userCode2"),
        "complianCause" to p("complianCause"), "complianContent" to p("complianContent"), "complianImg" to p("complianImg"),
        "complianVideo" to p("complianVideo"), "createTime" to time())
    return Ok("举报成功，我们会尽快处理")
}

/** One second of silence as a WAV file: the placeholder sound of a music entry. */
private fun silence(): ByteArray {
    val n = 8000
    val b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN)
    b.put("RIFF".toByteArray()).putInt(36 + n).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
        .putInt(8000).putInt(8000).putShort(1).putShort(8).put("data".toByteArray()).putInt(n)
    repeat(n) { b.put(128.toByte()) }
    return b.array()
}

internal fun videoRoutes() {
    route("api/common/upload/filetoAliyunOSS") {
        val (name, bytes) = files.firstOrNull() ?: throw Fail(500, "请选择文件")
        val url = store(bytes, name.substringAfterLast('.', ""))
        Ok("上传成功", mapOf("url" to url, "filePath" to url))
    }
    route("api/common/fileSliceUpload/doUpload") {
        val (_, bytes) = files.firstOrNull() ?: throw Fail(500, "请选择文件")
        val md5 = p("fileMd5"); val total = p("totalSliceCount").toIntOrNull() ?: 1
        need(md5.isNotEmpty(), "上传失败")
        val got = slices.getOrPut(md5) { TreeMap() }
        got[p("sliceCount").toIntOrNull() ?: 1] = bytes
        if (got.size < total) return@route Ok("分片上传成功", mapOf("url" to "", "filePath" to ""))
        slices.remove(md5)
        val url = store(got.values.fold(ByteArray(0)) { a, b -> a + b }, p("fileExtension"))
        Ok("上传成功", mapOf("url" to url, "filePath" to url))
    }
    route("api/common/download/createPoster") {
        val img = BufferedImage(300, 480, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = Color(0x2E7D32); fillRect(0, 0, 300, 480); color = Color.WHITE; fillRect(75, 300, 150, 150) }
        val out = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }
        store(out.toByteArray(), "png")
    }

    route("api/yeya/tiktokinfo/list") {
        val u = me.userCode
        val key = p("tiktokTitle")
        page(Backend.videos.values.filter {
            sameCity(p("tiktokAreaCode"), it.tiktokAreaCode) && (it.tiktokTitle + it.tiktokDes + it.tiktokLabel).contains(key)
        }.map { it.view(u, p("tiktokGpsX"), p("tiktokGpsY")) }.sortRows("asc") { it["distance"].asString })
    }
    route("api/yeya/tiktokinfo/add") {
        val u = me
        val v = read(Video::class.java)
        need(v.tiktokVideo.isNotEmpty(), "请上传视频")
        need(v.tiktokDes.isNotEmpty(), "请输入描述")
        v.tiktokCode = newCode(); v.userCode = u.userCode; v.createTime = time()
        Backend.videos[v.tiktokCode] = v
        Ok("发布成功")
    }
    route("api/yeya/tiktokinfo/addList") { myList { null } }
    route("api/yeya/tiktokinfo/remove") {
        val vs = videos()
        need(vs.all { it.userCode == me.userCode }, "只能删除自己的视频")
        vs.forEach { Backend.videos.remove(it.tiktokCode) }
        Ok("删除成功")
    }
    route("api/yeya/like/add") { toggle({ it.likes }, "赞成功", "取消赞成功", "like") }
    route("api/yeya/collect/add") { toggle({ it.collects }, "收藏成功", "取消收藏成功", "collect") }
    route("api/yeya/fav/add") {
        val u = me; val v = video()
        v.favs += u.userCode; v.shares++
        interact(v, u, "fav")
        Ok("转发成功")
    }
    route("api/yeya/like/cancel") { videos().forEach { it.likes.remove(me.userCode) }; Ok("删除成功") }
    route("api/yeya/collect/cancel") { videos().forEach { it.collects.remove(me.userCode) }; Ok("删除成功") }
    route("api/yeya/fav/cancel") { videos().forEach { it.favs.remove(me.userCode) }; Ok("删除成功") }
    route("api/yeya/like/list") { myList { it.likes } }
    route("api/yeya/collect/list") { myList { it.collects } }
    route("api/yeya/fav/list") { myList { it.favs } }

    route("api/yeya/comment/list") {
        page(video().comments.reversed().map { c ->
            c.json(*who(c.userCode).toList().toTypedArray(), "reply" to c.replies.map { r -> r.json(*who(r.userCode).toList().toTypedArray()) })
        })
    }
    route("api/yeya/comment/add") {
        val u = me; val v = video()
        need(p("comMsg").isNotEmpty(), "请输入评论内容")
        v.comments += Comment(newCode(), u.userCode, p("comMsg"))
        Ok("评论成功")
    }
    route("api/yeya/comment/reply") {
        val u = me
        val parent = p("parentCode").ifEmpty { p("comCode") }
        val c = Backend.videos.values.flatMap { it.comments }.firstOrNull { it.comCode == parent } ?: throw Fail(500, "评论不存在")
        need(p("comMsg").isNotEmpty(), "请输入评论内容")
        c.replies += Comment(newCode(), u.userCode, p("comMsg"))
        Ok("回复成功")
    }
    route("api/cms/complain/video/complain") { complain("video") }
    route("api/cms/complain/add") { complain("user") }
    route("api/yeya/music/list") {
        page(Backend.data.getAsJsonArray("music").map { it.asJsonObject }.map { m ->
            val name = m["file"].asString
            Backend.files.getOrPut(name) { silence() }
            mapOf("musicName" to m["musicName"].asString, "musicUrl" to Backend.url("files/$name"), "imgUrl" to "")
        })
    }

    route("api/frame/scFrameUserRelation/concern") {
        val u = me.userCode; val to = p("userCode")
        need(Backend.users.containsKey(to), "用户不存在")
        need(to != u, "不能关注自己")
        if (Backend.follows.remove(u to to)) return@route Ok("取消关注成功")
        Backend.follows += u to to
        Ok("关注成功")
    }
    route("api/frame/scFrameUserRelation/concernList") {
        val u = me
        page(Backend.follows.filter { it.first == u.userCode }.reversed().map { (_, to) ->
            val t = Backend.users[to]
            mapOf("userCode" to to, "userName" to t?.userName.orEmpty(), "userHeader" to t?.userHeader.orEmpty(),
                "userCode2" to u.userCode, "userName2" to u.userName, "userHeader2" to u.userHeader,
                "isConcern" to yn(Backend.follows.contains(to to u.userCode)))
        })
    }
    route("api/frame/scFrameUserRelation/fansList") {
        val u = me
        page(Backend.follows.filter { it.second == u.userCode }.reversed().map { (fan, _) ->
            val f = Backend.users[fan]
            mapOf("userCode" to u.userCode, "userName" to u.userName, "userHeader" to u.userHeader,
                "userCode2" to fan, "userName2" to f?.userName.orEmpty(), "userHeader2" to f?.userHeader.orEmpty(),
                "isConcern" to yn(Backend.follows.contains(u.userCode to fan)))
        })
    }
}
