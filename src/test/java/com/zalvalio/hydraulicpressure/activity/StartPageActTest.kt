/*
 * Checks that the launcher screen shows no dialog during its first second, then shows a popup;
 * tapping tv_save on that popup starts GuideAct and finishes the splash screen.
 */
package com.zalvalio.hydraulicpressure.activity

import android.app.Activity
import android.widget.TextView
import com.zalvalio.hydraulicpressure.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartPageActTest {

    @Test
    fun launcherShowsLeadPopupAfterTheDelayAndAgreeingOpensGuide() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(StartPageAct::class.java, launch).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(null, ShadowDialog.getLatestDialog())
        // Advances the main looper four more seconds in 200 ms steps, with short real sleeps in
        // between so that work posted from other threads can land before the popup is looked up.
        repeat(20) { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        popup.findViewById<TextView>(R.id.tv_save).performClick()
        assertEquals(GuideAct::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
