/*
 * Shows a screen where the user rates a repair worker on three rows of five stars, writes a review
 * and submits it. initParms first copies the order and worker identifiers from the launch bundle.
 * doBusiness then wires the click listeners and starts repairuserview to load the worker's
 * profile. Each star tap goes through widgetClick to one of three setters, which repaint that row
 * and store the score as a string. Submitting sends those scores and the text in an
 * OrderreviewAddBody, and on code 0 opens SubmitSuccessAct and closes this screen.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActEvaluate1Binding
import com.zalvalio.hydraulicpressure.entity.OrderreviewAddBody
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.zalvalio.hydraulicpressure.viewmodel.EvaluateViewModel

import kotlinx.coroutines.launch

/**
 * 评价1
 */
class Evaluate1Act : BaseFullscreenVMActivity<EvaluateViewModel, ActEvaluate1Binding>() {

    var state = 0
    /**
     * The three scores are kept as strings "1" to "5" and go into the review body unchanged, so a
     * row the user never taps is sent as "5".
     */
    var starResponse = "5"
    var starSpeciality = "5"
    var starAttitude = "5"
    /**
     * Identifies the order that the review is attached to; it stays empty when the launch bundle
     * lacks the key.
     */
    var orderCode = ""
    var userName2 = ""
    var userHeader2 = ""
    var specialSkill = ""
    /**
     * Key passed to repairuserview to fetch the worker's profile.
     */
    var userCode2 = ""

