/*
 * Renders the contact list's search message through the shared MessageScreen, with a search icon
 * and two texts.
 */
package com.norletix.go_app.features.contacts.presentation.list_new

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.views.compose.MessageScreen

@Composable
fun ContactListSearchMessage() {
    // stringResource runs inside composition, so both texts follow the current configuration on
    // recomposition.
    MessageScreen(
        icon = R.drawable.ic_search,
        title = stringResource(id = R.string.fragment_contact_list_search_message),
        description = stringResource(id = R.string.contacts_no_items_message_desc)
    )
}
