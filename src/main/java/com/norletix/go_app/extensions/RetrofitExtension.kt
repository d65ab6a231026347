/*
 * Deserializes a FormErrors payload with Gson from an HTTP error body or a raw response body,
 * returning null when there is no body or when reading or parsing throws.
 */
package com.norletix.go_app.extensions

import com.norletix.go_app.models.FormErrors
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.HttpException

fun HttpException.toFormErrorsOrNull(gson: Gson = Gson()): FormErrors? {
    return try {
        val errorBody = this.response()?.errorBody()?.string()
        if (errorBody != null) {
            FormErrors(gson.fromJson(errorBody, FormErrors::class.java).errors)
        } else {
            null
        }
    } catch (ignored: Throwable) {
        null
    }
}
fun ResponseBody.toFormErrorsOrNull(gson: Gson = Gson()): FormErrors? {
    return try {
        FormErrors(gson.fromJson(string(), FormErrors::class.java).errors)
    } catch (ignored: Throwable) {
        null
    }
}
