/*
 * Callback through which an inspection item page asks its host to display a photo.
 */
package com.norletix.go_app.features.inspections.form

import com.norletix.go.common.model.Image

interface InspectionItemFragmentListener {
    fun viewPhoto(image: Image?)
}
