/*
 * Shows one repair order's review and lets the user post a reply to it. The launch bundle supplies
 * orderCode. doBusiness wires the buttons and then calls orderreview. orderreview fetches the
 * review through ReplyViewModel, fills in the name, text, avatar and a five-slot star row, and
 * stores the review's reCode. The submit handler later sends that reCode with the typed text
 * through orderreviewreply. Both requests run in viewModelScope with a progress dialog around the
 * call, and any non-zero result code is shown as an error toast.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActReplyBinding
import com.zalvalio.hydraulicpressure.entity.OrderreviewreplyBody
import com.zalvalio.hydraulicpressure.viewmodel.ReplyViewModel
import kotlinx.coroutines.launch

//回复
class ReplyAct : BaseFullscreenVMActivity<ReplyViewModel, ActReplyBinding>() {

    /**
     * Read from the launch bundle in initParms; it stays empty when the bundle lacks the key.
     */
    var orderCode = ""//报修单编号
    /**
     * Stays empty until orderreview returns data; submit sends whatever value it holds at the
     * moment of the tap.
     */
    var reCode = ""//回复编号
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "评论回复"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener {
            val reMsg = viewBinding.edReMsg.text.toString()
            // Empty text stops here with a toast, and no request is made.
            if (TextUtils.isEmpty(reMsg)) {
                toasterr("请输入评价内容")
                return@setOnClickListener
            }
            viewModel.viewModelScope.launch {
                showProgress()
                val body = OrderreviewreplyBody()
                body.reCode = reCode
                body.reMsg = reMsg
                val result = viewModel.orderreviewreply(body)
                dismissProgress()
                // Only code 0 counts as success. The success screen is opened with type 7 and this
                // screen finishes, so back does not return to the reply form.
                if (result.code == 0) {//请求成功
                    val bundle = Bundle()
                    bundle.putInt("type", 7)
                    startActivity(SubmitSuccessAct::class.java, bundle)
                    finish()
                } else {
                    toasterr(result.msg)
                }
            }
        }
        // The review is requested after the listeners are set up, so the buttons are already wired
        // while the request runs.
        orderreview()
    }

    fun orderreview() {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.orderreview(orderCode)
            dismissProgress()
            if (result.code == 0) {//请求成功
                val entity = result.data
                if (entity != null) {
                    reCode = entity.reCode

                    // The view-wide mContext is used here, not the doBusiness parameter of the
                    // same name.
                    val mContext = this@ReplyAct.mContext!!
                    //加载图片
                    GlideUtils.loadCircle(mContext, if (TextUtils.isEmpty(entity.userHeader)) "" else entity.userHeader, viewBinding.imagePhoto)
                    viewBinding.tvName.text = entity.userName//名称
                    viewBinding.tvReMsg.text = entity.reMsg//评论

                    // Defaults to 0, so an unparsable rating such as "abc" shows five empty stars
                    // instead of failing.
                    var starFull = 0
                    try {
                        starFull = entity.starFull.toInt()
                    } catch (e: Exception) {

                    }
                    //已选中的图片
                    viewBinding.linX.removeAllViews()
                    // The row is cleared first so that a repeated load does not add a second set.
                    // Filled and empty stars together make five slots: a rating of 3 gives three
                    // ic_pf1 and two ic_pf_nor icons.
                    for (k in 0 until starFull) {
                        val imageView = ImageView(mContext)
                        imageView.setImageResource(R.drawable.ic_pf1)
                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Each star is 15dp square with 5dp of right spacing; these values replace
                        // the WRAP_CONTENT sizes passed to the constructor.
                        layoutParams.rightMargin = Utils.dpToPx(5f)
                        layoutParams.width = Utils.dpToPx(15f)
                        layoutParams.height = Utils.dpToPx(15f)
                        imageView.layoutParams = layoutParams
                        viewBinding.linX.addView(imageView)
                    }
                    //未选中的图片
                    val no = 5 - starFull
                    // For a rating above 5, no is negative and the range is empty, so only filled
                    // stars appear.
                    for (k in 0 until no) {
                        val imageView = ImageView(mContext)
                        imageView.setImageResource(R.drawable.ic_pf_nor)
                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.rightMargin = Utils.dpToPx(5f)
                        layoutParams.width = Utils.dpToPx(15f)
                        layoutParams.height = Utils.dpToPx(15f)
                        imageView.layoutParams = layoutParams
                        viewBinding.linX.addView(imageView)
                    }
                }
            } else {
                toasterr(result.msg)
            }
        }
    }

    /**
     * orderCode must be set here before orderreview runs; otherwise the query uses the empty
     * default.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            orderCode = it.getString("orderCode", "")
        }
    }

}
