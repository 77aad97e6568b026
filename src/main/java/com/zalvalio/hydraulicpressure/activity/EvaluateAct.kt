/*
 * Shows a paged list of reviews for the userCode given in the launch bundle, each with star rows
 * and a grid of picture entries, and can share an image to a WeChat chat. doBusiness wires the
 * refresh layout and installs an empty adapter, and each onResume triggers autoRefresh, whose
 * callbacks call setData. setData asks EvaluateViewModel.masterlist for one page, then replaces,
 * appends to or clears the adapter's data. pageNum and Refresh are shared between setData and its
 * coroutine, and pageNum is stepped back when a load-more fails or brings nothing new. Sharing
 * runs wxShare, which loads url with Glide and passes the drawable to wx, which converts it with
 * drawableToBitmap and sends it through the IWXAPI built in doBusiness.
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
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.TimeUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.GridSpacingItemDecoration
import cn.pk.mylibrary.widget.MaxRecyclerView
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
import com.zalvalio.hydraulicpressure.databinding.ActEvaluateBinding
import com.zalvalio.hydraulicpressure.entity.MasterlistEntity
import com.zalvalio.hydraulicpressure.utils.ShareUtil
import com.zalvalio.hydraulicpressure.viewmodel.EvaluateViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.launch

class EvaluateAct : BaseFullscreenVMActivity<EvaluateViewModel, ActEvaluateBinding>() {

    /**
     * Built by setAdapter, and setData reads its datas with !!, so setAdapter has to run before
     * the first setData.
     */
    private var adapter: CommonAdapter<MasterlistEntity.DataDTO.ListDTO>? = null
    /**
     * One-based page index sent to masterlist: reset to 1 on refresh, raised before a load-more,
     * lowered again when that load adds no rows, and never allowed below 1.
     */
    var pageNum = 1
    var pageSize = 15
   /**
    * Flag from the latest setData call, read inside the coroutine to choose between replacing and
    * appending.
    */
   var Refresh = true
   /**
    * Filled from the launch extras in initParms and passed to every masterlist call.
    */
   var userCode = ""

    /**
     * Created in doBusiness, and wx dereferences it with !!, so sharing needs doBusiness to have
     * run.
     */
    private var api: IWXAPI? = null
    /**
     * Edge in pixels of the square thumbnail that wx scales to.
     */
    private val THUMB_SIZE = 150
    /**
     * Image address that wxShare loads and shares.
     */
    var url=""

    /**
     * Only the back arrow is handled; doBusiness registers this activity as its click listener.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
        }

    }

    /**
     * No data is requested here; the first page comes from autoRefresh in onResume.
     */
    override fun doBusiness(mContext: Context?) {
        viewBinding?.top?.title?.text="全部评论"
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        changeStatusBarTextImgColor(true)
        viewBinding?.top?.linLeft?.setOnClickListener(this)
        // Pull-down reloads page 1 through setData(true); pull-up asks for the next page through
        // setData(false).
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }

        })
        // An empty list gives the adapter data to read before the first response arrives.
        setAdapter(ArrayList())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so page 1 is fetched again and any pages loaded
        // earlier are replaced.
        viewBinding?.smartRefresh?.autoRefresh()
    }
    /**
     * Example with pageSize 15 and total 32: after page 1 (15 rows), a load-more sets pageNum to 2
     * and appends 15, the next sets 3 and appends 2, and one more sets 4, finds 32 >= 32 and steps
     * back to 3.
     */
    fun setData(refresh: Boolean){
        if(refresh)
            pageNum = 1
        else pageNum++
        Refresh = refresh

        // The coroutine runs in the view model's scope and is cancelled when that view model is
        // cleared.
        viewModel.viewModelScope.launch {
            val result = viewModel?.masterlist(pageNum,pageSize,userCode)
            // A null or non-zero-code load-more undoes the increment, so the same page is
            // requested next time; a refresh keeps pageNum at 1.
            if (!refresh && (result == null || result.code != 0)) {
                pageNum--
                if (pageNum < 1) {
                    pageNum = 1
                }
            }
            result?.let {
                // Both finishers are called whichever direction ran, stopping the indicator that
                // is showing.
                viewBinding?.smartRefresh?.finishRefresh()
                viewBinding?.smartRefresh?.finishLoadMore()
                if (it.code==0){
                    if (!Refresh){
                        if (it.data?.list!=null){
                            // When the adapter already holds total rows, the fetched page is
                            // discarded and pageNum is stepped back.
                            if (adapter?.datas!!.size >= it.data!!.total) {
                                pageNum--
                                if (pageNum < 1) {
                                    pageNum = 1
                                }
                                // This return also skips the empty/content update below, so the
                                // previous view state stays.
                                return@launch
                            }
                            adapter?.addDatas(it.data!!.list)
                        }else{
                            pageNum--
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            return@launch
                        }

                    }else{
                        if (it.data?.list!=null){
                            // A refresh replaces all rows; a null list clears them so the EMPTY
                            // state shows below.
                            adapter?.setDatas(it.data!!.list)
                        }else{
                            adapter?.clearDatas()
                        }
                    }

                }

            }
            // Reached for null and failed results too, so a failure with no rows shows EMPTY.
            if (adapter?.datas!!.size == 0) {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            } else {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    /**
     * Each bind rebuilds the four star rows and the picture grid for its review, since the
     * RecyclerView reuses row views.
     */
    fun setAdapter(beans: List<MasterlistEntity.DataDTO.ListDTO>){
        adapter=  object :
            CommonAdapter<MasterlistEntity.DataDTO.ListDTO>(mContext, R.layout.item_evaluate, beans){
            override fun convert(holder: ViewHolder, bean: MasterlistEntity.DataDTO.ListDTO) {
                GlideUtils.loadCircle(
                    mContext!!, if (TextUtils.isEmpty(
                            bean.userHeader
                        )
                    ) "" else bean.userHeader, holder.getView<View>(R.id.img_head) as ImageView
                )
                holder.setText(R.id.tv_userName,bean.userName)
                holder.setText(R.id.tv_time,TimeUtils.getStringToDate1(bean.createTime))
                holder.setText(R.id.tv_reMsg,bean.reMsg)
                // The four star containers are cast as nullable, so every use below goes through a
                // safe call.
                var lin_x = holder.getView<View>(R.id.lin_x) as LinearLayout?
                var lin_starAttitude = holder.getView<View>(R.id.lin_starAttitude) as LinearLayout?
                var lin_starResponse = holder.getView<View>(R.id.lin_starResponse) as LinearLayout?
                var lin_starSpeciality = holder.getView<View>(R.id.lin_starSpeciality) as LinearLayout?
                var en_zz=0
                // A value that toInt can't convert leaves the count at 0, so the row is cleared
                // and no stars are drawn.
                try {
                    en_zz=bean.starFull.toInt()
                }catch (e:Exception){
                }
                var layoutParams: LinearLayout.LayoutParams?=null
                // Stars left from the review this view showed before are removed first; without
                // this they would pile up on reuse.
                lin_x?.removeAllViews()
                // Each icon is 10x10dp with a 5dp right margin; the WRAP_CONTENT sizes are
                // overridden at once. A count of 3 gives three icons.
                for (i in 0 until en_zz) {
                    val customView = ImageView(mContext)
                    customView.setImageResource(R.drawable.ic_pf)
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.rightMargin = Utils.dpToPx(5f)
                    layoutParams.width = Utils.dpToPx(10f)
                    layoutParams.height = Utils.dpToPx(10f)
                    customView.layoutParams = layoutParams
                    lin_x?.addView(customView)
                }
                // Same parse-clear-draw steps, for the attitude stars.
                var starAttitude=0
                try {
                    starAttitude=bean.starAttitude.toInt()
                }catch (e:Exception){
                }
                lin_starAttitude?.removeAllViews()
                for (i in 0 until starAttitude) {
                    val customView = ImageView(mContext)
                    customView.setImageResource(R.drawable.ic_pf)
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.rightMargin = Utils.dpToPx(5f)
                    layoutParams.width = Utils.dpToPx(10f)
                    layoutParams.height = Utils.dpToPx(10f)
                    customView.layoutParams = layoutParams
                    lin_starAttitude?.addView(customView)
                }
                // Same steps again, for the response stars.
                var starResponse=0
                try {
                    starResponse=bean.starResponse.toInt()
                }catch (e:Exception){
                }
                lin_starResponse?.removeAllViews()
                for (i in 0 until starResponse) {
                    val customView = ImageView(mContext)
                    customView.setImageResource(R.drawable.ic_pf)
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.rightMargin = Utils.dpToPx(5f)
                    layoutParams.width = Utils.dpToPx(10f)
                    layoutParams.height = Utils.dpToPx(10f)
                    customView.layoutParams = layoutParams
                    lin_starResponse?.addView(customView)
                }
                // Same steps again, for the speciality stars.
                var starSpeciality=0
                try {
                    starSpeciality=bean.starSpeciality.toInt()
                }catch (e:Exception){
                }
                lin_starSpeciality?.removeAllViews()
                for (i in 0 until starSpeciality) {
                    val customView = ImageView(mContext)
                    customView.setImageResource(R.drawable.ic_pf)
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.rightMargin = Utils.dpToPx(5f)
                    layoutParams.width = Utils.dpToPx(10f)
                    layoutParams.height = Utils.dpToPx(10f)
                    customView.layoutParams = layoutParams
                    lin_starSpeciality?.addView(customView)
                }

                // rePic holds comma-separated picture entries; a missing value gives an empty
                // grid.
                val recyclerView = holder.getView<View>(R.id.recyclerview) as MaxRecyclerView
                setImage(recyclerView,if(TextUtils.isEmpty(bean.rePic))""else bean.rePic)
            }
        }
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }
    /**
     * Splits contImg on commas, so "a,b,c" gives three cells in a three-column grid with 10dp
     * spacing.
     */
    fun setImage(recyclerView: MaxRecyclerView,contImg: String){

        var list: MutableList<String> =ArrayList()
        if (!TextUtils.isEmpty(contImg)) {
            list = contImg.split(",") as MutableList<String>
        }
        val adapter: CommonAdapter<String> =
            object :
                CommonAdapter<String>(mContext, R.layout.item_image, list) {
                override fun convert(holder: ViewHolder?, bean: String) {
                    val image = holder!!.getView<View>(R.id.image) as ImageView
                }
            }
        recyclerView?.layoutManager = GridLayoutManager(mContext, 3)
        // setImage runs on every bind of a reused row, so the decoration is added only the first
        // time; otherwise the spacing would stack.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    3, Utils.dpToPx(10f), false
                )
            )
        }
        recyclerView.adapter = adapter
    }

    /**
     * A missing userCode key gives an empty string.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            userCode = it.getString("userCode", "")
        }
    }
    /**
     * On success the listener calls wx and returns true, which tells Glide the result is handled,
     * so the SimpleTarget below does not receive it; on failure it returns false, letting the
     * error drawable reach the target. dismissProgress runs in both paths.
     */
    fun wxShare() {
        Glide.with(this@EvaluateAct).load(url)
            .placeholder(com.pk.im.R.drawable.default_avatar)//占位图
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
                    wx(resource) //分享图片到微信聊天界面
                    dismissProgress()
                    return true
                }

            })
            .into(object : SimpleTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    // Only logs; the listener above returns true on success, so this callback is
                    // not reached then.
                    Log.i("test15", "onResourceReady=")
                }

            })
    }

    /**
     * 微信分享
     */
    fun wx(drawable: Drawable) {
        // The full image is sent as the shared object, while the thumbnail is a fixed app
        // drawable, not the shared image.
        val imageObject = WXImageObject(drawableToBitmap(drawable))
        val msg = WXMediaMessage()
        msg.mediaObject = imageObject
        //发送缩略图
        val thumbBmp = BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_yy
        )
        val thumb = Bitmap.createScaledBitmap(thumbBmp, THUMB_SIZE, THUMB_SIZE, true)
        // Only the scaled copy is sent, so the decoded original is recycled.
        thumbBmp.recycle()
        msg.thumbData = ShareUtil.bmpToByteArray(thumb, true)
        val req = SendMessageToWX.Req()
        req.transaction = ShareUtil.buildTransaction("img")
        req.message = msg
        // WXSceneSession sends the message to a chat.
        req.scene = SendMessageToWX.Req.WXSceneSession
        api!!.sendReq(req)
    }

    /**
     * Drawable转bitmap
     * @param drawable
     * @return
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable's own bitmap is returned directly; any other drawable is drawn onto a
        // new ARGB_8888 bitmap.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        // Needs a positive intrinsic width and height, since createBitmap rejects sizes below 1.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds match the canvas, so the drawable fills the whole bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

}
