/*
 * Registers each type and adapter pair on the GsonBuilder and returns that same builder for
 * further chaining.
 */
@file:JvmName("ExtensionsKt")

package com.norletix.go.common.global.serialization

import com.google.gson.GsonBuilder
import java.lang.reflect.Type

fun GsonBuilder.registerTypeAdapters(typeAdapters: Set<Pair<Type, Any>>) =
    apply { typeAdapters.forEach { registerTypeAdapter(it.first, it.second) } }
