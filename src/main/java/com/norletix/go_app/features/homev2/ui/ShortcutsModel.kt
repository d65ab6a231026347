/*
 * Holds permission flags for home shortcuts; each defaults to false.
 */
package com.norletix.go_app.features.homev2.ui

data class ShortcutsModel(
    val canScan: Boolean = false,
    val canSubmitInspections: Boolean = false,
    val canCreateIssues: Boolean = false,
    val canAccessShopInstructions: Boolean = false
)
