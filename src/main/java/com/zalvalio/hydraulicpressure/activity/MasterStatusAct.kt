/*
 * Shows the review status of a master application, plus the details that were submitted with it.
 * doBusiness sets the title and routes the back row and the action button to widgetClick. It then
 * makes one suspend request through the view model, with a progress indicator around it, and fills
 * the layout from the returned data. That data sets the status icon and text, the masked phone and
 * ID numbers, the address and three photos. Tapping any non-empty photo opens PreViewAct on that
 * single image.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import com.pk.im.act.PreViewAct
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActMasterStatusBinding
import com.zalvalio.hydraulicpressure.viewmodel.AuthenticationViewModel
import kotlinx.coroutines.launch

/**
 * The base class is bound to AuthenticationViewModel and ActMasterStatusBinding, which supply the
 * viewModel and viewBinding used below.
 */
class MasterStatusAct : BaseFullscreenVMActivity<AuthenticationViewModel,ActMasterStatusBinding>(){
    /**
     * No extras are read, so the screen depends only on the request made in doBusiness.
     */
    override fun initParms(parms: Bundle) {

    }

    /**
     * Receives clicks from linLeft and tvBut, because doBusiness registers this activity as their
     * listener.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {finish()}
            // Opens BecomingMasterAct to apply again, and finishes this screen so Back does not
            // return to the old status.
            R.id.tv_but -> {_startActivity(BecomingMasterAct::class.java); finish()}
        }
    }

    override fun doBusiness(mContext: Context){
         changeStatusBarTextImgColor(true)
        viewBinding.top.title.text=("申请审核详情");
        viewBinding.top.linLeft.setOnClickListener(this);
        viewBinding.tvBut.setOnClickListener(this);
        // The request runs in viewModelScope, and the progress indicator is dismissed once the
        // suspend call returns.
        viewModel.viewModelScope.launch {
            showProgress()
            val scFrameUserVipApplyview = viewModel!!.scFrameUserVipApplyview("1")
            dismissProgress()
            // When data is null, no field is filled and the layout keeps its defaults.
            scFrameUserVipApplyview.data?.apply {
                // The certificate name and number rows are each shown only when their value is
                // non-empty.
                if(!TextUtils.isEmpty(this.certName))
                    viewBinding.linCertName.visible()
                else viewBinding.linCertName.gone()
                if(!TextUtils.isEmpty(this.certNo))
                    viewBinding.linCertNo.visible()
                else viewBinding.linCertNo.gone()
                viewBinding.tvCertNo.text= this.certNo.getEmptyString()


                // Status "3" means approved and "5" means rejected; any other value, null
                // included, is shown as pending.
                when {
                    this.applyStatus == "3" -> {//审核通过
                        viewBinding.imgStatus.setImageResource(R.drawable.ic_success1)
                        viewBinding.tvStatus.text= ("认证成功")
                        viewBinding.tvDes.text= ("")
                    }
                    this.applyStatus == "5" -> {//审核失败
                        viewBinding.imgStatus.setImageResource(R.drawable.shibai)
                        viewBinding.tvStatus.text= ("认证失败")
                        viewBinding.tvDes.text= ("您的申请审核未通过")
                        // tvBut is made visible only in the rejected branch, so the user can
                        // reapply from there.
                        viewBinding.tvBut.setVisibility(View.VISIBLE)
                    }
                    else -> {//申请审核中
                        viewBinding.imgStatus.setImageResource(R.drawable.ic_a_shz)
                        viewBinding.tvStatus.text= ("审核中")
                        viewBinding.tvDes.text= ("请耐心等待审核结果")
                    }
                }
                viewBinding.tvUserName.text=this.realName
                if(!TextUtils.isEmpty(this.userMobile))
                try {
                    // Keeps the first 3 and last 4 characters, so "13812345678" becomes
                    // "138****5678". A value under 4 characters makes substring throw, and the raw
                    // number is shown instead.
                    viewBinding.tvPhone.text=this.userMobile.substring(0,3)+"****"+this.userMobile.substring(this.userMobile.length-4)
                }catch (e:Exception){
                    viewBinding.tvPhone.text=this.userMobile
                }
                viewBinding.tvSpecialSkill.text=this.specialSkill.getEmptyString()
                viewBinding.tvCertName.text=this.certName.getEmptyString()
                if(!TextUtils.isEmpty(this.idCardNumber))
                try {
                    // Keeps the first 4 and last 4 characters around nine stars, so
                    // "110101199001011234" becomes "1101*********1234". Values under 4 characters
                    // fall back to the raw text.
                    viewBinding.tvIdCardNumber.text=this.idCardNumber.substring(0,4)+"*********"+this.idCardNumber.substring(this.idCardNumber.length-4)
                }catch (e:Exception){
                    viewBinding.tvIdCardNumber.text=this.idCardNumber
                }
                viewBinding.tvTime.text=this.createTime
                // addrDes is appended directly after addrAddr, with no separator, and only when it
                // is non-empty.
                viewBinding.tvAreaCode.text=this.addrAddr + if (!TextUtils.isEmpty(this.addrDes)) this.addrDes else ""

                GlideUtils.load(mContext,this.idCardFrontPhoto,viewBinding.imgZ)
                GlideUtils.load(mContext,this.idCardBackPhoto,viewBinding.imgF)
                GlideUtils.load(mContext,this.skillCertificate,viewBinding.imgZj)

                // Each photo listener ignores an empty URL. Otherwise it passes a one-item list,
                // with position 0, to PreViewAct under "preview_pic".
                viewBinding.imgZj.setOnClickListener(View.OnClickListener {
                    if(TextUtils.isEmpty(this.skillCertificate))
                        return@OnClickListener
                    val arrayList = ArrayList<String>()
                    arrayList.add(this.skillCertificate)
                    val intent = Intent(mContext, PreViewAct::class.java)
                    intent.putStringArrayListExtra("preview_pic", arrayList)
                    intent.putExtra("position", 0)
                    intent.putExtra("columnNum", "")
                    startActivity(intent)
                })
                viewBinding.imgZ.setOnClickListener(View.OnClickListener {
                    if(TextUtils.isEmpty(this.idCardFrontPhoto))
                        return@OnClickListener
                    val arrayList = ArrayList<String>()
                    arrayList.add(this.idCardFrontPhoto)
                    val intent = Intent(mContext, PreViewAct::class.java)
                    intent.putStringArrayListExtra("preview_pic", arrayList)
                    intent.putExtra("position", 0)
                    intent.putExtra("columnNum", "")
                    startActivity(intent)
                })
                viewBinding.imgF.setOnClickListener(View.OnClickListener {
                    if(TextUtils.isEmpty(this.idCardBackPhoto))
                        return@OnClickListener
                    val arrayList = ArrayList<String>()
                    arrayList.add(this.idCardBackPhoto)
                    val intent = Intent(mContext, PreViewAct::class.java)
                    intent.putStringArrayListExtra("preview_pic", arrayList)
                    intent.putExtra("position", 0)
                    intent.putExtra("columnNum", "")
                    startActivity(intent)
                })


            }
        }
    }

}
