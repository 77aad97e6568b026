/*
 * Shows a paged, searchable list of video entries under four tabs, and each tab has its own
 * view-model list call and its own removal call. Tab clicks and the search box set pos and
 * tiktokTitle, then setData() restyles the tabs and reloads page 1. The pull-to-refresh layout
 * drives refresh and load-more through setData(Boolean), which fills the shared adapter. Edit mode
 * shows a selection mark on each row and a bottom bar whose delete button sends the checked
 * entries' codes as one comma-joined string. wxShare loads the image at url, and once it is ready
 * wx sends it to a WeChat chat.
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
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.entity.ResponseResult
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.MultiStateView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.pk.im.act.VideoPlayerAct
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActMyVideoBinding
import com.zalvalio.hydraulicpressure.entity.AddListEntity
import com.zalvalio.hydraulicpressure.utils.ShareUtil
import com.zalvalio.hydraulicpressure.viewmodel.MyVideoViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 我的视频
 */
class MyVideoAct : BaseFullscreenVMActivity<MyVideoViewModel, ActMyVideoBinding>() {

    /**
     * True when the header select-all mark is on; the header toggle and the per-row marks in
     * setAapter1 both keep it in step with the rows.
     */
    var check = false//选择
    var edit = false//编辑
    var item_click = false
    /**
     * Tab index 0 to 3. It picks which list call setData(Boolean) makes and which removal call a
     * delete makes; any other value matches no branch.
     */
    var pos = 0
    /**
     * Page requested by the latest load. Refresh resets it to 1, load-more raises it by one, and
     * it is lowered again when that page adds nothing.
     */
    var pageNum = 1
    var pageSize = 15
    /**
     * setData(Boolean) sets this to the kind of the latest request; the success path of a load
     * reads this field rather than the value its own call started with.
     */
    var refresh = true
    /**
     * Image address that wxShare loads and shares.
     */
    var url = ""
    /**
     * Search text from the input box, passed unchanged to whichever of the four list calls runs.
     */
    var tiktokTitle = ""

