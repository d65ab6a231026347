/*
 * Builds the selector-sheet row for one contact, reading its selection state from whichever filter
 * group the clicked chip names.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.selectors.contacts.Contact
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

suspend fun IssuesListViewModel.contactFilterOption(
    contact: Contact,
    event: IssueListEvent
): SelectorSheetOption {
    val id = contact.id.toString()
    // A contact with a null name gets an empty title.
    val title = UiText.DynamicString(contact.name ?: "")
    // The filter group is taken from the key of the clicked chip
    val isSelected = allFilters[IssueFilters.valueOf((event as IssueListEvent.FilterChipClicked).key)]?.get(
        contact.id.toString()
    )?.selected ?: false

    return SelectorSheetOption(
        key = id,
        title = title,
        selected = isSelected,
        iconRemoteUrl = contact.imageUrl?.let { fileService.getSignedFileUrl(it) },
        iconRemotePlaceholder = R.drawable.ic_user_placeholder,
        iconSize = 32.dp
    )
}
