/*
 * Shows a paged list of Document items in a RecyclerView, and builds each row holder with the
 * adapter's shared management flag and listener.
 */
package com.norletix.go_app.features.attachments.documents.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.norletix.go.common.model.Document
import com.norletix.go_app.databinding.ItemDocumentBinding

class DocumentAdapter(private val canManageDocument: Boolean, private val listener: DocumentViewHolderListener) : PagedListAdapter<Document, DocumentViewHolder>(DocumentDiffUtilCallback()) {

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val item = getItem(position)
        // getItem is null for a placeholder that has not loaded yet, so bind is skipped and the
        // holder keeps its old views.
        item?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val binding = ItemDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(binding, canManageDocument, listener)
    }
}
