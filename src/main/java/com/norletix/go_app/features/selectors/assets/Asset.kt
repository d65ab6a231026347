/*
 * Domain model for one selectable asset. mapTo builds an AssetDto from it, putting imageUrl into
 * defaultImageUrl and storing the type as its string form.
 */
package com.norletix.go_app.features.selectors.assets

import com.norletix.go_app.core.arch.Mappable

class Asset(
    val id: Int,
    val name: String,
    val subName: String? = null,
    val imageUrl: String? = null,
    val type: AssetType
) : Mappable<AssetDto> {
    override fun mapTo() = AssetDto(
        id = id,
        name = name,
        defaultImageUrl = imageUrl,
        assetableType = type.type
    )
}
