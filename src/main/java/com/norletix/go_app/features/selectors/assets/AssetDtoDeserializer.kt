/*
 * Gson deserializer that builds an AssetDto from an asset JSON object. It reads id and name
 * directly, tolerates a missing or null type and image URL, and builds a display sub-name from
 * different fields depending on whether the asset is equipment or a vehicle.
 */
package com.norletix.go_app.features.selectors.assets

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

import java.io.InvalidObjectException
import java.lang.reflect.Type

class AssetDtoDeserializer : JsonDeserializer<AssetDto> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AssetDto {
        val jsonObject = json?.asJsonObject
        if (jsonObject != null) {
            // A missing or JSON-null assetable_type falls back to "Unknown", so the when below
            // yields a null subName.
            val assetableType = jsonObject.get("assetable_type")?.takeIf { !it.isJsonNull }?.asString ?: AssetType.UNKNOWN.type
            val id = jsonObject.get("id").asInt
            val name = jsonObject.get("name").asString

            // A JSON null maps to a Kotlin null here; an absent key also gives null through the
            // safe call.
            val defaultImageUrl = if (jsonObject.get("default_image_url") != JsonNull.INSTANCE) {
                jsonObject.get("default_image_url")?.asString
            } else null

            // Missing parts become empty strings and trim strips only the ends. For example,
            // equipment with a null brand and model "M1" gives " M1", which trims to "M1".
            val subName = when (assetableType) {
                AssetType.EQUIPMENT.type -> "${jsonObject.getString("brand")} ${jsonObject.getString("model")}"
                AssetType.VEHICLE.type -> "${jsonObject.getString("year")} ${jsonObject.getString("make")} ${jsonObject.getString("model")}"
                else -> null
            }?.trim()

            return AssetDto(
                id = id,
                name = name,
                subName = subName,
                defaultImageUrl = defaultImageUrl,
                assetableType = assetableType
            )
        } else {
            // Reached only when json is null, because asJsonObject on a non-object element throws
            // before this point.
            throw InvalidObjectException("Asset could not be parsed.")
        }
    }

    /**
     * Returns "" when the key is absent or JSON null, so the sub-name template never contains the
     * text "null".
     */
    private fun JsonObject.getString(key: String): String =
        if (get(key) != JsonNull.INSTANCE) {
            get(key)?.asString
        } else {
            null
        } ?: ""

}
