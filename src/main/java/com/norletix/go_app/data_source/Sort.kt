/*
 * Renders a sort direction in lowercase, so DESC.by("date") yields "date desc".
 */
package com.norletix.go_app.data_source

enum class Sort {
    ASC, DESC;

    override fun toString(): String = name.lowercase()

    fun by(field: String) = "$field $this"
}
