/*
 * Holds a part warranty alert's name, description and optional replacement.
 */
package com.norletix.go_app.features.warranties.view.alerts.part

data class PartWarrantyAlert(
    val partName: String,
    val partDescription: String,
    val replacement: Replacement? = null,
)
