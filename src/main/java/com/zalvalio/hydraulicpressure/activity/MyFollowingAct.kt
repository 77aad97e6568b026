/*
 * Shows a paged list of the users being followed, with pull-to-refresh and load-more, and can
 * share an image to WeChat. doBusiness wires the refresh layout and an empty adapter, then
 * autoRefresh starts setData(true). setData moves pageNum, calls viewModel.concernList in
 * viewModelScope, replaces or appends the adapter rows, and switches MultiStateView between EMPTY
 * and CONTENT. Confirming the popup behind a row's status button calls viewModel.concern and, on
 * success, reloads from page 1. wxShare loads url through Glide and hands the drawable to wx,
 * which needs api to have been created in doBusiness first.
 */
package com.zalvalio.hydraulicpressure.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.widget.MultiStateView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActMyFollowingBinding
import com.zalvalio.hydraulicpressure.entity.FanslistEntity
import com.zalvalio.hydraulicpressure.entity.FriendsViewModel
import com.zalvalio.hydraulicpressure.popup.Tips3Popup
import com.zalvalio.hydraulicpressure.utils.ShareUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyFollowingAct : BaseFullscreenVMActivity<FriendsViewModel,ActMyFollowingBinding>() {


    /**
     * pageNum is 1-based. setData sets it to 1 on refresh and adds one on load more. It steps back
     * when a load-more fails or brings nothing new.
     */
    var pageNum: Int = 1
    var pageSize: Int = 15
    /**
     * Holds the refresh argument of the latest setData call; the response handling reads this
     * field rather than the local parameter.
     */
    var Refresh: Boolean = true
    /**
     * Created once by setAapter in doBusiness. setData dereferences it with !!, so setData must
     * not run before setAapter.
     */
    private var adapter: CommonAdapter<FanslistEntity.DataDTO.ListDTO>? = null

    override fun initParms(parms: Bundle?) {
        
    }

    /**
     * Only the top bar's back arrow is registered here, in doBusiness.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left ->
                //返回
                finish()
        }
    }


    override fun doBusiness(mContext: Context) {
        viewBinding?.top?.title?.text = "我的关注"
        // wx calls api!!, so this assignment must happen before any share.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)


        //更改状态栏字体颜色
        changeStatusBarTextImgColor(true)
        viewBinding?.top?.linLeft?.setOnClickListener(this)


        //下拉刷新
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {


            override fun onRefresh(refreshLayout: RefreshLayout) {

                // Refresh asks for page 1 again and replaces the list.
                setData(true)
            }


            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load more asks for the next page and appends it.
                setData(false)


            }
        })

        val img: java.util.ArrayList<FanslistEntity.DataDTO.ListDTO> = ArrayList()

        // The adapter starts with no rows; every row comes from setData.
        setAapter(img)




        // autoRefresh fires onRefresh, so the first page loads through the same path as a manual
        // pull.
        viewBinding?.smartRefresh?.autoRefresh()


    }


    fun setData(refresh: Boolean) {


        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }

        Refresh = refresh
        viewModel.viewModelScope.launch {

            // The result is handled as possibly null. Both a null result and a nonzero code count
            // as failure.
            val result  = viewModel?.concernList(pageNum, pageSize)

            // Both finish calls run whatever the mode, so the spinner stops even when the request
            // fails.
            viewBinding?.smartRefresh?.finishRefresh()
            viewBinding?.smartRefresh?.finishLoadMore()

            // A failed load-more undoes its increment so the same page is requested next time. For
            // example, pageNum went from 2 to 3 and goes back to 2. The clamp keeps it at least 1.
            if (!refresh && (result == null || result.code != 0)) {
                pageNum -= 1
                if (pageNum < 1) {
                    pageNum = 1
                }
            }

            if (result != null) {


                if (result.code == 0) {
                    // total is the server's count of all followed users, not the page length.
                    // data!! throws if code is 0 but data is null.
                    viewBinding.tvDes.text = "我的关注（" + result.data!!.total + "）"

                    if (!Refresh) {
                        //加载更多
                        if (result.data != null && result.data!!.list != null) {
                            // If the adapter already holds total rows or more, the page is dropped
                            // and pageNum rolls back. For example, with total 30 and pageSize 15,
                            // pages 1 and 2 fill 30 rows, so page 3 is ignored and pageNum returns
                            // to 2.
                            if (adapter!!.datas.size >= result.data!!.total) {
                                pageNum -= 1

                                if (pageNum < 1) {
                                    pageNum = 1
                                }

                                // Returning here skips the empty/content switch below, so the view
                                // state stays as it was.
                                return@launch
                            }
                            adapter?.addDatas(result.data!!.list)
                        } else {
                            pageNum -= 1

                            if (pageNum < 1) {
                                pageNum = 1
                            }

                            return@launch
                        }

                    } else if (result.data != null && result.data!!.list != null) {
                        // On refresh the rows are replaced; a missing list clears them instead.
                        adapter?.setDatas(result.data!!.list)


                    } else {
                        adapter?.clearDatas()
                    }
                }
            }


            // Also runs after a failed request, so a failed first load leaves the empty adapter
            // showing EMPTY.
            if (adapter?.datas!!.size == 0) {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            } else {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }


    }

    /**
     * Binds each row to item_follow with a vertical LinearLayoutManager. The given list is the
     * adapter's starting data.
     */
    fun setAapter(list: java.util.ArrayList<FanslistEntity.DataDTO.ListDTO>) {


        adapter = object : CommonAdapter<FanslistEntity.DataDTO.ListDTO>(mContext, R.layout.item_follow, list) {
            override fun convert(holder: ViewHolder, t: FanslistEntity.DataDTO.ListDTO) {


                GlideUtils.loadCircle(mContext!!, getEmptyString(t.userHeader), holder.getView(R.id.img_head) as ImageView)
                holder.setText(R.id.tv_userName, t.userName)

                // An isConcern of "0" shows the mutual-follow label and background. Any other
                // value, null included, shows the plain followed label.
                if ("0" == t.isConcern) {
                    holder.setText(R.id.tv_status, "互相关注")
                    (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.selector_btn_y)
                } else {
                    holder.setText(R.id.tv_status, "已关注")
                    (holder.getView(R.id.tv_status) as TextView).setBackgroundResource(R.drawable.shape_f4f4f4_y)
                }

                (holder.getView(R.id.tv_status) as TextView).setOnClickListener {

                    // Both branches open the same confirmation and call concern(userCode) the same
                    // way; only the row label set above differs.
                    if ("0"==t.isConcern){
                        // 已关注状态 取消关注
                        val xpopup6 = Tips3Popup(mContext)
                        xpopup6.setPopupGravity(Gravity.CENTER)
                        xpopup6.showPopupWindow()

                        xpopup6.setTitle("是否确认取消关注?")
                        xpopup6.setSel(object :Tips3Popup.Sel{

                            override fun sure() {
                                // The request runs in viewModelScope, so it is tied to the
                                // ViewModel, not to the popup.
                                viewModel.viewModelScope.launch {

                                    showProgress()
                                    var userCode = t.userCode

                                    //取消关注
                                    val result = viewModel.concern(userCode)

                                    dismissProgress()
                                    delay(200)

                                    if (result.code == 0) {
                                        toast(result.msg)

                                        // On success the list reloads from page 1, which also
                                        // updates the count in tvDes. The popup closes only on
                                        // success; after a failure it stays open and sure can be
                                        // pressed again.
                                        viewBinding.smartRefresh.autoRefresh()
                                        xpopup6.dismiss()
                                    } else {
                                        toasterr(result.msg)
                                    }
                                }
                            }
                        })
                    }else{
                        val xpopup6 = Tips3Popup(mContext)
                        xpopup6.setPopupGravity(Gravity.CENTER)
                        xpopup6.showPopupWindow()

                        xpopup6.setTitle("是否确认取消关注?")
                        xpopup6.setSel(object :Tips3Popup.Sel{

                            override fun sure() {
                                viewModel.viewModelScope.launch {

                                    showProgress()
                                    var userCode = t.userCode

                                    val result = viewModel.concern(userCode)

                                    dismissProgress()
                                    delay(200)

                                    if (result.code == 0) {
                                        toast(result.msg)

                                        viewBinding.smartRefresh.autoRefresh()
                                        xpopup6.dismiss()
                                    } else {
                                        toasterr(result.msg)
                                    }
                                }
                            }
                        })
                    }


                }
            }

        }




        viewBinding!!.recyclerview.setLayoutManager(LinearLayoutManager(mContext))
        viewBinding!!.recyclerview.setAdapter(adapter)

    }

    /**
     * Image address that wxShare loads; it is empty until something assigns it.
     */
    var url = ""

    //分享到微信
    @SuppressLint("CheckResult")
    fun wxShare() {


        // dismissProgress runs in both listener callbacks, so a progress dialog opened before the
        // share closes whether the load succeeds or fails.
        Glide.with(this).load(url)
            .placeholder(com.pk.im.R.drawable.default_avatar)
            .error(com.pk.im.R.drawable.default_avatar)
            .listener(object : RequestListener<Drawable> {


                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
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
                    // Returning true tells Glide the listener consumed the result, so the
                    // SimpleTarget below is not given it. Returning false on failure lets Glide
                    // put the error drawable on that target.
                    wx(resource)
                    dismissProgress()
                    return true
                }
            })



            .into(object : SimpleTarget<Drawable?>() {


                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    Log.i("test15", "onResourceReady=")
                }


            })

    }


    /**
     * Wraps the full image as the message body with a fixed app icon as thumbnail, then sends it
     * through api.
     */
    fun wx(drawable: Drawable) {


        val imgObj = WXImageObject(drawableToBitmap(drawable))

        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        //设置缩略图
        val bmp = BitmapFactory.decodeResource(resources, R.drawable.ic_yy)
        // The thumbnail is always the bundled resource scaled to THUMB_SIZE square, not a copy of
        // the shared image. The source bitmap is recycled right after scaling because only
        // thumbBmp is used.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        bmp.recycle()
        msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true)

        val req = SendMessageToWX.Req()
        req.transaction = ShareUtil.buildTransaction("img")
        req.message = msg

        // WXSceneSession sends the image to a chat rather than to the timeline.
        req.scene =  SendMessageToWX.Req.WXSceneSession

        api!!.sendReq(req)


    }

    private var api: IWXAPI? = null


    /**
     * Width and height of the thumbnail in pixels.
     */
    private val THUMB_SIZE = 150


    fun drawableToBitmap(drawable: Drawable): Bitmap {


        // A BitmapDrawable hands back its own bitmap without copying. Other drawables are rendered
        // into a new ARGB_8888 bitmap at their intrinsic size.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        } else {


            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Setting bounds to the whole canvas makes draw fill the bitmap. Without it the
            // drawable draws into whatever bounds it already has.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }


    }
}
