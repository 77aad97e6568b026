/*
 * Shows a full-screen back-camera preview, takes a still photo on a button tap, rotates it 90
 * degrees, saves it as a JPEG under a Camera folder in external storage, uploads it through the
 * view model and, on success, opens ReportModelAct with the uploaded URL. The camera's life
 * follows the surface callbacks registered in openSurfaceView: surfaceCreated opens and binds it,
 * surfaceChanged applies parameters and restarts preview, and surfaceDestroyed releases it and
 * sets mCamera back to null. mCamera is the shared state, so takePicture does nothing while no
 * camera is held.
 */
package com.zalvalio.hydraulicpressure.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import cn.pk.mylibrary.base.BaseFullscreenVMActivity

import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActTakePhotoBinding
import com.zalvalio.hydraulicpressure.viewmodel.AboutUsViewModel

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.launch

class TakPhotoAct : BaseFullscreenVMActivity<AboutUsViewModel, ActTakePhotoBinding>(){

    /**
     * pics and videoPath come from the launch bundle in initParms and are passed unchanged to
     * ReportModelAct.
     */
    var pics = ""
    var videoPath = ""
    /**
     * Local path of the last saved photo; the upload reads it.
     */
    var filePath = ""

    private var mCamera: Camera? = null

    /**
     * Computed once, when the activity instance is constructed.
     */
    private val picPath: String = Environment.getExternalStorageDirectory().absolutePath + "/Camera"

    private var surfaceView: SurfaceView? = null

    private var mHolder: SurfaceHolder? = null

    override fun widgetClick(v: View?) {
        when (v?.id) {

            R.id.lin_left -> {
                finish()
            }
            R.id.image_sure -> {
                takePicture()

            }
        }
    }


    override fun doBusiness(mContext: Context?) {

        viewBinding.top.title.text = "我要报修"
        viewBinding.top.title.setTextColor(ContextCompat.getColor(mContext!!,R.color._ffffff))
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
        // Only registers surface callbacks; the camera is opened later, when the surface is
        // created.
        openSurfaceView()
    }

    fun takePicture() {
        Log.i("test22", "takePicture")
        // Only the JPEG callback is supplied, so data holds JPEG-encoded bytes; the camera stops
        // its preview after a capture, which is why startPreview is called again below.
        mCamera?.takePicture(null, null) { data, camera ->
            // 根据拍照所得的数据创建位图
            var source = BitmapFactory.decodeByteArray(data, 0, data.size);

//            Matrix是一个3*3的矩阵，可以通过它的setRotate方法进行旋转
            // 第一个参数为顺时针旋转的角度
            val matrix = Matrix();
            val src_w = source.width
            val src_h = source.height
            // Matches setDisplayOrientation(90) in setCameraParms, because that call turns only
            // the preview and not the captured data; a 4000x3000 capture becomes a 3000x4000
            // bitmap.
            matrix.setRotate(90f);
            // 创建旋转后的图像
            val rotaBitmap = Bitmap.createBitmap(source, 0, 0, src_w, src_h, matrix, true);
            // These positions and sizes are only written to the log; the saved bitmap is not
            // cropped to imageK.
            val x = viewBinding.imageK.getX()
            val y = viewBinding.imageK.getY()
            Log.i("test22","tw="+viewBinding.textureView.width.toString())
            Log.i("test22","th="+viewBinding.textureView.height.toString())
            Log.i("test22","x="+x.toString())
            Log.i("test22","y="+y.toString())
            Log.i("test22","w="+viewBinding.imageK.width.toString())
            Log.i("test22","h="+viewBinding.imageK.height.toString())
            // saveBitmap returns an empty string on any write failure; then the user is told
            // and nothing is uploaded.
            filePath = saveBitmap(
                rotaBitmap,
                "takePicture" + System.currentTimeMillis() + ".jpg"
            )
            if (filePath.isEmpty()) {
                toasterr("图片保存失败")
                // Preview stopped with the capture, so it is restarted before the early return.
                mCamera?.startPreview()
                return@takePicture
            }

            // The upload runs in a coroutine, so this callback returns at once and preview
            // restarts while the upload is still running.
            viewModel.viewModelScope.launch{
                showProgress()
                val result = viewModel.uploadfile(filePath)
                dismissProgress()
                // Code 0 means success; the remote URL from result.data replaces the local path
                // under the "filePath" key.
                if(result!!.code==0){
                    var bundle = Bundle()
                    bundle.putString("pics",pics)
                    bundle.putString("filePath",result.data!!.url)
                    bundle.putString("videoPath",videoPath)
                    startActivity(
                        ReportModelAct::class.java,
                        bundle
                    )
                }else{
                    toasterr(result.msg)
                }
            }
            // 重新开始预览
            mCamera?.startPreview();

        }
    }

