/*
 * Runs a vertically paged short-video feed and the overlay for the page in view: the like,
 * collect, follow, share, comment, report and chat actions, plus a city filter. initData wires the
 * clicks, reads the viewer's profile and starts a one-shot location request. Location and geocode
 * callbacks are passed to separate task classes on the view-model scope. tiktokinfolist loads page
 * 1, rebuilds the pager adapter, plays item 0 and fills the overlay; loadMoreData appends later
 * pages, and the page listener refills the overlay while startPlay moves the one shared
 * VideoPlayer into the selected page. The fields pos, tiktokCode, isLike, isCollect and isConcern
 * mirror tiktokList[pos], and each successful action writes its new value back into that entry.
 */
package com.zalvalio.hydraulicpressure.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.pk.mylibrary.base.BaseVMFragment
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.MultiStateView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.pk.im.view.IMMentionEditText
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.activity.ChangeIdentityAct1
import com.zalvalio.hydraulicpressure.activity.LoginPhoneAct
import com.zalvalio.hydraulicpressure.activity.MainShareAct
import com.zalvalio.hydraulicpressure.activity.MyVideoAct
import com.zalvalio.hydraulicpressure.activity.ReportAct
import com.zalvalio.hydraulicpressure.adapter.TikTokRenderViewFactory
import com.zalvalio.hydraulicpressure.adapter.Tiktok2Adapter
import com.zalvalio.hydraulicpressure.databinding.FragmentShareBinding
import com.zalvalio.hydraulicpressure.entity.CommentaddBody
import com.zalvalio.hydraulicpressure.entity.CommentlistEntity
import com.zalvalio.hydraulicpressure.entity.CommentreplyBody
import com.zalvalio.hydraulicpressure.entity.DataBean
import com.zalvalio.hydraulicpressure.entity.FavaddBody
import com.zalvalio.hydraulicpressure.entity.TiktokinfolistBody
import com.zalvalio.hydraulicpressure.entity.TiktokinfolistEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.popup.PlPopup
import com.zalvalio.hydraulicpressure.popup.Share1Popup
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.utils.CheckUtil
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.zalvalio.hydraulicpressure.utils.ShareUtil
import com.zalvalio.hydraulicpressure.viewmodel.MainTabViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import com.yc.kernel.inter.AbstractVideoPlayer
import com.yc.kernel.utils.VideoLogUtils
import com.yc.pagerlib.pager.VerticalViewPager
import com.yc.video.config.VideoInfoBean
import com.yc.video.player.VideoPlayer
import com.yc.video.tool.PlayerUtils
import com.yc.video.ui.view.BasisVideoController
import com.yc.video.ui.view.CustomBottomView
import com.yc.videocache.cache.PreloadManager
import com.yc.videocache.cache.ProxyVideoCacheManager
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.LocatedCity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * 产力共享
 */
class ShareFragment : BaseVMFragment<MainTabViewModel, FragmentShareBinding>() {

    /**
     * Sent as the area filter in every feed request, and handed to the city picker's locate
     * callback as the located city's code.
     */
    var areaCode = ""
    /**
     * Number of entries asked for per request; loadMoreData uses it with pageNum to fetch the next
     * block.
     */
    var pageSize = 100
    /**
     * Reset to 1 by tiktokinfolist and raised before each loadMoreData request. It is lowered
     * again when that request fails, so the next attempt asks for the same page.
     */
    var pageNum = 1
    var city = ""
    /**
     * Counts failed feed requests, so a 501 result shows the login prompt only while this is still
     * 0. The prompt's confirm button sets it back to 0.
     */
    var loginSize = 0
    /**
     * Search text taken from edContent when Enter is pressed and sent as the title filter by both
     * feed requests. tiktokinfolist does not clear it, so the filter stays until the field is
     * changed and submitted again.
     */
    var tiktokTitle = ""
    private var geocoderSearch: GeocodeSearch? = null
    /**
     * Server entries for the loaded pages, kept in the same order as mVideoList so one page
     * position indexes both. It stays null until the first successful load, and several click
     * handlers dereference it with !!.
     */
    var tiktokList: ArrayList<TiktokinfolistEntity.DataDTO.ListDTO>? = null
    private var mViewPager: VerticalViewPager? = null
    private var mTiktok2Adapter: Tiktok2Adapter? = null
    private var mVideoPlayer: VideoPlayer<*>? = null
    var mVideoView: VideoPlayer<AbstractVideoPlayer>? = null
    /**
     * Backing list for Tiktok2Adapter, with one VideoInfoBean (cover image and video URL) per
     * entry. startPlay reads the video URL from it by page position.
     */
    private val mVideoList = ArrayList<VideoInfoBean>()
    /**
     * Position whose video is playing. onPageSelected ignores a reselect of it, and the preload
     * manager pauses and resumes around it.
     */
    private var mCurPos = 0
    private var mPreloadManager: PreloadManager? = null
    private var mController: BasisVideoController? = null
    private var lastClickTime: Long = 0
    /**
     * Index in tiktokList of the entry shown in the overlay. The like, collect, follow and comment
     * handlers write their results back to tiktokList[pos].
     */
    var pos = 0
    /**
     * tiktokCode through isConcern are copies of the entry at pos. For isLike, isCollect and
     * isConcern, "0" means the action is active, so "0" draws the _sel icon or the "取消关注" text.
     */
    var tiktokCode = ""
    var isLike = ""
    var isCollect = ""
    var tiktokLike = 0
    var tiktokCollect = 0
    var total = 0
    /**
     * The viewer's own user code from personalInfo. It goes into the share links as parentId, and
     * setisConcern compares it with the author's code to hide the button on the viewer's own
     * posts.
     */
    var code = ""
    var userCode = ""
    var isConcern = ""
    /**
     * True when the page reported while scrolling is below the page where the drag began; passed
     * to the preload manager as the scroll direction.
     */
    private var mIsReverseScroll = false
    /**
     * The pager's currentItem, captured when a drag starts (and set to 0 by tiktokinfolist);
     * onPageScrolled skips callbacks that still report this page.
     */
    private var mCurItem = 0
    var plpopup: PlPopup? = null
    val STATE_NONE_INPUT = -1
    /**
     * mCurrentState starts at 0, the same value as this field, so the first comment popup opens
     * with the soft keyboard rather than the face panel.
     */
    var STATE_SOFT_INPUT = 0
        private set
    val STATE_VOICE_INPUT = 1
    val STATE_FACE_INPUT = 2
    val STATE_ACTION_INPUT = 3
    /**
     * Input mode of the comment popup; only the soft-input and face values are assigned, by the
     * touch and face-button handlers.
     */
    private var mCurrentState = 0
    /**
     * Created with the fragment, so it posts to the thread that built the fragment; used for the
     * delayed switches between the keyboard and the face panel.
     */
    var handler = Handler()

