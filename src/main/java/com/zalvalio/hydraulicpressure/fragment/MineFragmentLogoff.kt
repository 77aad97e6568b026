/*
 * Sends a logoff request for phoneNumber and dismisses progress. Whatever info.code is, it clears
 * login, resets the name and exit labels, hides fragmentSex and opens ChangeIdentityAct1.
 */
package com.zalvalio.hydraulicpressure.fragment

import com.zalvalio.hydraulicpressure.activity.ChangeIdentityAct1
import com.zalvalio.hydraulicpressure.entity.LogoffBody

internal suspend fun MineFragment.logoff() {
    showProgress()
    val body = LogoffBody()
    body.phoneNumber = phoneNumber
    val info = viewModel!!.logoff(body)
    dismissProgress()
    if (info.code == 0) { //注销成功
    }
    // 无论结果如何都重置登录状态与界面
    login = false
    viewBinding!!.tvName.text = "登录/注册"
    viewBinding!!.tvExit.text = "登录账号"
    gone(viewBinding!!.fragmentSex)
    _startActivity(ChangeIdentityAct1::class.java)
}
