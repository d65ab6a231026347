/*
 * Finds the loaded form's item that matches the comment, marks its issue fixed, applies the
 * comment and saves the item.
 */
package com.norletix.go_app.view_models.inspection

import com.norletix.go.common.model.Comment

suspend fun InspectionViewModel.applyCommentUpdate(comment: Comment?) {
    submittedInspectionForm.value?.run {
        // A null comment compares against null, so it matches the first item whose
        // inspectionItemId is null.
        submittedInspectionItems?.find {
            it.inspectionItemId == comment?.inspectionItemId
        }?.run {
            fixedIssue = true
            commentUpdated(comment)
            submittedInspectionFormRepository.updateSubmittedInspectionItem(
                this,
                this@applyCommentUpdate.submittedInspectionFormId.value,
            )
        }
    }
}
