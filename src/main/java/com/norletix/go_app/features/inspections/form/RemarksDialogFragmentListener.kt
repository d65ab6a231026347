package com.norletix.go_app.features.inspections.form

import com.norletix.go.common.model.Comment
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult

/**
 * Receives the outcome of RemarksDialogFragment: the remark comment or photo the user added for an
 * item whose result requires one, or cancel when the dialog closes without a remark.
 */
interface RemarksDialogFragmentListener {
    fun cancel(submittedInspectionItem: SubmittedInspectionItem)

    fun requireRemarkCommentSelected(
        comment: Comment?,
        selectedValue: SubmittedInspectionItemResult.Value?,
        submittedInspectionItem: SubmittedInspectionItem,
    )

    fun requireRemarkImageSelected(
        attachableUri: AttachableUri,
        selectedValue: SubmittedInspectionItemResult.Value?,
        submittedInspectionItem: SubmittedInspectionItem,
    )
}
