package com.norletix.go_app.features.browse

import com.norletix.go_app.views.UiText

/**
 * A short label a browse row may carry beside its text (BrowseModel.tag); null means no label.
 */
data class Tag(val text: UiText)
