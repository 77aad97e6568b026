/*
 * Builds a referral poster screen and lets the user share the invite through a bottom popup.
 * doBusiness loads the user's profile and fills in the avatar, the name and a QR code for a
 * registration link that carries the user's code. The WeChat message builds its link and title
 * from the code and Nickname fields that doBusiness stores, so sharing before the profile request
 * returns sends empty values. Douyin and QQ get an image instead: a view is drawn into a bitmap on
 * the IO dispatcher and saved under the app's external files directory. After a fixed 500 ms
 * pause, the saved path or a content URI is handed to the other app.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.ShareToContact
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActPosterBinding
import com.zalvalio.hydraulicpressure.popup.Share2Popup
import com.zalvalio.hydraulicpressure.utils.ShareUtil
import com.zalvalio.hydraulicpressure.viewmodel.MyWalletViewModel
import com.tencent.connect.share.QQShare
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 分享海报
 */
class PosterAct : BaseFullscreenVMActivity<MyWalletViewModel, ActPosterBinding>() {

    /**
     * Created in doBusiness and dereferenced with !! in shareWx, so doBusiness must run before any
     * WeChat share.
     */
    private var api: IWXAPI? = null
    /**
     * Edge length, in pixels, of the square thumbnail attached to the WeChat message.
     */
    private val THUMB_SIZE = 150
    override fun widgetClick(v: View?) {
        // Clicks arrive here because doBusiness registers this activity as the listener for the
        // back button and the confirm button.
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_sure->{
                // A new popup is built on every tap of the confirm button, and its callbacks route
                // to the three share targets.
                val mPopup1 = Share2Popup(mContext)
                mPopup1.setPopupGravity(Gravity.BOTTOM)
                mPopup1.showPopupWindow()
                mPopup1.setSel(object : Share2Popup.Sel{
                    override fun wx() {
                        shareWx()
                    }

                    override fun dy() {
                        // When writeRead returns false, the callback returns early, leaving the
                        // popup open and the Douyin share not started; the popup is dismissed only
                        // once the check passes.
                        if (!PermissionUtil.writeRead(this@PosterAct,
                                "请允许" + resources.getString(R.string.app_name) + "使用存储权限",
                                "需要获取您设备的存储功能,用于分享图片本地存储场景中",
                                true
                            )
                        ) {

                            return
                        }
                        mPopup1.dismiss()
                        shareDy1()
                    }

                    override fun qq() {
                        // The QQ choice shares a captured image of the poster layout, not a link.
                        onClickShare1()
                    }

                })
            }
        }
    }
    /**
     * The registration link encoded into the QR code; it is set only on a successful profile
     * response.
     */
    var url:String=""
    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "分享有礼"
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)


        viewModel.viewModelScope.launch {
            val requestData = viewModel.personalInfo()
            if (requestData.code == 0) {
                // data is read with !!, so a success code with null data throws inside the
                // coroutine.
                code = requestData.data!!.userCode
                // When userName is null or empty, Nickname keeps its previous value, which starts
                // out empty.
                if (!TextUtils.isEmpty(requestData.data!!.userName)) {
                    Nickname = requestData.data!!.userName
                }
                GlideUtils.loadCircle(mContext, getEmptyString(requestData.data?.userHeader), viewBinding.image)
                viewBinding.tvName.text = requestData.data?.userName
                url="https://wx.example/h5/#/pages/index/register?parentId=${requestData.data?.userCode}"
                // The QR bitmap is 250 by 250 pixels and encodes url, whose parentId is the
                // userCode just received.
                val bt = Utils.createQRCodeBitmap(url, 250, 250, "UTF-8", "H", "1",-16777216,-1
                )
                viewBinding.imageCode.setImageBitmap(bt)
            } else {
                // On a failure code only the server message is shown; code, Nickname and url stay
                // as they were.
                toasterr(requestData.msg)
            }
        }

    }

    /**
     * 邀请码
     */
    var code = ""

    /**
     * 昵称
     */
    var Nickname = ""
    override fun initParms(parms: Bundle?) {
    }

    /**
     * 分享到微信
     */

    fun shareWx() {
        // This link adds userType=1, unlike the QR link in doBusiness; both carry code as
        // parentId.
        val url = "https://wx.example/h5/#/pages/index/register?userType=1&parentId=${code}"
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url

        val msg = WXMediaMessage(webpage)
        msg.title ="您的好友${Nickname}正在使用${resources.getString(R.string.app_name)}APP，快来一起使用吧" // 标题
        msg.description = "" // 描述

        // The thumbnail is always the library's default avatar, not the user's header image.
        val thumb = BitmapFactory.decodeResource(resources, cn.pk.mylibrary.R.drawable.default_avatar)
        val thumbScaled = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true)
        // The full-size decode is recycled as soon as the scaled copy exists, since only the copy
        // is sent.
        thumb.recycle()

        msg.thumbData = ShareUtil.bmpToByteArray(thumbScaled, true)

        val req = SendMessageToWX.Req()
        req.transaction = ShareUtil.buildTransaction("webpage")
        req.message = msg
        // WXSceneSession targets a chat conversation.
        req.scene = SendMessageToWX.Req.WXSceneSession

        api!!.sendReq(req)
        Log.i("test20", "shareWx")
    }

    /**
     * 分享到抖音
     */

    fun shareDy1() {
        // This API object is used only to ask whether Douyin accepts FileProvider URIs.
        val douYinOpenApi: DouYinOpenApi = DouYinOpenApiFactory.create(this)

        val req = ShareToContact.Request()
        val contacts = ArrayList<Any?>()


        // getFileUri1 rebuilds this same path, so the two must stay in sync; each Douyin share
        // overwrites test.png.
        val path = "${mContext!!.getExternalFilesDir(null)}/shareData/test.png"
        viewModel.viewModelScope.launch {
            // 截取整个窗口并保存
            withContext(Dispatchers.IO) {
                // The decor view's root is captured, so the whole activity window goes into the
                // image, at its current width and height.
                val rootView: View = window.decorView.rootView
                val bitmap = Bitmap.createBitmap(
                    rootView.width, rootView.height,
                    Bitmap.Config.ARGB_8888
                )
                rootView.draw(Canvas(bitmap))
                Utils.saveBitmap(bitmap, path)
            }
            // A fixed 500 ms pause follows the save before the file is offered to Douyin.
            delay(500)

            // For example, if Douyin supports FileProvider and the device runs API 24 or later, a
            // content URI with a read grant is used; otherwise the same file is passed as a
            // file-scheme URI.
            if (douYinOpenApi.isShareSupportFileProvider() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val fileUri = getFileUri1(mContext!!)
                shareImageToDouyin(fileUri)
            } else {
                //兼容处理
                val url = fileToURL(path)
                shareImageToDouyin(url)
            }
        }
    }
      /**
       * Wraps the path as a file-scheme URI without granting any permission.
       */
      fun fileToURL(filePath: String): Uri {
        val file = File(filePath)
        return Uri.fromFile(file)
      }
    /**
     * 通过抖音分享图片
     */
    fun shareImageToDouyin(imageUri: Uri) {
        // The intent is pinned to Douyin's package, so when that package is missing, startActivity
        // throws ActivityNotFoundException and a toast is shown instead of a chooser.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("image/jpeg")
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        shareIntent.setPackage("com.ss.android.ugc.aweme")
        try {
            startActivity(shareIntent);
        } catch (e: ActivityNotFoundException) {
            // 处理抖音未安装的情况
            Toast.makeText(this, "抖音未安装", Toast.LENGTH_SHORT).show()
        }
    }



    /**
     * Builds the same content URI as getFileUri1 and grants Douyin read access, but returns it as
     * a string.
     */
    fun getFileUri(context: Context): String {
        val imagePath =
            "${context.getExternalFilesDir(null)}/shareData/test.png"
        val imageFile = File(imagePath)
        // The authority string must match a FileProvider declared for the app, or getUriForFile
        // throws.
        val fileUri = FileProvider.getUriForFile(
            context,
            "com.zalvalio.hydraulicpressure.fileprovider",
            imageFile
        )
        // Read access is granted directly to Douyin's package, because the intent built in
        // shareImageToDouyin adds no grant flag.
        context.grantUriPermission(
            "com.ss.android.ugc.aweme",
            fileUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        return fileUri.toString()
    }
    fun getFileUri1(context: Context): Uri {
        val imagePath =
            "${context.getExternalFilesDir(null)}/shareData/test.png"
        val imageFile = File(imagePath)
        val fileUri = FileProvider.getUriForFile(
            context,
            "com.zalvalio.hydraulicpressure.fileprovider",
            imageFile
        )
        context.grantUriPermission(
            "com.ss.android.ugc.aweme",
            fileUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        return fileUri
    }

    /**
     * Created lazily by whichever QQ path runs first, then reused.
     */
    var mTencent: Tencent? = null

    /**
     * 分享链接到QQ好友
     */
    fun shareQQ() {
        // Both QQ paths mark permission as granted to the Tencent SDK on every call, before any
        // instance is created.
        Tencent.setIsPermissionGranted(true)
        if (mTencent == null) {
            mTencent =
                Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext, "com.zalvalio.hydraulicpressure.fileprovider")
        }

        Log.i("test15", "qq=YOUR_QQ_APP_ID")
        if (!mTencent!!.isSessionValid()) {
            val params = Bundle()
            // The default type sends a link card with the title, an empty summary, the same
            // registration link as shareWx and the app name.
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
            params.putString(
                QQShare.SHARE_TO_QQ_TITLE, "您的好友" + Nickname + "正在使用" + resources.getString(
                    R.string.app_name
                ) + "APP，快来一起使用吧"
            )
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "")
            params.putString(
                QQShare.SHARE_TO_QQ_TARGET_URL,
                "https://wx.example/h5/#/pages/index/register?userType=1&parentId=${code}"
            )
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, resources.getString(R.string.app_name))
            // The listener only logs the outcome, and cancellation is ignored.
            mTencent!!.shareToQQ(this, params, object : IUiListener {
                override fun onComplete(o: Any?) {
                    Log.i("test20", "qq=$o")
                }

                override fun onError(uiError: UiError?) {
                    Log.i("test20", "err=" + uiError?.errorMessage)
                    Log.i("test20", "err=" + uiError?.errorDetail)
                    Log.i("test20", "err=" + uiError?.errorCode)
                }

                override fun onCancel() {}
                override fun onWarning(i: Int) {
                    Log.i("test20", "onWarning=$i")
                }
            })
        } else {
            toast("请先安装qq")
        }
    }

    /**
     * 截取海报后以图片分享到QQ
     */
     private fun onClickShare1() {
        // Uses the same lazy setup as shareQQ, so either QQ path can run first.
        Tencent.setIsPermissionGranted(true)
        if (mTencent == null) {
            mTencent = Tencent
                .createInstance("YOUR_QQ_APP_ID", applicationContext, "com.zalvalio.hydraulicpressure.fileprovider")
        }
        // A separate file, share.png, so QQ captures never overwrite the Douyin image.
        val path =
            "${mContext!!.getExternalFilesDir(null)}/shareData/share.png"
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Only layout is captured here, not the whole window as in the Douyin path, and
                // it is saved to a separate file, share.png.
                val view: View = viewBinding.layout
                val bitmap = Bitmap.createBitmap(
                    view.width, view.height,
                    Bitmap.Config.ARGB_8888
                )
                view.draw(Canvas(bitmap))
                Utils.saveBitmap(bitmap, path)
            }
            // The same fixed pause as in the Douyin path separates the save from the share.
            delay(500)
            val params = Bundle()
            // The image type takes a plain local file path, not a URI, so no FileProvider grant is
            // needed here.
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE)
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, resources.getString(R.string.app_name))
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, path)
            // this@PosterAct is required because a bare this inside the launch block refers to the
            // coroutine scope, not the activity.
            mTencent!!.shareToQQ(this@PosterAct, params, object : IUiListener {
                override fun onComplete(o: Any?) {
                    Log.i("test20", "qq=$o")
                }

                override fun onError(uiError: UiError?) {
                    Log.i("test20", "err=" + uiError?.errorMessage)
                    Log.i("test20", "err=" + uiError?.errorDetail)
                    Log.i("test20", "err=" + uiError?.errorCode)
                }

                override fun onCancel() {}
                override fun onWarning(i: Int) {
                    Log.i("test20", "onWarning=$i")
                }
            })
        }
    }
}
