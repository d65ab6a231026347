package com.norletix.go_app.models

//TODO: change these values further upstream so they are not all nullable
interface Assetable {
    var assetId: Int?

    var asset: HashMap<String, Any>?

    var assetType: String?

    // Numeric values in the asset map arrive as doubles
    fun assetId(): Int? {
        // An Int or Long stored under "id" fails the Double cast and yields null; fractions are
        // truncated.
        return (asset?.get("id") as? Double)?.toInt()
    }

    fun assetImageUrl(): String? {
        return asset?.get("image_url_medium") as? String
    }

    fun assetName(): String? {
        return asset?.get("name") as? String
    }
}
