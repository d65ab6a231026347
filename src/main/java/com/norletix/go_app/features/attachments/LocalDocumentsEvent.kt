/*
 * Pairs one document with whether it was added or deleted.
 */
package com.norletix.go_app.features.attachments

import com.norletix.go.common.model.Document

data class LocalDocumentsEvent(
    val document: Document,
    val action: Action,
) {
    enum class Action {
        Added,
        Deleted,
    }
}
