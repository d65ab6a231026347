/*
 * Holds a raw JSON string and parses it again on every call, as an array or as an object,
 * returning null when that parse throws.
 */
package com.norletix.go.common.global.repository

import org.json.JSONArray
import org.json.JSONObject

class RemoteConfigJson(
    private val jsonString: String = "{}"
) {
    fun asArray(): JSONArray? = try {
        JSONArray(jsonString)
    } catch (e: Exception) {
        null
    }

    fun asObject(): JSONObject? = try {
        JSONObject(jsonString)
    } catch (e: Exception) {
        null
    }

    val isArray
        get() = asArray() != null

    val isObject
        get() = asObject() != null

    override fun toString(): String {
        return when {
            // Arrays are printed compactly and objects are indented by two spaces; text that
            // parses as neither becomes an empty string.
            isArray -> asArray()?.toString() ?: ""
            else -> asObject()?.toString(2) ?: ""
        }
    }
}
