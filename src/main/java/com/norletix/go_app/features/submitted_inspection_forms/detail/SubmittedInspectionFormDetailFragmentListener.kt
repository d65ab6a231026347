package com.norletix.go_app.features.submitted_inspection_forms.detail

import com.norletix.go_app.models.image.Image

/**
 * Implemented by the host activity to open an image from a submitted form.
 */
interface SubmittedInspectionFormDetailFragmentListener {
    fun showPhoto(image: Image)
}
