/*
 * Lets the user pick one of three identities by tapping an image: the choice is stored through the
 * view model as state 1, 2 or 3, and the phone login screen opens next. doBusiness registers this
 * activity as the click listener for the three images, so every tap goes through widgetClick and
 * then insert.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActChangeIdentity1Binding
import com.zalvalio.hydraulicpressure.entity.IdentityEntity
import com.zalvalio.hydraulicpressure.viewmodel.ChangeIdentityViewModel
import kotlinx.coroutines.launch

class ChangeIdentityAct : BaseFullscreenVMActivity<ChangeIdentityViewModel, ActChangeIdentity1Binding>() {
    override fun initParms(parms: Bundle?) {

    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.img_user -> insert(1) //用户端
            R.id.img_master -> insert(2) //师傅端
            R.id.img_sharing -> insert(3) //入驻商家端

        }
    }

    /**
     * The insert call and the navigation run in the same coroutine, so LoginPhoneAct opens only
     * after insertIdentity returns; if insertIdentity throws, the login screen is never opened.
     */
    fun insert(id: Int) {
        viewModel.viewModelScope.launch {
            var identityEntity = IdentityEntity()
            identityEntity.state = id
            viewModel.insertIdentity(identityEntity)
            _startActivity(LoginPhoneAct::class.java)
        }
    }

    override fun doBusiness(mContext: Context) {
        viewBinding.top.title.text = ""
        // The left area is hidden, so its finish listener below has no effect unless the area is
        // shown again.
        viewBinding.top.linLeft.gone()
        viewBinding.imgUser.setOnClickListener(this)
        viewBinding.imgMaster.setOnClickListener(this)
        viewBinding.imgSharing.setOnClickListener(this)
        viewBinding.top.linLeft.setOnClickListener { finish() }
    }

}
