package com.norletix.go_app.features.submitted_inspection_forms.detail

import com.norletix.go_app.models.image.Image
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem

/**
 * Implemented by the host activity to open an image or a linked issue from a submitted form.
 */
interface SubmittedInspectionFormDetailFragmentListener {
    fun showPhoto(image: Image)
    fun showIssue(linkedIssue: SubmittedInspectionItem.LinkedIssue)
}
