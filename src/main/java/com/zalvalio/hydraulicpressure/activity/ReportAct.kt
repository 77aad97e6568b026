/*
 * Runs a report screen where the user picks a reason from a dictionary list loaded through the
 * view model, types the report content, attaches either up to three pictures or one video, and
 * submits. Each picked picture is compressed and uploaded in its own request, and every successful
 * upload adds a PicBean with state 0 holding the returned URL to Picadapter. A picked video is
 * hashed and split into 1048576-byte slices. The slices go up one at a time, each chained from the
 * previous response, and the final response adds a state-2 PicBean. On submit, Picadapter's list
 * is read back into complianImg and complianVideo, and tiktokCode decides which view-model call
 * sends the ComplainaddBody.
 */
package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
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
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.ScreenUtil
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.GridSpacingItemDecoration

import com.github.mikephil.charting.utils.FileUtils
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.pk.im.act.PreViewAct
import com.pk.im.act.VideoPlayerAct
import com.pk.im.engine.GlideEngine
import com.zalvalio.hydraulicpressure.MyApplication
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.databinding.ActReportBinding
import com.zalvalio.hydraulicpressure.entity.ComplainaddBody
import com.zalvalio.hydraulicpressure.entity.PicBean
import com.zalvalio.hydraulicpressure.entity.SelectEntity
import com.zalvalio.hydraulicpressure.entity.UploadFileEntity
import com.zalvalio.hydraulicpressure.http.HttpUtils
import com.zalvalio.hydraulicpressure.utils.FileCutUtils
import com.zalvalio.hydraulicpressure.utils.LubanUtil
import com.zalvalio.hydraulicpressure.utils.MyTimeUtils
import com.zalvalio.hydraulicpressure.viewmodel.LogoutViewModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportAct:BaseFullscreenVMActivity<LogoutViewModel, ActReportBinding>() {
    override fun widgetClick(v: View?) {
        when(v?.id){

            R.id.lin_left->{
                finish()
            }

            // Both picture buttons refuse to add pictures once any state-2 entry, a video, is in
            // the list, so pictures and video never sit together.
            R.id.lin1->{
                if (PermissionUtil.cameraWriteRead(this,"请允许"+resources.getString(R.string.app_name)+"使用相机、存储权限","我们需要获取您设备的相机、存储功能,用于在上传举报资料场景中读取和写入相册和文件内容",false)== true){
                    var isvideo = false
                    // Picadapter's entries use state 0 for a picture and 2 for a video; state 1 is
                    // drawn with its image and delete button hidden.
                    for(file in Picadapter!!.datas){
                        if(file.state==2){
                            isvideo = true
                        }
                    }
                    if(isvideo){
                        toasterr("图片和视频只能存在一个哦")
                    }else{
                        addPic()
                    }
                }
            }

            R.id.lin2->{
                if (PermissionUtil.cameraWriteRead(this,"请允许"+resources.getString(R.string.app_name)+"使用相机、存储权限","我们需要获取您设备的相机、存储功能,用于在上传举报资料场景中读取和写入相册和文件内容",false)== true){
                    var isvideo = false
                    for(file in Picadapter!!.datas){
                        if(file.state==2){
                            isvideo = true
                        }
                    }
                    if(isvideo){
                        toasterr("图片和视频只能存在一个哦")
                    }else{
                        addPic()
                    }
                }

            }
            R.id.lin3->{
                // Unlike the picture buttons, this permission check passes true as its last
                // argument; a video is blocked if any picture exists and also if a video already
                // exists.
                if (PermissionUtil.cameraWriteRead(this,"请允许"+resources.getString(R.string.app_name)+"使用相机、存储权限","我们需要获取您设备的相机、存储功能,用于在上传举报资料场景中读取和写入相册和文件内容",true)== true) {
                    var ispic = false
                    var isvideo = false
                    for(file in Picadapter!!.datas){
                        if(file.state==0){
                            ispic = true
                        }
                        if(file.state==2){
                            isvideo = true
                        }
                    }
                    if(ispic){
                        toasterr("图片和视频只能存在一个哦")
                    }else if(isvideo){
                        toasterr("视频只能上传一个")
                    }else{
                        addVideo()
                    }
                }
            }

            // Validation returns early in this order: reason first, then content, so an empty form
            // only reports the missing reason.
            R.id.tv_sure->{
                if(TextUtils.isEmpty(complianCause)){
                    toasterr("请选择举报原因")
                    return
                }
                complianContent = viewBinding.edComplianContent.text.toString()
                if(TextUtils.isEmpty(complianContent)){
                    toasterr("请输入举报内容")
                    return
                }
                // Both fields are reset and rebuilt from the current list each time, so items
                // deleted since a previous tap are not submitted.
                complianImg = ""
                complianVideo = ""
                val sb  = StringBuilder()
                // Picture URLs are joined with a trailing comma, for example a and b give "a,b,";
                // for videos only the last state-2 path is kept.
                for (file in Picadapter!!.datas) {
                    if (file.state == 0) {
                        sb.append(file.path)
                        sb.append(",")
                    }
                    if (file.state == 2) {
                        complianVideo = file.path
                    }
                }
                if (sb.isNotEmpty()) {
                    // Drops the trailing comma, turning "a,b," into "a,b"; with no pictures
                    // complianImg stays empty.
                    complianImg = sb.deleteCharAt(sb.length - 1).toString()
                }
              viewModel.viewModelScope.launch {
                  showProgress()
                  val body = ComplainaddBody()
                  body.tiktokCode = tiktokCode
                  body.complianCause = complianCause
                  body.complianContent = complianContent
                  body.complianImg = complianImg
                  body.complianVideo = complianVideo
                  body.userCode2 = userCode2
                  // An empty tiktokCode sends the body through complainadd; any other value uses
                  // videocomplain.
                  val result = if (TextUtils.isEmpty(tiktokCode)) viewModel.complainadd(body) else viewModel.videocomplain(body)
                  dismissProgress()
                  // A code of 0 counts as success: the success screen opens and this one closes;
                  // any other code shows the server message.
                  if(result.code==0){
                      _startActivity(ReportSuccessAct1::class.java)
                      finish()
                  }else{
                      toasterr(result.msg)
                  }
              }
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "举报"
        changeStatusBarTextImgColor(true)
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvSure.setOnClickListener(this)
        viewBinding.lin1.setOnClickListener(this)
        viewBinding.lin2.setOnClickListener(this)
        viewBinding.lin3.setOnClickListener(this)
      // Screen width and Lin_height must be set before setPicAapter binds any rows, because every
      // image cell takes Lin_height.
      ScreenWidth = ScreenUtil.getScreenWidth(mContext)
      // Removes 40 dp and 20 dp from the width and splits the rest over three columns; at density
      // 3 on a 1080 px screen this is (1080 - 120 - 60) / 3 = 300 px.
      Lin_height =
          (ScreenWidth - Utils.dpToPx(40F).toInt() - Utils.dpToPx(20F).toInt()) / 3
      // Both adapters start with empty lists so they exist before getDictList's result or any
      // upload callback writes into them.
      setPicAapter(ArrayList())
        setAapter(ArrayList())
      getDictList()
    }

  var Lin_height = 0
  var ScreenWidth = 0
  /**
   * Loads the "video_complain_cause" dictionary behind a progress dialog and maps each entry to an
   * unselected SelectEntity of label and value.
   */
  fun getDictList() {
      viewModel.viewModelScope.launch {
          showProgress()
        val result =viewModel.getDictList("video_complain_cause")
          dismissProgress()
          if (result.code == 0) {
            val list = ArrayList<SelectEntity>()
            // With null data the list stays empty, and the reason list is still replaced with it.
            result.data?.let {
              for (data in it) {
                list.add(
                    SelectEntity(
                        data.dictLabel,
                        false,
                        data.dictValue
                    )
                )
              }
            }
            adapter?.datas = list
          }else{
              showToast(1,result.msg)
          }
      }
  }
    @JvmField
    var adapter: CommonAdapter<SelectEntity>? = null
    /**
     * Binds the reason list as a single-choice list whose selected entry's code becomes
     * complianCause.
     */
    fun setAapter(list:ArrayList<SelectEntity>) {
        adapter = object : CommonAdapter<SelectEntity>(mContext, R.layout.item_report, list) {
            override fun convert(holder: ViewHolder, t: SelectEntity) {
                holder.setText(R.id.tv_title, t!!.title)

                if (t!!.isSelect) {
                    holder.getView<ImageView>(R.id.img).setImageResource(R.drawable.ic_wc1)
                } else {
                    holder.getView<ImageView>(R.id.img).setImageResource(R.drawable.ic_nor)
                }
                // Clears every entry's flag before marking the tapped one and redraws the whole
                // list, so exactly one reason shows as chosen.
                holder.itemView.setOnClickListener {
                    for (data in adapter!!.datas) {
                        data.isSelect = false
                    }
                    t.isSelect = true
                    complianCause = t.code
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        viewBinding!!.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding!!.recyclerview.adapter = adapter
    }

    /**
     * Reads the frame that frameAtTime returns for the given path; the finally block releases the
     * retriever even when setDataSource throws, and the exception still propagates.
     */
    fun getFirstFrameFromVideo(videoUrl: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoUrl)
            val bitmap = retriever.frameAtTime
            return bitmap
        } finally {
            retriever.release()
        }
    }


    var contVideoTime: String = ""
    var contVideoImg: String = ""

    /**
     * Reused buffer of picture paths handed to the preview screen; it is cleared and refilled on
     * each image tap.
     */
    var classStyleEntities = ArrayList<String>()
    @JvmField
    var Picadapter: CommonAdapter<PicBean>? = null

    /**
     * Builds the attachment grid; each cell shows a picture or a video thumbnail with a delete
     * button, and a play icon only for state 2.
     */
    fun setPicAapter(list: ArrayList<PicBean>) {

        Picadapter =object : CommonAdapter<PicBean>(mContext, R.layout.item_pic3, list) {
            override fun convert(holder: ViewHolder?, t: PicBean?) {
                var img = holder?.getView<ImageView>(R.id.img)
                var lin_del = holder?.getView<LinearLayout>(R.id.lin_del)


                // Forces each image's height to Lin_height so rows match the three-column width
                // worked out in doBusiness.
                val layoutParams: ViewGroup.LayoutParams? = img?.layoutParams
                layoutParams?.height = Lin_height
                img?.layoutParams = layoutParams
                if(t!=null&&t!!.state==1){
                    img?.visibility = View.GONE
                    lin_del?.visibility =View.GONE
                    holder?.setVisible(R.id.img_play,false)
                }else if(t!=null&&t!!.state==2){
                    GlideUtils.load(mContext,t?.path,img)
                    img?.visibility = View.VISIBLE
                    lin_del?.visibility =View.VISIBLE
                    holder?.setVisible(R.id.img_play,true)
                }else{
                    GlideUtils.load(mContext,t?.path,img)
                    img?.visibility = View.VISIBLE
                    lin_del?.visibility =View.VISIBLE
                    holder?.setVisible(R.id.img_play,false)
                }
                // Tapping a video row opens VideoPlayerAct with its path under "url"; picture rows
                // do nothing on this listener.
                holder?.itemView?.setOnClickListener {
                    if (t!=null&&t.state==2){
                        val bundle=Bundle()
                        bundle.putString("url", t.path)
                        startActivity(VideoPlayerAct::class.java,bundle)
                    }}
                // Deletes by the holder's current adapter position and redraws, which frees a slot
                // for addPic's three-item limit.
                lin_del?.setOnClickListener {
                    Picadapter?.remove(holder!!.adapterPosition)
                    Picadapter?.notifyDataSetChanged()
                }
                img?.setOnClickListener {

                    if (t!=null&&t!!.state==2){
                        val bundle=Bundle()
                        bundle.putString("url", t.path)
                        startActivity(VideoPlayerAct::class.java,bundle)
                    }else{
                        // The preview receives only state-0 paths, in list order, plus the tapped
                        // holder's adapter position.
                        classStyleEntities.clear()
                        for (data in Picadapter!!.datas) {
                            if (data.state==0){
                                classStyleEntities.add(data.path)
                            }
                        }


                        val intent = Intent(mContext, PreViewAct::class.java)
                        intent.putStringArrayListExtra("preview_pic", classStyleEntities)
                        intent.putExtra("position", holder!!.adapterPosition)
                        intent.putExtra("columnNum","")
                        startActivity(intent)
                    }


                }

            }
        }
        // Three columns with 10 dp spacing, matching the three-way split used for Lin_height.
        viewBinding!!.picRecyclerview.layoutManager = GridLayoutManager(mContext,3)
        viewBinding!!.picRecyclerview.addItemDecoration(GridSpacingItemDecoration(3, Utils.dpToPx(
            10F), false))
        viewBinding!!.picRecyclerview.adapter = Picadapter
    }

    fun addPic() {
      // The limit counts every entry in the list, so three uploaded pictures block further
      // picking.
      if (Picadapter != null && Picadapter!!.datas.size >= max_pic){
          showToast(1,"图片最多3张")
          return
      }
      PermissionX.init(this@ReportAct)
          .permissions(
              Manifest.permission.CAMERA,
              Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.WRITE_EXTERNAL_STORAGE
          )
          .request { allGranted, grantedList, deniedList ->
            if (allGranted) {
              PictureSelector.create(mContext) //全局配置
                  .openGallery(SelectMimeType.ofImage())
                  .setMaxSelectNum(max_pic-Picadapter!!.datas.size)
                  .setImageEngine(GlideEngine.createGlideEngine()) //设置glide加载引擎
                  .setCompressEngine(object : CompressFileEngine {
                      override fun onStartCompress(
                        context: Context?, source: ArrayList<Uri>,
                        call: OnKeyValueResultCallbackListener
                      ) {
                        // Compression is delegated to LubanUtil, which reports results through the
                        // selector's key-value callback.
                        LubanUtil.luban(context!!, source, call)
                      }
                  }) //压缩引擎
                  .forResult(object : OnResultCallbackListener<LocalMedia>  {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                      // pic_total records how many uploads this selection starts, so addpic's
                      // callbacks know when the last one has answered.
                      pic_total = result!!.size
                      for (media in result) {
                        var path = ""
                        path =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //androidQ才对

                              Utils.getRealPathFromUri(mContext, Uri.parse(media.path))
                            } else {
                              media.path
                            }
                        if (media.isCompressed && !TextUtils.isEmpty(media.compressPath)) {
                          path = media.compressPath
                        }
                        // Each file is uploaded in its own request without waiting for the others,
                        // so responses can arrive in any order.
                        addpic(path)
                      }
                    }
                    override fun onCancel() {}
                  })
            }
          }

  }

  /**
   * Running count of answered picture uploads, compared against pic_total to dismiss the progress
   * dialog.
   */
  var addpic: Int = 0

  var pic_total: Int = 0

  /**
   * Uploads one file as multipart field "file" with type application/octet-stream, adding a
   * picture entry only when the response carries data.
   */
  fun addpic(path: String) {
    val file:File = File(path)
    val requestBody: RequestBody = RequestBody.create("application/octet-stream".toMediaType(), file)
    val part: MultipartBody.Part =
        MultipartBody.Part.createFormData("file", file!!.getName(), requestBody)
    HttpUtils.tocApi.filetoAliyunOSS4(part).enqueue(object : Callback<UploadFileEntity>{
      override fun onResponse(
          call: Call<UploadFileEntity>,
          response: Response<UploadFileEntity>
      ) {
        // Locks on the class object so the shared counter and list are updated by one callback at
        // a time.
        synchronized(ReportAct::class) {
          if(response.isSuccessful&&response.body()?.data!=null){
            // The stored path is the server-returned URL, not the local file, and submit sends
            // these URLs.
            var picBean = PicBean(0)
            picBean.path =response.body()!!.data.url
            if (Picadapter!=null){
              Picadapter?.datas?.add(picBean)
              Picadapter?.notifyDataSetChanged()
            }

          }else{
            toasterr("上传失败")
          }
          // Both outcomes count as an answer; with pic_total 2, the dialog closes after the second
          // response whether either upload succeeded or not.
          addpic += 1
          if(addpic>=pic_total){
                    dismissProgress()
          }
        }
      }

      override fun onFailure(call: Call<UploadFileEntity>, t: Throwable) {
        toasterr("上传失败")
        synchronized(ReportAct::class) {
          addpic += 1
          if(addpic>=pic_total){
            dismissProgress()
          }
        }
     }})
  }


    var bitmap: Bitmap? = null
    /**
     * Hash of the whole video, sent unchanged with every slice as fileMd5.
     */
    var Md5 = ""
    fun addVideo() {

        PermissionX.init(this@ReportAct)
            .permissions(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted){
                    PictureSelector.create(mContext) //全局配置
                        .openGallery(SelectMimeType.ofVideo())
                        .setMaxSelectNum(1)
                        .setRecordVideoMaxSecond(10)
                        .setFilterVideoMaxSecond(11)
                        .setImageEngine(GlideEngine.createGlideEngine()) //设置glide加载引擎
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                                pic_total = result!!.size
                                for (media in result) {
                                    var RealPath = ""
                                    RealPath =
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //androidQ才对
                                            Utils.getRealPathFromUri(mContext, Uri.parse(media.path))
                                        } else {
                                            media.path
                                        }
                                    Log.i("test15","contVideoImg="+Gson().toJson(media))
                                    // Duration is in milliseconds and truncated to whole seconds,
                                    // so 9500 becomes "9".
                                    contVideoTime = (media.duration/1000).toInt().toString()
                                    Log.i("test15","contVideoTime="+contVideoTime)
                                    Log.i("test15","RealPath="+RealPath)
                                    // The first frame and the whole-file hash are computed on the
                                    // IO dispatcher; cutfile is then called back on the launching
                                    // coroutine's context.
                                    viewModel.viewModelScope.launch {
                                        withContext(Dispatchers.IO) {
                                            bitmap = getFirstFrameFromVideo(RealPath)
                                            Md5 = Utils.getMD5String(Utils.getBytesByFile(RealPath))
                                        }
                                        cutfile(
                                            RealPath,

                                            )
                                    }
                                }
                            }
                            override fun onCancel() {}
                        })
                }


            }
    }

  /**
   * Zero-based index of the slice being uploaded; it is advanced only by the delayed runnable in
   * uploadFile.
   */
  var video_pos = 0
  //上传文件切割
  fun cutfile(filePath: String) {
     // Resets the slice list and index, splits the file on the IO dispatcher, then starts the
     // upload chain with slice 0.
     viewModel.viewModelScope.launch(Dispatchers.Main) {
      showProgress()
      littlefilelist.clear()
      video_pos = 0
      try {
        withContext(Dispatchers.IO) {
          val fileCutUtils = FileCutUtils()
          fileCutUtils.deleteLittlelist()
          // 按 1MB 切片
          littlefilecount = fileCutUtils.getSplitFile(File(filePath), 1048576L)
          littlefilelist = fileCutUtils.getLittlefilelist()
        }
          for(file in littlefilelist){
              Log.i("test22","d5="+ Utils.getMD5String(Utils.getBytesByFile(file.path)))
          }
        // Only the first slice is sent here; each later slice is started from the previous slice's
        // successful response.
        val path = littlefilelist[video_pos].path
          uploadFile(path,video_pos,littlefilecount)
      } catch (e: Exception) {
        e.printStackTrace()
        dismissProgress()
        toasterr("上传失败")
      }

    }
  }

  //上传文件
  fun uploadFile(
      path : String ,slice_Count: Int,littlefilecount: Int
  ) {

    // Hashing the slice runs on the disk executor; building and enqueuing the request then hops to
    // the main executor.
    val appExecutors = MyApplication.instance.mAppExecutors
    appExecutors!!.diskIO().execute {
       Log.i("test15","path="+path)
       val sliceMd5 =Utils.getMD5String(Utils.getBytesByFile(path))
        Log.i("test15","sliceMd5="+sliceMd5)
      MyApplication.instance.mAppExecutors!!.mainThread().execute {
          val file:File = File(path)
          val requestBody: RequestBody = RequestBody.create("application/octet-stream".toMediaType(), file)
          val fileMd5: RequestBody = RequestBody.create("multipart/form-data".toMediaType(), Md5)
          val fileType: RequestBody = RequestBody.create("multipart/form-data".toMediaType(), "video")
          val fileExtension: RequestBody = RequestBody.create("multipart/form-data".toMediaType(), "mp4")
          // The server gets a 1-based slice number, so index 0 is sent as "1" of totalSliceCount.
          val sliceCount: RequestBody = RequestBody.create("multipart/form-data".toMediaType(), (slice_Count+1).toString())
          val totalSliceCount: RequestBody = RequestBody.create("multipart/form-data".toMediaType(), (littlefilecount).toString())
          val sliceMd: RequestBody = RequestBody.create("multipart/form-data".toMediaType(), sliceMd5)
          val part: MultipartBody.Part =
              MultipartBody.Part.createFormData("sliceFile", file!!.getName(), requestBody)


          Log.i("test15","fileMd5="+Md5)
          Log.i("test15","sliceCount="+(slice_Count+1))
          Log.i("test15","totalSliceCount="+littlefilecount)
          Log.i("test15","sliceMd5="+sliceMd5)
          Log.i("test15","======")
          val builder = MultipartBody.Builder()
          builder.setType(MultipartBody.FORM)
          builder.addFormDataPart("fileMd5",Md5)
          builder.addFormDataPart("fileType","video")
          builder.addFormDataPart("fileExtension","mp4")
          builder.addFormDataPart("sliceCount",(slice_Count+1).toString())
          builder.addFormDataPart("totalSliceCount",(littlefilecount).toString())
          builder.addFormDataPart("sliceMd5",sliceMd5)

          // The slice part is named by the current time in yyyyMMddHHmmss plus the extension found
          // after the path's last dot.
          val part1: MultipartBody.Part=MultipartBody.Part.createFormData(
              "sliceFile",
              MyTimeUtils.getTimeString("yyyyMMddHHmmss") + file.getPath().substring(file.getPath().lastIndexOf(".")), //用当前时间给文件命名
              requestBody
          )
          val body =builder.build()
          // The request carries the slice part plus the whole-file hash, type, extension, slice
          // number, total and slice hash as separate form bodies.
          HttpUtils.tocFileApi1.fileSliceUpload1(part1,fileMd5,fileType,fileExtension,sliceCount,totalSliceCount,sliceMd).enqueue(object :
              Callback<UploadFileEntity> {
              override fun onResponse(
                  call: Call<UploadFileEntity>,
                  response: Response<UploadFileEntity>
              ) {
                  val appExecutors = MyApplication.instance.mAppExecutors
                  //更新ui
                  appExecutors!!.mainThread().execute {
                      if (response.isSuccessful){
                              Log.i("test16","isSuccessful=true")
                              // Completion is reached when the 1-based number reaches the total,
                              // for example index 2 with a total of 3 gives 3 >= 3.
                              if((slice_Count+1)>=littlefilecount){
                                  Log.i("test16","全部上传完毕")
                                  dismissProgress()
                                  // Only the last response's filePath becomes the video entry,
                                  // stored with state 2 so the play icon shows.
                                  if(!TextUtils.isEmpty(response.body()!!.data.filePath)){
                                      val picBean = PicBean(2)
                                      picBean.path = response.body()!!.data.filePath
                                    if (Picadapter!=null){
                                      Picadapter?.datas?.add(picBean)
                                      Picadapter?.notifyDataSetChanged()
                                    }

                                  }
                                  // Removes the slice cache directory once every slice has been
                                  // sent.
                                  FileUtils.deleteDirectory(File(FileCutUtils.getFileCathePath()))
                              }else{

                                  // Waits 1000 ms on the main looper, then advances video_pos and
                                  // uploads the next slice, so slices go strictly one after
                                  // another.
                                  Handler().postDelayed(object : Runnable{
                                      override fun run() {
                                          video_pos+=1
                                          Log.i("test16","video_pos=$video_pos")
                                          val path = littlefilelist[video_pos].path
                                          uploadFile(path,video_pos,littlefilecount)
                                      }
                                  },1000)

                              }

                      }else{
                          // An unsuccessful HTTP status stops the chain, closes the dialog and
                          // deletes the slice files.
                          toasterr("上传失败")
                          dismissProgress()
                          FileUtils.deleteDirectory(File(FileCutUtils.getFileCathePath()))
                          Log.i("test16","isSuccessful=false")

                      }
                  }

              }
              // A network failure ends the chain the same way as an unsuccessful status: toast,
              // dialog closed, slice cache deleted.
              override fun onFailure(call: Call<UploadFileEntity>, t: Throwable) {
                  Log.i("test15","onFailure")
                  val appExecutors = MyApplication.instance.mAppExecutors
                  //更新ui
                  appExecutors!!.mainThread().execute {
                      toasterr("上传失败")
                      dismissProgress()
                      FileUtils.deleteDirectory(File(FileCutUtils.getFileCathePath()))
                  }
              }

          })

      }
    }
  }

  /**
   * Slice files from the last split, indexed by video_pos during the upload chain.
   */
  @JvmField
  var littlefilelist = ArrayList<File>()
  /**
   * Replaced by getSplitFile's count in cutfile before any slice is sent.
   */
  var littlefilecount = 3



    /**
     * Both codes default to empty strings when the bundle lacks them; an empty tiktokCode routes
     * submit through complainadd.
     */
    override fun initParms(parms: Bundle?) {
        parms?.let {
            tiktokCode = it.getString("tiktokCode","")
            userCode2 = it.getString("userCode2","")
        }



    }
    var tiktokCode = ""
    var userCode2 = ""


    /**
     * Filled only on submit from the selected reason, the edit text and the attachment list.
     */
    var complianCause = ""
    var complianContent = ""
    var complianImg = ""
    var complianVideo = ""
    /**
     * Cap on attachment entries checked by addPic and used to size the gallery's selection limit.
     */
    var max_pic: Int=3
}
