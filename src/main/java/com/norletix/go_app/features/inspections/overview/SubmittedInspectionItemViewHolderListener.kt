/*
 * Receives row clicks from SubmittedInspectionItemViewHolder: onClick for enabled rows and
 * disabledItemClicked for disabled ones.
 */
package com.norletix.go_app.features.inspections.overview

import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem

interface SubmittedInspectionItemViewHolderListener {
    fun onClick(submittedInspectionItem: SubmittedInspectionItem)
    fun disabledItemClicked(submittedInspectionItem: SubmittedInspectionItem)
}
