/*
 * Sealed set of three singleton cases, so a when over them can be exhaustive.
 */
package com.norletix.go_app.views.compose.form

sealed class SelectorFieldUpdateableType {
    object Vehicle : SelectorFieldUpdateableType()
    object Equipment : SelectorFieldUpdateableType()
    object Contact : SelectorFieldUpdateableType()
}
