/*
 * Describes a message-box list row: its key, a logo drawable with a default, and optional title
 * and message string resources.
 */
package com.norletix.go_app.views.list

import androidx.annotation.StringRes
import com.norletix.go_app.R
import com.norletix.go_app.views.list.form.ListData

data class MessageBoxViewHolder(
    val key: String,
    val logoResId: Int = R.drawable.ic_norletix_logo_horizontal,
    @StringRes val title: Int? = null,
    @StringRes val messageString: Int? = null,
) : ListData
