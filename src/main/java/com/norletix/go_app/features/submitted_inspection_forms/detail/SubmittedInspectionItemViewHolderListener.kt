/*
 * Lets the screen react to taps on a row's linked issue or one of its photos.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail

import com.norletix.go.common.model.Image
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem

interface SubmittedInspectionItemViewHolderListener {
    fun linkedIssueSelected(linkedIssue: SubmittedInspectionItem.LinkedIssue?)
    fun photoSelected(image: Image)
}
