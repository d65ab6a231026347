/*
 * Navigation arguments for an asset's documents, with a flag for whether they can be updated.
 */
package com.norletix.go_app.features.attachments

import com.norletix.go.common.model.Document
import com.norletix.go_app.features.selectors.assets.Asset

data class LocalDocumentsNavParams(
    val canUpdate: Boolean,
    val asset: Asset,
    val documents: MutableList<Document>,
)
