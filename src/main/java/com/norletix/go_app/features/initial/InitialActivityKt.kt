/*
 * Reads a Serializable intent extra by name on every Android version.
 */
@file:JvmName("InitialActivityKt")

package com.norletix.go_app.features.initial

import android.app.Activity
import android.os.Build
import java.io.Serializable

/**
 * Android 13 and later use the class-typed lookup and require the extra to exist.
 */
fun <T : Serializable> getSerializable(activity: Activity, name: String, clazz: Class<T>): T =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.intent.getSerializableExtra(
        name,
        clazz
    )!! else activity.intent.getSerializableExtra(name) as T
