/*
 * Holds an asset's id and name, serializable with kotlinx.serialization.
 */
package com.norletix.go.features.shortcuts.ui.model

import kotlinx.serialization.Serializable

@Serializable
data class AssetUiModel(
    val assetId: Long,
    val assetName: String,
)
