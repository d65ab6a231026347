/*
 * Callback through which the comment form hands its saved comment to the parent fragment.
 */
package com.norletix.go_app.features.inspections.form.comment

import com.norletix.go.common.model.Comment
import com.norletix.go_app.views.form.FormFragmentListener

interface InspectionItemCommentFormFragmentListener : FormFragmentListener {
    fun commentSaved(comment: Comment)
}
