/*
 * Opens a chat with the user at the given position of the fragment's list. It loads the current
 * user's profile through the view model while progress shows. On code 0 it fills a ChatInfoBean,
 * with sender fields from the profile and receiver fields from the list entry, then starts ChatAct
 * with that bean in the bundle.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.os.Bundle
import com.pk.im.entity.ChatInfoBean
import com.zalvalio.hydraulicpressure.activity.ChatAct
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity

class SharePageChatTask constructor(
    private val fragment: ShareFragment,
    private val position: Int
) {
    suspend fun run() {
        fragment.run {
            showProgress()
            val result = viewModel!!.personalInfo()
            dismissProgress()
            // On any other code nothing opens, and no message is shown.
            if (result.code == 0) {
                val chatInfoBean = ChatInfoBean()
                val userInfo = result.data
                chatInfoBean.from = userInfo?.userCode
                chatInfoBean.to = getEmptyString(tiktokList!![position].userCode)

                chatInfoBean.fromname = userInfo?.userName
                chatInfoBean.fromphoto = userInfo?.userHeader
                chatInfoBean.tophoto = getEmptyString(tiktokList!![position].userHeader)
                chatInfoBean.toname = getEmptyString(tiktokList!![position].userName)
                val intent = Bundle()
                intent.putSerializable(
                    "info",
                    chatInfoBean
                )
                startActivity(ChatAct::class.java, intent)
            }
        }
    }
}
