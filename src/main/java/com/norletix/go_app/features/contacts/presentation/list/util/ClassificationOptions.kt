/*
 * Pairs each classification with a string key and a title loaded from string resources.
 */
package com.norletix.go_app.features.contacts.presentation.list.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

/**
 * Compare against key, not the constant name, for example EMPLOYEE versus "employees".
 */
enum class ClassificationOptions(val key: String, val title: UiText) {
    EMPLOYEE( "employees",  UiText.StringResource(R.string.employee_plain_text)),
    OPERATOR("operators", UiText.StringResource(R.string.operator_plain_text)),
    TECHNICIAN("technicians", UiText.StringResource(R.string.technician_plain_text));
}
