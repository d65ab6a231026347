/*
 * Transport form of an asset, built by AssetDtoDeserializer. mapTo turns it into Asset, and
 * AssetType.getType maps any unrecognized type string to UNKNOWN.
 */
package com.norletix.go_app.features.selectors.assets

import com.norletix.go_app.core.arch.Mappable

data class AssetDto(
    val id: Int,
    val name: String,
    val subName: String? = null,
    val defaultImageUrl: String? = null,
    val assetableType: String
) : Mappable<Asset> {
    override fun mapTo() = Asset(id, name, subName, defaultImageUrl, AssetType.getType(assetableType))
}
