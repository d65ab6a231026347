/*
 * Lets the paging adapter match rows by form id and rebind only the rows whose contents differ.
 */
package com.norletix.go_app.features.submitted_inspection_forms.list

import androidx.recyclerview.widget.DiffUtil
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm

class SubmittedInspectionFormDiffUtilCallback : DiffUtil.ItemCallback<SubmittedInspectionForm>() {

  override fun areItemsTheSame(
    oldItem: SubmittedInspectionForm,
    newItem: SubmittedInspectionForm
  ): Boolean {
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(
    oldItem: SubmittedInspectionForm,
    newItem: SubmittedInspectionForm
  ): Boolean {
    // Uses SubmittedInspectionForm's equals, so only differences it checks cause a rebind.
    return oldItem == newItem
  }
}
