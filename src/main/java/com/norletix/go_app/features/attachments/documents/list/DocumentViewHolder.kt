/*
 * Fills one document row with a title, an optional description, a reformatted creation date, a
 * shared tag and a more button, then passes row and button taps to the listener. Shared documents
 * hide the more button even when canManageDocument is true.
 */
package com.norletix.go_app.features.attachments.documents.list

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Document
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemDocumentBinding
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

class DocumentViewHolder(private val binding: ItemDocumentBinding, private val canManageDocument: Boolean, val listener: DocumentViewHolderListener?) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<Document> {

    override fun bind(data: Document) {
        // Falls back to fileName only when name is null, so an empty name still shows as empty.
        binding.itemDocumentTxtName.text = data.name ?: data.fileName

        // Visibility is set in both branches because a recycled holder may still carry the
        // previous row's state.
        if (data.description.isNullOrEmpty()) {
            binding.itemDocumentTxtDescription.setVisibility(View.GONE)
        } else {
            binding.itemDocumentTxtDescription.setVisibility(View.VISIBLE)
        }
        binding.itemDocumentTxtDescription.text = data.description

        // A missing createdAt or a null parse result leaves the date text empty.
        val documentDate = data.createdAt?.parseYearMonthDay()?.formatToMonthDayYear()

        binding.itemDocumentTxtDate.text = documentDate

        binding.itemDocumentBtnMore.setVisibility(if (canManageDocument) View.VISIBLE else View.GONE)

        // The more button's visibility is set again here, so shared rows hide it whatever
        // canManageDocument says.
        if (data.isShared) {
            binding.itemDocumentBtnMore.setVisibility(View.GONE)
            binding.itemDocumentTxtShared.setVisibility(View.VISIBLE)
            binding.itemDocumentTxtShared.text = binding.root.context.getText(R.string.activity_documents_shared)
            binding.itemDocumentTxtShared.setBackground(ContextCompat.getDrawable(binding.root.context, R.drawable.shared_tag))
            binding.itemDocumentTxtShared.setTextColor(ContextCompat.getColor(binding.root.context, R.color.fl_white))
        } else {
            binding.itemDocumentBtnMore.setVisibility(if (canManageDocument) View.VISIBLE else View.GONE)
            binding.itemDocumentTxtShared.setVisibility(View.GONE)
        }

        // Listeners are reassigned on each bind so that taps report the document currently bound,
        // and a null listener ignores them.
        binding.root.setOnClickListener {
            listener?.documentSelected(data)
        }

        binding.itemDocumentBtnMore.setOnClickListener {
            listener?.moreButtonPressed(data)
        }
    }
}
