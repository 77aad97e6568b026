/*
 * Builds the account ("我的") screen, whose rows, menu grid and order shortcuts depend on the
 * identity state loaded from MineViewModel and on whether a login token exists. initData registers
 * the click handlers, asks the view model for the identity state, then picks which summary rows to
 * show and fills a four-column menu grid from that state. onResume and onHiddenChanged treat an
 * empty HttpUtils.TOKEN as logged out; otherwise they call personalInfo, whose server result
 * decides the login flag and fills the profile and balance views. widgetClick reads login and
 * identityId to route each tap, and logout clears stored preferences, HttpUtils and the socket
 * connection before calling finishLogout.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.jpush.android.api.JPushInterface
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.SharePrefUtil
import cn.pk.mylibrary.util.Utils
import com.pk.im.socket.WebSocketManager
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.activity.BalanceAct
import com.zalvalio.hydraulicpressure.activity.ChangeIdentityAct1
import com.zalvalio.hydraulicpressure.activity.LoginPhoneAct
import com.zalvalio.hydraulicpressure.activity.MyFansAct
import com.zalvalio.hydraulicpressure.activity.MyFollowingAct
import com.zalvalio.hydraulicpressure.activity.MyIntegralAct
import com.zalvalio.hydraulicpressure.activity.MyMasterOrderAct
import com.zalvalio.hydraulicpressure.activity.MyMessage1Act
import com.zalvalio.hydraulicpressure.activity.MyOrderAct
import com.zalvalio.hydraulicpressure.activity.MyVideoAct
import com.zalvalio.hydraulicpressure.activity.PosterAct
import com.zalvalio.hydraulicpressure.activity.SettingAct
import com.zalvalio.hydraulicpressure.activity.UpdateInfoAct
import com.zalvalio.hydraulicpressure.activity.VipAct
import com.zalvalio.hydraulicpressure.activity.gone
import com.zalvalio.hydraulicpressure.activity.visible
import com.zalvalio.hydraulicpressure.databinding.FragmentMineBinding
import com.zalvalio.hydraulicpressure.entity.AccountList
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.entity.TestBean
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.zalvalio.hydraulicpressure.viewmodel.MineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the login flag, identity state, menu adapter and unread flag that the click handler, the
 * lifecycle refreshes and the adapter rely on; all of these are written from coroutines launched
 * in viewModel's viewModelScope.
 */
