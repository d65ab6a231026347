/*
 * Route to the inspections overview, which needs an inspection form id as well as the item id.
 * UsesMetadata is delegated to RouteDataDelegate over the same data map that Route uses for
 * itemId.
 */
package com.norletix.go_app.router.route

import androidx.navigation.NavDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.extensions.parseInteger
import com.norletix.go_app.router.route.delegates.RouteDataDelegate
import com.norletix.go_app.router.route.interfaces.UsesMetadata

class InspectionRoute(
    data: Map<String, String>,
    override val destinationId: Int = R.id.inspectionOverview
) : Route(data, destinationId), UsesMetadata by RouteDataDelegate(data) {

    // -1 when the metadata has no parsable form id
    private val inspectionFormId
        get() = metadata["inspection_form_id"]?.parseInteger() ?: -1

    /**
     * The form id is passed first and itemId second.
     */
    override val navDirection: NavDirections
        get() = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, itemId)
}
