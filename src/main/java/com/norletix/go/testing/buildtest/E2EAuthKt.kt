@file:JvmName("E2EAuthKt")

package com.norletix.go.testing.buildtest

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import timber.log.Timber

/**
 * Function used to parse the JSON string to an object
 *
 * @receiver **String** representation of JSON
 * @return **List<E2EPayload>**
 */
internal fun String.parseList(): List<E2EPayload> {
    // The anonymous TypeToken subclass keeps the generic List type, which Gson needs to build
    // E2EPayload elements.
    val listType: Type = object : TypeToken<List<E2EPayload?>?>() {}.type
    return try {
        Gson().fromJson(this, listType)
    } catch (e: Exception) {
        // Parse failures are logged and swallowed, so callers get an empty list.
        Timber.tag("E2EAuth").d("Error parsing E2EAuth JSON file ${e.message}")
        listOf()
    }
}
