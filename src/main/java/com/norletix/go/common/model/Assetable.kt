/*
 * Reads asset fields from an untyped map; assetId() converts a Double id, so an Int-typed id
 * yields null.
 */
package com.norletix.go.common.model

import java.util.HashMap

interface Assetable {
    var assetId: Int?
    var assetType: String?

    var asset: HashMap<String, Any?>?

    fun assetId(): Int? = (asset?.get("id") as? Double)?.toInt()
    fun assetName(): String? = asset?.get("name") as? String
    fun assetImageUrl(): String? = asset?.get("image_url_medium") as? String
}
