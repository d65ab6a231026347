/*
 * Groups an issue id with its asset's id and type string.
 */
package com.norletix.go_app.features.issues.view

data class IssueNavDetails(
    val id: Int,
    val assetId: Int,
    val assetType: String,
)
