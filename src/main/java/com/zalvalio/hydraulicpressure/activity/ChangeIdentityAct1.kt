/*
 * Uses the same three-image layout and click wiring as the identity picker, but a tap opens a main
 * screen instead of storing anything. widgetClick maps the user image to MainAct, the master image
 * to MainMasterAct and the sharing image to MainShareAct, passing the ids 1, 2 and 3 through
 * insert. Each launch clears the current task, so the chosen screen becomes the root and Back does
 * not return here.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActChangeIdentity1Binding
import com.zalvalio.hydraulicpressure.viewmodel.ChangeIdentityViewModel

class ChangeIdentityAct1 : BaseFullscreenVMActivity<ChangeIdentityViewModel, ActChangeIdentity1Binding>() {
    override fun initParms(parms: Bundle?) {

    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.img_user -> insert(1) //用户端
            R.id.img_master -> insert(2) //师傅端
            R.id.img_sharing -> insert(3) //入驻商家端

        }
    }

    fun insert(id: Int) {
        // Only the ids 1, 2 and 3 are handled; any other value falls through and nothing is
        // started.
        when(id){
            1->{
                val intent = Intent(this,MainAct::class.java)
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, including
                // this one, before MainAct starts.
                intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
            2->{
                val intent = Intent(this,MainMasterAct::class.java)
                intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
            3-> {
                val intent = Intent(this, MainShareAct::class.java)
                intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = ""
        // The back area is hidden, so the finish listener on linLeft only matters if the area is
        // made visible again.
        viewBinding.top.linLeft.gone()
        viewBinding.imgUser.setOnClickListener(this)
        viewBinding.imgMaster.setOnClickListener(this)
        viewBinding.imgSharing.setOnClickListener(this)
        viewBinding.top.linLeft.setOnClickListener { finish() }
    }
}
