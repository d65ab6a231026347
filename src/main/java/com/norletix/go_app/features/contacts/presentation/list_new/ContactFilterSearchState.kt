/*
 * Pairs a key with search text; both default to empty strings.
 */
package com.norletix.go_app.features.contacts.presentation.list_new

data class ContactFilterSearchState(
    val key: String = "",
    val text: String = ""
)
