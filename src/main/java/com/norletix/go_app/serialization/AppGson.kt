/*
 * Keeps one set pairing each class with the Gson adapter object to use for it, covering assets,
 * asset DTOs, inspection result values, ids and offset date-times. Both Gson builders pass this
 * same set to GsonHelper, so the adapters stay consistent and only the base configuration differs.
 */
package com.norletix.go_app.serialization

import org.threeten.bp.OffsetDateTime

import com.norletix.go.common.global.serialization.GsonHelper
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.core.domain.model.IdDtoSerializer
import com.norletix.go_app.core.typeAdapter.OffsetDateTimeTypeAdapter
import com.norletix.go_app.features.selectors.assets.AssetDto
import com.norletix.go_app.features.selectors.assets.AssetDtoDeserializer
import com.norletix.go_app.features.submitted_inspection_forms.data.remote.serializers.SubmittedInspectionItemResultValueSerializer
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.asset.AssetDeserializer
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.google.gson.Gson

object AppGson {
   /**
    * Adding a class here changes how it is serialized by both buildForNorletix and gson().
    */
   val typeAdapters: Set<Pair<Class<out Any>, Any>> = setOf(
        Asset::class.java to AssetDeserializer(),
        AssetDto::class.java to AssetDtoDeserializer(),
        SubmittedInspectionItemResult.Value::class.java to SubmittedInspectionItemResultValueSerializer(),
        Id::class.java to IdDtoSerializer(),
       OffsetDateTime::class.java to OffsetDateTimeTypeAdapter()
   )

    /**
     * Uses GsonHelper's Norletix configuration, while gson() in AppGsonKt uses its default
     * configuration with the same adapters.
     */
    fun buildForNorletix(): Gson = GsonHelper.buildForNorletix(typeAdapters)
}
