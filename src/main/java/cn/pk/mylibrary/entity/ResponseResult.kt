package cn.pk.mylibrary.entity

/**
 * A server reply {code, msg, data}; code 0 is success. Local failures are built as
 * ResponseResult(-1, "message") (the Boolean of the long form is not kept).
 */
class ResponseResult<T>(
    @JvmField var code: Int,
    message: String,
    @Suppress("UNUSED_PARAMETER") success: Boolean = false,
    @JvmField var data: T? = null,
) {
    @JvmField
    var msg: String = message

    fun getCode(): Int = code

    fun getMsg(): String = msg

    fun getData(): T? = data
}
