/*
 * Shows the detail of one order, loaded by orderCode together with the stored device coordinates,
 * and redraws the contact, money, media and status-specific buttons on every onResume. Location
 * comes first: without stored coordinates the screen goes through the location-permission path and
 * starts an AMap client instead of loading. Photos live in four slots. pic1 and pic2 are joined
 * into orderPhotoWill, and pic3 and pic4 into orderPhotoWorked. photo_state names the slot being
 * filled; both the single-file view model upload and the multi-file addpic path write slots, save
 * the joined string through orderedit and reload through orderview. In status "3" the slot images
 * pick photos and the delete icons stay visible; in other statuses the slot images open a preview.
 */
package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.pk.im.act.PreViewAct
import com.pk.im.act.VideoPlayerAct
import com.pk.im.engine.GlideEngine
import com.pk.im.entity.ChatInfoBean
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.adapter.ImageNetAdapter1
import com.zalvalio.hydraulicpressure.databinding.ActMasterOrderInfoBinding
import com.zalvalio.hydraulicpressure.entity.DataBean
import com.zalvalio.hydraulicpressure.entity.OrdereditBody
import com.zalvalio.hydraulicpressure.entity.UploadFileEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.popup.PermissionPopup
import com.zalvalio.hydraulicpressure.popup.Tips1Popup
import com.zalvalio.hydraulicpressure.popup.TipsPopup
import com.zalvalio.hydraulicpressure.utils.AMapHelper
import com.zalvalio.hydraulicpressure.utils.NetworkUtil
import com.zalvalio.hydraulicpressure.viewmodel.MasterOrderInfoViewModel
import com.youth.banner.indicator.CircleIndicator
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The view model and binding types given to the base class back every getViewModel() call and
 * viewBinding access below; all network work runs in viewModelScope coroutines.
 */
class MasterOrderInfoAct : BaseFullscreenVMActivity<MasterOrderInfoViewModel, ActMasterOrderInfoBinding>() {

    /**
     * Filled from the launch bundle key "orderstatus", with 0 as the default when the key is
     * absent.
     */
    var orderstatus = 0
    /**
     * Key of the order for every request here (detail load, edit, finish) and passed on to the
     * refund and review screens; it stays empty until initParms reads "orderCode".
     */
    var orderCode: String = ""
    /**
     * Scratch list handed to the preview screen; each preview handler clears and refills it before
     * building the intent, so it never carries URLs from a previous tap.
     */
    var classStyleEntities: ArrayList<String> = ArrayList()
    /**
     * User code of the other party on the order, set by orderview from data.userCode; chat uses it
     * as the recipient and the report screen receives it as "userCode2". It is empty until the
     * first successful load.
     */
    var c_userCode: String = ""
    /**
     * Index of the photo slot being filled. 0 and 1 make up orderPhotoWill (pic1, pic2); 2 and 3
     * make up orderPhotoWorked (pic3, pic4). It is written before selPhoto and read later by
     * selectPic, the upload observer and addpic, so its value at upload time decides where a URL
     * lands.
     */
    var photo_state = 0
    /**
     * Comma-joined URLs of pic1 and pic2 as the server stores them. It is rebuilt locally after
     * each upload or delete and sent through orderedit, then overwritten from the server copy on
     * the next orderview.
     */
    var orderPhotoWill = ""
    /**
     * Counterpart of orderPhotoWill, built from pic3 and pic4 and sent as orderPhotoWorked.
     */
    var orderPhotoWorked = ""
    /**
     * Avatar and name of the other party, taken from the order by orderview and copied into the
     * chat bean as the recipient's photo and name.
     */
    var tophoto = ""
    var toname = ""
    /**
     * URL currently in each photo slot, empty when the slot has no image. orderview resets all
     * four before parsing the server strings, and each delete button clears one slot and rebuilds
     * the joined string from the other slot of its pair.
     */
    var pic1 = ""
    var pic2 = ""
    var pic3 = ""
    var pic4 = ""
    /**
     * Used only by nav for a location fix before navigation; created in doBusiness and released in
     * onDestroy.
     */
    var aMapHelper: AMapHelper? = null

    /**
     * Continuous location client built by initLocation from mLocationOption; replaced on each
     * initLocation call and stopped and destroyed in onDestroy.
     */
    var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null
    /**
     * Shared click handler for views registered with setOnClickListener(this); the view id decides
     * the action, and unknown or null views do nothing.
     */
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            R.id.image_chat -> {
                // Fetches the signed-in user's profile first because the chat bean needs both
                // ends: sender fields come from that profile and recipient fields from values
                // orderview stored. If orderview has not succeeded yet, c_userCode, toname and
                // tophoto are still empty strings. On a non-zero result code no chat opens and no
                // message is shown.
                getViewModel().viewModelScope.launch {
                    showProgress()
                    val result = getViewModel().personalInfo()
                    dismissProgress()
                    if (result.code == 0) {
                        val bean = ChatInfoBean()
                        bean.setFrom(result.data?.userCode)
                        bean.setTo(c_userCode)
                        bean.setFromname(result.data?.userName)
                        bean.setFromphoto(result.data?.userHeader)
                        bean.setTophoto(tophoto)
                        bean.setToname(toname)
                        val bundle = Bundle()
                        bundle.putSerializable("info", bean)
                        startActivity(ChatAct::class.java, bundle)
                    }

                }
            }

            // These two ids set photo_state to 0 or 1 before selPhoto; selectPic reads the field
            // rather than the argument, so the field has to be set first.
            R.id.image_front -> {
                photo_state = 0
                selPhoto(photo_state)
            }

            R.id.image_after -> {
                photo_state = 1
                selPhoto(photo_state)
            }

