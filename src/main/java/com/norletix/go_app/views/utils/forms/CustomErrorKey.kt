package com.norletix.go_app.views.utils.forms

/**
 * Used to sort custom field errors below defined fields.
 *
 * @param idx used for sorting
 * @param key custom field key
 */
data class CustomErrorKey(
    val idx: Int,
    val key: String
)
