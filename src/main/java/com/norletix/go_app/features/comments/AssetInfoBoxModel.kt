/*
 * Holds an info box's optional title, subtitle and icon string, each defaulting to null.
 */
package com.norletix.go_app.features.comments

data class AssetInfoBoxModel(
    val title: String? = null,
    val subTitle: String? = null,
    val iconImage: String? = null,
)