class MineFragment : BaseVMFragment<MineViewModel, FragmentMineBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Becomes true only when personalInfo gets code 0, and false on an empty token or code 501;
     * every click branch except the settings icon checks it before opening a page.
     */
    var login = false
    /**
     * Stays 1 until loadIdentity returns; the order shortcuts open MyOrderAct only for 1, and any
     * other value, such as 2 or 3, opens MyMasterOrderAct.
     */
    var identityId = 1
    /**
     * Null until setAdapter runs after the identity load, so the notifyDataSetChanged calls in
     * noticeisUnread do nothing before then.
     */
    private var adapter: CommonAdapter<TestBean>? = null
    /**
     * Forced to "1" when there is no token, otherwise copied from the server; the adapter is given
     * this fragment, and each change is followed by notifyDataSetChanged.
     */
    var isUnread = "1"
    var phoneNumber = ""

    //是否第一次执行onHiddenChanged
    var Onhidden = true

    /**
     * No arguments are read; the screen takes all its data from the view model and HttpUtils.
     */
    override fun initParms(parms: Bundle?) {}

    /**
     * Runs the key lookup first, then wires listeners, and only then starts the identity request,
     * so the layout and menu are set asynchronously after this method returns.
     */
    override fun initData() {

        getViewBinding()!!.top.title.text = "我的"
        getSysKeyValue()

        getViewBinding()!!.top.linRight.visible()
        getViewBinding()!!.top.rightImg.visible()

        getViewBinding()!!.linMyJf.setOnClickListener(this)
        getViewBinding()!!.linMyBalance.setOnClickListener(this)
        getViewBinding()!!.linMyFollow.setOnClickListener(this)
        getViewBinding()!!.linMyFans.setOnClickListener(this)
        getViewBinding()!!.layoutMyVideo.setOnClickListener(this)
        getViewBinding()!!.layoutMessage.setOnClickListener(this)
        getViewBinding()!!.tvAll.setOnClickListener(this)
        getViewBinding()!!.linOrderAll.setOnClickListener(this)
        getViewBinding()!!.linWait.setOnClickListener(this)
        getViewBinding()!!.linLoad.setOnClickListener(this)
        getViewBinding()!!.linFinish.setOnClickListener(this)
        getViewBinding()!!.tvExit.setOnClickListener(this)
        getViewBinding()!!.tvName.setOnClickListener(this)

        // Filled inside the coroutine below; an identity state other than 1, 2 or 3 adds nothing,
        // so the grid is built with no items.
        val entities = ArrayList<TestBean>()

        // 按身份状态切换页面布局和菜单
        viewModel!!.viewModelScope.launch {
            val identityInfoResult = viewModel!!.loadIdentity()
            // A null result throws here through !!, and the menu is then never built.
            identityId = identityInfoResult!!.state
            // State 1 shows the integral row, the wx row and the vip row, labels the second order
            // shortcut "待接单" and adds menu items with ids 1 to 8 in order.
            if (identityInfoResult.state == 1) {
                getViewBinding()!!.layoutIntegral.visible()
                getViewBinding()!!.linMoney.gone()
                getViewBinding()!!.linFollow.gone()
                getViewBinding()!!.linWx.visible()
                getViewBinding()!!.linVideo.gone()
                getViewBinding()!!.linVip.visible()
                getViewBinding()!!.tvDjd.text = "待接单"

                entities.add(TestBean(1, "我的资料", R.drawable.ic_zl))
                entities.add(TestBean(2, "实名认证", R.drawable.ic_sm))
                entities.add(TestBean(3, "我的地址", R.drawable.ic_dz))
                entities.add(TestBean(4, "我的推荐", R.drawable.ic_tz))
                entities.add(TestBean(5, "我的签到", R.drawable.ic_qd))
                entities.add(TestBean(6, "我的消息", R.drawable.ic_message1))
                entities.add(TestBean(7, "联系客服", R.drawable.ic_kf))
                entities.add(TestBean(8, "代理商", R.drawable.ic_dls))
            } else if (identityInfoResult.state == 2) {
                getViewBinding()!!.layoutIntegral.gone()
                getViewBinding()!!.linMoney.visible()
                getViewBinding()!!.linFollow.gone()
                getViewBinding()!!.linWx.visible()
                getViewBinding()!!.linVideo.gone()
                getViewBinding()!!.linVip.visible()
                getViewBinding()!!.tvDjd.text = "待上门"

                entities.add(TestBean(1, "我的资料", R.drawable.ic_zl))
                entities.add(TestBean(9, "成为师傅", R.drawable.ic_cwsf))
                entities.add(TestBean(3, "我的地址", R.drawable.ic_dz))
                entities.add(TestBean(4, "我的推荐", R.drawable.ic_tz))
                entities.add(TestBean(5, "我的签到", R.drawable.ic_qd))
                entities.add(TestBean(6, "我的消息", R.drawable.ic_message1))
                entities.add(TestBean(7, "联系客服", R.drawable.ic_kf))
                entities.add(TestBean(8, "代理商", R.drawable.ic_dls))
            } else if (identityInfoResult.state == 3) {
                getViewBinding()!!.top.linLeft.visible()
                getViewBinding()!!.top.leftImg.setImageResource(com.pk.im.R.drawable.ic_back1)
                getViewBinding()!!.top.linLeft.setOnClickListener { // 切换身份
                    _startActivity(ChangeIdentityAct1::class.java)
                }
                getViewBinding()!!.layoutIntegral.gone()
                getViewBinding()!!.linMoney.gone()
                getViewBinding()!!.linFollow.visible()
                getViewBinding()!!.linWx.gone()
                getViewBinding()!!.linVideo.visible()
                getViewBinding()!!.linVip.visible()

                // This list starts with item 11, includes item 10, and leaves out items 6 and 8,
                // giving eight items in a different order from states 1 and 2.
                entities.add(TestBean(11, "身份切换", R.drawable.ic_my_xz))
                entities.add(TestBean(1, "我的资料", R.drawable.ic_zl))
                entities.add(TestBean(4, "我的推荐", R.drawable.ic_tz))
                entities.add(TestBean(10, "我的积分", R.drawable.ic_my_jf))
                entities.add(TestBean(2, "实名认证", R.drawable.ic_sm))
                entities.add(TestBean(3, "我的地址", R.drawable.ic_dz))
                entities.add(TestBean(5, "我的签到", R.drawable.ic_qd))
                entities.add(TestBean(7, "联系客服", R.drawable.ic_kf))
            }
            // Called once per initData after the branch above, so the grid shows the list chosen
            // for the loaded state.
            setAdapter(entities)
        }

        //设置image控件的图片
        getViewBinding()!!.top.rightImg.setImageResource(R.drawable.ic_set)
        // The settings icon maps to the R.id.lin_right case, the only branch that opens a page
        // without checking login.
        getViewBinding()!!.top.linRight.setOnClickListener(this)
        getViewBinding()!!.linShare.setOnClickListener(this)
        getViewBinding()!!.layoutIntegral.setOnClickListener(this)
        getViewBinding()!!.tvOpenVip.setOnClickListener(this)
        getViewBinding()!!.tvName.setOnClickListener(this)
        getViewBinding()!!.imageAvatar.setOnClickListener(this)
    }

    /**
     * 获取平台的极光注册码
     */
    fun getSysKeyValue() {
        // Requests the "aurora" key; only when the code is 0 and the data equals "1" is the push
        // registration ID read and stored in NetworkUtil.registrationID, and any other outcome
        // leaves that field as it was.
        viewModel!!.viewModelScope.launch {
            val result = viewModel!!.getSysKeyValue("aurora")
            if (result.code == 0) {
                result.data?.let {
                    if ("1" == it) {
                        NetworkUtil.registrationID =
                            JPushInterface.getRegistrationID(getMContext())
                        Log.i("test55", "registrationID=" + NetworkUtil.registrationID)
                    }
                }
            }
        }
    }

    // 设置菜单的适配器
    fun setAdapter(entities: ArrayList<TestBean>) {
        // Replaces any earlier adapter; with four columns, the eight-item lists fill two rows.
        adapter = MineAdapter(entities, this, getMContext(), R.layout.item_icon)
        getViewBinding()!!.recyclerview.layoutManager = GridLayoutManager(getMContext(), 4)
        getViewBinding()!!.recyclerview.adapter = adapter
    }

    /**
     * Routes taps by view id; each branch apart from R.id.lin_right sends a logged-out user to
     * LoginPhoneAct instead of the requested page.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {

            // A logged-out user sees "登录账号" on this button and goes to login; a logged-in user
            // gets a centered confirmation popup whose selection runs the logout.
            R.id.tv_exit -> {
                if (!login) { //没登录进入登录页面
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    val popup = TipsPopup(getMContext())
                    popup.setPopupGravity(Gravity.CENTER)
                    popup.showPopupWindow()
                    popup.setTitle("确认退出账号?")
                    popup.setleftTitle("取消")
                    popup.setSel {
                        // The work is posted to the diskIO executor, which at once posts it to the
                        // main thread, so the clearing itself runs on the main thread; if
                        // mAppExecutors or either executor is null, the ?. chain skips the whole
                        // cleanup.
                        MyApplication.getInstance().mAppExecutors?.diskIO()?.execute {
                            MyApplication.getInstance().mAppExecutors?.mainThread()?.execute {
                                //页面删除的操作都应该在这里，包括sp，网络层的token
                                SharePrefUtil.clear(getMContext())
                                HttpUtils.clear()
                                //也应该要断开连接
                                WebSocketManager.getInstance().disconnect();

                                // finishLogout runs on Main only after preferences, HttpUtils and
                                // the socket have been cleared in the steps above.
                                viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                                    finishLogout(this@MineFragment)
                                }
                            }
                        }

                        // Dismissal happens right after posting, before the posted cleanup has
                        // run.
                        popup.dismiss()
                    }
                }
            }

            // Avatar and name share one target: login when logged out, the profile edit page when
            // logged in.
            R.id.image_avatar, R.id.tv_name -> {
                if (!login) { //没登录进入登录页面
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(UpdateInfoAct::class.java)
                }
            }
            R.id.lin_right -> {
                _startActivity(SettingAct::class.java)
            }

            R.id.lin_share -> {
                if (!login) { //没登录进入登录页面
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(PosterAct::class.java)
                }
            }
            R.id.lin_my_jf, R.id.layout_integral -> {   //我的积分
                if (!login) { //没登录进入登录页面
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(MyIntegralAct::class.java)
                }
            }
            R.id.tv_open_vip -> {   //立即开通
                if (!login) { //没登录进入登录页面
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(VipAct::class.java)
                }
            }
            R.id.lin_my_balance -> {   //我的余额
                if (!login) { //没登录进入登录页面
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(BalanceAct::class.java)
                }
            }
            R.id.lin_my_follow -> {   //我的关注
                if (!login) { //没登录进入登录页面
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(MyFollowingAct::class.java)
                }
            }
            R.id.lin_my_fans -> {   //我的粉丝
                if (!login) { //没登录进入登录页面
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(MyFansAct::class.java)
                }
            }
            R.id.layout_my_video -> {   //我的作品
                if (!login) { //没登录进入登录页面
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(MyVideoAct::class.java)
                }
            }
            R.id.layout_message -> {   //我的消息
                if (!login) { //没登录进入登录页面
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    _startActivity(MyMessage1Act::class.java)
                }
            }
            // The full order list passes an empty orderstatus to whichever order page identityId
            // selects.
            R.id.lin_order_all, R.id.tv_all -> {   //查看全部订单
                if (!login) { //没登录进入登录页面
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    if (identityId == 1) { //个人用户订单
                        val intent = Bundle()
                        intent.putString("orderstatus", "")
                        startActivity(MyOrderAct::class.java, intent)
                    } else {
                        val intent = Bundle()
                        intent.putString("orderstatus", "")
                        startActivity(MyMasterOrderAct::class.java, intent)
                    }

                }
            }
            // The only shortcut whose status differs by identity: "1" for identity 1, "2" for
            // every other identity.
            R.id.lin_wait -> {   //待接单
                if (!login) { //没登录进入登录页面
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    if (identityId == 1) { //个人用户订单
                        val intent = Bundle()
                        intent.putString("orderstatus", "1")
                        startActivity(MyOrderAct::class.java, intent)
                    } else {
                        val intent = Bundle()
                        intent.putString("orderstatus", "2")
                        startActivity(MyMasterOrderAct::class.java, intent)
                    }
                }
            }
            // Both order pages receive orderstatus "3" here.
            R.id.lin_load -> {   //待上门
                if (!login) { //没登录进入登录页面
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    if (identityId == 1) { //个人用户订单
                        val intent = Bundle()
                        intent.putString("orderstatus", "3")
                        startActivity(MyOrderAct::class.java, intent)
                    } else {
                        val intent = Bundle()
                        intent.putString("orderstatus", "3")
                        startActivity(MyMasterOrderAct::class.java, intent)
                    }
                }
            }
            // Both order pages receive orderstatus "8" here.
            R.id.lin_finish -> {   //待完成
                if (!login) { //没登录进入登录页面
                    _startActivity(LoginPhoneAct::class.java)
                } else {
                    if (identityId == 1) { //个人用户订单
                        val intent = Bundle()
                        intent.putString("orderstatus", "8")
                        startActivity(MyOrderAct::class.java, intent)
                    } else {
                        val intent = Bundle()
                        intent.putString("orderstatus", "8")
                        startActivity(MyMasterOrderAct::class.java, intent)
                    }

                }
            }
        }
    }

    /**
     * Acts only when the fragment becomes visible; it repeats the token check from onResume and,
     * in its logged-out branch, also hides the vip icon.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            Onhidden = false
            // With no token the view is reset to the logged-out labels and zero counts, and stored
            // preferences and HttpUtils are cleared again even if already empty.
            if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                login = false
                viewBinding?.ivVip?.let {
                    it.gone()
                }
                getViewBinding()!!.tvName.text = "登录/注册"
                getViewBinding()!!.tvExit.text = "登录账号"
                getViewBinding()!!.tvFs.text = "0"
                getViewBinding()!!.tvGz.text = "0"
                getViewBinding()!!.fragmentSex.gone()
                SharePrefUtil.clear(getMContext())
                HttpUtils.clear()
            } else {
                // With a token, login stays unchanged until personalInfo's server reply decides
                // it.
                personalInfo()
            }
        }
    }

    /**
     * Starts the unread check and the profile refresh as separate coroutines, so their results may
     * arrive in either order.
     */
    override fun onResume() {
        super.onResume()
        noticeisUnread()

        // The same logged-out reset as in onHiddenChanged, applied on every resume when the token
        // is empty.
        if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
            login = false
            getViewBinding()!!.tvName.text = "登录/注册"
            getViewBinding()!!.tvExit.text = "登录账号"
            getViewBinding()!!.tvFs.text = "0"
            getViewBinding()!!.tvGz.text = "0"
            getViewBinding()!!.fragmentSex.gone()
            SharePrefUtil.clear(getMContext())
            HttpUtils.clear()
        } else {
            personalInfo()
        }
    }

    /**
     * Without a token the flag is set to "1" and the grid refreshed at once with no request; with
     * a token, a non-zero code leaves the flag and grid untouched, and null data keeps the old
     * flag but still refreshes.
     */
    fun noticeisUnread() {
        if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
            isUnread = "1"
            adapter?.notifyDataSetChanged()
            return
        }
        viewModel?.viewModelScope?.launch {
            val infoResult = viewModel!!.noticeisUnread()
            if (infoResult.code == 0) {    // 成功获取到未读状态
                infoResult.data?.let {
                    isUnread = it.isUnread
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Only codes 0 and 501 change anything: 0 marks the user logged in and fills the views, 501
     * resets to logged out, and any other code leaves login and all views as they were.
     */
    fun personalInfo() {
        viewModel!!.viewModelScope.launch {
            var result = viewModel?.personalInfo()
            if (result!!.code == 0) {
                login = true
                getViewBinding()!!.tvExit.text = "退出账号"
                getViewBinding()!!.fragmentSex.visible()
                // Null data still counts as logged in, but the name, avatar, counts and balance
                // keep their earlier values.
                if (result.data == null) {
                    return@launch
                }
                var entity: PersonalInfoEntity.DataBean = result!!.data!!
                phoneNumber = getEmptyString(entity.userMobile)
                // An empty userHeader is passed as "" to the circular image loader.
                GlideUtils.loadCircle(
                    getMContext(),
                    if (TextUtils.isEmpty(entity.userHeader)) "" else entity.userHeader,
                    getViewBinding()!!.imageAvatar
                )

                getViewBinding()!!.tvName.text = entity.userName
                // userLevel is parsed as an integer, so "2" shows the vip icon and "立即续费", while
                // "1" or an empty value shows "立即开通".
                if (!TextUtils.isEmpty(entity.userLevel) && entity.userLevel.toInt() > 1) {
                    viewBinding?.ivVip?.let {
                        it.visible()
                    }
                    viewBinding?.tvOpenVip?.text = "立即续费"
                    if (!TextUtils.isEmpty(entity.expireDate)) {
                        // 展示会员到期时间
                        viewBinding?.tvExpireDate?.text = Utils.getTime3(entity.expireDate) + "到期"
                    }
                } else {
                    viewBinding?.ivVip?.let {
                        it.gone()
                    }
                    viewBinding?.tvOpenVip?.text = "立即开通"
                    viewBinding?.tvExpireDate?.text = "更多优惠福利等你来"
                }
                // An empty age is written as "0", but the check further down hides the view in
                // that case.
                getViewBinding()!!.tvAge.text =
                    if (TextUtils.isEmpty(entity.userAge)) "0" else entity.userAge

                // userIntegral is cut to a whole number, for example "12.7" shows 12. An empty,
                // missing or non-numeric value shows 0.
                getViewBinding()!!.tvJf.text =
                    entity.userIntegral?.toDoubleOrNull()?.toInt()?.toString() ?: "0"

                // Only a userSex of "0" selects the ic_nan icon and the _55BEF8 age color; any
                // other value, empty included, selects ic_nv and _FF76D0.
                if (!TextUtils.isEmpty(entity.userSex) && "0" == entity.userSex) {
                    getViewBinding()!!.imgSex.setImageResource(R.drawable.ic_nan)
                    getViewBinding()!!.tvAge.setTextColor(
                        ContextCompat.getColor(
                            getMContext()!!,
                            cn.pk.mylibrary.R.color._55BEF8
                        )
                    )
                } else {
                    getViewBinding()!!.imgSex.setImageResource(R.drawable.ic_nv)
                    getViewBinding()!!.tvAge.setTextColor(
                        ContextCompat.getColor(
                            getMContext()!!,
                            cn.pk.mylibrary.R.color._FF76D0
                        )
                    )
                }
                // An empty userSex hides the icon, so the ic_nv choice above is then not visible.
                if (TextUtils.isEmpty(entity.userSex)) {
                    getViewBinding()!!.imgSex.gone()
                } else {
                    getViewBinding()!!.imgSex.visible()
                }
                if (TextUtils.isEmpty(entity.userAge)) {
                    getViewBinding()!!.tvAge.gone()
                } else {
                    getViewBinding()!!.tvAge.visible()
                }
                // Fan and follow counts are shown exactly as the server sends them, with no empty
                // check.
                getViewBinding()!!.tvFs.text = entity.fansNumber
                getViewBinding()!!.tvGz.text = entity.concernNumber

                // The balance request runs only after a successful profile load with data; tvYe
                // changes only when it returns code 0 with non-null data.
                var result = viewModel!!.accountList()
                if (result!!.code == 0 && result.data != null) {
                    var data: AccountList = result.data!!
                    getViewBinding()!!.tvYe.text = Utils.Decimal1(data.totalAcAmt)
                }
            } else if (result.code == 501) {
                login = false
                viewBinding?.ivVip?.let {
                    it.gone()
                }
                getViewBinding()!!.tvFs.text = "0"
                getViewBinding()!!.tvGz.text = "0"
                getViewBinding()!!.tvName.text = "登录/注册"
                getViewBinding()!!.tvExit.text = "登录账号"
                getViewBinding()!!.fragmentSex.gone()
                SharePrefUtil.clear(getMContext())
                HttpUtils.clear()
            }
        }
    }
}
