/*
 * Fills each row of a menu list from a TestBean and routes taps on the row to other screens.
 * Rendering uses the bean's title and drawable, plus the unread dot driven by the fragment's
 * isUnread. Tap handling dispatches on the bean's id. Most ids first check fragment.login and send
 * a logged-out user to LoginPhoneAct. Ids 2, 8 and 9 instead run a request on the fragment's view
 * model and choose the destination from the response. The fragment is the shared state for this
 * flow: its login flag, isUnread value, view model, progress and toast helpers, and
 * _startActivity.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.activity.AddressListAct
import com.zalvalio.hydraulicpressure.activity.AgentAct
import com.zalvalio.hydraulicpressure.activity.AgentStatusAct
import com.zalvalio.hydraulicpressure.activity.AuthenticationAct
import com.zalvalio.hydraulicpressure.activity.AuthenticationStatusAct
import com.zalvalio.hydraulicpressure.activity.AuthenticationSuccessAct
import com.zalvalio.hydraulicpressure.activity.BecomingMasterAct
import com.zalvalio.hydraulicpressure.activity.ChangeIdentityAct1
import com.zalvalio.hydraulicpressure.activity.CustomerServiceAct
import com.zalvalio.hydraulicpressure.activity.DlsAct
import com.zalvalio.hydraulicpressure.activity.FriendsAct
import com.zalvalio.hydraulicpressure.activity.LoginPhoneAct
import com.zalvalio.hydraulicpressure.activity.MasterStatusAct
import com.zalvalio.hydraulicpressure.activity.MyIntegralAct
import com.zalvalio.hydraulicpressure.activity.MyMessage1Act
import com.zalvalio.hydraulicpressure.activity.SignInAct
import com.zalvalio.hydraulicpressure.activity.UpdateInfoAct
import com.zalvalio.hydraulicpressure.entity.TestBean
import kotlinx.coroutines.launch

/**
 * The list goes straight to CommonAdapter along with the context and layoutId. The fragment is
 * held so that row taps can read its live state and navigate through it.
 */
