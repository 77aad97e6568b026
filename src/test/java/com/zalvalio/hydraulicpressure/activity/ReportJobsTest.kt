/*
 * Drives the fault-report flows end to end under Robolectric. A tap opens the PictureSelector
 * screen, and pick() then feeds the chosen files straight into the selector's result listener, as
 * if the gallery had answered. opened() builds whatever activity the current one started next, so
 * each test walks from screen to screen by chaining opened() calls. Uploads are checked by looking
 * up the last path segment of a returned URL in Backend.files. The @Before step must run first: it
 * grants permissions and resets two library statics so that the picker and the permission requests
 * respond.
 */
package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.view.SurfaceHolder
import backend.Backend
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.permissionx.guolindev.request.PermissionBuilder
import com.zalvalio.hydraulicpressure.idle
import com.zalvalio.hydraulicpressure.idleUntil
import com.zalvalio.hydraulicpressure.launch
import com.zalvalio.hydraulicpressure.signIn
import com.zalvalio.hydraulicpressure.started
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Reporting a fault with photos or a video, up to the order form (jobs 15, 16). */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun granted() {
        // Grants camera and storage permissions so the screens' permission checks pass, and gives
        // the shadow environment an external directory to write into.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard")
        // Library statics outlive a test while the clock restarts: the picker ignores a call within 600 ms of its last
        // one, and PermissionX ignores every request while one of an earlier test is left unanswered.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        PermissionBuilder::class.java.getDeclaredField("inRequestFlow").apply { isAccessible = true }.setBoolean(null, false)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(92, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /** Plays the gallery's answer: the files picked, as PictureSelector hands them to the listener. */
    private fun pick(vararg files: File) = SelectorProviders.getInstance().selectorConfig.onResultCallListener
        .onResult(ArrayList(files.map { LocalMedia.generateLocalMedia(it.path, "") }))

    /**
     * Writes known bytes to a new file in the app cache, so the stored upload can later be
     * compared byte for byte with exactly these values.
     */
    private fun file(name: String, bytes: ByteArray) = File(app.cacheDir, name).apply { writeBytes(bytes) }

    /** The activity [from] started, set up as the system would. */
    private fun Activity.opened(): Activity {
        var i: Intent? = null
        // Polls until the activity has started something, because the start can come only after
        // the looper has run further; the intent found is kept in i.
        idleUntil { i = started(); i != null }
        // Builds the intent's target class through the full setup lifecycle and passes the intent
        // along, so its extras reach the new screen.
        return Robolectric.buildActivity(Class.forName(i!!.component!!.className).asSubclass(Activity::class.java), i).setup().get()
    }

    /**
     * Keys Backend.files by the URL's last path segment; getValue throws if nothing was stored
     * under that name.
     */
    private fun stored(url: String) = Backend.files.getValue(url.substringAfterLast('/'))

    @Test
    fun reportFaultWithPhotos() { // job 15
        signIn("13809000015")
        val act = launch<ReportPicAct>()
        act.viewBinding.imageLeft.performClick()
        // The tap must open the selector screen before pick() can answer in its place.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, act.started()!!.component!!.className)
        pick(file("a.jpg", byteArrayOf(1, 2)), file("b.jpg", byteArrayOf(3, 4)))
        val preview = act.opened() as ReportPicNextAct
        // pics is a comma-separated list of URLs; comparing a set of byte lists accepts either
        // upload order, as long as [1,2] and [3,4] are both stored.
        assertEquals(setOf(listOf<Byte>(1, 2), listOf<Byte>(3, 4)), preview.pics.split(",").map { stored(it).toList() }.toSet())
        idle(300)
        // After another 300 ms nothing new has started: two picked files give one preview, not one
        // per file.
        assertEquals(null, act.started()) // one preview for the batch
        preview.viewBinding.tvNext.performClick()
        val take = preview.opened() as TakPhotoAct
        // Fires surfaceCreated on each registered holder callback, because the shadow TextureView
        // never creates a surface by itself.
        shadowOf(take.viewBinding.textureView).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(take.viewBinding.textureView.holder) }
        take.viewBinding.imageSure.performClick()
        val model = take.opened() as ReportModelAct
        // The photo URLs pass unchanged from the preview through the capture screen to the model
        // screen.
        assertEquals(preview.pics, model.pics)
        model.viewBinding.imageNext.performClick()
        val form = model.started()!!
        assertEquals(PlaceOrderAct::class.java.name, form.component!!.className)
        // Both the photo URLs and the newly captured file path reach the order form as string
        // extras, and the capture itself must also be uploaded.
        assertEquals(listOf(preview.pics, model.filePath), listOf(form.getStringExtra("pics"), form.getStringExtra("filePath")))
        assertEquals(true, Backend.files.containsKey(model.filePath.substringAfterLast('/')))
    }

    @Test
    fun reportFaultWithVideo() { // job 16
        signIn("13809000016")
        val act = launch<ReportVideoAct>()
        act.viewBinding.imageRight.performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, act.started()!!.component!!.className)
        // The pattern cycles through 0..250, so any reordering or truncation of the 2.5 MB upload
        // fails the array comparison.
        val video = ByteArray(2_500_000) { (it % 251).toByte() }
        pick(file("v.mp4", video))
        val next = act.opened() as ReportVideoNextAct
        assertArrayEquals(video, stored(next.videoPath))
        next.viewBinding.tvNext.performClick()
        // The capture screen gets the same backend video path that the next screen received.
        assertEquals(next.videoPath, (next.opened() as TakPhotoAct).videoPath)
    }
}
