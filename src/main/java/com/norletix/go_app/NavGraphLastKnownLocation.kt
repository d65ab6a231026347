package com.norletix.go_app

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go_app.features.last_known_location.LastKnownLocationFragmentArgs
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.models.location_entry.LocationEntry

/**
 * The graph has no global action to the last-known-location screen, so this goes straight to its
 * destination. The resource is the entry's locatable; resourceType is a [ResourceType.type] value.
 */
fun NavGraphDirections.Companion.actionGlobalViewLastKnownLocation(
    locationEntry: LocationEntry,
    resourceType: String
): NavDirections = object : NavDirections {
    override val actionId: Int = R.id.lastKnownLocationFragment
    override val arguments: Bundle = LastKnownLocationFragmentArgs(
        resourceId = locationEntry.locatableId ?: -1,
        resourceType = ResourceType.entries.first { it.type == resourceType },
        locationEntry = locationEntry
    ).toBundle()
}
