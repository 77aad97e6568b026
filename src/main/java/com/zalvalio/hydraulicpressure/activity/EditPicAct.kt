/*
 * Edits a video cover and returns its URL. The first image comes from the tiktokVideoImg extra,
 * and picking a new image or typing text sets changed. On 完成, an unchanged cover is returned as
 * is. A changed cover is drawn from coverContainer into a bitmap, written as a JPEG in the cache,
 * uploaded with filetoAliyunOSS3, and its new URL is passed to back().
 */
package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.Utils

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.pk.im.engine.GlideEngine
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActEditPicBinding
import com.zalvalio.hydraulicpressure.viewmodel.ReportVideoViewModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 编辑封面: the cover ("tiktokVideoImg") can get another picture and a line of text. "完成" uploads the edited cover
 * and hands its URL back as "tiktokVideoImg"; unchanged, the same URL goes back.
 */
class EditPicAct : BaseFullscreenVMActivity<ReportVideoViewModel, ActEditPicBinding>() {

    var tiktokVideoImg = ""
    /**
     * Set by any text edit or image pick and never cleared, so even deleting the typed text still
     * counts as a change.
     */
    var changed = false

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
            R.id.lin_pic -> addPic()
            R.id.lin_text -> {
                visible(viewBinding.edContent)
                viewBinding.edContent.requestFocus()
            }
            // With no change, the incoming URL is returned without any upload.
            R.id.tv_edit -> if (changed) uploadCover() else back(tiktokVideoImg)
        }
    }

    override fun initParms(parms: Bundle?) {
        // A missing bundle and a missing key both leave the URL empty.
        tiktokVideoImg = parms?.getString("tiktokVideoImg", "") ?: ""
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "编辑封面"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.linPic.setOnClickListener(this)
        viewBinding.linText.setOnClickListener(this)
        viewBinding.tvEdit.setOnClickListener(this)
        viewBinding.edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The typed text is copied into the overlay inside the cover, and that overlay is
                // what uploadCover captures.
                viewBinding.coverText.text = s
                changed = true
            }
        })
        GlideUtils.load(mContext, tiktokVideoImg, viewBinding.coverImage)
    }

    fun addPic() {
        // Storage read and write permissions are asked for first. If any of them is refused, the
        // gallery does not open and nothing changes.
        PermissionX.init(this)
            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(1)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                // A null or empty result returns without touching the cover.
                                val media = result?.firstOrNull() ?: return
                                val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                                    Utils.getRealPathFromUri(mContext, Uri.parse(media.path)) else media.path
                                // The new picture is only shown in coverImage at this point. It
                                // becomes part of the upload when the container is drawn in
                                // uploadCover.
                                GlideUtils.load(mContext, path, viewBinding.coverImage)
                                changed = true
                            }

                            override fun onCancel() {}
                        })
                }
            }
    }

    /** Draws the cover with its text into a picture and uploads it. */
    fun uploadCover() {
        val cover = viewBinding.coverContainer
        // The bitmap takes the container's current size, so the container must already be laid out
        // with a non-zero width and height, which createBitmap requires.
        val bitmap = Bitmap.createBitmap(cover.width, cover.height, Bitmap.Config.ARGB_8888)
        // Drawing happens on the main thread before the coroutine starts, capturing the views as
        // they are now. Only the file write moves to the IO dispatcher.
        cover.draw(Canvas(bitmap))
        viewModel.viewModelScope.launch {
            showProgress()
            val file = withContext(Dispatchers.IO) {
                // Every edit writes the same cache file name, so each one overwrites the previous
                // file. The JPEG is written at quality 90.
                File(cacheDir, "cover_edit.jpg").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
            }
            val result = viewModel.filetoAliyunOSS3(file)
            dismissProgress()
            // A null result and a missing data both count as failure. The message falls back to
            // 上传失败 when the reply has none.
            if (result?.code == 0 && result.data != null) back(result.data!!.url) else toasterr(result?.msg ?: "上传失败")
        }
    }

    fun back(url: String) {
        // The result uses the same key as the incoming extra, so the caller reads the URL back
        // under tiktokVideoImg.
        setResult(Activity.RESULT_OK, Intent().putExtra("tiktokVideoImg", url))
        finish()
    }
}
