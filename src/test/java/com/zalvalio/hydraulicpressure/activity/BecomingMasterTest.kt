/*
 * Takes one user through the two-step master application and then through the status screens, with
 * Backend holding the applications. apply walks step one and step two, tapping submit before each
 * fill and checking the toast for the first still-empty field, then expects the success screen.
 * Photos are supplied by calling the listener the app left in PictureSelector's config directly,
 * so no gallery UI runs. The two tests share apply: one checks the stored application, the other
 * the pending and approved status screens.
 */
package com.zalvalio.hydraulicpressure.activity

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.zalvalio.hydraulicpressure.R
import com.zalvalio.hydraulicpressure.idle
import com.zalvalio.hydraulicpressure.idleUntil
import com.zalvalio.hydraulicpressure.lastToast
import com.zalvalio.hydraulicpressure.launch
import com.zalvalio.hydraulicpressure.signIn
import com.zalvalio.hydraulicpressure.started
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BecomingMasterTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        // Backend.start runs before each test, ahead of any sign-in.
        Backend.start()
        // The camera and storage permissions are granted up front, so tapping a photo frame goes
        // straight to the picker without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        idle(2000)
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens the gallery from [id], plays its reply (one picture) to the listener the app handed to PictureSelector. */
    private fun Activity.pickPhoto(id: Int, name: String) {
        pickerClockReset()
        click(id)
        // The listener is read from the picker's config only after the click, so it is the one the
        // screen just registered; the file is written under cacheDir so the path exists for the
        // upload.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(
            LocalMedia().apply { path = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }.path }))
        idle(1000) // the upload returns, as the progress the screen shows waits for
    }

    /** Both steps of the application, with each check of an empty field on the way. */
    private fun apply(phone: String) {
        signIn(phone)
        val step1 = launch<BecomingMasterAct>()
        idleUntil { step1.text(R.id.ed_userMobile) == phone }
        // The loop taps submit, asserts the toast, then fills, so the nth toast is checked with
        // only the first n-1 fills done. Traced: an empty form gives "请上传身份证"; after the photos,
        // "请输入真实姓名"; and so on. The fourth fill also clears ed_userMobile, which the screen had
        // prefilled with the phone (hence the wait above), so the fifth tap gives "请输入真实电话" before
        // the number is restored.
        listOf<() -> Unit>(
            { step1.pickPhoto(R.id.frame1, "front.jpg"); step1.pickPhoto(R.id.frame2, "back.jpg") },
            { step1.type(R.id.ed_realName, "王师傅") }, { step1.type(R.id.ed_idCardNumber, "110101199001011234") },
            { step1.type(R.id.ed_specialSkill, "液压维修"); step1.type(R.id.ed_userMobile, "") }, { step1.type(R.id.ed_userMobile, phone) }
        ).zip(listOf("请上传身份证", "请输入真实姓名", "请输入身份证号", "请填写专业特长介绍", "请输入真实电话")).forEach { (fill, check) ->
            step1.click(R.id.tv_sure); assertEquals(check, lastToast()); fill()
        }
        step1.click(R.id.tv_sure)
        // Step two is launched with the extras that step one put on its started intent, so the
        // first step's answers reach the final submit.
        val step2 = launch<BecomingMasterNextAct>(step1.started()!!.extras)
        // Same tap, check, fill pattern as step one: the certificate picture, then its name, then
        // its number.
        listOf<() -> Unit>({ step2.pickPhoto(R.id.image, "cert.jpg") }, { step2.type(R.id.ed_certName, "电工证") }, { step2.type(R.id.ed_certNo, "T-0001") })
            .zip(listOf("请上传技能证书", "请填写证件名称", "请填写证件编号")).forEach { (fill, check) ->
                step2.click(R.id.tv_sure); assertEquals(check, lastToast()); fill()
            }
        step2.click(R.id.tv_sure)
        idleUntil { step2.isFinishing }
        assertEquals(BecomingSuccessAct::class.java.name, step2.started()!!.component!!.className)
    }

    @Test
    fun applyToBecomeMaster() { // 41
        apply("13810000411")
        val a = Backend.applications.last { it.userMobile == "13810000411" }
        // Type "1" is a master application, and status "1" is the state it has right after
        // submitting.
        assertEquals(listOf("1", "1", "王师傅", "电工证", "T-0001"), listOf(a.applyType, a.applyStatus, a.realName, a.certName, a.certNo))
        assertEquals(true, a.idCardFrontPhoto.isNotEmpty() && a.idCardBackPhoto.isNotEmpty() && a.skillCertificate.isNotEmpty())
    }

    @Test
    fun applicationStatus() { // 42
        apply("13810000421")
        val done = launch<BecomingSuccessAct>()
        // tv_look is expected to start two screens and finish; started() returns the latest one
        // first.
        done.click(R.id.tv_look)
        idleUntil { done.isFinishing }
        assertEquals(MasterStatusAct::class.java.name, done.started()!!.component!!.className) // the latest first
        assertEquals(MainMasterAct::class.java.name, done.started()!!.component!!.className)
        val pending = launch<MasterStatusAct>()
        idleUntil { pending.text(R.id.tv_status) == "审核中" }
        // Approval with type "1" happens after the pending screen, and a new MasterStatusAct is
        // launched so the status is loaded again.
        Backend.approve("13810000421", "1")
        val approved = launch<MasterStatusAct>()
        idleUntil { approved.text(R.id.tv_status) == "认证成功" }
        assertEquals("王师傅", approved.text(R.id.tv_userName))
    }
}
