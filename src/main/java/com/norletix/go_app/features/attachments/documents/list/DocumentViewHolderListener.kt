/*
 * Callbacks a document row raises when tapped or when its more button is pressed.
 */
package com.norletix.go_app.features.attachments.documents.list

import com.norletix.go.common.model.Document

interface DocumentViewHolderListener {
    fun moreButtonPressed(document: Document)
    fun documentSelected(document: Document)
}
