/*
 * Edits one profile value in a text field prefilled from "des", with the title set by state (0
 * nickname, 1 age). It returns the trimmed text together with the same state as its result. It
 * saves nothing itself; the caller receives state and data with RESULT_OK.
 */
package com.zalvalio.hydraulicpressure.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.viewmodel.NoViewModel
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActUpdateNameInfoBinding

/**
 * Edits one profile text for UpdateInfoAct: state 0 the nickname, 1 the age; "des" is the current
 * value. Hands back "state" and "data" with RESULT_OK; the profile screen saves it.
 */
class UpdateNameInfoAct : BaseFullscreenVMActivity<NoViewModel, ActUpdateNameInfoBinding>() {
    var state = 0
    var des = ""

    override fun initParms(parms: Bundle?) {
        // The extras bundle is required; a null one throws here.
        state = parms!!.getInt("state", 0)
        des = parms.getString("des", "")
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = if (state == 0) "修改昵称" else "修改年龄"
        // Age switches to a number-only keyboard; any other state keeps the layout's input type.
        if (state == 1) viewBinding.edit.inputType = InputType.TYPE_CLASS_NUMBER
        viewBinding.edit.setText(des)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.tv_sure -> {
                val text = viewBinding.edit.text.toString().trim()
                // Blank or whitespace-only input is refused with a toast, and no result is set.
                if (TextUtils.isEmpty(text)) {
                    showToast(1, if (state == 0) "请输入昵称" else "请输入年龄")
                    return
                }
                setResult(Activity.RESULT_OK, Intent().putExtra("state", state).putExtra("data", text))
                finish()
            }
        }
    }
}
