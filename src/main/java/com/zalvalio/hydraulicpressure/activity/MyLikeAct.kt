/*
 * Shows a paged list of "like" notifications fetched through the view model, where pull-to-refresh
 * and load-more both drive setData, which replaces or extends the adapter's rows and then switches
 * the multi-state view between empty and content. Each row's message is decoded in two Gson passes
 * to fill in the liker's name, avatar and a video cover, whose play button opens VideoPlayerAct
 * with that row's video URL. doBusiness has to run first: it creates the WeChat API handle used by
 * wx, installs the adapter through setAapter and starts the first refresh. A separate share path
 * loads url with Glide, turns the drawable into a bitmap and sends it to WeChat as an image
 * message with a fixed thumbnail.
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
import androidx.fragment.app.FragmentActivity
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
import com.pk.im.act.VideoPlayerAct
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActMyForwardBinding
import com.zalvalio.hydraulicpressure.entity.MongolistEntity
import com.zalvalio.hydraulicpressure.entity.NoticeEntity
import com.zalvalio.hydraulicpressure.entity.NoticeNextEntity
import com.zalvalio.hydraulicpressure.utils.ShareUtil
import com.zalvalio.hydraulicpressure.viewmodel.MyForwardViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch

class MyLikeAct : BaseFullscreenVMActivity<MyForwardViewModel, ActMyForwardBinding>() {
    private var adapter: CommonAdapter<MongolistEntity.DataDTO.RowsDTO>? = null
    /**
     * pageNum is a 1-based page index that is moved before each request and moved back when a
     * load-more brings nothing new; pageSize is the number of rows asked for per page.
     */
    var pageNum = 1
    var pageSize = 15
    /**
     * The coroutine reads this field rather than the parameter, so a newer setData call made
     * before a response arrives decides which branch handles that response.
     */
    var Refresh = true
    override fun initParms(parms: Bundle?) {

    }

    /**
     * Only the top bar's back button registers this activity as its click listener, and it closes
     * the screen.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding?.top?.title?.text = "点赞消息"
        // Must run before wx, which dereferences api with !!.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        changeStatusBarTextImgColor(true)
        viewBinding?.top?.linLeft?.setOnClickListener(this)

        // Both gestures share setData: refresh resets to page 1 and load-more asks for the next
        // page.
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }
        })
        // An empty adapter is installed before the first load because setData reads adapter.datas
        // with !!.
        setAapter(ArrayList())
        // autoRefresh fires onRefresh, so the first page loads through setData(true).
        viewBinding?.smartRefresh?.autoRefresh()
    }

    fun setData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        Refresh = refresh
        // Launched in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel?.mongoList2(pageNum, pageSize, "like")?.let {
                // Both finish calls are made whichever gesture started the request, so the spinner
                // always stops.
                viewBinding?.smartRefresh?.finishRefresh()
                viewBinding?.smartRefresh?.finishLoadMore()
                if (it.code == 0) {
                    val mParcel = it.data
                    if (!Refresh) {
                        if (mParcel != null && mParcel.rows != null) {
                            // Worked example: with 30 rows shown and total 30, the load-more for
                            // page 3 is undone, pageNum goes from 3 back to 2 and nothing is
                            // appended.
                            var size = adapter?.datas!!.size
                            if (size >= mParcel.total) {
                                pageNum--
                                if (pageNum < 1) {
                                    pageNum = 1
                                }
                                return@launch
                            }
                            adapter?.addDatas(mParcel.rows)

                        } else {
                            // A load-more page with no data or rows also moves pageNum back, so
                            // the next load-more asks for the same page again.
                            pageNum--
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            return@launch
                        }

                    } else {
                        if (mParcel != null && mParcel.rows != null) {
                            adapter?.setDatas(mParcel.rows)
                        } else {
                            adapter?.clearDatas()
                        }
                    }
                } else if (!Refresh && pageNum > 1) {
                    // On a non-zero code, a failed load-more beyond page 1 moves pageNum back,
                    // while a failed refresh leaves the current list untouched.
                    pageNum--
                }
            }
            // This runs even when mongoList2 gave null, so the state view always matches the rows
            // the adapter holds now.
            if (adapter?.datas!!.size == 0) {
                viewBinding!!.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            } else {
                viewBinding!!.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }
        }
    }

    val gson = Gson()
    public fun setAapter(list: ArrayList<MongolistEntity.DataDTO.RowsDTO>) {
        adapter = object : CommonAdapter<MongolistEntity.DataDTO.RowsDTO>(
            mContext, R.layout.item_forward, list
        ) {
            // Every view is first blanked and the play listener removed, because recycled holders
            // would otherwise keep the previous row's name, images and click target.
            override fun convert(holder: ViewHolder, t: MongolistEntity.DataDTO.RowsDTO) {
                holder.setText(R.id.tv_des, "点赞了你的内容")
                holder.setText(R.id.tv_time, TimeUtils.getStringToDate1(t.createTime))
                holder.setText(R.id.tv_userName, "")
                GlideUtils.loadCircle(mContext, "", holder.getView(R.id.img_head))
                GlideUtils.load(mContext, "", holder.getView(R.id.image))
                holder.getView<ImageView>(R.id.image_play).setOnClickListener(null)
                if (!TextUtils.isEmpty(t.message)) {
                    // The message is JSON whose text field is itself a JSON string, so it is
                    // parsed twice. A missing or empty text leaves this row's views cleared.
                    var mParcel = gson.fromJson(t.message, NoticeEntity::class.java)
                    // Only a String text is parsed a second time; any other type leaves the blank
                    // defaults in place.
                    if (mParcel.text is String) {
                        if (!TextUtils.isEmpty(mParcel.text.toString())) {
                            var data = gson.fromJson(
                                mParcel.text.toString(), NoticeNextEntity::class.java
                            )
                            GlideUtils.loadCircle(
                                mContext, if (TextUtils.isEmpty(data.userHeader)) "" else data.userHeader, holder.getView(
                                    R.id.img_head
                                )
                            )


                            holder.setText(R.id.tv_userName, data.userName)
                            GlideUtils.load(
                                mContext,
                                getEmptyString(data.tiktokInfo.tiktokVideoImg),
                                holder.getView(R.id.image)
                            )
                            var image = holder.getView<ImageView>(R.id.image_play)
                            // The listener captures this row's data, so each play button opens its
                            // own video URL.
                            image.setOnClickListener {
                                var b = Bundle()
                                b.putString("url", data.tiktokInfo.tiktokVideo)
                                startActivity(
                                    VideoPlayerAct::class.java, b
                                )
                            }


                        }
                    }
                }

            }

        }
        // The list uses a plain vertical layout and is rebuilt with a fresh adapter each time this
        // method is called.
        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding!!.recyclerview.adapter = adapter
    }

    private var api: IWXAPI? = null;
    var url: String = ""
    /**
     * Loads url with the default avatar as placeholder and error image; on success the drawable
     * goes to wx and the progress dialog is closed, and on failure only the dialog is closed.
     */
    fun wxShare() {
        Glide.with(this as FragmentActivity).load(url).placeholder(com.pk.im.R.drawable.default_avatar)
            .error(com.pk.im.R.drawable.default_avatar).listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    dismissProgress()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    wx(resource!!)
                    dismissProgress()
                    return true
                }
            }).into(object : SimpleTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable, transition: Transition<in Drawable?>?
                ) {
                    Log.i("test15", "onResourceReady=")
                }
            })
    }

    /**
     * Side length in pixels of the square thumbnail attached to a shared image.
     */
    private val THUMB_SIZE = 150
    fun wx(drawable: Drawable) {

        val imgObj = WXImageObject(drawableToBitmap(drawable))
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        // The thumbnail always comes from the ic_yy resource, not from the shared image; the
        // source bitmap is recycled once the 150 by 150 scaled copy exists, since only the copy is
        // used.
        var bmp: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_yy)
        var thumbBmp: Bitmap = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        bmp.recycle()
        msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true)
        var req: SendMessageToWX.Req = SendMessageToWX.Req()
        // The transaction tag built from "img" marks this request as an image share.
        req.transaction = ShareUtil.buildTransaction("img")
        req.message = msg
        req.scene = 0
        api!!.sendReq(req)

    }

    /**
     * A BitmapDrawable hands back its own bitmap directly; any other drawable is drawn into a new
     * ARGB_8888 bitmap sized to its intrinsic width and height.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val bitmap =
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        var canvas = Canvas(bitmap)
        // Bounds span the whole canvas so the drawable fills the bitmap, for example a 200 by 100
        // drawable is drawn from 0,0 to 200,100.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
