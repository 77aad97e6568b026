/*
 * Displays one worker's profile and the reviews left for that worker, identified by the userCode
 * read in initParms. doBusiness wires the title bar and click targets, installs an empty review
 * adapter and starts the profile request; onResume then loads the first page of reviews into that
 * adapter each time the screen resumes. The profile response fills the header views and also
 * stores the worker's photo and name in tophoto and toname, which the chat button later copies
 * into the chat target. Chat, report and view-all-reviews each open another screen with userCode
 * in a Bundle, and chat first requires a login token.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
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
import com.pk.im.entity.ChatInfoBean
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActWorkerInfoBinding
import com.zalvalio.hydraulicpressure.entity.MasterlistEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.zalvalio.hydraulicpressure.viewmodel.WorkerInfoViewModel
import kotlinx.coroutines.launch

class WorkerInfoAct : BaseFullscreenVMActivity<WorkerInfoViewModel, ActWorkerInfoBinding>() {
    /**
     * Handles clicks from the views registered in doBusiness; a null view or an unlisted id
     * matches no branch and does nothing.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            R.id.lin_right -> { //举报
                val bundle = Bundle()
                // The report screen receives the worker's code under the key "userCode2", while
                // the evaluation screen below gets it under "userCode".
                bundle.putString("userCode2", userCode)
                startActivity(ReportAct::class.java, bundle)
            }

            R.id.lin_look -> { //用户全部评价
                val bundle = Bundle()
                bundle.putString("userCode", userCode)
                startActivity(EvaluateAct::class.java, bundle)

            }

            R.id.image_chat -> {
                // Without a token the chat flow stops here and only the login prompt appears; no
                // request is made.
                if (TextUtils.isEmpty(HttpUtils.TOKEN)) {
                    showLogin()
                    return
                }
                // The current user's own profile supplies the sender fields, so it is fetched on
                // each tap; a non-zero code hides the progress and opens nothing.
                viewModel!!.viewModelScope.launch {
                    showProgress()
                    val result = viewModel!!.personalInfo()
                    dismissProgress()
                    if (result.code == 0) {
                        val info = ChatInfoBean()
                        info.from = result.data?.userCode
                        info.to = userCode
                        info.fromname = result.data?.userName
                        info.fromphoto = result.data?.userHeader
                        // tophoto and toname are filled by repairuserview; if that request has not
                        // finished or returned a non-zero code, they are still empty strings here.
                        info.tophoto = tophoto
                        info.toname = toname
                        info.identityid = 1
                        val bundle = Bundle()
                        bundle.putSerializable("info", info)
                        startActivity(ChatAct::class.java, bundle)
                    }
                }

            }

        }
    }

    /**
     * Created in setAdapter; masterlist only replaces its data and never builds a new adapter.
     */
    private var adapter: CommonAdapter<MasterlistEntity.DataDTO.ListDTO>? = null

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.setText("师傅详情")
        changeStatusBarTextImgColor(true)
        viewBinding.top.linLeft.setOnClickListener(this)


        viewBinding.top.rightTitle.setText("举报")
        viewBinding.top.rightTitle.setTextColor(ContextCompat.getColor(mContext!!, cn.pk.mylibrary.R.color._333333))
        visible(viewBinding.top.rightTitle)
        viewBinding.top.linRight.setOnClickListener(this)

        viewBinding.imageChat.setOnClickListener(this)
        viewBinding.linLook.setOnClickListener(this)

        // Starts with an empty list so the RecyclerView already has an adapter when masterlist's
        // data arrives.
        setAdapter(ArrayList<MasterlistEntity.DataDTO.ListDTO>())
        // The profile is requested here, once per creation, while the reviews reload on every
        // resume.
        repairuserview()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the review list and total refresh after returning from another
        // screen.
        masterlist()
    }

    /**
     * Requests the profile for userCode, passing the GPS coordinates held in NetworkUtil, and
     * fills the header; a non-zero code or null data leaves the header untouched.
     */
    fun repairuserview() {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.repairuserview(userCode, NetworkUtil.GpsX, NetworkUtil.GpsY)
            dismissProgress()
            if (result.code == 0) {
                result.data?.let {
                    tophoto = getEmptyString(it.realPhoto)
                    toname = getEmptyString(it.realName)
                    // An empty level or a level of 1 or below hides the VIP badge; only values
                    // above 1 show it.
                    if (TextUtils.isEmpty(it.userLevel) || it.userLevel.toInt() <= 1) {
                        viewBinding?.let { binding ->
                            gone(binding.ivVip)
                        }
                    } else {
                        viewBinding?.let { binding ->
                            visible(binding.ivVip)
                        }
                    }


                    GlideUtils.loadCircle(
                        mContext!!,
                        if (TextUtils.isEmpty(it.realPhoto)) "" else it.realPhoto,
                        viewBinding.imageAvatar
                    )
                    viewBinding.tvName.setText(it.realName)
                    // A sex of "0" gets the ic_nan icon and blue age text; every other value,
                    // including empty, takes the ic_nv branch first.
                    if (!TextUtils.isEmpty(it.realSex) && "0" == it.realSex) {
                        viewBinding.imgSex.setImageResource(R.drawable.ic_nan)
                        viewBinding.tvAge.setTextColor(
                            ContextCompat.getColor(
                                mContext!!,
                                cn.pk.mylibrary.R.color._55BEF8
                            )
                        )
                    } else {
                        viewBinding.imgSex.setImageResource(R.drawable.ic_nv)
                        viewBinding.tvAge.setTextColor(
                            ContextCompat.getColor(
                                mContext!!,
                                cn.pk.mylibrary.R.color._FF76D0
                            )
                        )
                    }

                    // Must run after the branch above: for an empty sex it replaces the pink color
                    // with 333333 and hides the icon that branch just set.
                    if (TextUtils.isEmpty(it.realSex)) {
                        viewBinding.tvAge.setTextColor(
                            ContextCompat.getColor(
                                mContext!!,
                                cn.pk.mylibrary.R.color._333333
                            )
                        )
                        gone(viewBinding.imgSex)
                    } else {
                        visible(viewBinding.imgSex)
                    }
                    // The " 未知" placeholder is written for an empty age, but the check below then
                    // hides the view, so it is never seen.
                    viewBinding.tvAge.setText(if (TextUtils.isEmpty(it.realAge)) " 未知" else it.realAge)

                    if (TextUtils.isEmpty(it.realAge)) {
                        gone(viewBinding.tvAge)
                    } else {
                        visible(viewBinding.tvAge)
                    }
                    // The rating is parsed as a double and truncated, so "4.7" gives 4 filled and
                    // 1 empty star; an unparsable value leaves 0, giving five empty stars.
                    var count = 0
                    try {
                        count = it.realReviewStar.toDouble().toInt()
                    } catch (ex: Exception) {

                    }
                    // Cleared first so a repeated load does not append a second row of stars.
                    viewBinding.linX.removeAllViews()
                    for (i in 0 until count) {
                        val imageView = ImageView(mContext)
                        imageView.setImageResource(R.drawable.ic_pf1)
                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.rightMargin = Utils.dpToPx(5f)
                        layoutParams.width = Utils.dpToPx(10f)
                        layoutParams.height = Utils.dpToPx(10f)
                        imageView.layoutParams = layoutParams
                        viewBinding.linX.addView(imageView)
                    }

                    // Pads the row to five stars; with a count above 5 this range is empty and
                    // only the filled stars appear.
                    for (i in 0 until (5 - count)) {
                        val imageView = ImageView(mContext)
                        imageView.setImageResource(R.drawable.ic_pf_nor)
                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.rightMargin = Utils.dpToPx(5f)
                        layoutParams.width = Utils.dpToPx(10f)
                        layoutParams.height = Utils.dpToPx(10f)
                        imageView.layoutParams = layoutParams
                        viewBinding.linX.addView(imageView)
                    }
                    viewBinding.tvOrderNumber.text = it.orderNumber
                    viewBinding.tvRealSkill.setText(it.realSkill)
                }
            }
        }
    }

    fun masterlist() {
        viewModel.viewModelScope.launch {
            // Always asks for page 1 with 15 items, so at most 15 reviews are listed while the
            // header shows the server's total, which can be larger.
            val result = viewModel.masterlist(1, 15, userCode)
            if (result.code == 0) {
                // adapter is null-checked, so the data is dropped if setAdapter has not run.
                result.data?.let { data ->
                    adapter?.setDatas(data.list)
                    viewBinding.tvTotal.setText("用户评价（${data.total}）")
                }
            }
        }
    }

    /**
     * Builds the review adapter; each row shows avatar, name, formatted time, review text, four
     * star rows and a picture grid.
     */
    fun setAdapter(beans: List<MasterlistEntity.DataDTO.ListDTO>) {
        adapter = object : CommonAdapter<MasterlistEntity.DataDTO.ListDTO>(
            mContext,
            R.layout.item_evaluate,
            beans
        ) {
            override fun convert(holder: ViewHolder, t: MasterlistEntity.DataDTO.ListDTO) {
                GlideUtils.loadCircle(
                    mContext!!,
                    if (TextUtils.isEmpty(t.userHeader)) "" else t.userHeader,
                    holder.getView(R.id.img_head)
                )
                holder.setText(R.id.tv_userName, t.userName)
                holder.setText(R.id.tv_time, TimeUtils.getStringToDate1(t.createTime))

                holder.setText(R.id.tv_reMsg, t.reMsg)
                // Unlike the header rating, each star value here goes straight through toInt, so a
                // string such as "4.5" throws and leaves that row at 0 stars; these rows have no
                // empty-star padding.
                var count = 0
                try {
                    count = t.starFull.toInt()
                } catch (ex: Exception) {

                }
                val linX = holder.getView<LinearLayout>(R.id.lin_x)
                // Row views are recycled, so each star container is cleared before refilling;
                // otherwise stars from an earlier review would remain.
                linX?.removeAllViews()
                for (i in 0 until count) {
                    val imageView = ImageView(mContext)
                    imageView.setImageResource(R.drawable.ic_pf)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.rightMargin = Utils.dpToPx(5f)
                    layoutParams.width = Utils.dpToPx(10f)
                    layoutParams.height = Utils.dpToPx(10f)
                    imageView.layoutParams = layoutParams
                    linX?.addView(imageView)
                }

                // Reset before each parse so a failed parse shows 0 stars instead of the previous
                // field's count.
                count = 0
                try {
                    count = t.starAttitude.toInt()
                } catch (ex: Exception) {

                }
                val starAttitude = holder.getView<LinearLayout>(R.id.lin_starAttitude)
                starAttitude?.removeAllViews()
                for (i in 0 until count) {
                    val imageView = ImageView(mContext)
                    imageView.setImageResource(R.drawable.ic_pf)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.rightMargin = Utils.dpToPx(5f)
                    layoutParams.width = Utils.dpToPx(10f)
                    layoutParams.height = Utils.dpToPx(10f)
                    imageView.layoutParams = layoutParams
                    starAttitude?.addView(imageView)
                }
                count = 0
                try {
                    count = t.starResponse.toInt()
                } catch (ex: Exception) {

                }
                val starResponse = holder.getView<LinearLayout>(R.id.lin_starResponse)
                starResponse?.removeAllViews()
                for (i in 0 until count) {
                    val imageView = ImageView(mContext)
                    imageView.setImageResource(R.drawable.ic_pf)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.rightMargin = Utils.dpToPx(5f)
                    layoutParams.width = Utils.dpToPx(10f)
                    layoutParams.height = Utils.dpToPx(10f)
                    imageView.layoutParams = layoutParams
                    starResponse?.addView(imageView)
                }
                count = 0
                try {
                    count = t.starSpeciality.toInt()
                } catch (ex: Exception) {

                }
                val starSpeciality = holder.getView<LinearLayout>(R.id.lin_starSpeciality)
                starSpeciality?.removeAllViews()
                for (i in 0 until count) {
                    val imageView = ImageView(mContext)
                    imageView.setImageResource(R.drawable.ic_pf)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.rightMargin = Utils.dpToPx(5f)
                    layoutParams.width = Utils.dpToPx(10f)
                    layoutParams.height = Utils.dpToPx(10f)
                    imageView.layoutParams = layoutParams
                    starSpeciality?.addView(imageView)
                }


                // rePic holds comma-separated picture entries; an empty value produces an empty
                // grid.
                setImage(
                    holder.getView(R.id.recyclerview),
                    if (TextUtils.isEmpty(t.rePic)) "" else t.rePic
                )
            }

        }
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }

    /**
     * Installs a new three-column adapter on a row's nested list every time that row is bound.
     */
    fun setImage(recyclerView: MaxRecyclerView, contImg: String) {
        val list: MutableList<String> = ArrayList()
        // Needed because splitting an empty string yields one empty element; "a,b" yields the two
        // entries "a" and "b".
        if (!TextUtils.isEmpty(contImg)) {
            val strings = contImg.split(",")
            list.addAll(strings)
        }
        val adapter: CommonAdapter<String> =
            object : CommonAdapter<String>(mContext, R.layout.item_image, list) {
                override fun convert(holder: ViewHolder?, t: String) {
                    val imageView = holder!!.getView<ImageView>(R.id.image)
                }
            }
        recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        // Rows are bound many times; the count check keeps the spacing decoration from being added
        // again to the same recycled list.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                Utils.dpToPx(10f), false
            )
        )
        recyclerView.adapter = adapter
    }


    /**
     * Empty until initParms runs; every request and forwarded Bundle uses this value.
     */
    var userCode = ""
    var tophoto = ""
    var toname = ""

    /**
     * Reads the worker's code from the "userCode" extra, defaulting to empty when the key is
     * missing; a null Bundle also leaves it empty.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            userCode = it.getString("userCode", "")
        }
    }

    /**
     * Shown when chat is tapped without a token; confirming opens LoginPhoneAct with status 1 in
     * its Bundle and dismisses the popup.
     */
    fun showLogin() {
        val popup = TipsPopup(mContext)
        popup.setPopupGravity(Gravity.CENTER)
        popup.showPopupWindow()
        popup.setRightTitle("去登录")
        popup.setTitle("您还未登录，请先登录")
        popup.sel = object : TipsPopup.Sel {
            override fun sure() {
                val bundle = Bundle()
                bundle.putInt("status", 1)
                startActivity(LoginPhoneAct::class.java, bundle)
                popup.dismiss()
            }
        }
    }
}
