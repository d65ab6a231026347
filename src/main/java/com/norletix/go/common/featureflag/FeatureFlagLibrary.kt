/*
 * Process-wide holder for the app context, build details and an emulator check, all filled by a
 * single init call before anything reads them.
 */
package com.norletix.go.common.featureflag

import android.annotation.SuppressLint
import android.content.Context
import com.norletix.go.common.global.utils.isProbablyAnEmulator
import kotlin.properties.Delegates

@SuppressLint("StaticFieldLeak")
object FeatureFlagLibrary {

    /**
     * These lateinit and notNull properties throw if read before init has run.
     */
    lateinit var context: Context
    lateinit var buildType: String
    lateinit var goAppVersion: String
    var goAppVersionCode by Delegates.notNull<Int>()
    var isVirtual by Delegates.notNull<Boolean>()

    fun init(
        context: Context,
        buildType: String,
        goAppVersion: String,
        goAppVersionCode: Int,
    ) {
        // Storing the application context rather than the one passed in avoids keeping an Activity
        // alive.
        this.context = context.applicationContext
        this.buildType = buildType
        this.goAppVersion = goAppVersion
        this.goAppVersionCode = goAppVersionCode
        isVirtual = isProbablyAnEmulator()
    }
}
