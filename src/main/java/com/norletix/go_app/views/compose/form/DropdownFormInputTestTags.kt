/*
 * Test tag strings for the dropdown form input, each built by prefixing a shared base to its own
 * suffix.
 */
package com.norletix.go_app.views.compose.form

object DropdownFormInputTestTags {
  private const val BASE = "DropdownFormInput_"

  const val SELECTOR = "${BASE}SELECTOR"
  const val DESCRIPTION = "${BASE}DESCRIPTION"
  const val ITEM = "${BASE}ITEM_"
  const val ICON = "${BASE}ICON"
}
