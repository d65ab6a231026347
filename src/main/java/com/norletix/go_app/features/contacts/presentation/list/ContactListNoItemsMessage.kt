/*
 * Shows a message screen with a search icon and takes no parameters; its title and its description
 * both come from string resources, so they follow the app's language.
 */
package com.norletix.go_app.features.contacts.presentation.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.views.compose.MessageScreen

@Composable
fun ContactListNoItemsMessage() {
    MessageScreen(
        icon = R.drawable.ic_search,
        title = stringResource(id = R.string.fragment_contact_list_search_message),
        message = stringResource(id = R.string.contacts_no_items_message_desc),
    )
}
