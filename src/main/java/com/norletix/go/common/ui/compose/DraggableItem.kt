/*
 * Immutable value holding one integer index, compared and copied by value.
 */
package com.norletix.go.common.ui.compose

data class DraggableItem(val index: Int) {
}
