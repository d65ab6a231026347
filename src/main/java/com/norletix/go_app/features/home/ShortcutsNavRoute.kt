/*
 * Kotlinx-serializable route value that holds only the startDestination string.
 */
package com.norletix.go_app.features.home

import kotlinx.serialization.Serializable

@Serializable
data class ShortcutsNavRoute(
    val startDestination: String
)
