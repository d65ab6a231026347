/*
 * Process-wide holder for a context and build type; init must run first, because reading an unset
 * lateinit field throws.
 */
package com.norletix.go.common.session

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object SessionLibrary {

    lateinit var context: Context

    lateinit var buildType: String

    fun init(context: Context, buildType: String) {
        this.context = context
        this.buildType = buildType
    }
}
