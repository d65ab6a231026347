/*
 * Callback a row uses to report which inspection form was tapped.
 */
package com.norletix.go_app.features.inspections.list

import com.norletix.go_app.models.inspection_form.InspectionForm

fun interface InspectionFormViewHolderListener {
    fun onClick(inspectionForm: InspectionForm)
}