class MineAdapter(
    list: ArrayList<TestBean>,
    private val fragment: MineFragment, context: Context,
    layoutId: Int
) :
    CommonAdapter<TestBean>(context, layoutId, list) {
    /**
     * Called on each bind, so a recycled row gets a new click listener that captures the bean now
     * shown. The listener reads fragment.login when the row is tapped, not when it is bound, so a
     * login change takes effect without rebinding.
     */
    override fun convert(holder: ViewHolder, t: TestBean) {
        holder.setText(R.id.tv_title, t.title)
        holder.setImageResource(R.id.img, t.drawable)
        Log.i("test77", "isUnread=" + fragment.isUnread)
        // The dot shows only on row 6, and only when isUnread is exactly "0". It is set in
        // both branches so the dot never carries over from an earlier bind.
        if (t.id == 6 && "0" == fragment.isUnread) {
            holder.setVisible(R.id.dot, true)
        } else {
            holder.setVisible(R.id.dot, false)
        }
        holder.itemView.setOnClickListener {
            when (t.id) {
                1 -> {
                    if (!fragment.login) {
                        fragment._startActivity(LoginPhoneAct::class.java)
                    } else {
                        fragment._startActivity(UpdateInfoAct::class.java)
                    }
                }
                2 -> {
                    if (!fragment.login) {
                        fragment._startActivity(LoginPhoneAct::class.java)
                    } else {
                        // The request runs in the view model's scope. The spinner is shown before
                        // the suspend call and dismissed once the call returns, before any branch
                        // runs, so no destination screen opens while the spinner is still up.
                        fragment.viewModel!!.viewModelScope.launch {
                            fragment.showProgress()
                            // Rows 2, 8 and 9 all make the same scFrameUserVipApplyview call and
                            // differ only in this body string: "0" here, "2" for row 8 and "1" for
                            // row 9.
                            val body = "0"
                            val info =
                                fragment.viewModel!!.scFrameUserVipApplyview(body)
                            fragment.dismissProgress()
                            // Routing for row 2 works as follows. Code 0 with a non-empty
                            // applyStatus of "3" opens AuthenticationSuccessAct. Any other
                            // non-empty status, for example "1", opens AuthenticationStatusAct.
                            // Null data or an empty status opens AuthenticationAct. Code 500 also
                            // opens AuthenticationAct. Every other code shows info.msg as a toast.
                            if (info.code == 0) { // 获取成功
                                if (info.data != null && !TextUtils.isEmpty(info.data?.applyStatus)) { // 提交过申请
                                    if ("3" == info.data?.applyStatus) { // 已认证 跳转页面
                                        fragment._startActivity(AuthenticationSuccessAct::class.java)
                                    } else { // 未认证 ‘认证状态页’
                                        fragment._startActivity(AuthenticationStatusAct::class.java)
                                    }
                                } else { // 没有提交过申请
                                    fragment._startActivity(AuthenticationAct::class.java)
                                }
                            } else if (info.code == 500) {
                                fragment._startActivity(AuthenticationAct::class.java)
                            } else {
                                fragment.showToast(1, info.msg)
                            }
                        }
                    }
                }
                3 -> {
                    if (!fragment.login) {
                        fragment._startActivity(LoginPhoneAct::class.java)
                    } else {
                        fragment._startActivity(AddressListAct::class.java)
                    }
                }
                4 -> {
                    if (!fragment.login) {
                        fragment._startActivity(LoginPhoneAct::class.java)
                    } else {
                        fragment._startActivity(FriendsAct::class.java)
                    }
                }
                5 -> {
                    if (!fragment.login) {
                        fragment._startActivity(LoginPhoneAct::class.java)
                    } else {
                        fragment._startActivity(SignInAct::class.java)
                    }
                }
                6 -> {
                    if (!fragment.login) {
                        fragment._startActivity(LoginPhoneAct::class.java)
                    } else {
                        fragment._startActivity(MyMessage1Act::class.java)
                    }
                }
                // Row 7 is the only handled row with no login check, so customer service opens
                // even when the user is logged out.
                7 -> {
                    fragment._startActivity(CustomerServiceAct::class.java)
                }
                8 -> {
                    if (!fragment.login) {
                        fragment._startActivity(LoginPhoneAct::class.java)
                    } else {
                        fragment.viewModel!!.viewModelScope.launch {
                            fragment.showProgress()
                            val body = "2"
                            val info =
                                fragment.viewModel!!.scFrameUserVipApplyview(body)
                            fragment.dismissProgress()
                            // Row 8 follows the same scheme as row 2 but with agent screens. Code
                            // 0 with status "3" opens AgentAct, and any other non-empty status
                            // opens AgentStatusAct. Missing data, an empty status, or code 500
                            // opens DlsAct. Any other code shows a toast.
                            if (info.code == 0) { // 获取成功
                                if (info.data != null && !TextUtils.isEmpty(info.data?.applyStatus)) { // 提交过申请
                                    if ("3" == info.data?.applyStatus) { // 已认证  代理商 跳转页面
                                        fragment._startActivity(AgentAct::class.java)
                                    } else { // 未认证 ‘认证状态页’
                                        fragment._startActivity(AgentStatusAct::class.java)
                                    }
                                } else { // 没有提交过申请
                                    fragment._startActivity(DlsAct::class.java)
                                }
                            } else if (info.code == 500) {
                                fragment._startActivity(DlsAct::class.java)
                            } else {
                                fragment.showToast(1, info.msg)
                            }
                        }
                    }
                }
                9 -> {
                    if (!fragment.login) {
                        fragment._startActivity(LoginPhoneAct::class.java)
                    } else {
                        fragment.viewModel!!.viewModelScope.launch {
                            fragment.showProgress()
                            val body = "1"
                            val info =
                                fragment.viewModel!!.scFrameUserVipApplyview(body)
                            fragment.dismissProgress()
                            // For row 9, every non-empty applyStatus opens MasterStatusAct,
                            // whether it is "3", "5" or any other value. BecomingMasterAct opens
                            // only when data is null, the status is empty, or the code is 500. Any
                            // other code shows info.msg as a toast.
                            if (info.code == 0) { // 获取成功
                                if (info.data != null && !TextUtils.isEmpty(info.data?.applyStatus)) { // 提交过申请
                                    if ("3" == info.data?.applyStatus) { // 已认证 跳转页面
                                        fragment._startActivity(MasterStatusAct::class.java)
                                    } else if ("5" == info.data?.applyStatus) {
                                        fragment._startActivity(MasterStatusAct::class.java)
                                    } else { // 未认证 ‘认证状态页’
                                        fragment._startActivity(MasterStatusAct::class.java)
                                    }
                                } else { // 没有提交过申请
                                    fragment._startActivity(BecomingMasterAct::class.java)
                                }
                            } else if (info.code == 500) {
                                fragment._startActivity(BecomingMasterAct::class.java)
                            } else {
                                fragment.showToast(1, info.msg)
                            }
                        }
                    }
                }
                // Rows 10 and 11 use the plain login gate: LoginPhoneAct when logged out,
                // otherwise the row's own screen. Ids outside 1 to 11 fall through to the empty
                // else, so tapping those rows does nothing.
                10 -> {
                    if (!fragment.login) {
                        fragment._startActivity(LoginPhoneAct::class.java)
                    } else {
                        fragment._startActivity(MyIntegralAct::class.java)
                    }
                }
                11 -> {
                    if (!fragment.login) {
                        fragment._startActivity(LoginPhoneAct::class.java)
                    } else {
                        fragment._startActivity(ChangeIdentityAct1::class.java)
                    }
                }
                else -> {
                }
            }
        }
    }
}
