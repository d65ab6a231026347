package com.norletix.go_app.features.attachments.documents.list

import androidx.recyclerview.widget.DiffUtil
import com.norletix.go.common.model.Document

/**
 * Rows are the same document when their ids match, so an edited document is rebound in place.
 */
class DocumentDiffUtilCallback : DiffUtil.ItemCallback<Document>() {
    override fun areItemsTheSame(oldItem: Document, newItem: Document): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Document, newItem: Document): Boolean {
        return oldItem == newItem
    }
}
