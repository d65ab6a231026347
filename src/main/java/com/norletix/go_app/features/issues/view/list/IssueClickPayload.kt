/*
 * Bundles an issue's id and name with details of its asset.
 */
package com.norletix.go_app.features.issues.view.list

data class IssueClickPayload(
    val id: Int,
    val name: String,
    val assetId: Int,
    val assetType: String,
    val assetName: String,
    val assetImageUrl: String? = null
)
