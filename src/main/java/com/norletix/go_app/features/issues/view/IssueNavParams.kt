/*
 * Holds the navigation argument names and route patterns for issue screens, where each braced
 * segment is a placeholder filled with an argument.
 */
package com.norletix.go_app.features.issues.view

object IssueNavParams {
    const val NO_ID = -1

    const val ARG_ID = "id"
    const val ARG_NUMBER = "number"
    const val ARG_ASSET_ID = "asset_id"
    const val ARG_ASSET_TYPE = "asset_type"
    const val ARG_ASSET_NAME = "name"

    const val LIST = "list"
    const val DETAILS = "details"
    const val FORM = "form"
    const val COMMENTS = "comments"
    const val WATCHERS = "watchers"
    const val ACTIVITIES = "activities"
    const val ASSET_SELECTOR = "asset_selector"
    const val ISSUES = "issues"

    /**
     * Expands to "issues/list/{asset_id}/{asset_type}/{name}". The detail and form routes take the
     * same three arguments, id, asset_id and asset_type.
     */
    const val ROUTE_LIST = "$ISSUES/$LIST/{$ARG_ASSET_ID}/{$ARG_ASSET_TYPE}/{$ARG_ASSET_NAME}"
    const val ROUTE_DETAIL = "$ISSUES/$DETAILS/{$ARG_ID}/{$ARG_ASSET_ID}/{$ARG_ASSET_TYPE}"
    const val ROUTE_FORM = "$ISSUES/$FORM/{$ARG_ID}/{$ARG_ASSET_ID}/{$ARG_ASSET_TYPE}"
    /**
     * This route's placeholders are written out directly rather than taken from the ARG_
     * constants.
     */
    const val ROUTE_COMMENTS = "$ISSUES/$COMMENTS/{commentableId}/{commentableType}/{localMode}"
    const val ROUTE_WATCHERS = "$ISSUES/$WATCHERS/{$ARG_ID}/{$ARG_NUMBER}"
    const val ROUTE_ACTIVITIES = "$ISSUES/$ACTIVITIES/{$ARG_ID}/{$ARG_NUMBER}"
    const val ROUTE_ASSET_SELECTOR = "$ISSUES/$ASSET_SELECTOR"
}
