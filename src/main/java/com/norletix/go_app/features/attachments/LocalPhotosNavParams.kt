/*
 * Navigation arguments for an asset's photos, with separate create and delete flags and a mutable
 * photo list.
 */
package com.norletix.go_app.features.attachments

import com.norletix.go.common.model.Image
import com.norletix.go_app.features.selectors.assets.Asset

data class LocalPhotosNavParams(
    val canCreate: Boolean,
    val canDelete: Boolean,
    val asset: Asset,
    val photos: MutableList<Image>,
)