    /**
     * stopPreview and release run only if surfaceDestroyed has not already released the camera and
     * set mCamera to null.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mCamera != null) {
            mCamera!!.stopPreview()//停掉原来摄像头的预览
        }
        //通过mCamera.release()；释放。
        if (mCamera != null) {
            mCamera!!.release() //释放照相机
        }
    }


    /*
         *---------------------------------------------------将bitmap转成byte数组-----------------
         */
    fun  Bitmap2Bytes(bm: Bitmap):ByteArray  {
        var baos = ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        var bs = baos.toByteArray();
        return bs
    }

    /**
     * @param bm
     * @param fileName
     * 参数二:图片名称
     * @return
     * 返回值:文件路径，失败时为空字符串
     */
    fun saveBitmap(bm: Bitmap, fileName:String):String {
        // mkdir creates only the last directory level; any exception while writing is caught,
        // logged, and leads to the empty-string return.
        try {
            val paths = picPath
            val dir = File(paths)
            if (!dir.exists()) {
                dir.mkdir()
            }
            val file = File(paths, fileName)
            val out = BufferedOutputStream(FileOutputStream(file))

            // The photo is re-encoded here at quality 60, whatever JPEG quality the camera itself
            // used.
            bm.compress(Bitmap.CompressFormat.JPEG, 60, out);
            out.flush()
            out.close()
            return file.path
        } catch (e:Exception) {
            Log.e("test22", "saveBitmap failed", e)
        }
        return ""
    }


    private fun openSurfaceView() {
        surfaceView = viewBinding.textureView//获得SurfaceView
        mHolder = viewBinding.textureView.holder//获得句柄
        mHolder!!.addCallback(object : SurfaceHolder.Callback {

            override fun surfaceCreated(holder: SurfaceHolder) {

                // Opens the camera only when none is held, so a repeated surfaceCreated call does
                // not open it twice.
                if (mCamera == null) {
                    mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK)//后置摄像头
                    try {
                        mCamera!!.setPreviewDisplay(holder)

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }

            }

            // Runs after surfaceCreated and again on every size change; preview is stopped,
            // rebound to the holder, reconfigured and started again, and any exception in these
            // steps is ignored.
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

                Log.e("相机--》surfaceview", "width--" + width)
                Log.e("相机--》surfaceview", "height--" + height)
                Log.e("相机--》mCamera", "width--" + mCamera!!.parameters.previewSize.width)
                Log.e("相机--》mCamera", "height--" + mCamera!!.parameters.previewSize.height)
                if (mHolder!!.surface == null) {
                    Log.e("test23", "mHolder.getSurface() == null")

                } else {
                    //保护代码
                    try {
                        // stopPreview may throw if no preview is running yet, so its exception is
                        // swallowed separately and the restart below still runs.
                        mCamera!!.stopPreview()

                    } catch (ex: Exception) {
                    }

                    try {
                        mCamera!!.setPreviewDisplay(mHolder);
                        var w = surfaceView!!.getMeasuredWidth();
                        var h = surfaceView!!.getMeasuredHeight();
                        setCameraParms(mCamera!!, w, h);
                        mCamera!!.setPreviewCallback(null);
                        mCamera!!.startPreview();
                    } catch (ex: Exception) {
                    }
                }

            }

            // The callback is cleared and preview stopped before release, because a released
            // Camera can no longer be used; setting mCamera to null lets the next surfaceCreated
            // open a fresh one.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                if (mCamera != null) {
                    mCamera!!.setPreviewCallback(null);
                }

                if (mCamera != null) {
                    mCamera!!.stopPreview();//停掉原来摄像头的预览
                }

                if (mCamera != null) {
                    mCamera!!.release() //释放照相机
                }
                mCamera = null;
            }
        })


    }

    private fun setCameraParms(camera: Camera, previewWidth: Int, previewHeight: Int) {
        val parameters = camera.getParameters();
        val previewSize = parameters!!.getPreviewSize();
        parameters.setJpegQuality(100); // 设置照片质量
        // Continuous picture focus is set only if the device lists it; otherwise the default focus
        // mode is kept.
        if (parameters.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {// 连续对焦模式
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.cancelAutoFocus();// 取消自动对焦
        camera.setDisplayOrientation(90);// 设置PreviewDisplay的方向，效果就是将捕获的画面旋转多少度显示
        // None of the changes made to parameters take effect until this call.
        camera.setParameters(parameters);
    }

    /**
     * A null bundle keeps the defaults; a missing key gives an empty string.
     */
    override fun initParms(parms: Bundle?) {
        if (parms != null) {
            pics= parms.getString("pics","")
            videoPath=parms.getString("videoPath","")
        }

    }
}
