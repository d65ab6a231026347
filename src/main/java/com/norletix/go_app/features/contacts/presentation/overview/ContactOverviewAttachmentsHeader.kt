/*
 * Supplies the heading shown above the contact's attachment rows in a lazy list.
 */
package com.norletix.go_app.features.contacts.presentation.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norletix.go_app.R
import com.norletix.go_app.views.compose.form.FormSectionHeader

/**
 * Callable only inside a lazy list item block, through its LazyItemScope receiver.
 */
@Composable
internal fun LazyItemScope.ContactOverviewAttachmentsHeader() {
    FormSectionHeader(
        titleResourceId = R.string.attachments_plain_text,
    )
}
