/*
 * Hosts a ChatFragment for a single conversation, described by a ChatInfoBean read from the launch
 * bundle under "info". doBusiness sets the title to the peer's name, adds a report action,
 * initialises TUIChatService and places the fragment in empty_view. It then marks the peer's
 * messages as read through the view model. NetworkUtil.into_chat stays true from doBusiness until
 * onDestroy, so other code reading that shared flag can tell that a chat screen is open.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseVMActivity
import com.pk.im.component.TUIChatService
import com.pk.im.entity.ChatInfoBean
import com.pk.im.fragment.ChatFragment
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActChatBinding
import com.zalvalio.hydraulicpressure.entity.FriendsViewModel
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import kotlinx.coroutines.launch

/**
 * im 聊天
 */
class ChatAct : BaseVMActivity<FriendsViewModel, ActChatBinding>() {

    var info: ChatInfoBean? = null

    /**
     * A missing bundle, a missing key or a failed cast leaves info null. In that case the title is
     * empty, the fragment gets an empty bundle and the read-status update is skipped.
     */
    override fun initParms(parms: Bundle?) {
        parms?.apply {
            try {
                info = this.getSerializable("info") as ChatInfoBean
            }catch (e:Exception){}
        }
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.right_title -> {
                var bundle = Bundle()
                // The peer id reaches ReportAct as "userCode2"; when info is null, a null string
                // is stored under that key.
                bundle.putString("userCode2", info?.to)
                startActivity(ReportAct::class.java, bundle)
            }

        }
    }

    private var chatFragment: ChatFragment?=null
    override fun doBusiness(mContext: Context) {
        NetworkUtil.into_chat = true
        changeStatusBarTextImgColor(true)
        viewBinding.linTop.title.text=info?.toname
        viewBinding.linTop.rightTitle.text = "举报"
        viewBinding.linTop.rightTitle.setOnClickListener(this)
        initStatusBar(com.pk.im.R.color._ffffff)

        viewBinding!!.linTop.linLeft.setOnClickListener(this)
        chatFragment = ChatFragment()

        var bundle = Bundle()
        info?.apply { bundle.putSerializable("info", this) }
        chatFragment!!.arguments = bundle
        // The chat service is initialised before the fragment is committed.
        TUIChatService.getInstance().init()
        val beginTransaction = supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the replace go ahead even after the activity state has been
        // saved, but the transaction can then be lost when the activity is restored.
        beginTransaction.replace(R.id.empty_view, chatFragment!!).commitAllowingStateLoss()
        //将该用户消息已读
        viewModel.viewModelScope.launch {
            info?.let { viewModel.updatestatus(it.to) }
        }

    }

    fun showpopup() {
    }

    override fun onDestroy() {
        // The flag is cleared before super.onDestroy runs.
        NetworkUtil.into_chat = false
        super.onDestroy()
    }

    /**
     * Returns true when the touch falls outside the EditText's window rectangle. The edges count
     * as outside because the comparisons are strict. For example, a 200×80 field at (100, 500)
     * covers x 101–299 and y 501–579, so a touch at (50, 520) returns true. A null view or a view
     * that is not an EditText returns false.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && (v is EditText)) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom: Int = top + v.getHeight()
            val right: Int = left + v.getWidth()
            return !(event.x > left && event.x < right && event
                .y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }


    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private fun hideSoftInput(token: IBinder?) {
        // A null token does nothing; otherwise the keyboard is hidden with HIDE_NOT_ALWAYS.
        if (token != null) {
            val manager: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(
                token,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}
