/*
 * Pairs a Label with whether it is checked. It starts unchecked by default.
 */
package com.norletix.go_app.features.selectors.labels

data class LabelSelection(
    val label: Label,
    val selected: Boolean = false
)
