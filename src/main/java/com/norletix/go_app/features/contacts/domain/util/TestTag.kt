package com.norletix.go_app.features.contacts.domain.util

/**
 * Test tags used by the contacts screens.
 */
object TestTag {
    // List screen
    private const val LIST_SCREEN = "contacts_list_view"
    /**
     * Tags share their screen's prefix, e.g. "contacts_list_view.search"; BACK_ICON alone has no
     * prefix.
     */
    const val SEARCH_ICON = "$LIST_SCREEN.search"
    const val FAB_ADD = "$LIST_SCREEN.fab.add"
    const val BACK_ICON = "contacts_back_icon"

    // Detail screen
    private const val DETAIL_SCREEN = "contacts_detail_view"
    const val MENU_EDIT = "$DETAIL_SCREEN.edit"

    // Form screen
    private const val FORM_SCREEN = "contacts_form_view"
    const val MENU_SAVE = "$FORM_SCREEN.save"
}
