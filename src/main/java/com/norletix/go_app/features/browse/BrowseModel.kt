/*
 * One browse list row: its key, icon resource, display text and an optional tag, null by default.
 */
package com.norletix.go_app.features.browse

import com.norletix.go_app.views.UiText
import com.norletix.go_app.views.list.form.ListData

data class BrowseModel(
    val key: BrowseKey,
    val iconId: Int,
    val text: UiText,
    val tag: Tag? = null,
    ) : ListData
