/*
 * Turns one LocationEntry into the ordered rows for the last-known-location screen. There is a map
 * row when both coordinates resolve, an address row every time, and a source row when the entry's
 * date parses and formats. The injected Context is only used to resolve string resources.
 */
package com.norletix.go_app.features.last_known_location

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToTimeSince
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.models.Text
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.views.list.details.DetailViewHolder
import com.norletix.go_app.views.list.details.MapLocationViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject

class LastKnownLocationBuilder @Inject constructor(@ApplicationContext private val context: Context) {
    fun build(locationEntry: LocationEntry): List<ListData> {
        val lastKnownLocationItems = mutableListOf<ListData>()

        // Location
        val latitude = locationEntry.geolocation?.latitude ?: locationEntry.latitude
        val longitude = locationEntry.geolocation?.longitude ?: locationEntry.longitude
        // When present, the map row is always the first item; the fragment's adapter gives this
        // model type the map layout.
        if (latitude != null && longitude != null) {
            lastKnownLocationItems += MapLocationViewHolder.Model(LatLng(latitude, longitude))
        }

        val streetNumber = locationEntry.addressComponents?.streetNumber
        val street = locationEntry.addressComponents?.street
        val city = locationEntry.addressComponents?.city
        val regionShort = locationEntry.addressComponents?.regionShort
        // The formatted address is used only when all four components exist. Otherwise the raw
        // coordinates are shown instead, when both exist.
        val formattedAddress = if (streetNumber != null && street != null && city != null && regionShort != null) {
            context.getString(R.string.fragment_last_known_location_formatted_address, streetNumber, street, city, regionShort)
        } else {
            // For example, latitude 1.5 and longitude 2.0 give "1.5, 2.0". With no complete
            // address and a missing coordinate, the row still appears with an empty value.
            if (latitude != null && longitude != null) "$latitude, $longitude" else ""
        }

        lastKnownLocationItems += DetailViewHolder.Model(
            key = DetailKey.ADDRESS.key,
            header = R.string.address_plain_text,
            detail = Text(Text.Action.VALUE_FIRST, value = formattedAddress),
            detailColor = R.color.fl_gray_900,
            info = null, footerText = null, clickable = false
        )

        // The source row is added only when the date is non-null and both parsing and formatting
        // return non-null.
        locationEntry.date?.parseTimeStamp()?.formatToTimeSince()?.let {
            // Branches are checked in order, so locatableType wins over itemType. When nothing
            // matches, via is empty and the value becomes the time text followed by a trailing
            // space.
            val via = when {
                locationEntry.locatableType == ResourceType.SUBMITTED_INSPECTION_FORM.type -> context.getString(R.string.fragment_last_known_location_source_via_inspection)
                locationEntry.locatableType == ResourceType.SERVICE_ENTRY.type -> context.getString(R.string.fragment_last_known_location_source_via_service_entry)
                locationEntry.locatableType == ResourceType.FUEL_ENTRY.type -> context.getString(R.string.fragment_last_known_location_source_via_fuel_entry)
                locationEntry.itemType == ResourceType.EQUIPMENT.type -> context.getString(R.string.fragment_last_known_location_source_via_go_app)
                else -> ""
            }

            // This is the last row, so it turns its divider off.
            lastKnownLocationItems += DetailViewHolder.Model(
                key = DetailKey.SOURCE.key,
                header = R.string.fragment_last_known_location_source,
                detail = Text(Text.Action.VALUE_FIRST, value = "$it $via"),
                detailColor = R.color.fl_gray_900,
                info = null, footerText = null, clickable = false,
                showDivider = false
            )
        }

        return lastKnownLocationItems
    }

    /**
     * The key strings identify the two detail rows in their models.
     */
    enum class DetailKey(val key: String) {
        ADDRESS("address"),
        SOURCE("source")
    }
}
