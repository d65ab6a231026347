/*
 * Holds a URL and a token together as one immutable value.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen.util

data class CardDataParams(val url: String, val token: String)
