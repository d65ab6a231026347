/*
 * Reports whether the device looks like an emulator by matching build properties against known
 * emulator and SDK patterns; any single match returns true.
 */
package com.norletix.go.common.global.utils

import android.os.Build

fun isProbablyAnEmulator(): Boolean {
    // The brand check also needs the device check, because && binds tighter than ||.
    return (
            Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.BOARD == "QC_Reference_Phone"
                    || Build.MANUFACTURER.contains("Genymotion")
                    || Build.HOST.startsWith("Build")
                    || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                    || "google_sdk" == Build.PRODUCT)
}