    private var api: IWXAPI? =null

    // 创建对象
    var mTencent: Tencent? = null
    /**
     * Edge length in pixels of the square thumbnail attached to shared links.
     */
    private val THUMB_SIZE = 150

    var tiktokDes = ""
    var tiktokLabel = ""
    /**
     * Last value passed to onHiddenChanged; in onResume's first branch, checkLocation is skipped
     * while this is true.
     */
    var HiddenChanged = false

    var vodControlView: CustomBottomView? = null

    companion object {
        const val TAG = "ShareFragment"

        @JvmStatic
        fun newInstance(): ShareFragment {
            return ShareFragment()
        }
    }

    @Override
    override fun initParms(parms: Bundle?) {

    }

    /**
     * Registers this fragment as the click listener for the overlay views, then starts the profile
     * request. initView runs without waiting for that request, and location starts only once the
     * profile response has been handled.
     */
    override fun initData() {
        viewBinding!!.top.title.text = "产力共享"
        api = WXAPIFactory.createWXAPI(requireActivity(), "YOUR_WX_APP_ID", false)

        viewBinding!!.tvGz.setOnClickListener(this)
        viewBinding!!.imageIsLike.setOnClickListener(this)
        viewBinding!!.top.linLeft.setOnClickListener(this)
        viewBinding!!.imageIsCollect.setOnClickListener(this)
        viewBinding!!.imageZf.setOnClickListener(this)
        viewBinding!!.tvCity.setOnClickListener(this)
        viewBinding!!.linJb.setOnClickListener(this)
        viewBinding!!.imagePl.setOnClickListener(this)
        viewBinding!!.ivJb.setOnClickListener(this)

        // A search restarts the feed at page 1 with the new title. When the editor action arrives
        // without a KeyEvent, event is null, the check fails and false lets the default action
        // run.
        viewBinding!!.edContent.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                tiktokTitle = viewBinding!!.edContent.text.toString()
                tiktokinfolist()
                return@OnEditorActionListener true
            }
            false
        })


        // code is set only when the response code is 0 and it carries data. Location is started in
        // every case, after the response has been handled.
        viewModel!!.viewModelScope.launch {
            val result2 = viewModel!!.personalInfo()
            if (result2.code == 0) {
                if (result2.data != null) {
                    code = result2.data!!.userCode
                }
            }
            Permission()
        }

        initView()
    }

    /**
     * The pager and player must exist before any feed result calls play. The preload manager is
     * fetched here so startPlay and the scroll listener can use it.
     */
    protected fun initView() {
        initViewPager()
        initVideoView()
        mPreloadManager = PreloadManager.getInstance(mContext)
    }

    /**
     * startPlay finds the target page among the pager's attached child views, which may not exist
     * until the pager has laid out the new current item. Posting the call lets that layout happen
     * first.
     */
    fun play(index: Int) {
        mViewPager!!.currentItem = index
        mViewPager?.post {
            startPlay(index)
        }
    }

    private fun initViewPager() {
        mViewPager = viewBinding!!.vvp
        // Keeps two pages on each side attached, so the pages next to the current one already have
        // holders when startPlay searches the children.
        mViewPager!!.offscreenPageLimit = 2
        mTiktok2Adapter = Tiktok2Adapter(mVideoList)
        mViewPager!!.adapter = mTiktok2Adapter
        mViewPager!!.overScrollMode = View.OVER_SCROLL_NEVER
        mViewPager!!.setOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // onPageScrolled fires on every scroll frame. Callbacks that still report the page
                // where the drag began are skipped, so the overlay is refilled only once another
                // page index appears.
                if(position==mCurItem){
                    return
                }
                mIsReverseScroll = position < mCurItem
                // tiktokList is null until the first load succeeds, so scrolls before that leave
                // the overlay untouched.
                if (tiktokList != null) {
                    pos = position
                    visible(viewBinding!!.linBottom)
                    tiktokDes = tiktokList!![position].tiktokDes
                    tiktokLabel =
                        if (TextUtils.isEmpty(tiktokList!![position].tiktokLabel)) "" else tiktokList!![position].tiktokLabel
                    viewBinding!!.tvDistance.text =
                        "${Utils.Decimal3(getEmptyString(tiktokList!![position].distance))}km"
                    viewBinding!!.tvTiktokDes.text = tiktokList!![position].tiktokDes
                    setLabelAdapter(
                        viewBinding!!.recyclerviewLabel,
                        if (TextUtils.isEmpty(tiktokList!![position].tiktokLabel)) "" else
                        tiktokList!![position].tiktokLabel
                    )
                    GlideUtils.loadCircle(
                        mContext,
                        if (TextUtils.isEmpty(tiktokList!![position].userHeader)) "" else
                            tiktokList!![position].userHeader, viewBinding!!.imageAvatar
                    )
                    viewBinding!!.tvTiktokLike.text =
                        tiktokList!![position].tiktokLike.toString()
                    viewBinding!!.tvTiktokCollect.text =
                        tiktokList!![position].tiktokCollect.toString()
                    viewBinding!!.tvTiktokShare.text =
                        tiktokList!![position].tiktokShare.toString()
                    viewBinding!!.tvTiktokComment.text =
                        tiktokList!![position].tiktokComment.toString()
                    // "0" selects the filled icon. For example, an entry with isLike "0" shows
                    // ic_zan_sel and one with "1" shows ic_zan_nro; collect works the same way.
                    if ("0" == tiktokList!![position].isLike) {
                        viewBinding!!.imageIsLike.setImageResource(R.drawable.ic_zan_sel)
                    } else {
                        viewBinding!!.imageIsLike.setImageResource(R.drawable.ic_zan_nro)
                    }
                    Log.i("test44", "1111")
                    if ("0" == tiktokList!![position].isCollect) {
                        viewBinding!!.imageIsCollect.setImageResource(R.drawable.ic_shouc_sel)
                    } else {
                        viewBinding!!.imageIsCollect.setImageResource(R.drawable.ic_shouc_nor)
                    }

                    // These copies are what widgetClick reads, so they must match the entry just
                    // drawn, or an action would apply to a different post than the one shown.
                    tiktokCode = tiktokList!![position].tiktokCode
                    isLike = tiktokList!![position].isLike
                    isCollect = tiktokList!![position].isCollect
                    tiktokLike = tiktokList!![position].tiktokLike
                    tiktokCollect = tiktokList!![position].tiktokCollect
                    userCode = tiktokList!![position].userCode
                    isConcern = getEmptyString(tiktokList!![position].isConcern)

                    setisConcern()

                    // The chat listener is replaced on every page change, and each one captures
                    // that page's position. A listener set by tiktokinfolist is overwritten here.
                    viewBinding!!.imageChat.setOnClickListener {
                        if(TextUtils.isEmpty(HttpUtils.TOKEN)){
                            showLogin()
                            return@setOnClickListener
                        }
                        viewModel!!.viewModelScope.launch {
                            val result2 = viewModel!!.personalInfo()
                            if (result2.code == 0) {
                                if (result2.data != null) {
                                    // If the viewer is the author, the viewer's own video screen
                                    // opens instead of a chat.
                                    if (this@ShareFragment.userCode == result2.data!!.userCode) {
                                        _startActivity(MyVideoAct:: class.java)
                                        return@launch
                                    }
                                }
                            }

                            // The captured position is used only to pick the author's user code.
                            // login then searches tiktokList for that author's first entry and
                            // opens the chat through it.
                            initAccount(tiktokList!![position].userCode)
                            login(this@ShareFragment,
                                OnSimplexToast { Log.i(TAG, "第三方账号登录：$it") }
                            ) {}
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Selecting the page that is already playing does nothing, which avoids restarting
                // playback.
                if (position == mCurPos) {
                    return
                }
                Log.i("test22", "position=" + position);
                Log.i("test22", "count=" + (mTiktok2Adapter!!.count - 1));
                // Reaching the last loaded page plays it and, unless every item reported by the
                // server is loaded, also fetches the next page. For example, with total 250 and
                // pageSize 100, arriving at position 99 requests page 2.
                if (position == mTiktok2Adapter!!.count - 1) {
                    if (total == mTiktok2Adapter!!.count) {
                        startPlay(position)
                        return
                    }
                    // Playback of the last loaded page starts before the next page is requested.
                    // The progress indicator shown here is dismissed inside loadMoreData's
                    // coroutine.
                    startPlay(position)
                    showProgress()
                    loadMoreData()
                } else {
                    startPlay(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The page at the start of a drag is kept in mCurItem, so the scroll callbacks can
                // tell the direction and skip the starting page.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager!!.currentItem
                }
                // Preloading runs only while the pager is idle and is paused during drag and
                // settle, both around the playing position.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager!!.resumePreload(mCurPos, mIsReverseScroll)
                } else {
                    mPreloadManager!!.pausePreload(mCurPos, mIsReverseScroll)
                }
            }
        })
    }

    /**
     * Requests page pageNum+1 with the same filters as tiktokinfolist. On success, the new entries
     * are appended to tiktokList, and VideoInfoBeans built from them go to the adapter through
     * addData.
     */
    fun loadMoreData() {
        pageNum++
        viewModel!!.viewModelScope.launch(Dispatchers.Main) {
            val body = TiktokinfolistBody()
            body.setTiktokAreaCode(areaCode)
            body.setTiktokGpsX(NetworkUtil.GpsX)
            body.setTiktokGpsY(NetworkUtil.GpsY)
            body.setTiktokTitle(tiktokTitle)
            body.setPageSize(pageSize)
            body.setPageNum(pageNum)
            val result = viewModel!!.tiktokinfolist(body)
            dismissProgress()
            if (result.code == 0) {
                val data = result.data
                if (data != null) {
                    val mItemData = arrayListOf<VideoInfoBean>()
                    tiktokList!!.addAll(data.list)
                    data.list!!.forEach {
                        mItemData.add(VideoInfoBean("", it.tiktokVideoImg, it.tiktokVideo))
                    }
                    mTiktok2Adapter!!.addData(mItemData)
                }
            } else {
                // Rolling pageNum back means the next load asks for the same page again. For
                // example, a failed request for page 3 leaves pageNum at 2.
                pageNum--
                if (loginSize == 0) {
                    if (501 == result.code) {
                        showLogin()
                    }
                }
                loginSize++
            }
        }
    }

    /**
     * Frees the shared player, cancels pending preloads and clears the video proxy's cache, so the
     * cache does not outlive this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mVideoPlayer?.release()
        mPreloadManager!!.removeAllPreloadTask()
        ProxyVideoCacheManager.clearAllCache(mContext)
    }

    override fun onPause() {
        super.onPause()
        mVideoPlayer?.pause()
    }

    /**
     * Keeps the shared player in step with visibility when the host shows or hides this fragment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        HiddenChanged = hidden
        if (hidden) {
            mVideoPlayer?.pause()
        } else {
            mVideoPlayer?.resume()
        }
    }

    /**
     * Moves the one shared player into the page at position. It searches the attached children,
     * and each child's tag must be a Tiktok2Adapter.ViewHolder. If no attached child has that
     * position, nothing plays and mCurPos stays unchanged.
     */
    private fun startPlay(position: Int) {
        val childCount = mViewPager!!.childCount
        for (i in 0 until childCount) {
            val itemView = mViewPager!!.getChildAt(i)
            val holder = itemView.tag as Tiktok2Adapter.ViewHolder
            if (holder.mPosition == position) {
                // The player is released and removed from its old page before it is attached to
                // the new one, because a view can have only one parent.
                mVideoPlayer!!.release()
                PlayerUtils.removeViewFormParent(mVideoPlayer)
                mVideoPlayer?.setController(mController)
                val tiktok2Bean = mVideoList[position]
                // The URL comes from the preload manager rather than straight from the entry, so
                // data cached ahead of time can be used.
                val proxyUrl = mPreloadManager!!.getPlayUrl(tiktok2Bean.videoUrl)
                VideoLogUtils.i("startPlay: position: $position  url: $proxyUrl")
                mVideoPlayer!!.setUrl(proxyUrl)
                mVideoPlayer!!.setScreenScaleType(1)
                mController!!.addControlComponent(holder.mTikTokView, true)
                // Inserting at index 0 puts the player under the page's other views, such as the
                // TikTokView added to the controller.
                holder.mPlayerContainer.addView(mVideoPlayer, 0)
                mVideoPlayer!!.start()
                // Updated only after a match, so onPageSelected and the preload calls follow the
                // page that actually plays.
                mCurPos = position
                break
            }
        }

    }

    /**
     * Builds the single looping player and its controller. startPlay reuses this player for every
     * page.
     */
    private fun initVideoView() {
        mVideoPlayer = VideoPlayer<AbstractVideoPlayer>(mContext!!)
        mVideoPlayer?.setLooping(true)
        mVideoPlayer?.setRenderViewFactory(TikTokRenderViewFactory.create())
        mController = BasisVideoController(mContext!!)
        mVideoPlayer?.setController(mController)
    }

    /**
     * The activity must be a MainShareAct, or the cast throws. With GPS data present and
     * getMyPos() at 0, the viewer's code is refreshed before the location check, and the check is
     * skipped while hidden. Otherwise the check runs at once.
     */
    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(NetworkUtil.GpsX) && (requireActivity() as MainShareAct).getMyPos() == 0) {
            viewModel!!.viewModelScope.launch() {
                val result2 = viewModel!!.personalInfo()
                if (result2.code == 0) {
                    if (result2.data != null) {
                        code = result2.data!!.userCode
                    }
                }
                if (!HiddenChanged) {
                    checkLocation()
                }
            }
        } else {
            checkLocation()
        }
    }

    /**
     * Calls within 1000 ms of the last accepted one are dropped; for example, calls at 5000 ms and
     * 5600 ms run only once, and a call at 6100 ms runs again.
     */
    fun checkLocation() {
        val currentClickTime = SystemClock.elapsedRealtime()

        if (currentClickTime - lastClickTime < 1000) {
            return
        }
        lastClickTime = currentClickTime

        // The authorize banner shows only while location permission is missing. Its button opens
        // CheckUtil's prompt with ShareLocationAgreeListener.
        if (PermissionUtil.hasPermissionLocation(context = mContext!!)) {
            gone(viewBinding!!.layoutLocation)
        } else {
            visible(viewBinding!!.layoutLocation)
            viewBinding!!.tvAuthorize.setOnClickListener {
                CheckUtil.check(
                    requireActivity(),
                    "需要获取您设备的定位功能,用于推荐附近精彩内容等场景中",
                    ShareLocationAgreeListener(this)
                )
            }
        }

        // Location is started whether or not permission is held; the banner only affects what the
        // user sees.
        initLocation()
    }

    var mLocationOption: AMapLocationClientOption? = null
    @JvmField
    var mLocationClient: AMapLocationClient? = null


    /**
     * Restarts the feed from page 1. On success it replaces tiktokList, mVideoList and total,
     * builds a new adapter, plays item 0 and fills the overlay from entry 0. An empty list resets
     * the counters and icons, shows the EMPTY state, releases the player and hides the bottom bar.
     */
    fun tiktokinfolist() {
        pageNum = 1
        mIsReverseScroll=false
        viewModel!!.viewModelScope.launch(Dispatchers.Main) {
            val body = TiktokinfolistBody()
            body.setTiktokAreaCode(areaCode)
            body.setTiktokGpsX(NetworkUtil.GpsX)
            body.setTiktokGpsY(NetworkUtil.GpsY)
            body.setTiktokTitle(tiktokTitle)
            body.setPageSize(pageSize)
            body.setPageNum(pageNum)
            val result = viewModel!!.tiktokinfolist(body)
            dismissProgress()
            if (result.code == 0) {
                val data = result.data
                if (data != null) {
                    // The drag-start page goes back to 0 to match the new list, which starts
                    // playing at index 0.
                    mCurItem = 0
                    tiktokList = data.list as ArrayList<TiktokinfolistEntity.DataDTO.ListDTO>
                    mVideoList.clear()
                    // Server-side count of all matching entries; onPageSelected compares it with
                    // the adapter count to stop paging.
                    total = data.total
                    if (data.list.size > 0) {
                        viewBinding!!.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
                        data.list.forEach {
                            mVideoList.add(VideoInfoBean("", it.tiktokVideoImg, it.tiktokVideo))
                        }
                        try {
                            // Clearing the adapter first makes the pager drop its old pages before
                            // the new adapter is set.
                            mViewPager!!.adapter = null
                            mTiktok2Adapter = Tiktok2Adapter(mVideoList)
                            mViewPager!!.adapter = mTiktok2Adapter
                            // play posts startPlay, so playback begins after the pager has laid
                            // out the new pages.
                            play(0)
                            pos = 0
                            isConcern = getEmptyString(data.list[0].isConcern)
                            userCode = data.list[0].userCode
                            setisConcern()

                            visible(viewBinding!!.linBottom)
                            tiktokCode = data.list[0].tiktokCode
                            tiktokDes = data.list[0].tiktokDes
                            tiktokLabel = if (TextUtils.isEmpty(data.list[0].tiktokLabel)) ""
                            else data.list[0].tiktokLabel
                            viewBinding!!.tvDistance.text = "${Utils.Decimal3(getEmptyString(data.list[0].distance))}km"
                            viewBinding!!.tvTiktokDes.text = data.list[0].tiktokDes
                            setLabelAdapter(
                                viewBinding!!.recyclerviewLabel,
                                if (TextUtils.isEmpty(data.list[0].tiktokLabel)) "" else
                                data.list[0].tiktokLabel
                            )
                            GlideUtils.loadCircle(
                                mContext,
                                if (TextUtils.isEmpty(data.list[0].userHeader)) "" else
                                    data.list[0].userHeader, viewBinding!!.imageAvatar
                            )
                            viewBinding!!.tvTiktokLike.text = data.list[0].tiktokLike.toString()
                            viewBinding!!.tvTiktokCollect.text =
                                data.list[0].tiktokCollect.toString()
                            viewBinding!!.tvTiktokShare.text = data.list[0].tiktokShare.toString()
                            viewBinding!!.tvTiktokComment.text =
                                data.list[0].tiktokComment.toString()
                            isLike = data.list[0].isLike
                            isCollect = data.list[0].isCollect
                            tiktokLike = data.list[0].tiktokLike
                            tiktokCollect = data.list[0].tiktokCollect
                            if ("0" == data.list[0].isLike) {
                                viewBinding!!.imageIsLike.setImageResource(R.drawable.ic_zan_sel)
                            } else {
                                viewBinding!!.imageIsLike.setImageResource(R.drawable.ic_zan_nro)
                            }
                            Log.i("test44", "2222")
                            if ("0" == data.list[0].isCollect) {
                                viewBinding!!.imageIsCollect.setImageResource(R.drawable.ic_shouc_sel)
                            } else {
                                viewBinding!!.imageIsCollect.setImageResource(R.drawable.ic_shouc_nor)
                            }

                            val fds = ArrayList<DataBean>()
                            data.list.forEach {
                                fds.add(DataBean(it.tiktokVideoImg, "", 0))
                            }

                            // Unlike the scroll listener's version, this handler reads pos when it
                            // is clicked. It stays in place until the first page change replaces
                            // it.
                            viewBinding!!.imageChat.setOnClickListener {
                                if(TextUtils.isEmpty(HttpUtils.TOKEN)){
                                    showLogin()
                                    return@setOnClickListener
                                }
                                viewModel!!.viewModelScope.launch {
                                    SharePageChatTask(this@ShareFragment, pos).run()
                                }
                            }
                        } catch (ex: Exception) {
                        }
                    } else {
                        // Any exception raised while filling the overlay above is caught and
                        // dropped, so a bad entry leaves the overlay partly updated without an
                        // error.
                        GlideUtils.loadCircle(mContext, "", viewBinding!!.imageAvatar)
                        viewBinding!!.tvTiktokLike.text = "0"
                        viewBinding!!.tvTiktokCollect.text = "0"
                        viewBinding!!.tvTiktokShare.text = "0"
                        viewBinding!!.tvTiktokComment.text = "0"
                        viewBinding!!.imageIsLike.setImageResource(R.drawable.ic_zan_nro)
                        viewBinding!!.imageIsCollect.setImageResource(R.drawable.ic_shouc_nor)
                        viewBinding!!.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
                        mTiktok2Adapter?.notifyDataSetChanged()
                        mVideoPlayer?.release()
                        gone(viewBinding!!.linBottom)
                    }
                }
            } else {
                // A failed first page does not touch pageNum, because it is already 1.
                if (loginSize == 0) {
                    if (501 == result.code) {
                        showLogin()
                    }
                }
                loginSize++
            }
        }
    }

    /**
     * Splits label on the first separator found in this order: ",", ";", the full-width "；", then
     * "、". For example, "a,b;c" gives ["a", "b;c"]. A label with none of these becomes one label,
     * and an empty label gives an empty list.
     */
    fun setLabelAdapter(recyclerview: RecyclerView, label: String) {
        var labelList: ArrayList<String> = arrayListOf()
        if (!TextUtils.isEmpty(label)) {
            when {
                label.contains(",") -> labelList = label.split(",") as ArrayList<String>
                label.contains(";") -> labelList = label.split(";") as ArrayList<String>
                label.contains("；") -> labelList = label.split("；") as ArrayList<String>
                label.contains("、") -> labelList = label.split("、") as ArrayList<String>
                else -> {
                    labelList.add(label)
                }
            }
        }
        // at most six labels are shown
        val list_size = if (labelList.size > 6) labelList.subList(0, 6) else labelList
        // The list is wrapped in a Ref.ObjectRef before it is handed to ShareLabelAdapter.
        val labelAdapter1 = ShareLabelAdapter(Ref.ObjectRef<MutableList<String>>().apply { element = list_size }, mContext!!, R.layout.item_label1)
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerview.layoutManager = layoutManager
        recyclerview.adapter = labelAdapter1
    }

    /**
     * Only starts location, through initLocation.
     */
    fun Permission() {
        initLocation()
    }

    /**
     * Requests one low-power fix. Successful fixes (errorCode 0) go to ShareLocationUpdateTask,
     * and anything else, including a null location, goes to ShareLocationFailureTask. Both run on
     * the main dispatcher.
     */
    fun initLocation() {
        // An existing client is stopped and destroyed first, so repeated calls from onResume keep
        // at most one client alive.
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        //初始化定位
        //初始化定位参数
        mLocationOption = AMapLocationClientOption()
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
        //给定位客户端对象设置定位参数
        mLocationOption!!.isOnceLocation = true
        // With isOnceLocation set, the client reports one fix and does not keep tracking.
        mLocationClient = AMapLocationClient(mContext)
        mLocationClient!!.setLocationOption(mLocationOption)
        //设置定位监听
        mLocationClient!!.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(amapLocation: AMapLocation?) {
                if (amapLocation != null && amapLocation.errorCode == 0) {
                    //定位成功回调信息，设置相关消息
                    viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                        ShareLocationUpdateTask(amapLocation, this@ShareFragment).run()
                    }

                } else {
                    viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                        ShareLocationFailureTask(amapLocation, this@ShareFragment).run()
                    }
                }
            }
        })
        mLocationClient!!.startLocation(); //启动定位
    }

    /**
     * Stops and destroys the location client with the view, since its callback uses viewBinding
     * and viewModel.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
    }

    /**
     * Every action except lin_left, tv_city and the report button's tiktokCode check first needs
     * HttpUtils.TOKEN, or shows the login prompt. Like, collect, share and report also need
     * tiktokCode, which stays empty until an entry has been shown.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.iv_jb, R.id.lin_jb -> {
                if(TextUtils.isEmpty(HttpUtils.TOKEN)){
                    showLogin()
                    return
                }
                if (TextUtils.isEmpty(tiktokCode)) {
                    return
                }
                val bundle = Bundle().apply { putString("tiktokCode", tiktokCode) }
                startActivity(ReportAct::class.java, bundle)
            }
            R.id.lin_left -> {
                _startActivity(ChangeIdentityAct1::class.java)
            }
            R.id.image_isLike -> {
                if(TextUtils.isEmpty(HttpUtils.TOKEN)){
                    showLogin()
                    return
                }
                if (TextUtils.isEmpty(tiktokCode)) {
                    return
                }
                viewModel!!.viewModelScope.launch {
                    showProgress()
                    val result = viewModel!!.likeadd(tiktokCode)
                    dismissProgress()
                    if (result.code == 0) {
                        // The same likeadd call serves both directions; the local state flips only
                        // after the call succeeds. For example, isLike "0" with tiktokLike 5
                        // becomes "1" and 4, and the icon switches to ic_zan_nro.
                        if ("0" == isLike) {
                            toast("取消赞成功")
                            isLike = "1"
                            tiktokLike -= 1
                        } else {
                            toast("赞成功")
                            isLike = "0"
                            tiktokLike += 1
                        }
                        if ("0" == isLike) {
                            viewBinding!!.imageIsLike.setImageResource(R.drawable.ic_zan_sel)
                        } else {
                            viewBinding!!.imageIsLike.setImageResource(R.drawable.ic_zan_nro)
                        }
                        Log.i("test44", "4444")
                        viewBinding!!.tvTiktokLike.text = tiktokLike.toString()
                        // Writing back into the entry makes a page scrolled away from and back to
                        // show the updated count and icon.
                        tiktokList!![pos].tiktokLike = tiktokLike
                        tiktokList!![pos].isLike = isLike
                    } else {
                        toasterr(result.msg)
                    }
                }
            }
            R.id.image_isCollect -> {
                if(TextUtils.isEmpty(HttpUtils.TOKEN)){
                    showLogin()
                    return
                }
                if (TextUtils.isEmpty(tiktokCode)) {
                    return
                }
                viewModel!!.viewModelScope.launch() {
                    showProgress()
                    val result = viewModel!!.collectadd(tiktokCode)
                    dismissProgress()
                    if (result.code == 0) {
                        toast(result.msg)
                        // Flipped the same way as likes; the toast shows the server's own message.
                        if ("0" == isCollect) {
                            isCollect = "1"
                            tiktokCollect -= 1
                        } else {
                            isCollect = "0"
                            tiktokCollect += 1
                        }
                        if ("0" == isCollect) {
                            viewBinding!!.imageIsCollect.setImageResource(R.drawable.ic_shouc_sel)
                        } else {
                            viewBinding!!.imageIsCollect.setImageResource(R.drawable.ic_shouc_nor)
                        }
                        viewBinding!!.tvTiktokCollect.text = tiktokCollect.toString()

                        tiktokList!![pos].tiktokCollect = tiktokCollect
                        tiktokList!![pos].isCollect = isCollect
                    } else {
                        toasterr(result.msg)
                    }
                }
            }
            R.id.image_zf -> {
                if(TextUtils.isEmpty(HttpUtils.TOKEN)){
                    showLogin()
                    return
                }
                if (TextUtils.isEmpty(tiktokCode)) {
                    return
                }
                // The share popup opens only after favadd succeeds. That request carries the
                // viewer's code as userCode2, which is null when the profile call returned no
                // data.
                viewModel!!.viewModelScope.launch() {
                    showProgress()
                    val result2 = viewModel!!.personalInfo()
                    val body = FavaddBody()
                    body.setUserCode2(result2.data?.userCode)
                    body.setTiktokCode(tiktokCode)
                    body.setUserType("app-app")
                    val result = viewModel!!.favadd(body)
                    dismissProgress()
                    if (result.code == 0) {
                        val popup = Share1Popup(mContext)
                        popup.setPopupGravity(Gravity.BOTTOM)
                        popup.showPopupWindow()
                        popup.setSel(object : Share1Popup.Sel{
                            override fun wx() {
                                shareWx()
                            }
                            override fun pyq() {
                                sharePyq()
                            }
                            override fun qq() {
                                shareQQ()
                            }

                        })
                    } else {
                        toasterr(result.msg)
                    }
                }
            }

            R.id.tv_gz -> {
                if(TextUtils.isEmpty(HttpUtils.TOKEN)){
                    showLogin()
                    return
                }
                viewModel!!.viewModelScope.launch {
                    showProgress()
                    val result = viewModel!!.concern(userCode)
                    dismissProgress()
                    // The 200 ms pause follows the progress dismissal before the follow button is
                    // redrawn.
                    delay(200)
                    if (result.code == 0) {
                        if ("0" == isConcern) {
                            isConcern = "1"
                        } else {
                            isConcern = "0"
                        }
                        tiktokList!![pos].isConcern = isConcern
                        setisConcern()
                    } else {
                        toasterr(result.msg)
                    }
                }
            }
            R.id.tv_city -> {
                getCity_2()
            }
            R.id.image_pl -> {
                if(TextUtils.isEmpty(HttpUtils.TOKEN)){
                    showLogin()
                    return
                }
                if(tiktokList==null){
                    return
                }
                // A new PlPopup is created on each tap and kept in plpopup, which setPlData and
                // sendComment use to show results.
                plpopup = PlPopup(mContext!!,requireActivity())
                plpopup?.setPopupGravity(Gravity.BOTTOM)
                plpopup?.showPopupWindow()
                plpopup?.showFaceViewGroup(plpopup?.ed_content!!)

                // In face mode the keyboard is hidden first and the face pager appears 200 ms
                // later. Otherwise the edit text takes focus and the keyboard is requested 100 ms
                // later, after the popup is on screen.
                if (mCurrentState == STATE_FACE_INPUT) {
                    hideSoftInput(plpopup!!.ed_content!!)
                    handler.postDelayed({
                        plpopup?.viewPager?.let { visible(it) }
                    }, 200)
                } else {
                    plpopup?.ed_content?.requestFocus()
                    plpopup?.ed_content?.setFocusable(true)

                    handler.postDelayed({
                        val imm =
                            plpopup?.ed_content!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(plpopup?.ed_content, InputMethodManager.SHOW_IMPLICIT)

                    }, 100)
                }
                setPlData()

                plpopup?.setOnClickOnSel(object : PlPopup.onClickSel{
                    // An empty message is rejected before the keyboard is hidden; anything else is
                    // sent from a coroutine through sendComment.
                    override fun send(parentCode:String,msg: String) {
                        if(TextUtils.isEmpty(msg)){
                            toasterr("请输入评论内容")
                            return
                        }
                        hideSoftInput()

                        viewModel!!.viewModelScope.launch {
                            sendComment(parentCode,msg)
                        }
                    }
                })

                // Touching the text field switches to soft input, hides the face pager and toggles
                // the keyboard only when isSoftInputShown reports it closed, so an open keyboard
                // is not toggled shut.
                plpopup?.ed_content?.setOnTouchListener(View.OnTouchListener { _, event ->
                    if(event.getAction() == MotionEvent.ACTION_DOWN){
                        plpopup?.viewPager?.setVisibility(View.GONE)
                        mCurrentState = STATE_SOFT_INPUT
                        plpopup?.ed_content?.setVisibility(View.VISIBLE)
                        plpopup?.ed_content?.requestFocus()
                        val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        if (!isSoftInputShown()) {
                            imm.toggleSoftInput(0, 0)
                        }
                    }
                    // Returning false lets the edit text handle the touch as well, for cursor
                    // placement and focus.
                    false
                })

                // Toggles between keyboard and face panel, using the same hide-then-delay order as
                // when the popup opens.
                plpopup!!.face_btn!!.setOnClickListener(){
                    if (mCurrentState == STATE_FACE_INPUT) {
                        mCurrentState = STATE_SOFT_INPUT
                        plpopup?.viewPager?.setVisibility(View.GONE)
                        plpopup?.ed_content?.setVisibility(View.VISIBLE)
                        plpopup?.ed_content?.requestFocus()

                        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        if (!isSoftInputShown()) {
                            imm.toggleSoftInput(0, 0)
                        }
                    } else {
                        mCurrentState = STATE_FACE_INPUT
                        hideSoftInput(plpopup!!.ed_content!!)
                        handler.postDelayed({
                            plpopup?.viewPager?.let { visible(it) }
                        }, 200)
                    }
                }
            }
        }
    }

    /**
     * Treats the keyboard as open when the visible frame ends more than a navigation bar's height
     * above the decor view's bottom.
     */
    private fun isSoftInputShown(): Boolean {
        val decorView = activity!!.window.decorView
        val height = decorView.height
        val r = Rect()
        decorView.getWindowVisibleDisplayFrame(r)
        // The gap between the decor view's bottom and the visible frame's bottom is reduced by the
        // navigation bar height. For example, 2400 − 1500 − 100 = 800, which is > 0.
        return height - r.bottom - getNavigateBarHeight() > 0
    }

    /**
     * Returns real minus usable display height; for example, 2400 real and 2280 usable give 120.
     * When the usable height is not smaller, the result is 0.
     */
    private fun getNavigateBarHeight(): Int {
        val metrics = DisplayMetrics()
        val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        val usableHeight = metrics.heightPixels
        wm.defaultDisplay.getRealMetrics(metrics)
        val realHeight = metrics.heightPixels
        return if (realHeight > usableHeight) realHeight - usableHeight else 0
    }

    /**
     * Loads page 1 of the comments (100 per page) for the entry at pos when it runs. It updates
     * that entry's comment count and the overlay counter, then passes the total and the list to
     * the popup.
     */
    fun setPlData(){
        viewModel!!.viewModelScope.launch {
            showProgress()
            val result = viewModel!!.commentlist(1,100,tiktokList!![pos].tiktokCode)
            dismissProgress()
            if (result.code == 0) {
                tiktokList!![pos].tiktokComment = result.data!!.total
                viewBinding!!.tvTiktokComment.text = tiktokList!![pos].tiktokComment.toString()

                plpopup?.setTotal(result.data!!.total.toString())
                plpopup?.setAdapter(result.data!!.list as ArrayList<CommentlistEntity.DataDTO.ListDTO>)
            }
        }
    }

    /**
     * Clearing focus after hiding the keyboard stops a later focus event from reopening it.
     */
    fun hideSoftInput(mTextInput: IMMentionEditText) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mTextInput.windowToken, 0)
        mTextInput.clearFocus()
    }

    /**
     * Comments on the post shown, or replies to comment [parentCode]; on success the input is cleared and the list
     * reloaded.
     */
    suspend fun sendComment(parentCode: String, msg: String) {
        val tiktokCode = tiktokList!![pos].tiktokCode
        showProgress()
        // An empty parentCode sends a new top-level comment; any other value sends a reply, with
        // parentCode passed in CommentreplyBody.
        val result = if (TextUtils.isEmpty(parentCode)) viewModel!!.commentadd(CommentaddBody(tiktokCode, msg))
        else viewModel!!.commentreply(CommentreplyBody(tiktokCode, msg, parentCode))
        dismissProgress()
        if (result.code == 0) {
            // Resetting the popup's parent code makes the next message a top-level comment unless
            // a reply target is chosen again.
            plpopup?.setparentCode("")
            setPlData()
        } else {
            toasterr(result.msg)
        }
    }

    /** The chat peer that login opens: the author's user code. */
    private var chatUserCode = ""

    /**
     * Only stores the code; login reads it when it runs.
     */
    fun initAccount(userCode: String) {
        chatUserCode = userCode
    }

    /**
     * Opens the chat with the author set by initAccount, through a post of theirs in the list (SharePageChatTask);
     * tells [toast] when none is left, then calls [done].
     */
    suspend fun login(fragment: ShareFragment, toast: OnSimplexToast, done: () -> Unit) {
        val position = tiktokList!!.indexOfFirst { it.userCode == chatUserCode }
        if (position < 0) toast.show("未找到$chatUserCode") else SharePageChatTask(fragment, position).run()
        done()
    }

    /**
     * A fun interface, so the call in the chat handler can pass a lambda.
     */
    fun interface OnSimplexToast {
        fun show(msg: String)
    }

    /**
     * The follow button is hidden when the author's code is empty or equals the viewer's. For a
     * visible button, isConcern "0" shows "取消关注" on a white background, and any other value shows
     * "关注" on the colored one.
     */
    fun setisConcern() {
        if (TextUtils.isEmpty(userCode)) {
            gone(viewBinding!!.tvGz)
            return
        }
        if (userCode == code) {
            gone(viewBinding!!.tvGz)
        } else {
            visible(viewBinding!!.tvGz)
        }
        if ("0" == isConcern) {
            viewBinding!!.tvGz.text = "取消关注"
            viewBinding!!.tvGz.setBackgroundResource(cn.pk.mylibrary.R.drawable.shape_ffffff_30)
        } else {
            viewBinding!!.tvGz.text = "关注"
            viewBinding!!.tvGz.setBackgroundResource(R.drawable.shape_fb5129_r30)
        }
    }

    /**
     * Builds a link message with the viewer's code as parentId, tiktokLabel as title and tiktokDes
     * as description, and sends it to a chat session. sharePyq differs only in the scene.
     */
    fun shareWx() {
        //初始化一个WXWebpageObject对象，填写分享的网页地址
        val textObj = WXWebpageObject()
        textObj.webpageUrl =
            "https://share.example/h5/#/pages/index/register?userType=1&parentId=$code"
        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage(textObj)
        msg.title = "" + tiktokLabel
        msg.description = getEmptyString(tiktokDes)

        // The thumbnail is always the bundled default_avatar scaled to 150×150 px. The full-size
        // bitmap is recycled once the copy exists.
        val bmp = BitmapFactory.decodeResource(
            resources,
            com.pk.im.R.drawable.default_avatar
        )
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        bmp.recycle()
        msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true)
        //构造一个Req
        val req = SendMessageToWX.Req()
        // ShareUtil.buildTransaction("webpage") supplies the transaction value that marks this
        // request.
        req.transaction = ShareUtil.buildTransaction("webpage")
        //transaction字段用于唯一标识一个请求
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        //调用api接口，发送数据到微信
        api!!.sendReq(req)
        Log.i("test20", "shareWx")
    }

    fun sharePyq() {
        //初始化一个WXWebpageObject对象，填写分享的网页地址
        val textObj = WXWebpageObject()
        textObj.webpageUrl =
            "https://share.example/h5/#/pages/index/register?userType=1&parentId=$code"
        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage(textObj)
        msg.title = "" + tiktokLabel
        msg.description = getEmptyString(tiktokDes)

        val bmp = BitmapFactory.decodeResource(
            resources,
            com.pk.im.R.drawable.default_avatar
        )
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        bmp.recycle()
        msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true)
        //构造一个Req
        val req = SendMessageToWX.Req()
        req.transaction = ShareUtil.buildTransaction("webpage")
        //transaction字段用于唯一标识一个请求
        req.message = msg
        // WXSceneTimeline posts to the timeline instead of a chat session, the only difference
        // from shareWx.
        req.scene = SendMessageToWX.Req.WXSceneTimeline
        //调用api接口，发送数据到微信
        api!!.sendReq(req)
        Log.i("test20", "shareWx")
    }

    fun shareQQ() {
        // The permission flag is set before the Tencent instance is created, which happens once
        // and is then reused.
        Tencent.setIsPermissionGranted(true)
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", requireActivity().applicationContext,
                "com.zalvalio.hydraulicpressure.fileprovider")
        }
        Log.i("test15", "qq=YOUR_QQ_APP_ID")

        // The share request is sent only when isSessionValid() returns false. When it returns
        // true, only a toast is shown.
        if (!mTencent!!.isSessionValid()) {
            val params = Bundle()
            // req_type 1 with title, summary, targetUrl and appName; the target link carries the
            // viewer's code as parentId, as in the chat-app shares.
            params.putInt("req_type", 1)
            params.putString("title", getEmptyString(tiktokDes))
            params.putString("summary", "")
            //这条分享消息被好友点击后的跳转URL。
            params.putString(
                "targetUrl",
                "https://share.example/h5/#/pages/index/register?userType=1&parentId=$code"
            )
            params.putString("appName",
                resources.getString(R.string.app_name))
            mTencent!!.shareToQQ(requireActivity(), params, ShareQqListener())
        } else {
            toast("请先安装qq")
        }
    }

    /**
     * Opens the city picker with no hot cities and no preset located city. Picking a city shows
     * its name and starts a geocode search for it.
     */
    fun getCity_2() {
        val picker = CityPicker.from(this)
            .enableAnimation(true)
            .setAnimationStyle(com.zaaach.citypicker.R.style.DefaultCityPickerAnimation)
            .setLocatedCity(null)
            .setHotCities(null)

        picker.setOnPickListener(object : OnPickListener {
           override fun onPick(position: Int, data: City) {
               viewBinding!!.tvCity.text = data.name
               showProgress()
               query(data.name)
           }

            // The picker's locate request is answered only when city is already known: after 100
            // ms it reports LocatedCity(city, city, areaCode). Otherwise no answer is given.
            override fun onLocate() {
                if (!TextUtils.isEmpty(city)) {
                    val handler = Handler()
                    handler.postDelayed({
                        CityPicker.from(this@ShareFragment).locateComplete(
                            LocatedCity(
                                city, city, areaCode
                            ), 132
                        )
                    }, 100)
                }
            }


            override fun onCancel() {
            }
        }).show()
    }

    /**
     * Creates the GeocodeSearch once and attaches its listener; later calls reuse it. Forward and
     * reverse geocode results are both handed to task classes on the main dispatcher.
     */
    fun initSearch(){
        if(geocoderSearch==null){
            geocoderSearch = GeocodeSearch(mContext)
            geocoderSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    Log.i("test25", "rCode=" + rCode)
                    viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                        ShareRegeocodeTask(this@ShareFragment, rCode, result).run()
                    }
                }

                override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
                    viewModel!!.viewModelScope.launch(Dispatchers.Main) {
                        ShareGeocodeTask(this@ShareFragment, rCode, result).run()
                    }
                }
            })
        }
    }

    fun showLogin(){
        val popup = TipsPopup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.setRightTitle("去登录")
        popup.setTitle("您还未登录，请先登录")
        popup.setSel(object : TipsPopup.Sel{
            override fun sure() {
                // Resetting loginSize lets a later 501 from the feed show this prompt again.
                loginSize = 0
                _startActivity(LoginPhoneAct:: class.java)
                popup.dismiss()
            }
        })
    }

    /**
     * 输入位置信息，进行地址坐标转化
     */
    fun query(name:String) {
        // initSearch must run first, since geocoderSearch stays null until it does.
        initSearch()
        val query = GeocodeQuery(name, "")
        geocoderSearch?.getFromLocationNameAsyn(query)
    }

}
