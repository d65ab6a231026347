package com.norletix.fleetiomultiplatform.core.filesystem

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**

Use this class to get data from Json format or put data in Json format in the internal cache
 */
internal class JsonCacheManager(context: Any?) {
    companion object {
        const val CacheDirectory = "cache"
    }

    /**
     * Not private because the public inline functions below reference it.
     */
    val fs = FileSystem(context)

    inline fun <reified T : Any> write(data: T): Boolean {
        val stringValue = Json.encodeToString(data)
        // One file per type, e.g. com.norletix.fleetiomultiplatform.core.filesystem.Dummy.json, so
        // each write overwrites that type's entry.
        val filename = "${T::class.qualifiedName}.json"
        val byteArray = stringValue.encodeToByteArray()
        return fs.writeFile(byteArray, CacheDirectory, filename)
    }

    inline fun <reified T : Any> read(): T? {
        val filename = "${T::class.qualifiedName}.json"
        val byteArray = fs.readFile(CacheDirectory, filename)
        // When nothing is read, null is returned instead.
        val json = byteArray?.decodeToString() ?: return null
        return Json.decodeFromString<T?>(json)
    }
}
