/*
 * Checks the two stages of PermissionUtil under Robolectric. A first call shows an explanation
 * dialog and records the ask in SharePrefQxUtil. A later call, once an ask is recorded, shows a
 * dialog offering the settings instead. Once the shadow application grants the permissions, the
 * call returns true and shows no dialog. shownText drains the main looper before it reads the
 * latest dialog, so dialogs shown through posted work are seen, and each stage dismisses its
 * dialog so the next stage reads only a new one.
 */
package cn.pk.mylibrary.util

import android.Manifest
import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.pk.mylibrary.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The plain Application replaces the app's own Application class, so only the library code under
 * test runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionUtilTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh FragmentActivity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** PermissionX ignores every later request in this JVM while one of these is left unanswered. */
    @After
    fun endRequest() = com.permissionx.guolindev.request.PermissionBuilder::class.java.getDeclaredField("inRequestFlow")
        .run { isAccessible = true; setBoolean(null, false) }

    /**
     * Returns null when no dialog exists, when the latest dialog is no longer showing, or when it
     * has no view with that id.
     */
    private fun shownText(id: Int): String? {
        ShadowLooper.idleMainLooper()
        // getLatestDialog also returns dismissed dialogs, hence the isShowing check.
        val dialog = ShadowDialog.getLatestDialog() ?: return null
        return if (dialog.isShowing) dialog.findViewById<TextView>(id)?.text?.toString() else null
    }

    @Test
    fun locationAsksOnceThenSendsToSettingsAndPassesWhenGranted() {
        // Returns false while the permission is not granted, and shows the explanation dialog.
        assertFalse(PermissionUtil.location(activity, "定位", "导航需要定位", object : permissionType {}))
        assertEquals("定位", shownText(R.id.tv_title)) // the explanation banner beside the system request
        ShadowDialog.getLatestDialog().dismiss()

        // Sets by hand the refused-before marker that the next call reads; the camera test instead
        // checks that the call writes its own marker.
        SharePrefQxUtil.saveString(activity, "PermissionLOCATION", "1")
        assertFalse(PermissionUtil.location(activity, "定位", "导航需要定位", object : permissionType {}))
        assertEquals("去设置", shownText(R.id.tv_sure)) // refused before: offer the settings
        ShadowDialog.getLatestDialog().dismiss()

        // Both fine and coarse location are granted, and the call passes once they are.
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(PermissionUtil.location(activity, "定位", "导航需要定位", object : permissionType {}))
        // Null here means no new dialog appeared, since the previous one was already dismissed.
        assertNull(shownText(R.id.tv_sure))
    }

    @Test
    fun cameraIsRequestedOnlyTheFirstTime() {
        assertFalse(PermissionUtil.cameraWriteRead(activity, "相机", "拍照上传", false))
        assertEquals("相机", shownText(R.id.tv_title))
        // The marker key is "Permissioncamera" followed by the method name, and the first call
        // stores "1" in it.
        assertEquals("1", SharePrefQxUtil.getString(activity, "Permissioncamera" + "cameraWriteRead", ""))
        ShadowDialog.getLatestDialog().dismiss()

        // Relies on the marker written at the first call, so this time the dialog offers the
        // settings.
        assertFalse(PermissionUtil.cameraWriteRead(activity, "相机", "拍照上传", false))
        assertEquals("去设置", shownText(R.id.tv_sure))
        ShadowDialog.getLatestDialog().dismiss()

        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Passes only once all three permissions are granted.
        assertTrue(PermissionUtil.cameraWriteRead(activity, "相机", "拍照上传", false))
    }
}
