/*
 * Names and describes a replacement part; retention defaults to false.
 */
package com.norletix.go_app.features.warranties.view.alerts.part

data class Replacement(
    val partName: String,
    val partDescription: String,
    val isRetainPart: Boolean = false,
)
