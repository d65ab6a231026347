/*
 * Diffs inspection forms for a list adapter: rows match by id, and a matched row is redrawn only
 * when the forms differ.
 */
package com.norletix.go_app.features.inspections.list

import androidx.recyclerview.widget.DiffUtil
import com.norletix.go_app.models.inspection_form.InspectionForm

class InspectionFormDiffUtilCallback : DiffUtil.ItemCallback<InspectionForm>() {
    override fun areItemsTheSame(oldItem: InspectionForm, newItem: InspectionForm): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: InspectionForm, newItem: InspectionForm): Boolean = oldItem == newItem
}
