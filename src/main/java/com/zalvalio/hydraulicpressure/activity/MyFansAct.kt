/*
 * Shows a paged list of the current user's fans in a pull-to-refresh list and lets the user follow
 * back or unfollow each one through a confirmation popup. doBusiness wires the refresh layout so
 * that pull-down calls setData(true) and pull-up calls setData(false). setData asks the view model
 * for a page, replaces or appends the adapter's rows, then switches the multi-state view between
 * empty and content. setAapter must run before the first load, because setData dereferences the
 * adapter's data with !!. wxShare loads the image at url with Glide, and wx sends it to a WeChat
 * chat through the api created in doBusiness.
 */
package com.zalvalio.hydraulicpressure.activity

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
import com.zalvalio.hydraulicpressure.databinding.ActMyFansBinding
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

class MyFansAct : BaseFullscreenVMActivity<FriendsViewModel, ActMyFansBinding>() {
    var url = ""
    /**
     * Side length in pixels of the square thumbnail attached to the WeChat image message.
     */
    private val THUMB_SIZE = 150
    /**
     * Created in doBusiness; wx dereferences it with !!, so sharing before doBusiness has run
     * throws.
     */
    private var api: IWXAPI? = null
    override fun initParms(parms: Bundle?) {}
    override fun widgetClick(v: View?) {

        when (v?.id) {
            com.zalvalio.hydraulicpressure.R.id.lin_left -> {
                finish()
            }


        }

    }

