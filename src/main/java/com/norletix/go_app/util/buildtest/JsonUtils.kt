package com.norletix.go_app.util.buildtest

import android.content.Context

import com.google.gson.Gson

import java.io.IOException
import java.nio.charset.Charset

import okio.Buffer
import okio.buffer
import okio.source

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Reads raw resource file (JSON file, etc.) as a string.
 *
 * @param context  the calling context
 * @param id  the resource ID of the raw file. Usually in the format "R.raw.*".
 * @return  Raw file string contents
 */
public fun rawResourceToString(context: Context, id: Int): String {
    val inputStream = context.resources.openRawResource(id)
    val source = inputStream.source().buffer()

    val buffer = Buffer()
    try {
        source.readAll(buffer)
        // Decodes with the platform default charset, not a fixed one.
        return buffer.readString(Charset.defaultCharset())
    } catch (e: IOException) {
        Timber.e(e)
    } catch (e: JSONException) {
        Timber.e(e)
    } finally {
        source.close()
    }
    // Reached only after a logged read failure, so callers get either the contents or an
    // IOException.
    throw IOException("Error reading raw file")
}

/**
 * Generates a `T` object from the given json file in raw resources.
 * If the json file is not in raw, put it in raw.
 * Note:  BE CAREFUL!  Class properties MUST match the json fields!
 *
 * @param context  the calling context
 * @param id  the resource ID of the raw file. Usually in the format "R.raw.*".
 * @param clazz  the class of the `T` object to be generated.
 * @return  A `T` object.
 */
public fun <T> readJsonToClass(context: Context, id: Int, clazz: Class<T>): T {
    // Gson matches JSON keys to field names. Unmatched keys are ignored and missing fields stay
    // null.
    return Gson().fromJson(rawResourceToString(context, id), clazz)
}

/**
 * Generates a JSON object from the given json file in raw resources.
 * If the json file is not in raw, put it in raw.
 *
 * @param context  the calling context
 * @param id  the resource ID of the raw file. Usually in the format "R.raw.*".
 * @return  A JSON object.
 */
@Throws(JSONException::class)
public fun readJsonString(context: Context, id: Int): JSONObject {
    // Throws JSONException when the text is not a JSON object.
    return JSONObject(rawResourceToString(context, id))
}
