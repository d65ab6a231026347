/*
 * Two private sample functions, one chaining the Builder into a full form and one calling a
 * companion factory for a single date row; both discard their results.
 */
package com.norletix.go_app.features.parts.form

import com.norletix.go.common.ui.views.UiText

private fun buildAForm() {
    Form.Builder()
        .addProfilePhoto("photo", "https://placekitten.com/100/100")
        .addSectionHeader(UiText.DynamicString("A Header"))
        .addCheckboxField("isCute", "Is cute?", "Whether this cat is cute.", true)
        .build()
}

private fun buildSingleField() {
    Form.buildDateField("date", "Today's Date", null, null, UiText.DynamicString("Pick a date..."), false, true)
}
