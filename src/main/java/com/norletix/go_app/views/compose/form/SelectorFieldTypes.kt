/*
 * Closed set of selector kinds, with Group its only case.
 */
package com.norletix.go_app.views.compose.form

sealed class SelectorFieldTypes {
    object Group : SelectorFieldTypes()
}
