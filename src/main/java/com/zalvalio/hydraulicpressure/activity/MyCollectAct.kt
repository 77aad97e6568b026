/*
 * Shows a paged list of collected items in a RecyclerView inside a pull-to-refresh layout, and can
 * share an image to a WeChat chat. doBusiness sets up the title, the back button, the refresh and
 * load-more listener and an empty adapter, then starts a refresh, which calls setData(true).
 * setData keeps pageNum and Refresh as shared state, asks the view model for one page of the
 * "collect" list, replaces or appends the adapter rows, and then switches the multi-state view
 * between empty and content. wxShare loads url through Glide, and on success wx turns the drawable
 * into a bitmap and sends it through api, which doBusiness must create first.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.TimeUtils
import cn.pk.mylibrary.widget.MultiStateView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.pk.im.act.VideoPlayerAct
import com.pk.im.entity.ChatInfoBean
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActMyForwardBinding
import com.zalvalio.hydraulicpressure.entity.MongolistEntity
import com.zalvalio.hydraulicpressure.entity.NoticeEntity
import com.zalvalio.hydraulicpressure.entity.NoticeNextEntity
import com.zalvalio.hydraulicpressure.entity.PersonalInfoEntity
import com.zalvalio.hydraulicpressure.utils.ShareUtil
import com.zalvalio.hydraulicpressure.viewmodel.MyForwardViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.launch

/**
 * 我的收藏
 */
class MyCollectAct : BaseFullscreenVMActivity<MyForwardViewModel, ActMyForwardBinding>() {
    /**
     * Null until setAapter runs in doBusiness; setData reads datas with !!, so it must only run
     * after the adapter exists.
     */
    private var adapter: CommonAdapter<MongolistEntity.DataDTO.RowsDTO>? = null

    /**
     * One-based page index: a refresh resets it to 1, a load more adds one, and a failed or
     * exhausted load more steps it back, never below 1.
     */
    var pageNum = 1
    var pageSize = 15

