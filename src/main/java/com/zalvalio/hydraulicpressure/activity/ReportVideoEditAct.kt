/*
 * Lets the user finish a video report and send it. initParms supplies the video path and cover
 * image. The cover can be replaced by a result from EditPicAct, and labels are collected in a
 * grid. Labels come from a server dictionary picked on a wheel popup, or are typed into
 * LabelPopup. On confirm, the description, the comma-joined labels, the cover, the video path and
 * NetworkUtil's location values go into a TiktokinfoaddBody, which is posted. doBusiness must
 * build the adapter before any label can be added, since both popups add through it.
 */
package com.zalvalio.hydraulicpressure.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.popup.WheelViewPopup
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.GridSpacingItemDecoration
import com.bumptech.glide.Glide
import com.pk.im.act.VideoPlayerAct
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActReportVideoEditBinding
import com.zalvalio.hydraulicpressure.entity.DictListEntity
import com.zalvalio.hydraulicpressure.entity.TiktokinfoaddBody
import com.zalvalio.hydraulicpressure.popup.LabelPopup
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.zalvalio.hydraulicpressure.viewmodel.ReportVideoEditViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReportVideoEditAct : BaseFullscreenVMActivity<ReportVideoEditViewModel, ActReportVideoEditBinding>() {


    /**
     * Shared by the EditPicAct launch and the check in onActivityResult, so the two stay matched.
     */
    private var RequestCode = 10
    /**
     * Backs the label grid and is also where submit reads the labels from, through datas.
     */
    var adapter: CommonAdapter<String>? = null
    var videoPath = ""
    /**
     * Cover path shown with Glide and sent as tiktokVideoImg; it is replaced when EditPicAct
     * returns an image.
     */
    var tiktokVideoImg = ""
    /**
     * Not assigned in this class; it is sent as tiktokTitle with whatever value it holds.
     */
    var tiktokTitle = ""

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.image_play -> {
                val bundle = Bundle()
                bundle.putString("url", videoPath)
                startActivity(VideoPlayerAct::class.java, bundle)
            }
            R.id.tv_edit -> {
                val bundle = Bundle()
                bundle.putString("tiktokVideoImg", tiktokVideoImg)
                _startActivityForResult(EditPicAct::class.java, bundle, RequestCode)
            }
            R.id.layout_label -> {
                // Fetches the tiktok_label dictionary. With code 0, each entry's dictLabel becomes
                // a wheel option; any other code shows the server message.
                viewModel.viewModelScope.launch {
                    showProgress()
                    val data = viewModel.getDictList("tiktok_label")
                    dismissProgress()
                    if (data.code == 0) {
                        val list: MutableList<String> = java.util.ArrayList<String>()
                        for (dataBean: DictListEntity.DataBean in data.data!!) {
                            list.add(dataBean.dictLabel)
                        }
                        showWheelview(list)
                    } else {
                        showToast(1, data.msg)
                    }
                }

            }

            R.id.layout_add -> {
                val pressureUnitPopup = LabelPopup(mContext)
                pressureUnitPopup.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                pressureUnitPopup.showPopupWindow()
                // A blank entry keeps the popup open with an error toast; anything else is
                // appended as a label and closes the popup.
                pressureUnitPopup.setSel(object : LabelPopup.Sel {
                    override fun sure(price: String) {
                        if (TextUtils.isEmpty(price)){
                            toasterr("请输入标签")
                            return
                        }
                        adapter?.addData(price)
                        pressureUnitPopup.dismiss()
                    }

                })
            }
            R.id.image_sure -> {
                val des = viewBinding.edTiktokDes.text.toString()
                if (TextUtils.isEmpty(des)) {
                    toasterr("请输入描述")
                    return
                }
                // Labels are sent as one comma-separated string
                val builder = StringBuilder()
                adapter?.datas?.let {
                    for (string in it) {
                        builder.append(string).append(",")
                    }
                }

                // Example: labels "a" and "b" build "a,b,", and dropping the trailing comma gives
                // "a,b". With no labels the builder is empty and the label is "".
                val tiktokLabel = if (builder.length > 0) {
                    builder.deleteCharAt(builder.length - 1).toString()
                } else {
                    ""
                }

                val body = TiktokinfoaddBody()
                body.tiktokVideoImg = tiktokVideoImg
                body.tiktokVideo = videoPath
                body.tiktokTitle = tiktokTitle
                body.tiktokDes = des
                body.tiktokLabel = tiktokLabel
                // Location values are read from NetworkUtil's shared fields at the moment of
                // submit, not when the screen opened.
                body.tiktokAreaCode = NetworkUtil.areaCode
                body.tiktokAddress = NetworkUtil.Address
                body.tiktokGpsX = NetworkUtil.GpsX
                body.tiktokGpsY = NetworkUtil.GpsY

                // The progress indicator is hidden before the result is handled. After 200 ms,
                // code 0 opens ReportSuccessAct and any other code shows the server message.
                viewModel.viewModelScope.launch {
                    showProgress()
                    val data = viewModel.tiktokinfoadd(body)
                    dismissProgress()
                    delay(200)
                    if (data.code == 0) {
                        _startActivity(ReportSuccessAct::class.java)
                    } else {
                        toasterr(data.msg)
                    }
                }
            }

        }
    }


    override fun initParms(parms: Bundle?) {
        parms?.let {
            // Missing keys fall back to empty strings.
            videoPath = parms.getString("videoPath", "")
            tiktokVideoImg = parms.getString("tiktokVideoImg", "")
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)

        viewBinding.top.title.text = "发布编辑"
        viewBinding.tvEdit.setOnClickListener(this)

        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.fragmentVideo.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
        viewBinding.imagePlay.setOnClickListener(this)
        viewBinding.layoutLabel.setOnClickListener(this)
        viewBinding.layoutAdd.setOnClickListener(this)

        // Shows the cover from the intent; onActivityResult reloads this same view when the cover
        // changes.
        Glide.with(mContext!!).load(tiktokVideoImg).into(viewBinding.image)
        // Starts the grid with no labels; both label popups add into this adapter.
        setAapter(ArrayList())

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK reply to the EditPicAct request changes the cover, so a cancelled edit keeps
        // the old image.
        if (Activity.RESULT_OK == resultCode && RequestCode == requestCode) {
            tiktokVideoImg = data!!.getStringExtra("tiktokVideoImg")!!
            Glide.with(mContext!!).load(tiktokVideoImg).into(viewBinding.image)
        }
    }

    /**
     * Offers the given labels on a wheel; the chosen one is appended to the grid.
     */
    fun showWheelview(list: List<String>) {
        val wheelViewPopup = WheelViewPopup(mContext!!, list)
        wheelViewPopup.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        wheelViewPopup.showPopupWindow()
        wheelViewPopup.setData()
        wheelViewPopup.setWheelViewClick(object : WheelViewPopup.WheelViewClick {
            override fun click(data: String) {
                var data1 = data
                // Nothing picked: fall back to the first entry
                if (TextUtils.isEmpty(data1)) {
                    data1 = list[0]
                }
                adapter?.addData(data1)
                wheelViewPopup.dismiss()
            }
        })

    }


    /**
     * Lays labels out three per row with 10 dp spacing. Each item shows its text and a delete
     * control.
     */
    fun setAapter(list: ArrayList<String>) {
        adapter = object : CommonAdapter<String>(mContext, R.layout.item_label, list) {
            override fun convert(holder: ViewHolder, t: String) {
                holder.setText(R.id.tv_title, t)
                holder.getView<TextView>(R.id.tv_del).setOnClickListener {
                    // The position is read at tap time, not bind time, so after earlier removals
                    // shift rows the tapped row is still the one removed.
                    this@ReportVideoEditAct.adapter?.remove(holder.adapterPosition)
                }
            }
        }
        viewBinding.recyclerview.layoutManager = GridLayoutManager(mContext, 3)
        viewBinding.recyclerview.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                Utils.dpToPx(10f), false
            )
        )
        viewBinding.recyclerview.adapter = adapter
    }
}
