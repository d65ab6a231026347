/*
 * Fills one inspection-detail row of a RecyclerView list: the adapter hands the holder a Model
 * through bind, which copies its label, description and form name into the views of the inflated
 * binding.
 */
package com.norletix.go_app.features.issues_old.review

import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemInspectionDetailBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class IssueReviewInspectionDetailViewHolder(private val binding: ItemInspectionDetailBinding) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<IssueReviewInspectionDetailViewHolder.Model> {

    override fun bind(data: Model) {
        binding.itemInspectionDetailTxtLabel.text = data.label

        // A null or empty description shows the no-description string resource instead, so this
        // text view is never left blank; label and form name are set as given, even when null.
        binding.itemInspectionDetailTxtDescription.text =
            if (data.description.isNullOrEmpty()) {
                binding.root.context.getString(R.string.no_description_plain_text)
            } else {
                data.description
            }

        binding.itemLabelLl.itemLabelTxt.text = data.formName
    }

    /**
     * Data representation class
     */
    data class Model(
        val label: String?,
        val description: String?,
        val formName: String?
    ) : ListData
}
