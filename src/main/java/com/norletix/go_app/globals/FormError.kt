/*
 * Holds a form error message, and toString puts the title first, printing "null" when there is no
 * title.
 */
package com.norletix.go_app.globals

data class FormError(
    val error: String,
    val title: String? = null,
    val key: String? = null,
){
    override fun toString(): String {
        return "$title $error"
    }
}
