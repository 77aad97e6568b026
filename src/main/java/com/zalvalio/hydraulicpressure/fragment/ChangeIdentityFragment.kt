/*
 * Lets the user pick one of three roles and opens that role's home screen as a fresh task. Clicks
 * on the three images map to codes 1 to 3 in widgetClick. insert turns each code into an activity
 * launch that clears the current task.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.pk.mylibrary.base.BaseVMFragment

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.activity.MainAct
import com.zalvalio.hydraulicpressure.activity.MainMasterAct
import com.zalvalio.hydraulicpressure.activity.MainShareAct
import com.zalvalio.hydraulicpressure.databinding.FragmentChangeIdentityBinding
import com.zalvalio.hydraulicpressure.viewmodel.ChangeIdentityViewModel

/**
 * 选择身份界面
 */
class ChangeIdentityFragment :
    BaseVMFragment<ChangeIdentityViewModel, FragmentChangeIdentityBinding>() {
    override fun initParms(parms: Bundle?) {
    }

    /**
     * Each !! throws if the view binding is still null, so this must run only once the binding
     * exists.
     */
    override fun initData() {
        getViewBinding()!!.imgUser.setOnClickListener(this)
        getViewBinding()!!.imgMaster.setOnClickListener(this)
        getViewBinding()!!.imgSharing.setOnClickListener(this)
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.img_user -> {//普通用户
                insert(1)
            }
            R.id.img_master -> {//大师界面
                insert(2)
            }
            R.id.img_sharing -> {//共享人界面
                insert(3)
            }
        }
    }

    /**
     * Codes other than 1, 2 and 3 match no branch and start nothing; for example, insert(2) opens
     * MainMasterAct.
     */
    fun insert(type: Int) {
        when (type) {
            1 -> {//普通用户界面
                var intent = Intent(getMContext(), MainAct::class.java)
                // FLAG_ACTIVITY_CLEAR_TASK only works together with FLAG_ACTIVITY_NEW_TASK, and
                // the pair removes the existing activities, so Back does not return to this
                // picker.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            2 -> {//大师界面
                var intent = Intent(getMContext(), MainMasterAct::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            3 -> {//共享人界面
                var intent = Intent(getMContext(), MainShareAct::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

}
