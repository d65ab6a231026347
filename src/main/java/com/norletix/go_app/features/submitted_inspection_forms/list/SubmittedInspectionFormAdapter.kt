/*
 * Binds paged submitted inspection forms to view holders that all share one listener, while the
 * diff callback decides which rows change when a new paged list arrives.
 */
package com.norletix.go_app.features.submitted_inspection_forms.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.norletix.go_app.databinding.ItemSubmittedInspectionFormBinding
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm

class SubmittedInspectionFormAdapter(
  private val listener: SubmittedInspectionFormViewHolderListener
) : PagedListAdapter<SubmittedInspectionForm, SubmittedInspectionFormViewHolder>(SubmittedInspectionFormDiffUtilCallback()) {

  override fun onBindViewHolder(holder: SubmittedInspectionFormViewHolder, position: Int) {
    // getItem returns null for rows that are not loaded yet, so an empty form is bound in their
    // place.
    holder.bind(getItem(position) ?: SubmittedInspectionForm())
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ) = SubmittedInspectionFormViewHolder(
    ItemSubmittedInspectionFormBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    ), listener
  )
}
