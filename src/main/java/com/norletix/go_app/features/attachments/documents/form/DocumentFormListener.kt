/*
 * Callbacks a document form uses to report a saved edit or a cancellation.
 */
package com.norletix.go_app.features.attachments.documents.form

import com.norletix.go.common.model.Document

interface DocumentFormListener {
    fun editedDocumentSaved(document: Document)
    fun cancelDocument()
}
