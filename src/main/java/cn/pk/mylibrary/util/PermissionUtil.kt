/*
 * Checks runtime permissions and starts the prompts for recording, camera, storage and location.
 * Each request method first works out whether anything is missing. If something is, it shows a
 * PermissionPopup1 at the top with the caller's title and text, then asks through PermissionX and
 * dismisses that popup when the answer comes back. The Boolean result is known before the user
 * answers: true only when nothing had to be asked, false whenever a popup, request or settings
 * page was started, so the caller should call again later. With the storage flag on Android R or
 * later, all-files access is also required and is sent to its system settings page with request
 * code 100. Preference markers read through SharePrefQxUtil send repeat requests in the
 * four-argument cameraWriteRead and in location to the app-details settings page instead.
 */
package cn.pk.mylibrary.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity

import androidx.fragment.app.FragmentActivity

import cn.pk.mylibrary.popup.PermissionPopup1
import cn.pk.mylibrary.popup.PermissionPopup2
import cn.pk.mylibrary.popup.TipsPkPopup

import com.permissionx.guolindev.PermissionX

object PermissionUtil {


    /**
     * 录音
     */
    fun record(
        activity: FragmentActivity,
        title: String,
        des: String,
        storage: Boolean,
    ): Boolean {
        // need is true when the runtime request must run. In every branch that gets past the early
        // return it equals the negation of the Utils.hasPermissions result for RECORD_AUDIO.
        val need: Boolean = if (storage) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val hasPermissions = Utils.hasPermissions(
                    activity,
                    Manifest.permission.RECORD_AUDIO,
                )

                // When the permission is held but all-files access is not, only the all-files
                // popup is shown and false is returned. For example, held=true and manager=false
                // leads here. held=false takes the else branch, and the request below runs first.
                if (!Environment.isExternalStorageManager()
                    && hasPermissions
                ) {
                    isExternalStorageManagerRecord(activity)
                    return false
                } else {
                    // This is only reached when the permission is missing or all-files access is
                    // already granted, so the expression simplifies to !hasPermissions. For
                    // example, held=true and manager=true gives false, and the method returns
                    // true.
                    !(Environment.isExternalStorageManager()
                            && hasPermissions)
                }
            } else {
                !Utils.hasPermissions(
                    activity,
                    Manifest.permission.RECORD_AUDIO
                )
            }

        } else {
            !Utils.hasPermissions(
                activity,
                Manifest.permission.RECORD_AUDIO
            )
        }

        // The popup stays on screen while the system dialog is up. It closes either from its own
        // sure button or in the request callback, whichever comes first.
        if (need) {
            val popup = PermissionPopup1(activity)
            popup.popupGravity = Gravity.TOP
            popup.showPopupWindow()
            popup.settitle(title)
            popup.setcount(des)
            popup.setOnSure(object : PermissionPopup1.OnSure {
                override fun sure() {
                    popup.dismiss()
                }

            })
            // The request is asynchronous, so the callback runs after this method has already
            // returned false.
            PermissionX.init(activity).permissions(
                Manifest.permission.RECORD_AUDIO,
            ).request { allGranted, grantedList, deniedList ->
                popup.dismiss()
                // All-files access is requested only after every runtime permission is granted,
                // storage was asked for, the device is R or later, and access is still missing.
                // The settings result comes back to the activity with request code 100.
                if (allGranted) {
                    if (storage) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                val intent =
                                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                intent.data =
                                    Uri.parse("package:" + AppUtils.getPackageName(activity))
                                activity.startActivityForResult(intent, 100)
                            }
                        }
                    }
                }
            }
            // This returns false even if the user goes on to grant, because the grant happens
            // later in the callback.
            return false
        } else {
            return true
        }
    }

    /**
     * 相机、WRITE、READ
     */
    fun cameraWriteRead(
        activity: FragmentActivity,
        title: String,
        des: String,
        storage: Boolean,
    ): Boolean {
        // The need calculation is the same as in record, applied to CAMERA, WRITE and READ
        // together. Utils.hasPermissions must report all three for need to be false.
        val need: Boolean = if (storage) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val hasPermissions = Utils.hasPermissions(
                    activity,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )

                if (!Environment.isExternalStorageManager()
                    && hasPermissions
                ) {
                    // The no-message overload is used here, so PermissionPopup2 gets no text from
                    // setcount.
                    isExternalStorageManager(activity)
                    return false
                } else {
                    !(Environment.isExternalStorageManager()
                            && hasPermissions)
                }
            } else {
                !Utils.hasPermissions(
                    activity,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            }

        } else {
            !Utils.hasPermissions(
                activity,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        }

        // Only this overload and location check a stored marker. The other request methods ask
        // again on every call.
        if (need) {
            // A non-empty value under the key PermissioncameracameraWriteRead means this method
            // has already requested once. In that case the user is steered to settings instead of
            // being asked again.
            if (!TextUtils.isEmpty(SharePrefQxUtil.getString(activity, "Permissioncamera" + "cameraWriteRead", ""))) {
                val popup = TipsPkPopup(activity)
                popup.popupGravity = Gravity.CENTER
                popup.showPopupWindow()
                popup.setTopTitle("权限申请")
                popup.setTitle("获取相机、存储权限，授权后可开启文件上传~")
                popup.setleftTitle("再想想")
                popup.setRightTitle("去设置")
                popup.setSel(object : TipsPkPopup.Sel {
                    override fun sure() {
                        popup.dismiss()
                        // If the app-details settings screen cannot be started, the general
                        // settings screen is opened instead.
                        try {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", activity.packageName, null))
                            activity.startActivity(intent)
                        } catch (e: java.lang.Exception) {
                            val intent = Intent(Settings.ACTION_SETTINGS)
                            activity.startActivity(intent)
                        }
                    }
                })
                // The settings prompt path returns false like every other path where something was
                // missing.
                return false
            } else {
                // The marker is written before the request runs and does not depend on the answer.
                // Any later call that still finds a permission missing takes the settings path.
                SharePrefQxUtil.saveString(activity, "Permissioncamera" + "cameraWriteRead", "1")
                val popup = PermissionPopup1(activity)
                popup.popupGravity = Gravity.TOP
                popup.showPopupWindow()
                popup.settitle(title)
                popup.setcount(des)
                popup.setOnSure(object : PermissionPopup1.OnSure {
                    override fun sure() {
                        popup.dismiss()
                    }

                })
                PermissionX.init(activity).permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                ).request { allGranted, grantedList, deniedList ->
                    popup.dismiss()
                    // The all-files follow-up has the same conditions and request code 100 as in
                    // record.
                    if (allGranted) {

                        if (storage) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                if (!Environment.isExternalStorageManager()) {
                                    val intent =
                                        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                    intent.data =
                                        Uri.parse("package:" + AppUtils.getPackageName(activity))
                                    activity.startActivityForResult(intent, 100)
                                }
                            }
                        }
                    }
                }
            }
            return false
        } else {
            return true
        }
    }

    /**
     * 相机、录音、WRITE、READ
     */
    fun cameraWriteReadRecord(
        activity: FragmentActivity,
        title: String,
        des: String,
        storage: Boolean,
    ): Boolean {
        // The need calculation is the same as in record, covering CAMERA, WRITE, READ and
        // RECORD_AUDIO together.
        val need: Boolean = if (storage) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val hasPermissions = Utils.hasPermissions(
                    activity,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                )

                if (!Environment.isExternalStorageManager()
                    && hasPermissions
                ) {
                    // This uses the generic storage popup without a message, not the
                    // recording-specific one that record uses.
                    isExternalStorageManager(activity)
                    return false
                } else {
                    !(Environment.isExternalStorageManager()
                            && hasPermissions)
                }
            } else {
                !Utils.hasPermissions(
                    activity,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                )
            }

        } else {
            !Utils.hasPermissions(
                activity,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
            )
        }

        // No stored marker is used here, so every call with a missing permission shows the popup
        // and requests again.
        if (need) {
            val popup = PermissionPopup1(activity)
            popup.popupGravity = Gravity.TOP
            popup.showPopupWindow()
            popup.settitle(title)
            popup.setcount(des)
            popup.setOnSure(object : PermissionPopup1.OnSure {
                override fun sure() {
                    popup.dismiss()
                }

            })
            // The same four permissions are requested as were checked above, only in a different
            // order.
            PermissionX.init(activity).permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            ).request { allGranted, grantedList, deniedList ->
                popup.dismiss()
                if (allGranted) {
                    if (storage) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                val intent =
                                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                intent.data =
                                    Uri.parse("package:" + AppUtils.getPackageName(activity))
                                activity.startActivityForResult(intent, 100)
                            }
                        }
                    }
                }
            }
            return false
        } else {
            return true
        }
    }

    /**
     * WRITE、READ
     */
    fun writeRead(
        activity: FragmentActivity,
        title: String,
        des: String,
        storage: Boolean,
    ): Boolean {
        // The need calculation is the same as in record, for WRITE and READ only.
        val need: Boolean = if (storage) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val hasPermissions = Utils.hasPermissions(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )

                if (!Environment.isExternalStorageManager()
                    && hasPermissions
                ) {
                    isExternalStorageManager(activity)
                    return false
                } else {
                    !(Environment.isExternalStorageManager()
                            && hasPermissions)
                }
            } else {
                !Utils.hasPermissions(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            }

        } else {
            !Utils.hasPermissions(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        }

        // The flow matches cameraWriteReadRecord: popup, asynchronous request, and then the
        // all-files follow-up when everything is granted.
        if (need) {
            val popup = PermissionPopup1(activity)
            popup.popupGravity = Gravity.TOP
            popup.showPopupWindow()
            popup.settitle(title)
            popup.setcount(des)
            popup.setOnSure(object : PermissionPopup1.OnSure {
                override fun sure() {
                    popup.dismiss()
                }

            })
            PermissionX.init(activity).permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            ).request { allGranted, grantedList, deniedList ->
                popup.dismiss()
                if (allGranted) {
                    if (storage) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                val intent =
                                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                intent.data =
                                    Uri.parse("package:" + AppUtils.getPackageName(activity))
                                activity.startActivityForResult(intent, 100)
                            }
                        }
                    }
                }
            }
            return false
        } else {
            return true
        }
    }

    /**
     * 相机、WRITE、READ
     */
    fun cameraWriteRead(
        activity: FragmentActivity,
        title: String,
        des: String,
        storagedMessage: String,
        storage: Boolean,
    ): Boolean {
        // This overload differs from the four-argument cameraWriteRead in two ways. It passes
        // storagedMessage to the all-files popup, and it has no stored marker, so it never takes
        // the settings-prompt path.
        val need: Boolean = if (storage) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val hasPermissions = Utils.hasPermissions(
                    activity,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )

                if (!Environment.isExternalStorageManager()
                    && hasPermissions
                ) {
                    // The caller's storagedMessage becomes the popup text, so the caller controls
                    // what the all-files explanation says.
                    isExternalStorageManager(activity,storagedMessage)
                    return false
                } else {
                    !(Environment.isExternalStorageManager()
                            && hasPermissions)
                }
            } else {
                !Utils.hasPermissions(
                    activity,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }

        } else {
            !Utils.hasPermissions(
                activity,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        if (need) {
            val popup = PermissionPopup1(activity)
            popup.popupGravity = Gravity.TOP
            popup.showPopupWindow()
            popup.settitle(title)
            popup.setcount(des)
            popup.setOnSure(object : PermissionPopup1.OnSure {
                override fun sure() {
                    popup.dismiss()
                }

            })
            PermissionX.init(activity).permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).request { allGranted, grantedList, deniedList ->
                popup.dismiss()
                // The follow-up is the same as in the other request methods. Request code 100 is
                // shared by every path that opens the all-files access page.
                if (allGranted) {

                    if (storage) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                val intent =
                                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                intent.data =
                                    Uri.parse("package:" + AppUtils.getPackageName(activity))
                                activity.startActivityForResult(intent, 100)
                            }
                        }
                    }
                }
            }
            return false
        } else {
            return true
        }
    }

    /**
     * This shows a centered PermissionPopup2 only on Android R or later when all-files access is
     * missing; otherwise it does nothing. Pressing sure closes the popup and opens this package's
     * all-files access page for result code 100.
     */
    fun isExternalStorageManager(activity: FragmentActivity, storagedMessage: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val popup = PermissionPopup2(activity)
                popup.popupGravity = Gravity.CENTER
                popup.showPopupWindow()
                // The text is set after showPopupWindow, the same order the other popups in this
                // object use.
                popup.setcount(storagedMessage)
                popup.setOnSure(object : PermissionPopup2.OnSure {
                    override fun sure() {
                        popup.dismiss()
                        val intent =
                            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data =
                            Uri.parse("package:" + AppUtils.getPackageName(activity))
                        activity.startActivityForResult(intent, 100)
                    }
                })
            }
        }
    }

    /**
     * This is the same as the overload above except that setcount is never called, so no message
     * is set from here.
     */
    fun isExternalStorageManager(activity: FragmentActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val popup = PermissionPopup2(activity)
                popup.popupGravity = Gravity.CENTER
                popup.showPopupWindow()
                popup.setOnSure(object : PermissionPopup2.OnSure {
                    override fun sure() {
                        popup.dismiss()
                        val intent =
                            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data =
                            Uri.parse("package:" + AppUtils.getPackageName(activity))
                        activity.startActivityForResult(intent, 100)
                    }
                })
            }
        }
    }

    /**
     * This is the variant used by record. It sets a fixed message about recognition features
     * instead of a caller-supplied one.
     */
    fun isExternalStorageManagerRecord(activity: FragmentActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val popup = PermissionPopup2(activity)
                popup.popupGravity = Gravity.CENTER
                popup.showPopupWindow()
                popup.setcount("语音识别、本地关键词识别，需要开启授予管理所有文件的权限")
                popup.setOnSure(object : PermissionPopup2.OnSure {
                    override fun sure() {
                        popup.dismiss()
                        val intent =
                            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data =
                            Uri.parse("package:" + AppUtils.getPackageName(activity))
                        activity.startActivityForResult(intent, 100)
                    }
                })
            }
        }
    }


    /**
     * This returns true only when Utils.hasPermissions reports both fine and coarse location
     * together.
     */
    fun hasPermissionLocation(context: Context): Boolean {
        return Utils.hasPermissions(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * It opens this app's details page in system settings. If that start throws, it falls back to
     * the general settings screen.
     */
    fun intoSetting(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.packageName, null))
            context.startActivity(intent)
        } catch (e: Exception) {
            context.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }


    /**
     * 获取定位权限
     */
    fun location(
        activity: FragmentActivity,
        title: String,
        des: String,
        type: permissionType,
    ): Boolean {
        // The activity is used as a Context for the check, the preference read and the popups.
        // PermissionX still gets the activity itself.
        val context = activity
        // Both location permissions must be held for need to be false. Holding only one still
        // counts as missing.
        val need = !Utils.hasPermissions(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (need) {
            // A non-empty stored value under PermissionLOCATION selects the settings prompt. An
            // empty or absent value leads to the runtime request.
            if (!TextUtils.isEmpty(
                    SharePrefQxUtil.getString(
                        context,
                        "PermissionLOCATION",
                        ""
                    )
                )
            ) {
                // This settings prompt mirrors the one in cameraWriteRead. Only its sure button is
                // wired here, and it opens this app's details page, or general settings if that
                // cannot be started.
                val popup = TipsPkPopup(context)
                popup.popupGravity = Gravity.CENTER
                popup.showPopupWindow()
                popup.setTopTitle("权限申请")
                popup.setTitle("为了保证数据的准确性，系统需要获取定位权限。请在设置中将位置权限为始终允许，是否现在去设置?")
                popup.setleftTitle("再想想")
                popup.setRightTitle("去设置")
                popup.setSel(object : TipsPkPopup.Sel {
                    override fun sure() {
                        popup.dismiss()
                        try {
                            val intent =
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts("package", activity.packageName, null))
                            activity.startActivity(intent)
                        } catch (e: java.lang.Exception) {
                            val intent = Intent(Settings.ACTION_SETTINGS)
                            activity.startActivity(intent)
                        }
                    }
                })
                return false
            } else {
                // The first-time path shows the caller's title and text at the top, then requests
                // both location permissions.
                val popup = PermissionPopup1(context)
                popup.popupGravity = Gravity.TOP
                popup.showPopupWindow()
                popup.settitle(title)
                popup.setcount(des)
                popup.setOnSure(object : PermissionPopup1.OnSure {
                    override fun sure() {
                        popup.dismiss()
                    }

                })
                // The request is asynchronous. type.location() runs later, and only if both
                // permissions are granted.
                PermissionX.init(activity).permissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ).request { allGranted, grantedList, deniedList ->
                    popup.dismiss()
                    if (allGranted) {
                        type.location()
                    }
                }
            }
        }
        // This returns true only when both permissions were already held at call time. Every path
        // that shows a popup or requests returns false.
        return !need
    }

}
