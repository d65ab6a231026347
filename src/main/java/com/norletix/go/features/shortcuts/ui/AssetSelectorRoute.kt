/*
 * Serializable route holding one flag, vehiclesOnly, which defaults to false when omitted.
 */
package com.norletix.go.features.shortcuts.ui

import kotlinx.serialization.Serializable

@Serializable
data class AssetSelectorRoute(
    val vehiclesOnly: Boolean = false
)
