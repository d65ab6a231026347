/*
 * Converts a JSONObject into Android-friendly containers: either a Bundle that recurses into
 * nested objects, or a flat map of top-level scalar values as strings.
 */
package com.norletix.go_app.extensions

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Only string, number, boolean and nested-object values are copied, while other values such as
 * arrays are skipped; any JSONException makes the whole result null.
 */
fun JSONObject.toBundle(): Bundle? {
    val bundle = Bundle()
    try {
        keys().asSequence().forEach { key ->
            val jsonValue = get(key)
            when (jsonValue) {
                is String -> bundle.putString(key, jsonValue)
                is Int -> bundle.putInt(key, jsonValue)
                is Long -> bundle.putLong(key, jsonValue)
                is Boolean -> bundle.putBoolean(key, jsonValue)
                is Float -> bundle.putFloat(key, jsonValue)
                is Double -> bundle.putDouble(key, jsonValue)
                is JSONObject -> bundle.putBundle(key, jsonValue.toBundle())
            }
        }
    } catch (e: JSONException) {
        return null
    }
    return bundle
}

@Throws(JSONException::class)
fun JSONObject.toStringMap(): Map<String, String> {
    return buildMap {
        keys().asSequence().forEach { key ->
            val jsonValue = get(key)
            // Arrays, nested objects and JSON null are dropped, so {"a":1,"b":[2],"c":null} yields
            // {"a":"1"}.
            if (jsonValue !is JSONArray && jsonValue !is JSONObject && jsonValue != JSONObject.NULL)
                put(key, jsonValue.toString())
        }
    }
}
