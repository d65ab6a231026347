/*
 * Builds a MobileDevice description of the running device from build information, the install id
 * kept in auth settings, and the first system locale.
 */
package com.norletix.go_app.extensions

import android.content.Context
import android.os.Build
import androidx.core.app.LocaleManagerCompat
import com.norletix.go.common.global.utils.isProbablyAnEmulator
import com.norletix.go.common.model.MobileDevice
import settings.AuthSettingsStore

fun MobileDevice.Companion.currentMobileDevice(context: Context): MobileDevice = MobileDevice().apply {
    goAppVersion = "6.26.1"
    goAppVersionCode = "2000000555"
    isVirtual = isProbablyAnEmulator()
    manufacturer = Build.MANUFACTURER
    model = Build.MODEL
    osVersion = Build.VERSION.SDK_INT.toString()
    platform = "Android"
    uuid = AuthSettingsStore().installId
    // Falls back to an empty language when the system locale list has no first entry.
    currentDeviceLanguage = LocaleManagerCompat.getSystemLocales(context)[0]?.language ?: ""
}
