/*
 * Pairs a filter key with the search text typed for that filter, as an immutable value.
 */
package com.norletix.go_app.features.contacts.presentation.list

data class ContactFilterSearchState(
    val key: String = "",
    val text: String = "",
)
