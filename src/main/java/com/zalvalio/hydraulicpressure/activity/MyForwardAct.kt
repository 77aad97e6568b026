/*
 * Shows a paged list of forwarded-content records and can share an image to a WeChat chat.
 * doBusiness wires the header, builds an empty adapter and calls autoRefresh, which drives setData
 * through the refresh listener. setData asks the view model for one page of "fav" records, then
 * either replaces or appends the adapter's rows and switches the MultiStateView between empty and
 * content. Each row decodes the record's message JSON in two stages to fill the avatar, name,
 * cover image and play button. wxShare loads url with Glide, and on success wx converts the
 * drawable and sends it through the api created in doBusiness.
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

class MyForwardAct : BaseFullscreenVMActivity<MyForwardViewModel, ActMyForwardBinding>() {
    /**
     * 1-based number of the last page requested; it is rolled back whenever a load-more brings
     * nothing new, and never drops below 1.
     */
    var pageNum = 1
    var pageSize = 15
    private var adapter: CommonAdapter<MongolistEntity.DataDTO.RowsDTO>? = null
    /**
     * Read inside the coroutine after the network call returns, so it holds the mode of the most
     * recent setData call, not necessarily the call that launched that coroutine.
     */
    var Refresh = true
    var url = ""
    /**
     * Created in doBusiness; wx dereferences it with !!, so doBusiness must run before any share.
     */
    private var api: IWXAPI? = null
    val gson: Gson = Gson()

    override fun initParms(parms: Bundle?) {

    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding?.top?.title?.text = "转发消息"
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        changeStatusBarTextImgColor(true)
        viewBinding?.top?.linLeft?.setOnClickListener(this)
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }
        })
        // The adapter is built over an empty list before autoRefresh starts, so setData's
        // adapter?.datas!! always finds an adapter.
        val listMore = ArrayList<MongolistEntity.DataDTO.RowsDTO>()
        setAapter(listMore)
        viewBinding?.smartRefresh?.autoRefresh()
    }

    /**
     * Refresh resets to page 1 and replaces the rows, while load-more asks for the next page and
     * appends to them.
     */
    fun setData(isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        Refresh = isRefresh
        viewModel.viewModelScope.launch {
            val list = viewModel?.mongoList2(pageNum, pageSize, "fav")
            // A failed load-more undoes the increment: with page 3 failing, pageNum goes back to
            // 2, so the next load-more asks for page 3 again.
            if (!isRefresh && (list == null || list.code != 0)) {
                pageNum--
                if (pageNum < 1) {
                    pageNum = 1
                }
            }

            if (list != null) {
                viewBinding?.smartRefresh?.finishRefresh()
                viewBinding?.smartRefresh?.finishLoadMore()
                if (list.code == 0) {
                    val mineRecordsEntity = list.data

                    // These early returns also skip the empty/content update below, which is
                    // harmless because appending leaves the current rows in place.
                    if (!Refresh) {
                        if (mineRecordsEntity == null || mineRecordsEntity.rows == null) {
                            pageNum--
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            return@launch
                        }
                        val dataSize = adapter?.datas!!.size
                        // When the rows already shown cover the server total, the page is dropped:
                        // with 30 rows shown and a total of 30, the page 3 result is ignored and
                        // pageNum goes back to 2.
                        if (dataSize >= mineRecordsEntity.total) {
                            pageNum--
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            return@launch
                        }
                        adapter?.addDatas(mineRecordsEntity.rows)
                    } else {
                        if (mineRecordsEntity != null && mineRecordsEntity.rows != null) {
                            adapter?.setDatas(mineRecordsEntity.rows)
                        } else {
                            adapter?.clearDatas()
                        }
                    }
                }
            }
            // Runs after every branch that doesn't return early, including a null result, so a
            // failed first load shows the empty state.
            if (adapter?.datas!!.size == 0) {
                viewBinding!!.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            } else {
                viewBinding!!.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }
        }
    }



    fun setAapter(list: ArrayList<MongolistEntity.DataDTO.RowsDTO>) {
        adapter =
            object : CommonAdapter<MongolistEntity.DataDTO.RowsDTO>(mContext, R.layout.item_forward, list) {
                // Recycled holders keep earlier content, so the name, both image requests and the
                // play listener are reset before the new record is bound, and a late image load
                // can't land in a reused row.
                override fun convert(holder: ViewHolder, t: MongolistEntity.DataDTO.RowsDTO) {
                    holder.setText(R.id.tv_des, "转发了你的内容")
                    holder.setText(
                        R.id.tv_time,
                        TimeUtils.getStringToDate1(t.createTime)
                    )
                    holder.setText(R.id.tv_userName, "")
                    Glide.with(this@MyForwardAct).clear(holder.getView(R.id.img_head) as ImageView)
                    Glide.with(this@MyForwardAct).clear(holder.getView(R.id.image) as ImageView)
                    (holder.getView(R.id.image_play) as ImageView).setOnClickListener(null)
                    if (!TextUtils.isEmpty(t.message)) {
                        // message holds JSON whose text field is itself a JSON string; only a
                        // String text is decoded a second time into the user and video details.
                        val entity = gson.fromJson(t.message, NoticeEntity::class.java)
                        if (entity.text is String && !TextUtils.isEmpty(entity.text.toString())) {
                            val entity2 = gson.fromJson(
                                entity.text.toString(),
                                NoticeNextEntity::class.java
                            )
                            // An empty header is passed on as "" so the circle loader gets a
                            // non-null source.
                            GlideUtils.loadCircle(
                                mContext, if (TextUtils.isEmpty(entity2.userHeader)) ""
                                else entity2.userHeader, holder.getView(R.id.img_head) as ImageView
                            )
                            holder.setText(R.id.tv_userName, entity2.userName)
                            GlideUtils.load(
                                mContext, getEmptyString(entity2.tiktokInfo.tiktokVideoImg),
                                holder.getView(R.id.image) as ImageView
                            )
                            (holder.getView(R.id.image_play) as ImageView).setOnClickListener {
                                var bundle = Bundle()
                                bundle.putString("url", entity2.tiktokInfo.tiktokVideo)
                                startActivity(VideoPlayerAct::class.java,bundle)
                            }
                        }
                    }


                }
            }
        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding!!.recyclerview.adapter = adapter
    }

    /**
     * The caller is expected to have shown a progress indicator, since both listener paths call
     * dismissProgress.
     */
    fun wxShare() {
        Glide.with(this).load(url)
            .placeholder(com.pk.im.R.drawable.default_avatar).error(com.pk.im.R.drawable.default_avatar)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    dismissProgress()
                    // Returning false lets Glide go on to show the error drawable in the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    wx(resource!!)
                    dismissProgress()
                    // Returning true marks the load as handled, so Glide does not pass the
                    // drawable on to the SimpleTarget below.
                    return true
                }
            })
            .into(object : SimpleTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    // Because of the true returned above, this callback is not reached for loads
                    // the listener already handled.
                    Log.i("test15", "onResourceReady=")
                }
            })
    }

    /**
     * The shared image is the loaded drawable, while the thumbnail always comes from the app's
     * ic_yy resource scaled to THUMB_SIZE square. The request goes to a chat session
     * (WXSceneSession).
     */
    fun wx(drawable: Drawable) {
        val imageObject = WXImageObject(drawableToBitmap(drawable))
        val msg = WXMediaMessage()
        msg.mediaObject = imageObject
        var bmp: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_yy)
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        // The decoded bitmap is recycled once the scaled copy exists, because only the thumbnail
        // bytes are sent.
        bmp.recycle()
        msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true)
        val req = SendMessageToWX.Req()
        req.transaction = ShareUtil.buildTransaction("img")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        api!!.sendReq(req)
    }

    //drawable转bitmap
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable hands back its own bitmap. Any other drawable is drawn onto a new
        // ARGB_8888 bitmap at its intrinsic size, and createBitmap needs both dimensions to be
        // positive.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap //直接获取bitmap
        }
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Setting the bounds to the canvas size makes the drawable fill the whole bitmap rather
        // than its previous bounds.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Edge length in pixels of the square thumbnail that wx attaches to each share.
     */
    private val THUMB_SIZE = 150

}
