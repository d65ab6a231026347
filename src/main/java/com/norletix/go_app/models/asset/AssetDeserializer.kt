/*
 * Builds a concrete Asset from server JSON for Gson. The assetable_type field picks Equipment only
 * when it equals the equipment type string. Every other case yields a Vehicle, including a missing
 * type or a null element, which produces a Vehicle with all fields null. Each field is read by
 * key, and a JSON null becomes a Kotlin null.
 */
package com.norletix.go_app.models.asset

import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.vehicle.Vehicle
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull

import java.lang.reflect.Type

class AssetDeserializer : JsonDeserializer<Asset> {

  override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Asset {
    val jsonObject = json?.asJsonObject
    val assetType = jsonObject?.get("assetable_type")?.asString

    return if (jsonObject != null && assetType == Asset.AssetType.EQUIPMENT.type) {
      // Fields are checked against JsonNull.INSTANCE before asString because asString throws on a
      // JSON null. An absent key makes get return null, which the safe call turns into null.
      // Equipment reads default_image_url and brand, while Vehicle reads default_image_url_medium
      // and make.
      Equipment(
          id = jsonObject.get("id")?.asInt,
          name =
            if (jsonObject.get("name") != JsonNull.INSTANCE) jsonObject.get("name")?.asString
            else null,
          defaultImageUrl = if (jsonObject.get("default_image_url") != JsonNull.INSTANCE)
              jsonObject.get("default_image_url")?.asString
            else
              null,
          brand = if (jsonObject.get("brand") != JsonNull.INSTANCE)
              jsonObject.get("brand")?.asString
            else
              null,
          model = if (jsonObject.get("model") != JsonNull.INSTANCE)
              jsonObject.get("model")?.asString
            else
              null
      )
    } else {
      // The year condition also tests jsonObject != null so the smart cast allows get without a
      // safe call; with null input year stays null.
      Vehicle (
          id = jsonObject?.get("id")?.asInt,
          name =
            if (jsonObject?.get("name") != JsonNull.INSTANCE) jsonObject?.get("name")?.asString
            else null,
          defaultImageUrlMedium = if (jsonObject?.get("default_image_url_medium") != JsonNull.INSTANCE)
              jsonObject?.get("default_image_url_medium")?.asString
            else
              null,
          make = if (jsonObject?.get("make") != JsonNull.INSTANCE)
              jsonObject?.get("make")?.asString
            else
              null,
          model = if (jsonObject?.get("model") != JsonNull.INSTANCE)
              jsonObject?.get("model")?.asString
            else
              null,
          year = if (jsonObject?.get("year") != JsonNull.INSTANCE && jsonObject != null)
              jsonObject.get("year")?.asInt
            else
              null
      )
    }
  }
}