            // Either the icon or the text opens the report screen for the order's other user.
            R.id.image_jb, R.id.tv_jb -> {
                val bundle = Bundle()
                bundle.putString("userCode2", c_userCode)
                startActivity(ReportAct::class.java, bundle)
            }

        }
    }


    /**
     * Wires the parts of the screen that do not depend on order data, once: title, back and report
     * buttons, the note counter, the four delete buttons and the single-file upload observer. The
     * order itself is loaded later from onResume.
     */
    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "维修单详情"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageJb.setOnClickListener(this)
        viewBinding.tvJb.setOnClickListener(this)
        aMapHelper = AMapHelper(mContext!!)
        // Keeps the counter in step with the repair note; for example, typing 37 characters shows
        // "37/200". This listener only displays the count and does not cut the text.
        viewBinding.edOrderMsgWorked.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int,
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.tvSize.text = "${s.toString().length}/200"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        viewBinding.imageChat.setOnClickListener(this)

        // Deleting slot 0 leaves pic2 as the only entry with no leading comma, so after the save
        // and the reload that orderedit triggers, that URL is parsed into slot 0. Example: "u1,u2"
        // becomes "u2", shown next time in imageFront.
        viewBinding.ivDel1.setOnClickListener {
            gone(viewBinding.ivDel1)
            viewBinding.imageFront.setImageDrawable(null)
            pic1 = ""
            val sb = StringBuilder()
            if (!TextUtils.isEmpty(pic2)) {
                sb.append(pic2)
            }
            orderPhotoWill = sb.toString()
            val ordereditBody = OrdereditBody()
            ordereditBody.orderPhotoWill = orderPhotoWill
            orderedit(ordereditBody)
        }

        // Deleting slot 1 keeps only pic1; if pic1 is empty too, orderPhotoWill is sent as an
        // empty string, which orderview then treats as no photos in this group.
        viewBinding.ivDel2.setOnClickListener {
            gone(viewBinding.ivDel2)
            viewBinding.imageFront1.setImageDrawable(null)
            pic2 = ""
            val sb = StringBuilder()
            sb.append(pic1)
            orderPhotoWill = sb.toString()
            val ordereditBody = OrdereditBody()
            ordereditBody.orderPhotoWill = orderPhotoWill
            orderedit(ordereditBody)
        }

        // Same rule as the slot 0 delete, for the second group: pic4 alone becomes
        // orderPhotoWorked and lands in slot 2 after the reload.
        viewBinding.ivDel3.setOnClickListener {
            gone(viewBinding.ivDel3)
            viewBinding.imageAfter.setImageDrawable(null)
            pic3 = ""
            val sb = StringBuilder()
            if (!TextUtils.isEmpty(pic4)) {
                sb.append(pic4)
            }
            orderPhotoWorked = sb.toString()
            val ordereditBody = OrdereditBody()
            ordereditBody.orderPhotoWorked = orderPhotoWorked
            orderedit(ordereditBody)
        }

        // Slot 3 delete: orderPhotoWorked keeps only pic3, possibly empty.
        viewBinding.ivDel4.setOnClickListener {
            gone(viewBinding.ivDel4)
            viewBinding.imageAfter1.setImageDrawable(null)
            pic4 = ""
            val sb = StringBuilder()
            sb.append(pic3)
            orderPhotoWorked = sb.toString()


            val ordereditBody = OrdereditBody()
            ordereditBody.orderPhotoWorked = orderPhotoWorked
            orderedit(ordereditBody)
        }

        // Receives the result of getViewModel().uploadfile, which selectPic uses only when exactly
        // one picture was picked. photo_state says which slot the returned URL fills. The pair is
        // re-joined with a comma and saved through orderedit, whose reload redraws the images. A
        // non-zero code shows the message and changes no slot.
        getViewModel()?.getUploadFileEntityLiveData()?.observe(this) {
            it?.let {

                // Closes the progress shown by selectPic before the upload, whatever the result.
                dismissProgress()
                if (it.code == 0) {
                    if (it.data != null) {
                        // Slot 0: the new URL goes first and pic2 is appended only if present. For
                        // example, pic1 "a" and pic2 "b" give "a,b"; with pic2 empty the result is
                        // just "a".
                        if (photo_state == 0) {
                            pic1 = it.data.url
                            val sb = StringBuilder()
                            sb.append(pic1)
                            if (!TextUtils.isEmpty(pic2)) {
                                sb.append(",")
                                sb.append(pic2)
                            }
                            orderPhotoWill = sb.toString()
                            val ordereditBody = OrdereditBody()
                            ordereditBody.orderPhotoWill = orderPhotoWill
                            orderedit(ordereditBody)
                            visible(viewBinding.ivDel1)
                        } else if (photo_state == 1) {
                            pic2 = it.data.url
                            val sb = StringBuilder()
                            sb.append(pic1)
                            if (!TextUtils.isEmpty(pic2)) {
                                sb.append(",")
                                sb.append(pic2)
                            }
                            orderPhotoWill = sb.toString()
                            val ordereditBody = OrdereditBody()
                            ordereditBody.orderPhotoWill = orderPhotoWill
                            orderedit(ordereditBody)
                            visible(viewBinding.ivDel2)
                        } else if (photo_state == 2) {
                            pic3 = it.data.url
                            val sb = StringBuilder()
                            sb.append(pic3)
                            if (!TextUtils.isEmpty(pic4)) {
                                sb.append(",")
                                sb.append(pic4)
                            }
                            orderPhotoWorked = sb.toString()
                            val ordereditBody = OrdereditBody()
                            ordereditBody.orderPhotoWorked = orderPhotoWorked
                            orderedit(ordereditBody)
                            visible(viewBinding.ivDel3)
                        } else if (photo_state == 3) {
                            pic4 = it.data.url
                            val sb = StringBuilder()
                            sb.append(pic3)
                            if (!TextUtils.isEmpty(pic4)) {
                                sb.append(",")
                                sb.append(pic4)
                            }
                            orderPhotoWorked = sb.toString()

                            val ordereditBody = OrdereditBody()
                            ordereditBody.orderPhotoWorked = orderPhotoWorked
                            orderedit(ordereditBody)
                            visible(viewBinding.ivDel4)
                        }


                    }

                } else {
                    showToast(0, it.msg)
                }
            }
        }

    }

    /**
     * Runs on every return to the screen, so the order is reloaded after actions on other screens.
     * Without stored coordinates it takes the location path and does not call orderview from here.
     * Otherwise the progress shown now is closed inside orderview's coroutine.
     */
    override fun onResume() {
        super.onResume()
        if (TextUtils.isEmpty(NetworkUtil.GpsX) || TextUtils.isEmpty(NetworkUtil.GpsY)) {
            Permission()
        } else {
            showProgress()
            orderview()
        }
    }

    /**
     * Loads the order with the stored coordinates (GpsX holds longitude and GpsY latitude, as nav
     * writes them) and redraws the whole screen from the result. Views and listeners are set again
     * on each call, so a reload after an edit replaces the earlier state. A non-zero result code
     * shows the message and leaves the screen as it was.
     */
    fun orderview() {
        getViewModel().viewModelScope.launch {
            val result = getViewModel().masterorderview(
                orderCode,
                NetworkUtil.GpsX,
                NetworkUtil.GpsY
            )
            dismissProgress()
            if (result.code == 0) {
                result.data?.let { data ->

                    if (!TextUtils.isEmpty(data.getOrderMoney)) {
                        if (data.getOrderMoney!!.toDouble() > 0) {
                            visible(viewBinding.linGetOrderMoney)
                            viewBinding.tvGetOrderMoney.text =
                                "¥" + Utils.Decimal1(data.getOrderMoney)
                        } else {
                            gone(viewBinding.linGetOrderMoney)
                        }
                    } else {
                        gone(viewBinding.linGetOrderMoney)
                    }
                    // The popup text comes from data.remarks of this load; the listener is
                    // replaced on every reload.
                    viewBinding.linGetOrderMoney.setOnClickListener {
                        val tips1Popup = Tips1Popup(getMContext())
                        tips1Popup.setPopupGravity(Gravity.CENTER)
                        tips1Popup.showPopupWindow()
                        tips1Popup.setTopTitle("违约金说明")
                        tips1Popup.setTitle(data.remarks)
                    }
                    visible(viewBinding.imageYtg)
                    // orderType "1" picks ic_ytg; every other value, null included, picks ic_wgt1.
                    viewBinding.imageYtg.setImageResource(if ("1" == data.orderType) R.drawable.ic_ytg else R.drawable.ic_wgt1)
                    // Shown only when the formatted amount is above zero; with rewMoney "0" or
                    // empty, the row is hidden.
                    if (!TextUtils.isEmpty(data.rewMoney) && Utils.Decimal1(data.rewMoney)
                            .toDouble() > 0
                    ) {
                        visible(viewBinding.linDs)
                        viewBinding.tvDstime.text = getEmptyString(data.rewTime)
                        viewBinding.tvRewMoney.text =
                            "${Utils.Decimal1(data.rewMoney)}元"
                    } else {
                        gone(viewBinding.linDs)
                    }

                    // tvRight's background and text colour are reset on every load because status
                    // "6" turns them red and white; without this reset, a later load in another
                    // status would keep those colours.
                    viewBinding.tvRight.setBackgroundResource(R.drawable.selector_btn_y)
                    viewBinding.tvRight.setTextColor(
                        ContextCompat.getColor(
                            getMContext()!!,
                            com.pk.im.R.color._333333
                        )
                    )
                    // An empty distance2 still shows the "km" suffix on its own.
                    viewBinding.tvDistance1.text =
                        (if (TextUtils.isEmpty(data.distance2)) "" else Utils.Decimal3(data.distance2)) + "km"
                    // The server strings are copied first, so the slot parsing below and the
                    // status "9" visibility checks work from this load's values.
                    orderPhotoWill = if (TextUtils.isEmpty(data.orderPhotoWill)) "" else {
                        data.orderPhotoWill
                    }
                    orderPhotoWorked =
                        if (TextUtils.isEmpty(data.orderPhotoWorked)) "" else data.orderPhotoWorked
                    // Stored for the chat and report actions in widgetClick.
                    c_userCode = data.userCode
                    toname = getEmptyString(data.userName)
                    tophoto = getEmptyString(data.userHeader)
                    viewBinding.tvUserName.text = data.userName
                    // All slots, delete icons and images are cleared before parsing, so a photo
                    // removed on the server does not survive from an earlier load.
                    pic1 = ""
                    pic2 = ""
                    pic3 = ""
                    pic4 = ""
                    gone(viewBinding.ivDel1)
                    gone(viewBinding.ivDel2)
                    gone(viewBinding.ivDel3)
                    gone(viewBinding.ivDel4)
                    viewBinding.imageFront.setImageDrawable(null)
                    viewBinding.imageFront1.setImageDrawable(null)
                    viewBinding.imageAfter.setImageDrawable(null)
                    viewBinding.imageAfter1.setImageDrawable(null)

                    // In status "3", layoutFront1 and layoutAfter1 are shown once the first slot
                    // of their group has an image. In the other branch they depend on the second
                    // slot instead.
                    if ("3" == data.orderStatus) {
                        if (!TextUtils.isEmpty(orderPhotoWill)) {
                            // split(",") gives one or two entries. A missing index throws and is
                            // caught, leaving that slot empty; for example, "a" sets pic1 to "a"
                            // and pic2 stays "".
                            val ss = orderPhotoWill.split(",")
                            try {
                                pic1 = ss[0]
                            } catch (e: Exception) {
                            }
                            try {
                                pic2 = ss[1]
                            } catch (e: Exception) {
                            }
                            if (!TextUtils.isEmpty(pic1)) {
                                visible(viewBinding.ivDel1)
                                visible(viewBinding.layoutFront1)
                                GlideUtils.load(getMContext(), pic1, viewBinding.imageFront)
                                // This preview listener is replaced further down by the status "3"
                                // branch of the switch, which binds the same view to photo
                                // picking; the later assignment wins.
                                viewBinding.imageFront.setOnClickListener {
                                    classStyleEntities.clear()
                                    classStyleEntities.add(pic1)
                                    val intent = Intent(getMContext(), PreViewAct::class.java)
                                    // 预览图片 可以多张
                                    intent.putStringArrayListExtra("preview_pic", classStyleEntities)
                                    // 当前点击的图片下标
                                    intent.putExtra("position", 0)
                                    intent.putExtra("columnNum", "")
                                    startActivity(intent)
                                }
                            }
                            if (!TextUtils.isEmpty(pic2)) {
                                visible(viewBinding.ivDel2)
                                GlideUtils.load(getMContext(), pic2, viewBinding.imageFront1)
                                viewBinding.imageFront1.setOnClickListener {
                                    classStyleEntities.clear()
                                    classStyleEntities.add(pic2)
                                    val intent = Intent(getMContext(), PreViewAct::class.java)
                                    // 预览图片 可以多张
                                    intent.putStringArrayListExtra("preview_pic", classStyleEntities)
                                    // 当前点击的图片下标
                                    intent.putExtra("position", 0)
                                    intent.putExtra("columnNum", "")
                                    startActivity(intent)
                                }
                            }
                        } else {
                            // With no photos in this group, layoutFront1 is made invisible and
                            // still keeps its space in the layout.
                            invisible(viewBinding.layoutFront1)
                        }

                        // Same parsing for the second group, into pic3 and pic4.
                        if (!TextUtils.isEmpty(orderPhotoWorked)) {
                            val ss = orderPhotoWorked.split(",")
                            try {
                                pic3 = ss[0]
                            } catch (e: Exception) {
                            }
                            try {
                                pic4 = ss[1]
                            } catch (e: Exception) {
                            }
                            if (!TextUtils.isEmpty(pic3)) {
                                visible(viewBinding.ivDel3)
                                visible(viewBinding.layoutAfter1)
                                GlideUtils.load(getMContext(), pic3, viewBinding.imageAfter)
                                viewBinding.imageAfter.setOnClickListener {
                                    classStyleEntities.clear()
                                    classStyleEntities.add(pic3)
                                    val intent = Intent(getMContext(), PreViewAct::class.java)
                                    // 预览图片 可以多张
                                    intent.putStringArrayListExtra("preview_pic", classStyleEntities)
                                    // 当前点击的图片下标
                                    intent.putExtra("position", 0)
                                    intent.putExtra("columnNum", "")
                                    startActivity(intent)
                                }
                            }
                            if (!TextUtils.isEmpty(pic4)) {
                                visible(viewBinding.ivDel4)
                                GlideUtils.load(getMContext(), pic4, viewBinding.imageAfter1)
                                viewBinding.imageAfter1.setOnClickListener {
                                    classStyleEntities.clear()
                                    classStyleEntities.add(pic4)
                                    val intent = Intent(getMContext(), PreViewAct::class.java)
                                    // 预览图片 可以多张
                                    intent.putStringArrayListExtra("preview_pic", classStyleEntities)
                                    // 当前点击的图片下标
                                    intent.putExtra("position", 0)
                                    intent.putExtra("columnNum", "")
                                    startActivity(intent)
                                }
                            }
                        } else {
                            invisible(viewBinding.layoutAfter1)
                        }
                    } else {
                        // For every other status the slot taps open a preview. layoutFront1 is
                        // shown only when a second photo exists and hidden when there is only one;
                        // when orderPhotoWill is empty, it is not touched here.
                        if (!TextUtils.isEmpty(orderPhotoWill)) {
                            val ss = orderPhotoWill.split(",")
                            try {
                                pic1 = ss[0]
                            } catch (e: Exception) {
                            }
                            try {
                                pic2 = ss[1]
                            } catch (e: Exception) {
                            }
                            if (!TextUtils.isEmpty(pic1)) {
                                visible(viewBinding.ivDel1)
                                GlideUtils.load(getMContext(), pic1, viewBinding.imageFront)
                                viewBinding.imageFront.setOnClickListener {
                                    classStyleEntities.clear()
                                    classStyleEntities.add(pic1)
                                    val intent = Intent(getMContext(), PreViewAct::class.java)
                                    // 预览图片 可以多张
                                    intent.putStringArrayListExtra("preview_pic", classStyleEntities)
                                    // 当前点击的图片下标
                                    intent.putExtra("position", 0)
                                    intent.putExtra("columnNum", "")
                                    startActivity(intent)
                                }
                            }
                            if (!TextUtils.isEmpty(pic2)) {
                                visible(viewBinding.ivDel2)
                                visible(viewBinding.layoutFront1)
                                GlideUtils.load(getMContext(), pic2, viewBinding.imageFront1)
                                viewBinding.imageFront1.setOnClickListener {
                                    classStyleEntities.clear()
                                    classStyleEntities.add(pic2)
                                    val intent = Intent(getMContext(), PreViewAct::class.java)
                                    // 预览图片 可以多张
                                    intent.putStringArrayListExtra("preview_pic", classStyleEntities)
                                    // 当前点击的图片下标
                                    intent.putExtra("position", 0)
                                    intent.putExtra("columnNum", "")
                                    startActivity(intent)
                                }
                            } else {
                                invisible(viewBinding.layoutFront1)
                            }
                        }

                        // Same rules for the second group, except that layoutAfter1 is also hidden
                        // when orderPhotoWorked is empty.
                        if (!TextUtils.isEmpty(orderPhotoWorked)) {
                            val ss = orderPhotoWorked.split(",")
                            try {
                                pic3 = ss[0]
                            } catch (e: Exception) {
                            }
                            try {
                                pic4 = ss[1]
                            } catch (e: Exception) {
                            }

                            if (!TextUtils.isEmpty(pic3)) {
                                visible(viewBinding.ivDel3)
                                GlideUtils.load(getMContext(), pic3, viewBinding.imageAfter)
                                viewBinding.imageAfter.setOnClickListener {
                                    classStyleEntities.clear()
                                    classStyleEntities.add(pic3)
                                    val intent = Intent(getMContext(), PreViewAct::class.java)
                                    // 预览图片 可以多张
                                    intent.putStringArrayListExtra("preview_pic", classStyleEntities)
                                    // 当前点击的图片下标
                                    intent.putExtra("position", 0)
                                    intent.putExtra("columnNum", "")
                                    startActivity(intent)
                                }
                            }
                            if (!TextUtils.isEmpty(pic4)) {
                                visible(viewBinding.ivDel4)
                                visible(viewBinding.layoutAfter1)
                                GlideUtils.load(getMContext(), pic4, viewBinding.imageAfter1)
                                viewBinding.imageAfter1.setOnClickListener {
                                    classStyleEntities.clear()
                                    classStyleEntities.add(pic4)
                                    val intent = Intent(getMContext(), PreViewAct::class.java)
                                    // 预览图片 可以多张
                                    intent.putStringArrayListExtra("preview_pic", classStyleEntities)
                                    // 当前点击的图片下标
                                    intent.putExtra("position", 0)
                                    intent.putExtra("columnNum", "")
                                    startActivity(intent)
                                }
                            } else {
                                invisible(viewBinding.layoutAfter1)
                            }
                        } else {
                            invisible(viewBinding.layoutAfter1)
                        }

                    }




                    // The delete icons made visible above stay only in status "3". For every other
                    // status they are hidden again here, and the saved repair note is shown
                    // read-only when present.
                    if ("3" == data.orderStatus) {
                        gone(viewBinding.linOrderMsgWorked1)

                    } else {
                        gone(viewBinding.ivDel1)
                        gone(viewBinding.ivDel2)
                        gone(viewBinding.ivDel3)
                        gone(viewBinding.ivDel4)
                        gone(viewBinding.linOrderMsgWorked)
                        if (!TextUtils.isEmpty(data.orderMsgWorked)) {
                            visible(viewBinding.linOrderMsgWorked1)
                            viewBinding.tvOrderMsgWorked.text = data.orderMsgWorked
                        } else {
                            gone(viewBinding.linOrderMsgWorked1)
                        }
                    }

                    viewBinding.tvOrderFaultCode.text = getEmptyString1(data.orderFaultCode)
                    GlideUtils.loadCircle(
                        getMContext(),
                        if (TextUtils.isEmpty(data.userHeader)) "" else data.userHeader,
                        viewBinding.imageUserHeader
                    )
                    viewBinding.tvLinker.text = data.linker
                    // Masks the contact number as its first three and last three characters around
                    // "****"; for example, "12345678901" becomes "123****901". A value too short
                    // for substring throws, and the raw value is shown instead.
                    try {
                        viewBinding.tvLinkerMobile.text =
                            "${data.linkerMobile.substring(0, 3)}****${
                                data.linkerMobile.substring(
                                    data.linkerMobile.length - 3
                                )
                            }"
                    } catch (e: Exception) {
                        viewBinding.tvLinkerMobile.text = data.linkerMobile
                    }
                    // userLevel is parsed as an integer; a level of 2 or more shows the VIP badge,
                    // while 1 or an empty value hides it.
                    if (!TextUtils.isEmpty(data.userLevel) && data.userLevel.toInt() > 1) {
                        viewBinding?.ivVip?.let { visible(it) }

                    } else {
                        viewBinding?.ivVip?.let { gone(it) }
                    }
                    // DialClickListener receives the whole order and the activity.
                    viewBinding.imageCall.setOnClickListener(DialClickListener(data, this@MasterOrderInfoAct))
                    // Area names and address are joined directly, with no separator.
                    viewBinding.tvAddress.text = data.areaNames + data.orderAddr
                    // A missing distance is shown as "0.0"; otherwise Utils.Decimal3 formats the
                    // value between the prefix and "km".
                    viewBinding.tvDistance.text =
                        "距您约" + (if (TextUtils.isEmpty(data.distance)) "0.0" else Utils.Decimal3(
                            data.distance
                        )) + "km"
                    // Navigation needs the order's coordinates and location permission; missing
                    // coordinates give a toast. When PermissionUtil.location returns false, the
                    // click ends here and LocationPermission is handed the activity and the order.
                    // Only when it returns true does nav start with the order's coordinates.
                    viewBinding.ivNav.setOnClickListener {
                        if (TextUtils.isEmpty(data.orderGpsX) || TextUtils.isEmpty(data.orderGpsY)) {
                            toasterr("未获取到位置信息")
                        } else {
                            if (!PermissionUtil.location(
                                    this@MasterOrderInfoAct,
                                    "请允许" + resources.getString(R.string.app_name) + "使用定位权限",
                                    "需要获取您设备的定位功能,用于提供导航实时路线规划等场景中", LocationPermission(
                                        this@MasterOrderInfoAct, data
                                    )
                                )
                            ) return@setOnClickListener
                            val gGpsX = data.orderGpsX
                            val gGpsY = data.orderGpsY
                            nav(gGpsX, gGpsY)
                        }

                    }
                    viewBinding.tvDeviceBrandModel.text = data.deviceBrandModel
                    viewBinding.tvOrderDes.text = getEmptyString1(data.orderDes)

                    // orderPic holds comma-separated URLs. The first is drawn into imagePic and
                    // all of them feed the banner, so "a,b,c" gives three banner pages, with "a"
                    // also in imagePic.
                    if (!TextUtils.isEmpty(data.orderPic)) {
                        visible(viewBinding.linPic)
                        val ss = data.orderPic.split(",")
                        GlideUtils.load(getMContext()!!, ss[0], viewBinding.imagePic)
                        val list: ArrayList<DataBean> = ArrayList()
                        for (s in ss) {
                            list.add(DataBean(s, "", 0))
                        }
                        initBanner(list)
                    } else {
                        gone(viewBinding.linPic)
                    }

                    if (!TextUtils.isEmpty(data.orderVedio)) {
                        visible(viewBinding.linVideo)
                        // frame(0) asks Glide for the frame at time zero, so the video URL yields
                        // a still thumbnail.
                        val options = RequestOptions().frame(0)
                        Glide.with(getMContext()!!).asBitmap().load(data.orderVedio)
                            .apply(options)
                            .into(viewBinding.imageVideo)
                        val url = data.orderVedio
                        viewBinding.linVideo.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putString("url", url)
                            startActivity(VideoPlayerAct::class.java, bundle)
                        }
                    } else {
                        gone(viewBinding.linVideo)
                    }

                    // Container visibility follows whether orderPic2 is set, while load1 is called
                    // either way.
                    if (!TextUtils.isEmpty(data.orderPic2)) {
                        visible(viewBinding.linOrderPic2)
                    } else {
                        gone(viewBinding.linOrderPic2)
                    }
                    GlideUtils.load1(getMContext()!!, data.orderPic2, viewBinding.imagePic2)
                    // This local pic1 holds orderPic2 and shadows the pic1 field inside the
                    // listener below, so the preview shows orderPic2, not the slot 0 photo.
                    val pic1 = data.orderPic2
                    viewBinding.imagePic2.setOnClickListener {
                        classStyleEntities.clear()
                        classStyleEntities.add(pic1)
                        val intent = Intent(getMContext(), PreViewAct::class.java)
                        // 预览图片 可以多张
                        intent.putStringArrayListExtra("preview_pic", classStyleEntities)
                        // 当前点击的图片下标
                        intent.putExtra("position", 0)
                        intent.putExtra("columnNum", "")
                        startActivity(intent)
                    }
                    // orderMoney is turned into a string before formatting, and an empty
                    // orderMoneyPlus is shown as "0".
                    viewBinding.tvOrderMoney.text = "¥" + Utils.Decimal4("${data.orderMoney}")
                        viewBinding.tvOrderMoneyPlus.text =
                            "¥" + if (TextUtils.isEmpty(data.orderMoneyPlus)) "0" else data.orderMoneyPlus



                    // The total adds orderMoney and orderMoneyPlus through Utils.add, passing 2 as
                    // the last argument, converts the sum to Double, then formats it through
                    // Utils.Decimal and Utils.Decimal4.
                    viewBinding.tvTotal.text = "¥" + Utils.Decimal4(
                        Utils.Decimal(
                            Utils.add(
                                "${data.orderMoney}",
                                data.orderMoneyPlus,
                                2
                            ).toDouble()
                        )
                    )
                    viewBinding.tvOrderno.text = data.orderno
                    viewBinding.tvTime.text = data.createTime

                    // Each status string sets the status label, which of tvLeft and tvRight are
                    // shown, and what they do. Every branch sets its own listeners because the
                    // same views are reused across loads. Values outside "0" to "9" leave these
                    // views as they were.
                    when (data.orderStatus) {

                        "0" -> {
                            viewBinding.tvStatus.text = "待支付..."
                            gone(viewBinding.tvLeft)
                            gone(viewBinding.tvRight)
                            gone(viewBinding.linSchedule)
                            gone(viewBinding.linSchedule1)
                        }

                        "1" -> {
                            // Status "1": the only action is taking the order, handled by
                            // OrderviewRobClick with this order's data.
                            viewBinding.tvStatus.text = "待接单..."
                            gone(viewBinding.tvLeft)
                            visible(viewBinding.tvRight)
                            viewBinding.tvRight.text = "去接单"
                            gone(viewBinding.linSchedule)
                            gone(viewBinding.linSchedule1)
                            viewBinding.tvRight.setOnClickListener(OrderviewRobClick(data, this@MasterOrderInfoAct))
                        }

                        "2" -> {
                            // Status "2": the left button cancels through the confirmation in
                            // ordercancel; the right button asks for confirmation first and passes
                            // the popup to OrderviewEditSel.
                            viewBinding.tvStatus.text = "待上门..."
                            visible(viewBinding.tvLeft)
                            visible(viewBinding.tvRight)
                            viewBinding.tvRight.text = "我已上门"
                            gone(viewBinding.linSchedule)
                            gone(viewBinding.linSchedule1)
                            viewBinding.tvLeft.setOnClickListener {
                                ordercancel()
                            }
                            viewBinding.tvRight.setOnClickListener {
                                val tipsPopup = TipsPopup(getMContext())
                                tipsPopup.popupGravity = Gravity.CENTER
                                tipsPopup.showPopupWindow()
                                tipsPopup.setleftTitle("再想想")
                                tipsPopup.setTitle("是否确认已上门?")
                                tipsPopup.setSel(OrderviewEditSel(this@MasterOrderInfoAct, tipsPopup))
                            }
                        }

                        "3" -> {
                            // Status "3": shows both photo sections and the note editor, and
                            // rebinds all four slot images to photo picking. These assignments
                            // come after the preview listeners set above and replace them. Each
                            // tap sets photo_state to its own slot before selPhoto.
                            viewBinding.tvStatus.text = "维修中..."
                            gone(viewBinding.tvLeft)
                            visible(viewBinding.tvRight)
                            viewBinding.tvRight.text = "维修完成"
                            visible(viewBinding.linSchedule)
                            visible(viewBinding.linSchedule1)
                            visible(viewBinding.linOrderMsgWorked)
                            viewBinding.imageFront.setOnClickListener {
                                photo_state = 0
                                selPhoto(photo_state)
                            }
                            viewBinding.imageFront1.setOnClickListener {
                                photo_state = 1
                                selPhoto(photo_state)
                            }
                            viewBinding.imageAfter.setOnClickListener {
                                photo_state = 2
                                selPhoto(photo_state)
                            }
                            viewBinding.imageAfter1.setOnClickListener {
                                photo_state = 3
                                selPhoto(photo_state)
                            }
                            // Finishing is handed to OrderviewFinishClick with the activity and
                            // the order data.
                            viewBinding.tvRight.setOnClickListener(
                                OrderviewFinishClick(
                                    this@MasterOrderInfoAct, data
                                )
                            )
                        }

                        "4" -> {
                            // Status "4": tvLeft shows a waiting label with an empty click
                            // listener, which replaces any handler left from an earlier status,
                            // such as the cancel action of "2".
                            viewBinding.tvStatus.text = "待确认..."
                            visible(viewBinding.tvLeft)
                            viewBinding.tvLeft.text = "等待顾客处理"
                            gone(viewBinding.tvRight)
                            visible(viewBinding.linSchedule)
                            visible(viewBinding.linSchedule1)
                            viewBinding.tvLeft.setOnClickListener {

                            }
                        }

                        "5" -> {
                            viewBinding.tvStatus.text = "待评价..."
                            gone(viewBinding.tvLeft)
                            gone(viewBinding.tvRight)
                            visible(viewBinding.linSchedule)
                            visible(viewBinding.linSchedule1)
                        }

                        "6" -> {
                            // Status "6" is the only branch that recolours tvRight; the reset near
                            // the top of this method undoes it on the next load in another status.
                            viewBinding.tvStatus.text = "售后中..."
                            visible(viewBinding.linSchedule)
                            visible(viewBinding.linSchedule1)
                            gone(viewBinding.tvLeft)
                            visible(viewBinding.tvRight)
                            viewBinding.tvRight.text = "去处理"
                            viewBinding.tvRight.setBackgroundResource(R.drawable.shape_ff0000_r30)
                            viewBinding.tvRight.setTextColor(
                                ContextCompat.getColor(
                                    getMContext()!!,
                                    com.pk.im.R.color._ffffff
                                )
                            )
                            viewBinding.tvRight.setOnClickListener {
                                val bundle = Bundle()
                                bundle.putString("orderCode", orderCode)
                                bundle.putString("status", "1")
                                startActivity(RefundInfoAct::class.java, bundle)
                            }
                        }

                        "7" -> {
                            // Status "7" opens RefundInfoAct with state 1 and a title, while
                            // status "6" passes status "1" instead.
                            viewBinding.tvStatus.text = "售后完结"
                            visible(viewBinding.linSchedule)
                            visible(viewBinding.linSchedule1)
                            gone(viewBinding.tvLeft)
                            visible(viewBinding.tvRight)
                            viewBinding.tvRight.text = "售后详情"
                            viewBinding.tvRight.setOnClickListener {
                                val bundle = Bundle()
                                bundle.putString("orderCode", orderCode)
                                bundle.putInt("state", 1)
                                bundle.putString("title", "售后详情")
                                startActivity(RefundInfoAct::class.java, bundle)
                            }
                        }

                        "8" -> {
                            viewBinding.tvStatus.text = "已结束"
                            gone(viewBinding.tvLeft)
                            visible(viewBinding.tvRight)
                            viewBinding.tvRight.text = "查看评价"
                            visible(viewBinding.linSchedule)
                            visible(viewBinding.linSchedule1)

                            viewBinding.tvRight.setOnClickListener {
                                val bundle = Bundle()
                                bundle.putString("orderCode", orderCode)
                                startActivity(ReplyAct::class.java, bundle)
                            }
                        }

                        "9" -> {
                            // Status "9": each photo section is visible only when its server
                            // string is non-empty.
                            viewBinding.tvStatus.text = "已关闭"
                            gone(viewBinding.tvLeft)
                            gone(viewBinding.tvRight)
                            if (!TextUtils.isEmpty(orderPhotoWill)) {
                                visible(viewBinding.linSchedule)
                            } else {
                                gone(viewBinding.linSchedule)
                            }

                            if (!TextUtils.isEmpty(orderPhotoWorked)) {
                                visible(viewBinding.linSchedule1)
                            } else {
                                gone(viewBinding.linSchedule1)
                            }
                        }

                        else -> {}
                    }
                }
            } else {
                toasterr(result.msg)
            }
        }
    }

    /**
     * Builds a LatLng from two numbers whose order may vary. (30.5, 114.3) passes both checks and
     * stays as is; (114.3, 30.5) fails isLatitude, so the values are swapped into LatLng(30.5,
     * 114.3). When both numbers lie within ±90, x is taken as latitude.
     */
    fun convertToLatLng(x: Double, y: Double): LatLng {
        // 判断哪个是经度，哪个是纬度
        return if (isLatitude(x) && isLongitude(y)) {
            LatLng(x, y) // x 是纬度，y 是经度
        } else {
            LatLng(y, x) // y 是纬度，x 是经度
        }
    }

    /**
     * Both bounds are inclusive, so exactly 90.0 or -90.0 counts as a latitude.
     */
    fun isLatitude(value: Double): Boolean {
        return value in -90.0..90.0
    }

    fun isLongitude(value: Double): Boolean {
        return value in -180.0..180.0
    }

    /**
     * On a tap, the full list of banner URLs is copied into classStyleEntities and the preview
     * opens at the tapped index i, not at a single image.
     */
    fun initBanner(list: ArrayList<DataBean>) {
        val adapter = ImageNetAdapter1(list)
        viewBinding.banner.setAdapter(adapter)
            .setIndicator(CircleIndicator(getMContext()))
            .addOnPageChangeListener(bannerPageChangeListener())
            .setOnBannerListener { data, i ->
                classStyleEntities.clear()
                for (s in list) {
                    classStyleEntities.add(s.imageUrl)
                }
                val intent = Intent(getMContext(), PreViewAct::class.java)
                // 预览图片 可以多张
                intent.putStringArrayListExtra("preview_pic", classStyleEntities)
                // 当前点击的图片下标
                intent.putExtra("position", i)
                intent.putExtra("columnNum", "")
                startActivity(intent)
            }
    }


    /**
     * Gets a fresh fix through aMapHelper before navigating and stores it as the shared
     * coordinates: longitude in GpsX and latitude in GpsY, the order orderview sends them in. It
     * then continues on the main thread. The success path goes on only when HttpUtils.getTOKEN()
     * is non-empty; failure goes to navOnLocationFailure.
     */
    fun nav(gGpsX: String, gGpsY: String) {

        aMapHelper?.startLocation(object : AMapHelper.LocationCallback {
            override fun onLocationSuccess(location: AMapLocation) {
                val latitude = location.latitude // 纬度
                val longitude = location.longitude // 经度
                val address = location.address // 详细地址
                val adCode = location.adCode // 区域码
                NetworkUtil.GpsX = longitude.toString()
                NetworkUtil.GpsY = latitude.toString()
                if (!TextUtils.isEmpty(HttpUtils.getTOKEN())) {
                    getViewModel().viewModelScope.launch(Dispatchers.Main) {
                        navOnLocationSuccess(this@MasterOrderInfoAct, gGpsX, gGpsY)
                    }
                }
            }

            override fun onLocationFailure(errorInfo: String) {
                getViewModel().viewModelScope.launch(Dispatchers.Main) {
                    navOnLocationFailure(this@MasterOrderInfoAct)
                }
            }
        })
    }

    /**
     * Starts location at once when fine and coarse location are both granted. Otherwise the
     * explanation popup runs only while NetworkUtil.Permissionstate is 0. The counter is raised
     * before the popup, so later calls, including each onResume, return without prompting. If any
     * permission is denied, location is not started.
     */
    fun Permission() {
        if (Utils.hasPermissions(
                getMContext()!!,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            initLocation()
        } else {


            if (NetworkUtil.Permissionstate > 0) return

            NetworkUtil.Permissionstate++
            val permissionPopup = PermissionPopup(getMContext())
            permissionPopup.popupGravity = Gravity.CENTER
            permissionPopup.showPopupWindow()
            permissionPopup.settitle("请允许" + resources.getString(R.string.app_name) + "使用定位权限")
            permissionPopup.setcount("需要获取您设备的定位功能,用于获取当前位置信息实时计算与当前订单的距离等场景中")
            permissionPopup.setOnSure(object : PermissionPopup.OnSure {
                override fun sure() {

                    PermissionX.init(this@MasterOrderInfoAct)
                        .permissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                initLocation()
                            }
                        }
                }
            })
        }
    }

    /**
     * Shows progress, then builds a battery-saving continuous client that replaces any earlier
     * one; each result is handed to initLocationSuccess or initLocationFailure on the main thread.
     */
    fun initLocation() {
        showProgress()
        //初始化定位
        mLocationOption = AMapLocationClientOption().apply {
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
            // Location keeps updating rather than stopping after one fix. The client runs until
            // onDestroy or a later initLocation stops and releases it.
            setOnceLocation(false)
        }
        // The previous client is stopped and destroyed before the new one is created, so repeated
        // calls from onResume do not leave several clients reporting at once.
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = AMapLocationClient(getMContext()).apply {
            setLocationOption(mLocationOption)
            setLocationListener(object : AMapLocationListener {
                override fun onLocationChanged(amapLocation: AMapLocation?) {
                    // errorCode 0 marks a valid fix; a null location or any other code takes the
                    // failure path and is logged with its code and info.
                    if (amapLocation != null && amapLocation.errorCode == 0) {
                        getViewModel().viewModelScope.launch(Dispatchers.Main) {
                            initLocationSuccess(amapLocation, this@MasterOrderInfoAct)
                        }

                    } else {
                        getViewModel().viewModelScope.launch(Dispatchers.Main) {
                            initLocationFailure(this@MasterOrderInfoAct)
                        }
                        Log.i(
                            "test15",
                            "${amapLocation?.errorCode}: ${amapLocation?.errorInfo}"
                        )
                    }
                }
            })
        }
        mLocationClient?.startLocation()
    }


    /**
     * Releases both location sources; for the client, stopLocation comes before onDestroy, the
     * same order initLocation uses.
     */
    override fun onDestroy() {
        super.onDestroy()
        aMapHelper?.onDestroy()

        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
    }

    /**
     * Confirmation before cancelling. The request itself runs in ordercancelSure, which receives
     * the popup along with the activity.
     */
    fun ordercancel() {

        val tipsPopup = TipsPopup(getMContext())
        tipsPopup.popupGravity = Gravity.CENTER
        tipsPopup.showPopupWindow()
        tipsPopup.setleftTitle("再想想")
        tipsPopup.setTitle("是否确认取消订单?")
        tipsPopup.setSel(object : TipsPopup.Sel {
            override fun sure() {
                getViewModel().viewModelScope.launch {
                    ordercancelSure(this@MasterOrderInfoAct, tipsPopup)
                }
            }
        })
    }

    /**
     * Same confirmation pattern for taking the order; on confirm, OrderRobSureTask runs inside a
     * view model coroutine.
     */
    fun orderrob() {

        val tipsPopup = TipsPopup(getMContext())
        tipsPopup.popupGravity = Gravity.CENTER
        tipsPopup.showPopupWindow()
        tipsPopup.setleftTitle("再想想")
        tipsPopup.setTitle("是否确认接单?")
        tipsPopup.setSel(object : TipsPopup.Sel {
            override fun sure() {

                getViewModel().viewModelScope.launch {
                    OrderRobSureTask(this@MasterOrderInfoAct, tipsPopup).run()
                }
            }
        })
    }

    /**
     * Saves a partial change; orderCode is filled in here, so callers set only the field they
     * change. Success triggers orderview, which re-reads the photo strings and redraws slots and
     * delete icons. Failure shows the message and leaves the local pic fields as already changed.
     */
    fun orderedit(body: OrdereditBody) {
        getViewModel().viewModelScope.launch {
            showProgress()
            body.orderCode = orderCode
            val result = getViewModel().orderedit(body)
            dismissProgress()
            if (result.code == 0) {
                orderview()
            } else {
                toasterr(result.msg)
            }
        }
    }

    /**
     * Completes the repair with the given note. On success it waits 200 ms before reloading the
     * detail; on failure only the message is shown.
     */
    fun orderfinish(orderMsgWorked: String) {


        getViewModel().viewModelScope.launch {
            showProgress()
            val result = getViewModel().masterorderfinish(orderCode, orderMsgWorked)
            dismissProgress()
            if (result.code != 0) {
                toasterr(result.msg)
            } else {
                delay(200)
                orderview()
            }
        }
    }

    /**
     * addpic counts finished multi-file uploads and pic_total is the number of files in the
     * current selection. Both are reset in selectPic's result handler and updated under the class
     * lock in addpic.
     */
    var addpic = 0
    var pic_total = 0
    /**
     * Opens the picker when camera and both storage permissions are held. Otherwise it shows the
     * explanation popup and asks through PermissionX, and PhotoPermissionCallback receives the
     * result.
     */
    fun selPhoto(state: Int) {

        if (Utils.hasPermissions(
                getMContext()!!,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            selectPic()
        } else {

            val permissionPopup = PermissionPopup(getMContext())
            permissionPopup.popupGravity = Gravity.CENTER
            permissionPopup.showPopupWindow()
            permissionPopup.settitle("请允许" + resources.getString(R.string.app_name) + "使用相机、存储权限")
            permissionPopup.setcount("我们需要获取您设备的相机、存储功能,用于在上传照片、发布等场景中读取和写入相册和文件内容")
            permissionPopup.setOnSure(object : PermissionPopup.OnSure {
                override fun sure() {

                    PermissionX.init(this@MasterOrderInfoAct)
                        .permissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .request(PhotoPermissionCallback(this@MasterOrderInfoAct))
                }
            })
        }
    }

    /**
     * Slots 0 and 2, the first of each pair, allow two pictures so both slots of the pair can be
     * filled in one pick; slots 1 and 3 allow one.
     */
    fun selectPic() {
        val num = when (photo_state) {
            0, 2 -> 2
            else -> 1
        }

        PictureSelector.create(getMContext())
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(num) // 图片选择数量
            .setCompressEngine(LubanCompressEngine())
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // The counters are reset for this selection before any upload starts, because
                    // addpic's callbacks compare against them.
                    addpic = 0
                    pic_total = result!!.size
                    // With one picture, progress is shown here and again before the upload. With
                    // two pictures this handler shows none, and addpic still dismisses progress
                    // when the last callback arrives.
                    if (pic_total != 2) showProgress()
                    for (s in result) {
                        // On Android 10 (Q) and later, the picker path is resolved to a file path
                        // through Utils.getRealPathFromUri; older versions use the path as given.
                        var filename: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Utils.getRealPathFromUri(getMContext(), Uri.parse(s.path))
                        } else {
                            s.path
                        }

                        // The compressed file from LubanCompressEngine replaces the original when
                        // compression produced a path.
                        if (s.isCompressed && !TextUtils.isEmpty(s.compressPath)) {
                            filename = s.compressPath
                        }
                        // Exactly one picture uses the view model upload, whose result arrives in
                        // the observer set up in doBusiness; any other count sends each file
                        // through addpic in parallel.
                        if (pic_total == 1) {
                            showProgress()
                            getViewModel().uploadfile(filename)
                        } else {
                            addpic(filename)
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Uploads one file as multipart part "file" with an octet-stream type and fills slots as
     * responses arrive. Slot choice follows completion order: the first successful reply fills the
     * first slot of the group, the second fills the second. Failed or empty replies still count,
     * so the wait ends. Example with two files: the first call fails (addpic 0 to 1); the second
     * succeeds while addpic is 1, so it fills pic2 or pic4; addpic then reaches 2, equal to
     * pic_total, and progress closes.
     */
    fun addpic(path: String) {
        val file = File(path)
        val mediaType = "application/octet-stream".toMediaType()
        val requestFile = file.asRequestBody(mediaType)
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile)
        HttpUtils.getTocApi().filetoAliyunOSS1(filePart).enqueue(object :
            Callback<UploadFileEntity> {
            override fun onResponse(
                call: Call<UploadFileEntity?>,
                response: Response<UploadFileEntity?>,
            ) {
                // 检查请求是否成功
                if (response.isSuccessful && response.body() != null && response.body()!!.data != null) {
                    // The lock on the class object serializes updates to addpic and the slot
                    // fields across callbacks.
                    synchronized(MasterOrderInfoAct::class) {
                        response.body()?.let {
                            val pic = it.data.url
                            // photo_state 0 or 1 writes the first group and 2 or 3 the second;
                            // within a group, the counter decides the slot, not the tapped slot.
                            when (photo_state) {
                                0, 1 -> {
                                    if (addpic == 0) {
                                        pic1 = pic
                                    }
                                    if (addpic == 1) {
                                        pic2 = pic
                                    }
                                }

                                2, 3 -> {
                                    if (addpic == 0) {
                                        pic3 = pic
                                    }
                                    if (addpic == 1) {
                                        pic4 = pic
                                    }
                                }
                            }

                            addpic++
                            if (addpic >= pic_total) {
                                dismissProgress()
                                if (photo_state == 0 || photo_state == 1) {
                                    getViewModel().viewModelScope.launch {
                                        afterUploadWill(this@MasterOrderInfoAct)
                                    }
                                } else {
                                    getViewModel().viewModelScope.launch {
                                        afterUploadWorked(this@MasterOrderInfoAct)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // An unsuccessful response or a missing body or data still counts as finished,
                    // so a batch with a bad reply can still reach pic_total.
                    synchronized(MasterOrderInfoAct::class) {
                        addpic++
                        if (addpic >= pic_total) {
                            dismissProgress()
                        }

                    }
                }
            }

            // Network failures are counted the same way; if every call fails, progress closes and
            // no slot changes.
            override fun onFailure(call: Call<UploadFileEntity>, t: Throwable) {
                synchronized(MasterOrderInfoAct::class) {
                    addpic++
                    if (addpic >= pic_total) {
                        dismissProgress()
                    }
                }
            }
        })
    }



    /**
     * Reads the launch arguments. Without a bundle, both keep their defaults, 0 and "", and
     * orderview then sends an empty order code.
     */
    override fun initParms(parms: Bundle?) {
        if (parms != null) {
            orderstatus = parms.getInt("orderstatus", 0)
            orderCode = parms.getString("orderCode", "")
        }
    }

    /**
     * Login prompt: confirming opens LoginPhoneAct with status 1 and then closes the popup.
     */
    fun showLogin() {
        val popup = TipsPopup(getMContext())
        popup.popupGravity = Gravity.CENTER
        popup.showPopupWindow()
        popup.setRightTitle("去登录")
        popup.setTitle("您还未登录，请先登录")
        popup.setSel(object : TipsPopup.Sel {
            override fun sure() {
                val bundle = Bundle()
                bundle.putInt("status", 1)
                startActivity(LoginPhoneAct::class.java, bundle)
                popup.dismiss()
            }

        })
    }

}
