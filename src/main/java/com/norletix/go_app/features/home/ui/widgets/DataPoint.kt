/*
 * Pairs a text label with an integer count, one entry of tallied data.
 */
package com.norletix.go_app.features.home.ui.widgets

data class DataPoint(
    val label: String,
    val count: Int,
)
