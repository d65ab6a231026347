/*
 * Callback the row view holder calls with the tapped row's submitted form.
 */
package com.norletix.go_app.features.submitted_inspection_forms.list

import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm

interface SubmittedInspectionFormViewHolderListener {
    fun onClick(submittedInspectionForm: SubmittedInspectionForm)
}
