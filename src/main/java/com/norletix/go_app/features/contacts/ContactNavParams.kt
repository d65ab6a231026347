/*
 * Builds the route strings for the contacts screens from shared path segments and argument names,
 * where each name in braces is a placeholder for an argument value.
 */
package com.norletix.go_app.features.contacts

object ContactNavParams {

    /**
     * NO_ID is 0, whereas ContactsFragmentArgs uses -1 as its missing id.
     */
    const val NO_ID = 0

    private const val LIST = "list"
    const val FORM = "form"
    const val DETAILS = "details"
    const val OVERVIEW = "overview"
    const val CONTACTS = "contacts"

    const val ARG_ID = "id"
    const val ARG_NAME = "name"
    const val ARG_VIEW_COMMENTS = "view_comments"

    const val ROUTE_LIST = "$CONTACTS/$LIST"
    const val ROUTE_FORM = "$CONTACTS/$FORM/{$ARG_ID}"
    /**
     * With id 5, this route resolves to contacts/details/5.
     */
    const val ROUTE_DETAIL = "$CONTACTS/$DETAILS/{$ARG_ID}"
    const val ROUTE_OVERVIEW = "$CONTACTS/$OVERVIEW/{$ARG_ID}/{$ARG_NAME}"
}
