/*
 * Shows one month of sign-in records on a calendar, lets the user step by month or year, signs in
 * for today and shows the point balance. The shown month lives in year and month; every move
 * changes them and calls loadMonth. loadMonth's coroutine compares them with the values it
 * captured, so a late answer for a month already left is dropped. A successful sign-in shows a
 * popup, jumps back to the current month and reloads both the month and the points.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActSignInBinding
import com.zalvalio.hydraulicpressure.databinding.PopupSigninBinding
import com.zalvalio.hydraulicpressure.viewmodel.SignInViewModel

import java.util.Calendar

import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow

/**
 * 每日签到: the days signed in the shown month, today's sign-in and the user's points.
 */
class SignInAct : BaseFullscreenVMActivity<SignInViewModel, ActSignInBinding>() {
    /**
     * Read once when the screen is created; it sets the starting month and decides which month
     * counts as current for the sign-in button.
     */
    private val today: Calendar = Calendar.getInstance()
    var year = today.get(Calendar.YEAR)
    /** 1..12 */
    var month = today.get(Calendar.MONTH) + 1

    override fun initParms(parms: Bundle?) {}

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.lin_last_month -> moveMonth(-1)
            R.id.lin_next_month -> moveMonth(1)
            R.id.lin_last_year -> moveMonth(-12)
            R.id.lin_next_year -> moveMonth(12)
            R.id.tv_sign_in -> signIn()
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "每日签到"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.linLastMonth.setOnClickListener(this)
        viewBinding.linNextMonth.setOnClickListener(this)
        viewBinding.linLastYear.setOnClickListener(this)
        viewBinding.linNextYear.setOnClickListener(this)
        viewBinding.tvSignIn.setOnClickListener(this)
        loadMonth()
        loadPoints()
    }

    fun moveMonth(by: Int) {
        // Counts months from year zero so one division handles the carry: month 1 moved by -1
        // gives year*12 - 1, which becomes the previous year and month 12; month 12 moved by 1
        // becomes month 1 of the next year.
        val m = year * 12 + month - 1 + by
        year = m / 12
        month = m % 12 + 1
        loadMonth()
    }

    /** Shows the month, its signed days marked, and how many they are; on the current month, whether today is. */
    fun loadMonth() {
        viewBinding.tvDate.text = "${year}年${month}月"
        viewBinding.calendarView.scrollToCalendar(year, month, 1)
        val y = year
        val m = month
        viewModel.viewModelScope.launch {
            // The month is sent as the year and a two-digit month joined by a dash, so month 7 is
            // written as 07.
            val result = viewModel.viewMonthSignInfo(String.format("%d-%02d", y, m))
            if (y != year || m != month) return@launch
            if (result.code == 0) {
                val days = result.data ?: emptyList()
                // Each returned day number becomes a calendar entry of the shown month, keyed by
                // its string form, which marks that day.
                viewBinding.calendarView.setSchemeDate(days.map { d ->
                    com.haibin.calendarview.Calendar().apply { year = this@SignInAct.year; month = this@SignInAct.month; day = d }
                }.associateBy { it.toString() })
                viewBinding.tvT1.text = "本月已签到${days.size}天"
                if (year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH) + 1) {
                    // Set only while the current month is shown, since only that month's list
                    // tells whether today is already signed.
                    viewBinding.tvSignIn.text = if (days.contains(today.get(Calendar.DAY_OF_MONTH))) "已签到" else "签到"
                }
            } else {
                showToast(1, result.msg)
            }
        }
    }

    fun loadPoints() {
        viewModel.viewModelScope.launch {
            val result = viewModel.personalInfo()
            if (result.code == 0) {
                val points = result.data?.userIntegral
                // The balance arrives as a string; it goes through Double so "12.0" shows as 12,
                // and an empty or null value shows 0.
                viewBinding.tvIntegral.text = "我的积分：" + if (TextUtils.isEmpty(points)) "0" else points!!.toDouble().toInt().toString()
            }
        }
    }

    fun signIn() {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.userSignSave()
            dismissProgress()
            if (result.code == 0) {
                // The popup is built anew for each success, and its confirm button only dismisses
                // it.
                val popup = object : BasePopupWindow(mContext) {
                    override fun onCreateContentView(): View = PopupSigninBinding.inflate(LayoutInflater.from(context))
                        .apply { tvSure.setOnClickListener { dismiss() } }.root
                }
                popup.setPopupGravity(Gravity.CENTER)
                popup.showPopupWindow()
                // Back to the current month, which now holds today.
                year = today.get(Calendar.YEAR)
                month = today.get(Calendar.MONTH) + 1
                loadMonth()
                loadPoints()
            } else {
                toasterr(result.msg)
            }
        }
    }
}
