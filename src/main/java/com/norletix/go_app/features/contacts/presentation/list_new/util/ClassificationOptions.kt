/*
 * Lists three contact classifications, each pairing a string key with a localized title from
 * string resources.
 */
package com.norletix.go_app.features.contacts.presentation.list_new.util

import com.norletix.go_app.R
import com.norletix.go.common.ui.views.UiText

/**
 * Keys differ from the constant names, so matching by key must compare key rather than use name or
 * valueOf.
 */
enum class ClassificationOptions(
    val key: String,
    val title: UiText
) {
    EMPLOYEE(
        key = "employees",
        title = UiText.StringResource(R.string.contact_classification_option_employee)
    ),
    OPERATOR(
        key = "operators",
        title = UiText.StringResource(R.string.contact_classification_option_operator)
    ),
    TECHNICIAN(
        key = "technicians",
        title = UiText.StringResource(R.string.contact_classification_option_technician)
    ),
}
