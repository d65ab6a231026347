/*
 * Pairs a page address with the token sent as its bearer credential.
 */
package com.norletix.go.common.ui.views

data class WebRoute(
  val url: String,
  val token: String
)
