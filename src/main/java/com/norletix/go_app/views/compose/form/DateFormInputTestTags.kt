/*
 * Constant test tags for the date input's clear control and value.
 */
package com.norletix.go_app.views.compose.form

object DateFormInputTestTags {
    const val CLEAR = "DateFormInput_clear"
    const val VALUE = "DateFormInput_value"
}
