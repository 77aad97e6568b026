package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActGuideBinding
import com.zalvalio.hydraulicpressure.entity.IdentityEntity
import com.zalvalio.hydraulicpressure.viewmodel.GuideViewModel
import kotlinx.coroutines.launch

/**
 * Shown once after the privacy consent: stores the consent (lead state 1), so later starts skip
 * the popup, and enters the role picker.
 */
class GuideAct : BaseFullscreenVMActivity<GuideViewModel, ActGuideBinding>() {
    override fun initParms(parms: Bundle?) {
    }

    override fun widgetClick(v: View?) {
        if (v?.id == R.id.btn_guide_enter) {
            _startActivity(ChangeIdentityAct1::class.java)
            finish()
        }
    }

    override fun doBusiness(mContext: Context) {
        viewModel.viewModelScope.launch {
            viewModel.insert(IdentityEntity().apply { state = 1 })
        }
        viewBinding.btnGuideEnter.setOnClickListener(this)
    }
}
