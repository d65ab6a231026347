/*
 * Builds Gson from GsonHelper's default setup plus AppGson's shared adapters, callable from Java
 * as AppGsonKt.gson().
 */
@file:JvmName("AppGsonKt")

package com.norletix.go_app.serialization

import com.norletix.go.common.global.serialization.GsonHelper
import com.google.gson.Gson

fun gson(): Gson {
    return GsonHelper.buildDefault(typeAdapters = AppGson.typeAdapters)
}
