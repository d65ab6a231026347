/*
 * Binds one inspection-detail row in a recycler list: the adapter passes a Model to bind, which
 * writes its label, description and form name into three text views looked up under the item view.
 * A null or empty description is replaced by a placeholder string resource.
 */
package com.norletix.go_app.features.issues.review

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class IssueReviewInspectionDetailViewHolder internal constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView), ListItemRecyclerViewAdapter.Binder<IssueReviewInspectionDetailViewHolder.Model> {

    override fun bind(data: Model) {
        itemView.findViewById<TextView>(R.id.item_inspection_detail_txt_label).text = data.label

        // takeUnless turns a null or empty description into null, so the elvis falls through to
        // the placeholder text.
        itemView.findViewById<TextView>(R.id.item_inspection_detail_txt_description).text =
            data.description.takeUnless { it.isNullOrEmpty() }
                ?: itemView.context.getString(R.string.fragment_issue_review_no_description)

        itemView.findViewById<TextView>(R.id.item_label_txt).text = data.formName
    }

    data class Model(
        val label: String?,
        val description: String?,
        val formName: String?
    ) : ListData
}
