/*
 * Describes a device and its app install; every field is nullable, null by default and can be
 * reassigned.
 */
package com.norletix.go.common.model

data class MobileDevice(
    var goAppVersion: String? = null,
    var goAppVersionCode: String? = null,
    var isVirtual: Boolean? = null,
    var manufacturer: String? = null,
    var model: String? = null,
    var osVersion: String? = null,
    var platform: String? = null,
    var serial: String? = null,
    var uuid: String? = null,
    var installId: String? = null,
    var currentDeviceLanguage: String? = null
) {

    /**
     * Empty, but it lets extensions be declared on MobileDevice.Companion.
     */
    companion object
}
