/*
 * Wraps raw QR text and reads its fields as JSON. create returns null for text that does not parse
 * as a JSON object. The constructor accepts any text and falls back to an empty object, so each
 * field then reads as null or false.
 */
package com.norletix.go_app.models

import org.json.JSONObject

/**
 * The QR data has the following format:
 *
 *     {
 *         "s": "fl",
 *         "id": 4326,
 *         "l_id": 1
 *     }
 *
 */
class QrCode(val data: String) {
    enum class Key(val value: String) {
        SOURCE("s"),
        PART_ID("id"),
        PART_LOCATION_ID("l_id")
    }

    companion object {
        fun create(data: String): QrCode? {
            try {
                JSONObject(data)
            } catch (exception: Exception) {
                return null
            }

            return QrCode(data)
        }
    }

    private val json = kotlin.runCatching { JSONObject(data) }.getOrElse { JSONObject() }

    /**
     * Is false when the source key is missing or its value is anything other than "fl".
     */
    val isNorletix = kotlin.runCatching { json.getString(Key.SOURCE.value) == "fl" }.getOrDefault(false)
    val partId = kotlin.runCatching { json.getInt(Key.PART_ID.value) }.getOrNull()
    val partLocationId = kotlin.runCatching { json.getInt(Key.PART_LOCATION_ID.value) }.getOrNull()

    /**
     * Requires both a matching source and an integer part id; the location id is optional.
     */
    val isPartQrCode = kotlin.runCatching { isNorletix && partId != null }.getOrDefault(false)
}