    /**
     * Dispatches clicks for the back button, the four tabs, the edit toggle and the bottom bar's
     * cancel and delete buttons.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            // Each tab only sets pos; setData() then restyles the tabs and reloads page 1 of that
            // list, keeping the current search text.
            R.id.tv_t1 -> {
                pos = 0
                setData()
            }
            R.id.tv_t2 -> {
                pos = 1
                setData()
            }
            R.id.tv_t3 -> {
                pos = 2
                setData()
            }
            R.id.tv_t4 -> {
                pos = 3
                setData()
            }
            R.id.right_title -> {//编辑
                // Leaving edit mode clears the header select-all state and every row mark, then
                // hides the bottom bar; the tv_left branch below does the same.
                if (edit) {
                    viewBinding.top.rightTitle.setText("编辑")
                    edit = false
                    check = false
                    viewBinding.checkbox.setImageResource(R.drawable.ic_nor1)
                    for (itm in adapter!!.getDatas()) {
                        itm.isCheck = false
                    }
                    adapter?.notifyDataSetChanged()
                    gone(viewBinding.linBottom)
                } else {
                    viewBinding.top.rightTitle.setText("取消")
                    edit = true
                    for (itm in adapter!!.getDatas()) {
                        itm.isCheck = false
                    }
                    adapter?.notifyDataSetChanged()
                    visible(viewBinding.linBottom)
                }
            }
            R.id.tv_left -> {//取消
                viewBinding.top.rightTitle.setText("编辑")
                edit = false
                check = false
                viewBinding.checkbox.setImageResource(R.drawable.ic_nor1)
                for (itm in adapter!!.getDatas()) {
                    itm.isCheck = false
                }
                adapter?.notifyDataSetChanged()
                gone(viewBinding.linBottom)
            }
            R.id.tv_right -> {//删除
                // Joins the codes of checked rows with commas. For example, rows with codes 11 and
                // 14 checked give "11,14,", and the trailing comma is removed to give "11,14".
                var builder = StringBuilder()
                for (itm in adapter!!.getDatas()) {
                    if (itm.isCheck) {
                        builder.append(itm.tiktokCode).append(",")
                    }
                }
                var code = ""
                if (builder.length > 0) {
                    code = builder.deleteCharAt(builder.length - 1).toString()
                }
                // With no checked row, code stays empty and no request is sent.
                if (TextUtils.isEmpty(code)) {
                    toasterr("请选择删除的视频")
                    return
                }
                // One request removes all checked entries. pos picks the endpoint with the same
                // mapping the per-row delete uses.
                viewModel.viewModelScope.launch {
                    showProgress()
                    var bean: ResponseResult<*>? = null
                    when (pos) {
                        0 -> {//删除我发布的视频
                            bean = viewModel.tiktokinforemove(code)
                        }
                        1 -> {//取消点赞
                            bean = viewModel.likecancel(code)
                        }
                        2 -> {//取消收藏
                            bean = viewModel.favcancel(code)
                        }
                        3 -> {
                            bean = viewModel.collectcancel(code)
                        }
                    }
                    // Progress is dismissed and a 200 ms pause taken before the result is
                    // reported.
                    dismissProgress()
                    delay(200)
                    // On success, autoRefresh triggers onRefresh, which reloads page 1 of the
                    // current tab through setData(true).
                    if (bean!!.code == 0) {
                        toast("删除成功")
                        viewBinding?.smartRefresh?.autoRefresh()
                    } else {
                        toasterr(bean.msg)
                    }
                }
            }
        }
    }

    /**
     * Wires all listeners and the adapter, then starts the first load. The adapter must exist
     * before autoRefresh, because the load result is written into it and its size is read with a
     * non-null assertion.
     */
    override fun doBusiness(mContext: Context?) {
        viewBinding?.top?.title?.setText("我的视频")
        // Creates the WeChat API handle that wx later uses to send; wx asserts it is non-null.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        changeStatusBarTextImgColor(true)
        visible(viewBinding.top.rightTitle)
        // Uses a non-null assertion on mContext, so the context passed in must not be null.
        viewBinding.top.rightTitle.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._999999))
        viewBinding.tvLeft.setOnClickListener(this)
        viewBinding.tvRight.setOnClickListener(this)
        viewBinding.edContent.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only a key event carrying Enter triggers a search. Editor actions delivered with
                // a null event return false and are left to default handling.
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {//搜索
                    tiktokTitle = viewBinding.edContent.text.toString()
                    setData()
                    return true
                }
                return false
            }
        })
        // Header select-all toggle: flips check, applies it to every loaded row, and swaps the
        // header icon to match.
        viewBinding.checkbox.setOnClickListener {
            check = !check
            if (check) {
                for (itm in adapter!!.getDatas()) {
                    itm.isCheck = true
                }
                adapter?.notifyDataSetChanged()
                viewBinding.checkbox.setImageResource(R.drawable.ic_sel2)
            } else {
                for (itm in adapter!!.getDatas()) {
                    itm.isCheck = false
                }
                adapter?.notifyDataSetChanged()
                viewBinding.checkbox.setImageResource(R.drawable.ic_nor1)
            }
        }
        viewBinding.top.rightTitle.setText("编辑")
        viewBinding.tvT1.setOnClickListener(this)
        viewBinding.tvT2.setOnClickListener(this)
        viewBinding.tvT3.setOnClickListener(this)
        viewBinding.tvT4.setOnClickListener(this)

        viewBinding.top.rightTitle.setOnClickListener(this)
        viewBinding?.top?.linLeft?.setOnClickListener(this)
        // A pull down reloads page 1 and a pull up loads the next page, both for the current tab
        // and search text.
        viewBinding?.smartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                setData(false)
            }

        })
        // Starts with an empty list; setAapter1 creates the item_video2 row adapter that later
        // loads fill.
        setAapter1(ArrayList<AddListEntity.DataDTO.ListDTO>())
        // autoRefresh fires onRefresh, so the first load goes through setData(true).
        viewBinding?.smartRefresh?.autoRefresh()
    }

    /**
     * Sets all four tabs to grey on white, then the tab at pos to dark on the highlight shape,
     * then reloads from page 1. Tab clicks, search and per-row deletes call it.
     */
    fun setData() {
        viewBinding.tvT1.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._999999))
        viewBinding.tvT2.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._999999))
        viewBinding.tvT3.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._999999))
        viewBinding.tvT4.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._999999))

        viewBinding.tvT1.setBackgroundResource(R.drawable.shape_ffffff_r12)
        viewBinding.tvT2.setBackgroundResource(R.drawable.shape_ffffff_r12)
        viewBinding.tvT3.setBackgroundResource(R.drawable.shape_ffffff_r12)
        viewBinding.tvT4.setBackgroundResource(R.drawable.shape_ffffff_r12)
        when (pos) {
            0 -> {
                viewBinding.tvT1.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._333333))
                viewBinding.tvT1.setBackgroundResource(R.drawable.shape_f8d24d_r12)
            }
            1 -> {
                viewBinding.tvT2.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._333333))
                viewBinding.tvT2.setBackgroundResource(R.drawable.shape_f8d24d_r12)
            }
            2 -> {
                viewBinding.tvT3.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._333333))
                viewBinding.tvT3.setBackgroundResource(R.drawable.shape_f8d24d_r12)
            }
            3 -> {
                viewBinding.tvT4.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._333333))
                viewBinding.tvT4.setBackgroundResource(R.drawable.shape_f8d24d_r12)
            }
        }
        setData(true)
    }

    /**
     * Shared by the loader and the select-all, edit and delete handlers, several of which assert
     * it non-null; setAapter and setAapter1 each replace it.
     */
    var adapter: CommonAdapter<AddListEntity.DataDTO.ListDTO>? = null
    /**
     * Latest list request, kept so a refresh can cancel one still running.
     */
    private var loadJob: Job? = null
    /**
     * Loads one page for the current tab and merges it into the adapter. refresh true replaces the
     * rows with page 1; false requests the page after pageNum and appends it.
     */
    fun setData(refresh: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        this@MyVideoAct.refresh = refresh
        // Only refresh cancels the earlier job, so a slower response from another tab or search
        // cannot land after the new one; load-more leaves a running load alone.
        if (refresh) {
            loadJob?.cancel()
        }
        loadJob = viewModel.viewModelScope.launch {

            var bean: ResponseResult<AddListEntity.DataDTO>? = null
            // Each tab gets the same paging arguments and search text; for example, a second
            // load-more on tab 1 calls likeList(3, 15, tiktokTitle).
            when (pos) {
                0 -> {
                    bean = viewModel.addList(pageNum, pageSize, tiktokTitle)
                }
                1 -> {
                    bean = viewModel.likeList(pageNum, pageSize, tiktokTitle)
                }
                2 -> {
                    bean = viewModel.favList(pageNum, pageSize, tiktokTitle)
                }
                3 -> {
                    bean = viewModel.collectList(pageNum, pageSize, tiktokTitle)
                }
            }
            // Both indicators are finished whichever kind of load ran, so the layout stops
            // whichever gesture started it.
            viewBinding?.smartRefresh?.finishRefresh()
            viewBinding?.smartRefresh?.finishLoadMore()

            dismissProgress()
            if (bean != null && bean.code == 0) {
                // Load-more path. It reads the field, which a later call may have changed while
                // this request ran.
                if (!(this@MyVideoAct).refresh) {//加载更多
                    if (bean.data != null && bean.data!!.list != null) {

                        // If the adapter already holds total rows, the page is dropped and pageNum
                        // steps back. For example, 30 rows with total 30 on page 3 return pageNum
                        // to 2, so the next pull asks for page 3 again. The early return skips the
                        // empty-state update below.
                        if (adapter?.datas!!.size >= bean!!.data!!.total) {
                            pageNum--
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            //总数
                            return@launch
                        } else {
                            adapter?.addDatas(bean.data!!.list)
                        }
                    } else {
                        // A missing data or list is handled like the end of data: the page steps
                        // back and the rows stay as they are.
                        pageNum--
                        if (pageNum < 1) {
                            pageNum = 1
                        }
                        return@launch
                    }
                } else {
                    // Refresh path: page 1 replaces all rows, or clears them when the response has
                    // no list.
                    if (bean.data != null && bean.data!!.list != null) {
                        adapter?.setDatas(bean.data!!.list as ArrayList<AddListEntity.DataDTO.ListDTO>)
                    } else {
                        adapter?.clearDatas()
                    }
                }
            } else {
                // On failure, a load-more gives its page number back so a retry asks for the same
                // page; this reads the parameter captured at launch.
                if (!refresh && pageNum > 1) {
                    pageNum--
                }
                toasterr(bean!!.msg)
            }

            // Shows the empty view when no row remains, otherwise the list.
            if (adapter!!.datas!!.size == 0) {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.EMPTY)
            } else {
                viewBinding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
            }
        }
    }

    /**
     * Builds a row adapter on item_video with a CheckBox, a play button and a per-row delete, and
     * sets it on the list with a vertical layout. doBusiness installs setAapter1 instead.
     */
    fun setAapter(list: ArrayList<AddListEntity.DataDTO.ListDTO>) {
        adapter = object :
            CommonAdapter<AddListEntity.DataDTO.ListDTO>(mContext, R.layout.item_video, list) {
            override fun convert(holder: ViewHolder, t: AddListEntity.DataDTO.ListDTO) {
                if (edit) {
                    holder.setVisible(R.id.checkbox, true)
                } else {
                    holder.setVisible(R.id.checkbox, false)
                }
                holder.setText(R.id.tv_number, "${t.tiktokCollect}")
                var checkBox = holder.getView<CheckBox>(R.id.checkbox)
                checkBox.setChecked(t.isCheck)
                checkBox.setOnClickListener {
                    t.isCheck = !t.isCheck
                    for (itm in adapter!!.getDatas()) {
                        itm.isCheck
                    }
                    adapter?.notifyDataSetChanged()
                }
                GlideUtils.load(
                    mContext!!,
                    t.tiktokVideoImg.getEmptyString(),
                    holder.getView<ImageView>(R.id.image)
                )
                holder.setText(R.id.tv_number, "${t.tiktokLike}")
                var image_play = holder.getView<ImageView>(R.id.image_play)
                // Opens the player with the row's video address under the key "url".
                image_play.setOnClickListener {
                    //播放
                    var bundle = Bundle()
                    bundle.putString("url", t.tiktokVideo)
                    startActivity(VideoPlayerAct::class.java, bundle)
                }
                var del = holder.getView<FrameLayout>(R.id.del)
                // Removes only this row's entry through the endpoint for the current tab, then
                // reloads page 1 through setData() on success.
                del.setOnClickListener {
                    viewModel.viewModelScope.launch {
                        showProgress()
                        var bean: ResponseResult<*>? = null
                        var code: String = t.tiktokCode
                        when (pos) {
                            0 -> {//删除我发布的视频
                                bean = viewModel.tiktokinforemove(code)
                            }
                            1 -> {//取消点赞
                                bean = viewModel.likecancel(code)
                            }
                            2 -> {//取消收藏
                                bean = viewModel.favcancel(code)
                            }
                            3 -> {
                                bean = viewModel.collectcancel(code)
                            }
                        }
                        dismissProgress()
                        delay(200)
                        if (bean!!.code == 0) {
                            toast("删除成功")
                            setData()
                        } else {
                            toasterr(bean.msg)
                        }
                    }
                }
            }
        }
        viewBinding.recyclerview.setLayoutManager(LinearLayoutManager(mContext))
        viewBinding.recyclerview.setAdapter(adapter)
    }

    /**
     * Installs the row adapter used at start-up, on item_video2: avatar, text, time, label chips,
     * cover, play and delete, plus an ImageView selection mark shown only in edit mode.
     */
    fun setAapter1(list: ArrayList<AddListEntity.DataDTO.ListDTO>) {
        adapter = object :
            CommonAdapter<AddListEntity.DataDTO.ListDTO>(mContext, R.layout.item_video2, list) {
            override fun convert(holder: ViewHolder, t: AddListEntity.DataDTO.ListDTO) {
                GlideUtils.load(
                    mContext!!,
                    t.userHeader.getEmptyString(),
                    holder.getView<ImageView>(R.id.image_avatar)
                )
                holder.setText(R.id.tv_title, t.tiktokDes.getEmptyString())
                holder.setText(R.id.tv_name, t.userName.getEmptyString())
                holder.setText(R.id.tv_time, Utils.getTime2(t.createTime))
                // Rows are rebound on notifyDataSetChanged, which is how edit-mode toggles show or
                // hide every mark.
                if (edit) {
                    holder.setVisible(R.id.checkbox, true)
                } else {
                    holder.setVisible(R.id.checkbox, false)
                }
                // The mark's icon follows the row's isCheck flag, so row selection lives on the
                // data item, not on the view.
                if (t.isCheck) {
                    holder.getView<ImageView>(R.id.checkbox).setImageResource(R.drawable.ic_sel2)
                } else {
                    holder.getView<ImageView>(R.id.checkbox).setImageResource(R.drawable.ic_nor1)
                }
                holder.setText(R.id.tv_number, "${t.tiktokCollect}")
                var checkBox = holder.getView<ImageView>(R.id.checkbox)
                checkBox.setOnClickListener {
                    t.isCheck = !t.isCheck
                    // Recomputes select-all after each row toggle. For example, with three rows
                    // and two checked, checking the third makes all true, so check becomes true
                    // and the header shows ic_sel2; unchecking any row turns it off again.
                    var all = true
                    for (itm in adapter!!.getDatas()) {
                        if (itm.isCheck) {

                        } else {
                            all = false
                        }
                    }
                    check = all
                    if (all) {
                        viewBinding.checkbox.setImageResource(R.drawable.ic_sel2)
                    } else {
                        viewBinding.checkbox.setImageResource(R.drawable.ic_nor1)
                    }
                    adapter?.notifyDataSetChanged()
                }
                // Each bind sets a fresh label adapter and layout manager on the nested list.
                setLabelAdapter(
                    holder.getView<RecyclerView>(R.id.recyclerview_label),
                    t.tiktokLabel.getEmptyString()
                )
                GlideUtils.load(
                    mContext!!,
                    t.tiktokVideoImg.getEmptyString(),
                    holder.getView<ImageView>(R.id.image)
                )
                // Writes the like count into the same tv_number view, so it replaces the collect
                // count set above.
                holder.setText(R.id.tv_number, "${t.tiktokLike}")
                var image_play = holder.getView<ImageView>(R.id.image_play)
                image_play.setOnClickListener {
                    //播放
                    var bundle = Bundle()
                    bundle.putString("url", t.tiktokVideo)
                    startActivity(VideoPlayerAct::class.java, bundle)
                }
                var del = holder.getView<FrameLayout>(R.id.del)
                // Same removal flow as in setAapter: one code, with the endpoint chosen by pos,
                // then setData() reloads page 1 on success.
                del.setOnClickListener {
                    viewModel.viewModelScope.launch {
                        showProgress()
                        var bean: ResponseResult<*>? = null
                        var code: String = t.tiktokCode
                        when (pos) {
                            0 -> {//删除我发布的视频
                                bean = viewModel.tiktokinforemove(code)
                            }
                            1 -> {//取消点赞
                                bean = viewModel.likecancel(code)
                            }
                            2 -> {//取消收藏
                                bean = viewModel.favcancel(code)
                            }
                            3 -> {
                                bean = viewModel.collectcancel(code)
                            }
                        }
                        dismissProgress()
                        delay(200)
                        if (bean!!.code == 0) {
                            toast("删除成功")
                            setData()
                        } else {
                            toasterr(bean.msg)
                        }
                    }
                }
            }
        }
        viewBinding.recyclerview.setLayoutManager(LinearLayoutManager(mContext))
        viewBinding.recyclerview.setAdapter(adapter)
    }

    /**
     * Splits a label string into chips on the first separator found, checked in this order: comma,
     * semicolon, full-width semicolon, enumeration comma. For example, "a,b;c" contains a comma,
     * so it gives "a" and "b;c". An empty label gives no chips, and a label with no separator
     * gives one chip.
     */
    fun setLabelAdapter(recyclerview: RecyclerView, label: String) {
        var list: ArrayList<String> = ArrayList()
        if (!TextUtils.isEmpty(label)) {
            if (label.contains(",")) {
                list.addAll(label.split(","))
            } else if (label.contains(";")) {
                list.addAll(label.split(";"))
            } else if (label.contains("；")) {
                list.addAll(label.split("；"))
            } else if (label.contains("、")) {
                list.addAll(label.split("、"))
            } else {
                list.add(label)
            }
        }

        // 最多显示6个标签
        var list2: List<String> = list
        // Keeps the first six labels, so a string with eight gives chips for the first six only.
        if (list2.size > 6) {
            list2 = list2.subList(0, 6)
        }
        val adapter = object : CommonAdapter<String>(mContext, R.layout.item_label2, list2) {
            override fun convert(holder: ViewHolder, t: String) {
                holder.setText(R.id.tv_label, t)
            }
        }
        // Row direction starting at the left edge lays the chips out left to right.
        val manager = FlexboxLayoutManager(this)
        manager.flexDirection = FlexDirection.ROW //主轴为水平方向，起点在左端。
        manager.justifyContent = JustifyContent.FLEX_START //从起点开始依次排列
        recyclerview.setLayoutManager(manager)
        recyclerview.setAdapter(adapter)
    }

    private var api: IWXAPI? = null
    /**
     * Loads the image at url with Glide, showing the default avatar while loading or on error.
     * When the image is ready, the listener passes it to wx and dismisses progress.
     */
    public fun wxShare() {
        Glide.with(this)
            .load(url)
            .placeholder(com.pk.im.R.drawable.default_avatar)
            .error(com.pk.im.R.drawable.default_avatar)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide go on to show the error drawable in the target; no
                // share happens.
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
                    wx(resource)
                    dismissProgress()
                    // Returning true tells Glide the resource is handled, so the target below does
                    // not receive it and its log line does not run on success.
                    return true
                }

            })

            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, glideAnimation: Transition<in Drawable>?) {
                    Log.i("test15", "onResourceReady=")
                }

            })
    }

    /**
     * Thumbnail edge in pixels; the icon is scaled to 150 by 150.
     */
    private val THUMB_SIZE = 150
    /**
     * Sends the drawable as an image message to a WeChat chat session. doBusiness must run first,
     * because api is asserted non-null.
     */
    fun wx(drawable: Drawable) {
        val imgObj = WXImageObject(drawableToBitmap(drawable))
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        // The thumbnail comes from the ic_yy drawable, not from the shared image.
        val bitmap: Bitmap = BitmapFactory.decodeResource(this.resources, R.drawable.ic_yy)
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)
        // The decoded original is recycled once the scaled copy exists, since only the scaled copy
        // is used after this.
        bitmap.recycle()
        msg.thumbData = ShareUtil.bmpToByteArray(scaledBitmap, true)
        val req = SendMessageToWX.Req()
        // Transaction tag built by ShareUtil from "img".
        req.transaction = ShareUtil.buildTransaction("img")
        req.message = msg
        // WXSceneSession sends the message to a chat conversation rather than to moments or
        // favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession
        api!!.sendReq(req)
    }

    /**
     * A BitmapDrawable hands back its own bitmap; any other drawable is drawn onto a new ARGB_8888
     * bitmap of its intrinsic size.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The bounds cover the whole canvas, so the drawable fills the new bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Takes no launch parameters; the Bundle is ignored.
     */
    override fun initParms(parms: Bundle?) {

    }
}
