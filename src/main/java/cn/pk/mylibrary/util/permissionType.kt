package cn.pk.mylibrary.util

/**
 * Result of a PermissionUtil request: location() runs once the asked-for permissions are granted
 * and by default reports onGranted(); onDenied gets the refused ones.
 */
interface permissionType {
    fun location() {
        onGranted()
    }

    fun onGranted() {}

    fun onDenied(permissions: MutableList<String>) {}
}
