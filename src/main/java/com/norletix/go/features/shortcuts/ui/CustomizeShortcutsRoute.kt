/*
 * Serializable argument-free singleton that identifies the customize-shortcuts destination.
 */
package com.norletix.go.features.shortcuts.ui

import kotlinx.serialization.Serializable

@Serializable
data object CustomizeShortcutsRoute
