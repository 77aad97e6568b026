/*
 * Holds the base host address that network requests are built from.
 */
package cn.pk.mylibrary.util

object ConstantS {

    /**
     * 请求HOST
     */
    const val NET_HOST = "https://backend.example/web/"

}
