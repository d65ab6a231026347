/*
 * Pairs a list with an Action so consumers can read them together.
 */
package com.norletix.go_app.models

data class PaginateList<T>(
    val list: List<T>,
    val action: Action
)
