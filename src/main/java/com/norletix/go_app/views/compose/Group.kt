/*
 * Describes a titled, identified group of items for sectioned lists.
 */
package com.norletix.go_app.views.compose

interface Group<T> {
    val id: Int
    val title: String?
    val items: List<T>
}
