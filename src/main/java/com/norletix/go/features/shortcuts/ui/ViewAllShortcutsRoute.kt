/*
 * Serializable singleton object carrying no data, identified only by its class.
 */
package com.norletix.go.features.shortcuts.ui

import kotlinx.serialization.Serializable

@Serializable
data object ViewAllShortcutsRoute {
    /**
     * Returns the simple class name, e.g. "ViewAllShortcutsRoute".
     */
    override fun toString() = this::class.java.simpleName
}