    /**
     * Mode of the latest setData call; the result handler reads this shared field rather than its
     * own parameter.
     */
    var Refresh = true
    var url = ""
    /**
     * One Gson instance is reused by convert to parse each row's message.
     */
    val gson = Gson()
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

        }
    }

    override fun initParms(parms: Bundle?) {

    }

    override fun doBusiness(mContext: Context?) {

        viewBinding?.top?.title?.text = "收藏消息"
        // wx calls api with !!, so sharing before doBusiness has run would throw.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        changeStatusBarTextImgColor(true)

        viewBinding?.top?.linLeft?.setOnClickListener(this)
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            //刷新
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            //加载
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }
        })
        // On the JVM mutableListOf returns an ArrayList, so this cast succeeds and the adapter
        // starts with no rows.
        val flist = mutableListOf<MongolistEntity.DataDTO.RowsDTO>() as ArrayList<MongolistEntity.DataDTO.RowsDTO>
        setAapter(flist)
        // Triggers onRefresh, so the first page loads through the same setData(true) path as a
        // manual pull.
        viewBinding?.smartRefresh?.autoRefresh()
    }

    fun setData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        Refresh = refresh
        // The request runs in the view model's scope, and all adapter and view updates below
        // happen after it returns.
        viewModel.viewModelScope.launch {
            val result = viewModel?.mongoList2(pageNum, pageSize, "collect")
            // Undoes the page increment when a load more fails, so a retry asks for the same page
            // again; for example, a failed page 3 sets pageNum back to 2, and the next load more
            // requests 3.
            if (!refresh && (result == null || result.code != 0) && pageNum > 1) {
                pageNum--
            }
            result?.apply {
                // Both indicators are stopped whatever the mode, but only when a result arrived.
                viewBinding?.smartRefresh?.finishRefresh()
                viewBinding?.smartRefresh?.finishLoadMore()
                if (result.code == 0) {
                    if (!Refresh) {
                        //加载返回
                        val data = result.data
                        if (data == null || data.rows == null) {
                            pageNum--
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            return@launch
                        }
                        // Once the adapter holds total rows or more, the page is dropped and
                        // pageNum is rolled back; for example, with total 30 and 30 rows shown, a
                        // page 3 reply sets pageNum back to 2. return@launch also skips the empty
                        // and content switch below.
                        if (adapter?.datas!!.size >= data.total) {
                            pageNum--
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            return@launch
                        }
                        adapter?.addDatas(data.rows)
                    } else {
                        //刷新返回
                        val data = result.data
                        if (data == null || data.rows == null) {
                            // return@apply leaves only the apply block, so the empty-state check
                            // below still runs and shows the empty view.
                            adapter?.clearDatas()
                            return@apply
                        }
                        adapter?.setDatas(data.rows)
                    }
                }
            }
            // Also runs when result is null, so the view state always matches the current row
            // count.
            if (adapter?.datas!!.size == 0) {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            } else {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    fun setAapter(list: ArrayList<MongolistEntity.DataDTO.RowsDTO>) {
        adapter =
            object : CommonAdapter<MongolistEntity.DataDTO.RowsDTO>(mContext, R.layout.item_forward, list) {
                // Rows are recycled, so the name, both images and both click listeners are reset
                // first; a row whose message is empty, or whose text is not a non-empty string,
                // keeps this blank state.
                override fun convert(holder: ViewHolder, t: MongolistEntity.DataDTO.RowsDTO) {
                    holder.setText(R.id.tv_des, "收藏了你的内容")
                    holder.setText(R.id.tv_time, TimeUtils.getStringToDate1(t.createTime))
                    holder.setText(R.id.tv_userName, "")
                    val headView = holder.getView<ImageView>(R.id.img_head)
                    Glide.with(headView).clear(headView)
                    val imageView = holder.getView<ImageView>(R.id.image)
                    Glide.with(imageView).clear(imageView)
                    holder.getView<ImageView>(R.id.image_play).setOnClickListener(null)
                    holder.getView<LinearLayout>(R.id.ll_chat).setOnClickListener(null)
                    if (!TextUtils.isEmpty(t.message)) {
                        // The message holds JSON whose text field is itself a JSON string; only a
                        // String text is parsed a second time into NoticeNextEntity.
                        val entity = gson.fromJson(t.message, NoticeEntity::class.java)
                        if (entity.text is String) {
                            if (!TextUtils.isEmpty(entity.text.toString())) {
                                val nextEntity = gson.fromJson(entity.text.toString(), NoticeNextEntity::class.java)
                                GlideUtils.loadCircle(mContext,
                                    if (TextUtils.isEmpty(nextEntity.userHeader)) "" else nextEntity.userHeader,
                                    holder.getView<ImageView>(R.id.img_head)
                                )
                                holder.setText(R.id.tv_userName, nextEntity.userName)
                                GlideUtils.load(
                                    mContext,
                                    getEmptyString(nextEntity.tiktokInfo.tiktokVideoImg),
                                    holder.getView<ImageView>(R.id.image)
                                )
                                // Play passes the row's video address under the "url" key to
                                // VideoPlayerAct.
                                holder.getView<ImageView>(R.id.image_play).setOnClickListener {
                                    val bundle = Bundle()
                                    bundle.putString("url", nextEntity.tiktokInfo.tiktokVideo)
                                    startActivity(VideoPlayerAct::class.java, bundle)
                                }

                                holder.getView<LinearLayout>(R.id.ll_chat).setOnClickListener {
                                    // Fetches the current user's profile, then opens ChatAct with
                                    // that user as sender and the row's user as receiver; for a
                                    // non-zero code only the progress dialog closes.
                                    viewModel!!.viewModelScope.launch {
                                        showProgress()
                                        val result = viewModel!!.personalInfo()
                                        dismissProgress()
                                        if (result.code == 0) {
                                            val bean = ChatInfoBean()
                                            bean.setFrom(getEmptyString(result.data?.userCode))
                                            bean.setTo(getEmptyString(nextEntity.userCode))
                                            bean.setFromname(getEmptyString(result.data?.userName))
                                            bean.setFromphoto(getEmptyString(result.data?.userHeader))
                                            bean.setTophoto(getEmptyString(nextEntity.userHeader))
                                            bean.setToname(getEmptyString(nextEntity.userName))
                                            val bundle = Bundle()
                                            bundle.putSerializable("info", bean)
                                            startActivity(ChatAct::class.java, bundle)
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding!!.recyclerview.adapter = adapter
    }

    fun wxShare() {
        // The default avatar shows while loading and if the load fails.
        Glide.with(this).load(url).placeholder(com.pk.im.R.drawable.default_avatar)
            .error(com.pk.im.R.drawable.default_avatar).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on and show the error drawable on the target.
                    dismissProgress()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true tells Glide the listener has handled the resource, so it is
                    // not passed to the SimpleTarget below.
                    wx(resource)
                    dismissProgress()
                    return true
                }

            }).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    Log.i("test15", "onResourceReady=");
                }
            })
    }

    /**
     * Builds an image message from the loaded drawable, with a thumbnail taken from
     * R.drawable.ic_yy rather than from the shared image.
     */
    fun wx(drawable: Drawable) {
        var imgObj = WXImageObject(drawableToBitmap(drawable))

        var msg = WXMediaMessage()
        msg.mediaObject = imgObj

        val bmp = BitmapFactory.decodeResource(this.resources, R.drawable.ic_yy)
        // The icon is scaled to a THUMB_SIZE square, 150 by 150, and the full-size source is then
        // recycled.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        bmp.recycle()
        msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true)

        val req = SendMessageToWX.Req()
        req.transaction = ShareUtil.buildTransaction("img")
        req.message = msg
        // WXSceneSession sends the image to a single chat chosen in WeChat.
        req.scene = SendMessageToWX.Req.WXSceneSession
        api!!.sendReq(req)
    }

    /**
     * A BitmapDrawable gives back its own bitmap; any other drawable is painted at its intrinsic
     * size into a new ARGB_8888 bitmap, so it must report a positive width and height, or
     * createBitmap throws.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        } else {

            val bitmap = Bitmap.createBitmap(
                drawable!!.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The bounds cover the whole canvas, so the drawable fills the new bitmap.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }


    /**
     * Side length in pixels of the square thumbnail built in wx.
     */
    private val THUMB_SIZE = 150
    /**
     * Created in doBusiness and used by wx to send the share request.
     */
    private var api: IWXAPI? = null

}
