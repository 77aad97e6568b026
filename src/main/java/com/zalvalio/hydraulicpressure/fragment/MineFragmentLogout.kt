package com.zalvalio.hydraulicpressure.fragment

/**
 * The end of logging out, once prefs, token and socket are cleared: Mine shows the logged-out
 * header, and its rows lead to the login page again.
 */
internal fun finishLogout(fragment: MineFragment) = fragment.run {
    login = false
    gone(viewBinding!!.ivVip)
    viewBinding!!.tvName.text = "登录/注册"
    viewBinding!!.tvExit.text = "登录账号"
    viewBinding!!.tvFs.text = "0"
    viewBinding!!.tvGz.text = "0"
    gone(viewBinding!!.fragmentSex)
}