    /**
     * Order matters here: an adapter with an empty list is attached before autoRefresh, and
     * autoRefresh fires onRefresh, which makes the first setData(true) call.
     */
    override fun doBusiness(mContext: Context?) {
        viewBinding?.top?.title?.text = "我的粉丝"
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        changeStatusBarTextImgColor(true)
        viewBinding?.top?.linLeft?.setOnClickListener(this)
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

        })
        viewBinding?.smartRefresh?.finishRefresh()
        viewBinding?.smartRefresh?.finishLoadMore()
        setAapter(ArrayList())
        viewBinding?.smartRefresh?.autoRefresh()
    }

    /**
     * One-based page index. setData moves it forward before each load-more and moves it back when
     * nothing is appended.
     */
    var pageNum = 1
    var pageSize = 15
    /**
     * Records the mode of the latest request, and the coroutine reads it after the network call
     * returns.
     */
    var Refresh = true
    /**
     * Example: pages 1 and 2 are loaded, so a load-more requests page 3. If that request fails,
     * pageNum drops back to 2, and the next pull-up asks for page 3 again.
     */
    fun setData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        this.Refresh = refresh
        viewModel.viewModelScope.launch {
            val result = viewModel?.fansList(pageNum, pageSize)
            // This reads the Refresh field rather than the refresh parameter, so a newer call made
            // while this one is suspended decides which branch applies here.
            if ((result == null || result.code != 0) && !this@MyFansAct.Refresh && pageNum > 1) {
                pageNum--
            }
            if (result != null) {
                viewBinding?.smartRefresh?.finishRefresh()
                viewBinding?.smartRefresh?.finishLoadMore()
                if (result.code == 0) {
                    // The header shows the server's total count, which can be larger than the
                    // number of rows loaded so far.
                    result.data?.let { viewBinding.tvDes.text = "我的粉丝（" + it.total.toString() + "）" }
                    if (!this@MyFansAct.Refresh) {
                        // Nothing is appended when the list is missing or the adapter already
                        // holds total rows. Example: with total 30 and two pages of 15 loaded, a
                        // third response rolls pageNum back to 2. This early return also skips the
                        // empty/content switch below.
                        if (result?.data == null || result?.data!!.list == null || (adapter?.datas!!.size >= result?.data!!.total)) {
                            pageNum--
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            return@launch
                        }
                        adapter?.addDatas(result?.data!!.list)
                    } else {
                        // On refresh a missing list clears all rows; otherwise the new page
                        // replaces the old rows entirely.
                        if (result?.data == null || result?.data!!.list == null) {
                            adapter?.clearDatas()
                        } else {
                            adapter?.setDatas(result?.data!!.list)
                        }
                    }
                }
            }
            // This also runs when the result is null or its code is non-zero, so the empty view
            // appears whenever the adapter holds no rows.
            if (adapter?.datas!!.size == 0) {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            } else {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }


        }
    }


    /**
     * Replaced on every setAapter call; setData reads and changes its data list.
     */
    private var adapter: CommonAdapter<FanslistEntity.DataDTO.ListDTO>? = null
    /**
     * Builds the row adapter over the given list and attaches it to the recycler view with a fresh
     * vertical LinearLayoutManager.
     */
    fun setAapter(list: ArrayList<FanslistEntity.DataDTO.ListDTO>) {
        adapter =
            object : CommonAdapter<FanslistEntity.DataDTO.ListDTO>(
                getMContext(),
                R.layout.item_fans,
                list
            ) {
                override fun convert(
                    holder: ViewHolder,
                    t: FanslistEntity.DataDTO.ListDTO
                ) {
                    GlideUtils.loadCircle(
                        mContext!!,
                        t.userHeader2.getEmptyString(),
                        holder.getView<ImageView>(R.id.img_head)
                    )
                    holder.setText(R.id.tv_userName, t.userName2)
                    // An isConcern of "0" is shown as a mutual follow and offers to unfollow. Any
                    // other value, including null, offers a follow-back.
                    if ("0" == t.isConcern) {
                        holder.setText(R.id.tv_status, "互相关注")
                        holder.getView<TextView>(R.id.tv_status)
                            .setBackgroundResource(R.drawable.selector_btn_y)
                    } else {
                        holder.setText(R.id.tv_status, "回 关")
                        holder.getView<TextView>(R.id.tv_status)
                            .setBackgroundResource(R.drawable.shape_f4f4f4_y)
                    }
                    holder.getView<TextView>(R.id.tv_status).setOnClickListener {
                        if ("0" == t.isConcern) {
                            // The popup is shown first, and its title and confirm callback are set
                            // afterwards. Both branches call the same viewModel.concern with the
                            // row's userCode2; only the title and success message differ.
                            val popup = Tips3Popup(mContext)
                            popup?.popupGravity = Gravity.CENTER
                            popup?.showPopupWindow()
                            popup.setTitle("是否确认取消关注?")
                            popup.setSel(object : Tips3Popup.Sel {
                                override fun sure() {
                                    // The progress dialog covers the request. On success the whole
                                    // list reloads through autoRefresh and the popup closes. On
                                    // failure the popup stays open and an error toast appears.
                                    viewModel.viewModelScope.launch {
                                        showProgress()
                                        val result = viewModel.concern(t.userCode2)
                                        dismissProgress()
                                        delay(200)
                                        // result!! throws if concern returns null.
                                        if (result!!.code == 0) {
                                            toast(result.msg)
                                            viewBinding.smartRefresh.autoRefresh()
                                            popup.dismiss()
                                        } else {
                                            toasterr(result.msg)
                                        }
                                    }
                                }
                            })
                        } else {
                            val popup = Tips3Popup(mContext)
                            popup?.popupGravity = Gravity.CENTER
                            popup?.showPopupWindow()
                            popup.setTitle("是否确认回关?")
                            popup.setSel(object : Tips3Popup.Sel {
                                override fun sure() {
                                    viewModel.viewModelScope.launch {
                                        showProgress()
                                        // Same request as the unfollow path, but on success it
                                        // shows a fixed follow-back message instead of the
                                        // server's msg.
                                        val result = viewModel.concern(t.userCode2)
                                        dismissProgress()
                                        delay(200)
                                        if (result!!.code == 0) {
                                            toast("回关成功")
                                            viewBinding.smartRefresh.autoRefresh()
                                            popup.dismiss()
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
        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(getMContext())
        viewBinding!!.recyclerview.adapter = adapter
    }



    /**
     * Sends the drawable as a full image to a WeChat chat session. The thumbnail comes from the
     * app's ic_yy resource, not from the shared image.
     */
    fun wx(drawable: Drawable) {
        val imageObject = WXImageObject(drawableToBitmap(drawable))
        val msg = WXMediaMessage()
        msg.mediaObject = imageObject
        val bmp = BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_yy
        )
        // The source bitmap is recycled right after scaling, because only the 150×150 copy is used
        // from here on.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true)
        bmp.recycle()
        msg.thumbData = ShareUtil.bmpToByteArray(thumbBmp, true)
        val req = SendMessageToWX.Req()
        // A transaction string tagged "img" is attached so the response to this request can be
        // matched to it.
        req.transaction = ShareUtil.buildTransaction("img")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        api!!.sendReq(req)
    }

    /**
     * A BitmapDrawable returns its own bitmap with no copy. Any other drawable is drawn into a new
     * ARGB_8888 bitmap at its intrinsic size, so it must report a positive intrinsic width and
     * height, or createBitmap throws.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * dismissProgress is called on both outcomes, but this method shows no progress dialog itself.
     * Placeholder and error images use the default avatar.
     */
    fun wxShare() {
        Glide.with(this).load(url)
            .placeholder(com.pk.im.R.drawable.default_avatar)
            .error(com.pk.im.R.drawable.default_avatar)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    dismissProgress()

                    // Returning false lets Glide go on and put the error drawable into the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // wx is called before the progress is dismissed, so the share request goes out
                    // while the dialog is still showing.
                    wx(resource)
                    dismissProgress()
                    // Returning true marks the load as handled, so Glide skips the target's
                    // onResourceReady below, and the image is used only for sharing.
                    return true
                }


            } // 添加监听器

            ).into(object : SimpleTarget<Drawable>() {
                // Runs only if the listener above returns false for a ready resource, and it only
                // writes a log line.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    Log.i("test15","onResourceReady=")
                }
            })
    }
}
