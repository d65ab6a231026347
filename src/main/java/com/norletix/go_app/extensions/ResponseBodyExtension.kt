/*
 * Turns a JSON body shaped like {"errors": {field: [messages]}} into display text, one line per
 * message, each prefixed by its field name with underscores replaced by spaces and words
 * capitalized. Malformed JSON or a missing errors object yields an empty string.
 */
package com.norletix.go_app.extensions

import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

fun ResponseBody.parseFailureReasons(): String {
    var failureReasons = ""
    try {
        val result = JSONObject(string())
        val errorJSONObject = result.getJSONObject("errors")
        val errorCount = errorJSONObject.length()
        val hasMultipleErrors = errorCount > 1
        for (key in errorJSONObject.keys()) {
            val errorArray = errorJSONObject.getJSONArray(key)
            val formattedErrorMessages = key.replace("_", " ").capitalizeWords()
            for (index in 0 until errorArray.length()) {
                val errorString = errorArray.getString(index)
                // Bullets appear only when more than one field has errors; a single field with two
                // messages gets plain newline-separated lines.
                val withBulletPoint = if (hasMultipleErrors) "\n\u2022 " else "\n"
                failureReasons += withBulletPoint + formattedErrorMessages + " " + errorString.removeHtml()
            }
        }
    } catch (e: JSONException) {
        return ""
    }
    return failureReasons
}