    /**
     * Routes taps by view id and ignores any id not listed here; within each star row the five ids
     * map to positions 1 to 5.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            // The first row (img_star1 to img_star5) sets starResponse.
            R.id.img_star1 -> {
                setStar(1)
            }
            R.id.img_star2 -> {
                setStar(2)
            }
            R.id.img_star3 -> {
                setStar(3)
            }
            R.id.img_star4 -> {
                setStar(4)
            }
            R.id.img_star5 -> {
                setStar(5)
            }
            // The second row (ids ending in 0) sets starAttitude.
            R.id.img_star10 -> {
                setStar10(1)
            }
            R.id.img_star20 -> {
                setStar10(2)
            }
            R.id.img_star30 -> {
                setStar10(3)
            }
            R.id.img_star40 -> {
                setStar10(4)
            }
            R.id.img_star50 -> {
                setStar10(5)
            }
            // The third row (ids ending in 1) sets starSpeciality.
            R.id.img_star11 -> {
                setStar11(1)
            }
            R.id.img_star21 -> {
                setStar11(2)
            }
            R.id.img_star31 -> {
                setStar11(3)
            }
            R.id.img_star41 -> {
                setStar11(4)
            }
            R.id.img_star51 -> {
                setStar11(5)
            }
            R.id.tv_sure -> {
                val str = viewBinding.edContent.text.toString()
                // Empty text stops submission with a toast before any request is made; isEmpty
                // checks only for zero length, so text made only of spaces is sent.
                if (TextUtils.isEmpty(str)) {
                    showToast(1, "请输入评价内容")
                    return
                }
                // The request runs in the view model's scope, with progress shown before the
                // suspend call and dismissed after it returns, on success and on failure alike.
                viewModel.viewModelScope.launch {
                    showProgress()
                    val body = OrderreviewAddBody()
                    body.orderCode = orderCode
                    body.starResponse = starResponse
                    body.starAttitude = starAttitude
                    body.starSpeciality = starSpeciality
                    body.reMsg = str
                    val result = viewModel.orderreviewadd(body)
                    dismissProgress()
                    // Only code 0 counts as success; any other code shows the server's msg and
                    // leaves the form filled so the user can try again.
                    if (result.code == 0) {
                        toast("提交成功")
                        val bundle = Bundle()
                        bundle.putInt("type",5)
                        startActivity(SubmitSuccessAct::class.java, bundle)
                        // Closing this screen after starting the success screen means Back does
                        // not return to the submitted form.
                        finish()
                    } else {
                        showToast(1, result.msg)
                    }
                }
            }
        }
    }

    /**
     * With a null bundle every field keeps its default; getInt returns 0 for a missing "state"
     * key.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            orderCode = it.getString("orderCode", "")
            userName2 = it.getString("userName2", "")
            userHeader2 = it.getString("userHeader2", "")
            state = it.getInt("state")
            specialSkill = it.getString("specialSkill", "")
            userCode2 = it.getString("userCode2", "")
        }
    }

    override fun doBusiness(mContext: Context) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "评价师傅"
        // Name and skill from the bundle are shown at once; repairuserview overwrites them if its
        // request succeeds.
        viewBinding.tvName.text = userName2
        viewBinding.tvCar.text = specialSkill
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imgStar1.setOnClickListener(this)
        viewBinding.imgStar2.setOnClickListener(this)
        viewBinding.imgStar3.setOnClickListener(this)
        viewBinding.imgStar4.setOnClickListener(this)
        viewBinding.imgStar5.setOnClickListener(this)
        viewBinding.imgStar10.setOnClickListener(this)
        viewBinding.imgStar20.setOnClickListener(this)
        viewBinding.imgStar30.setOnClickListener(this)
        viewBinding.imgStar40.setOnClickListener(this)
        viewBinding.imgStar50.setOnClickListener(this)
        viewBinding.imgStar11.setOnClickListener(this)
        viewBinding.imgStar21.setOnClickListener(this)
        viewBinding.imgStar31.setOnClickListener(this)
        viewBinding.imgStar41.setOnClickListener(this)
        viewBinding.imgStar51.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        // When event is null, as for an IME action button, the comparison is false, so the action
        // is not consumed.
        viewBinding.edContent.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 回车键不换行
                return event?.keyCode == KeyEvent.KEYCODE_ENTER
            }
        })
        repairuserview()
    }

    /**
     * Fetches the worker by userCode2 together with the GPS coordinates held in NetworkUtil. On
     * failure it shows the message and the header keeps the values from the bundle.
     */
    fun repairuserview(){
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.repairuserview(userCode2,NetworkUtil.GpsX,NetworkUtil.GpsY)
            dismissProgress()
            if (result.code==0){
                result.data?.let {
                    // An empty realPhoto is passed as an empty string, so loadCircle receives no
                    // URL for the avatar.
                    GlideUtils.loadCircle(mContext!!,if (TextUtils.isEmpty(it.realPhoto)) "" else it.realPhoto,viewBinding.imagePhoto)
                    viewBinding.tvName.text = it.realName
                    viewBinding.tvCar.text = getEmptyString(it.realSkill)
                }
            }else{
                toasterr(result.msg)
            }
        }
    }

    /**
     * Acts only on ACTION_DOWN, and it always passes the event to super afterward, so normal touch
     * handling still runs.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            val view = currentFocus
            //调用方法判断是否需要隐藏键盘
            if (isShouldHideInput(view, ev)) {
                // view is non-null here because isShouldHideInput returns true only for an
                // EditText.
                hideSoftInput(view!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
     *
     * @param v
     * @param event
     * @return
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // The EditText's window position is compared with the touch point. For example, a field at
        // (40, 300) sized 600×120 keeps the keyboard only for 40<x<640 and 300<y<420; because the
        // comparisons are strict, a tap exactly on an edge counts as outside.
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token
     */
    private fun hideSoftInput(token: IBinder?) {
        // A null token, from a view that is not attached to a window, skips hiding.
        if (token != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user explicitly forced it open.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Resets all five stars of the response row to empty, then fills the first pos of them. For
     * example, pos 3 fills stars 1 to 3, leaves 4 and 5 empty and stores "3". Any pos outside 1 to
     * 5 is still stored but leaves all five stars empty; widgetClick only passes 1 to 5.
     */
    fun setStar(pos: Int) {
        starResponse = pos.toString()
        viewBinding.imgStar1.setImageResource(R.drawable.ic_pf_nor)
        viewBinding.imgStar2.setImageResource(R.drawable.ic_pf_nor)
        viewBinding.imgStar3.setImageResource(R.drawable.ic_pf_nor)
        viewBinding.imgStar4.setImageResource(R.drawable.ic_pf_nor)
        viewBinding.imgStar5.setImageResource(R.drawable.ic_pf_nor)
        when (pos) {
            1 -> {
                viewBinding.imgStar1.setImageResource(R.drawable.ic_pf1)
            }
            2 -> {
                viewBinding.imgStar1.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar2.setImageResource(R.drawable.ic_pf1)
            }
            3 -> {
                viewBinding.imgStar1.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar2.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar3.setImageResource(R.drawable.ic_pf1)
            }
            4 -> {
                viewBinding.imgStar1.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar2.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar3.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar4.setImageResource(R.drawable.ic_pf1)
            }
            5 -> {
                viewBinding.imgStar1.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar2.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar3.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar4.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar5.setImageResource(R.drawable.ic_pf1)
            }
        }
    }

    /**
     * Same reset-then-fill pattern as setStar, applied to the attitude row (img_star10 to
     * img_star50) and stored in starAttitude.
     */
    fun setStar10(pos: Int) {
        starAttitude = pos.toString()
        viewBinding.imgStar10.setImageResource(R.drawable.ic_pf_nor)
        viewBinding.imgStar20.setImageResource(R.drawable.ic_pf_nor)
        viewBinding.imgStar30.setImageResource(R.drawable.ic_pf_nor)
        viewBinding.imgStar40.setImageResource(R.drawable.ic_pf_nor)
        viewBinding.imgStar50.setImageResource(R.drawable.ic_pf_nor)
        when (pos) {
            1 -> {
                viewBinding.imgStar10.setImageResource(R.drawable.ic_pf1)
            }
            2 -> {
                viewBinding.imgStar10.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar20.setImageResource(R.drawable.ic_pf1)
            }
            3 -> {
                viewBinding.imgStar10.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar20.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar30.setImageResource(R.drawable.ic_pf1)
            }
            4 -> {
                viewBinding.imgStar10.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar20.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar30.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar40.setImageResource(R.drawable.ic_pf1)
            }
            5 -> {
                viewBinding.imgStar10.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar20.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar30.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar40.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar50.setImageResource(R.drawable.ic_pf1)
            }
        }
    }

    /**
     * Same reset-then-fill pattern, applied to the speciality row (img_star11 to img_star51) and
     * stored in starSpeciality.
     */
    fun setStar11(pos: Int) {
        starSpeciality = pos.toString()
        viewBinding.imgStar11.setImageResource(R.drawable.ic_pf_nor)
        viewBinding.imgStar21.setImageResource(R.drawable.ic_pf_nor)
        viewBinding.imgStar31.setImageResource(R.drawable.ic_pf_nor)
        viewBinding.imgStar41.setImageResource(R.drawable.ic_pf_nor)
        viewBinding.imgStar51.setImageResource(R.drawable.ic_pf_nor)
        when (pos) {
            1 -> {
                viewBinding.imgStar11.setImageResource(R.drawable.ic_pf1)
            }
            2 -> {
                viewBinding.imgStar11.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar21.setImageResource(R.drawable.ic_pf1)
            }
            3 -> {
                viewBinding.imgStar11.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar21.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar31.setImageResource(R.drawable.ic_pf1)
            }
            4 -> {
                viewBinding.imgStar11.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar21.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar31.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar41.setImageResource(R.drawable.ic_pf1)
            }
            5 -> {
                viewBinding.imgStar11.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar21.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar31.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar41.setImageResource(R.drawable.ic_pf1)
                viewBinding.imgStar51.setImageResource(R.drawable.ic_pf1)
            }
        }
    }

}
