@file:JvmName("JsonUtilsKt")

package com.norletix.go.testing.buildtest

import android.content.Context
import androidx.annotation.RawRes
import com.google.gson.Gson
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import okio.Buffer
import okio.buffer
import okio.source
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Reads in a raw resource to a String
 *
 * @return **String**
 * @throws IOException if there's an error reading the resource
 */
fun rawResourceToString(context: Context, @RawRes resId: Int): String {
    // The whole stream is read into an okio Buffer, then decoded with the platform default
    // charset.
    val inputStream: InputStream = context.resources.openRawResource(resId)
    val bufferedReader = inputStream.source().buffer()
    val sb: Buffer = Buffer()
    try {
        bufferedReader.readAll(sb)
        // Only a successful read returns. A caught failure is logged and then rethrown below as a
        // generic IOException.
        return sb.readString(Charset.defaultCharset())
    } catch (ex: IOException) {
        Timber.e(ex)
    } catch (ex: JSONException) {
        Timber.e(ex)
    } finally {
        bufferedReader.close()
    }
    throw IOException("Error reading raw file")
}

/**
 * Reads in a raw resource to a JSON string
 *
 * @return **JSONObject**
 */
@Throws(JSONException::class)
fun readJsonString(context: Context, @RawRes resourceId: Int): JSONObject {
    // Throws JSONException if the resource text is not a JSON object.
    return JSONObject(rawResourceToString(context, resourceId))
}

/**
 * Gson maps the whole resource onto clazz; read errors surface as IOException.
 */
fun <T> readJsonToClass(context: Context, @RawRes resourceId: Int, clazz: Class<T>): T {
    return Gson().fromJson(rawResourceToString(context, resourceId), clazz)
}
