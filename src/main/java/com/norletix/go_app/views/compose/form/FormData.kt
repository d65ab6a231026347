/*
 * Form state: fields looked up by key, plus optional error text.
 */
package com.norletix.go_app.views.compose.form

data class FormData(
  val map: Map<String, FieldModel>,
  val errorMessages: String? = null
)
