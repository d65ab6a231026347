/*
 * Callbacks the documents list uses to report loaded pages, selections of photos or other
 * documents, and add or edit requests.
 */
package com.norletix.go_app.features.attachments.documents.list

import com.norletix.go.common.model.Document

interface DocumentsListFragmentListener {
    fun documentsRefreshed(documents: List<Document>)
    fun documentSelected(document: Document)
    fun photoSelected(document: Document)
    fun addDocument()
    fun editDocument(document: Document)
}
