/*
 * Lists filters, each pairing a drawable icon with a string label resource, and maps a stored name
 * back to its filter.
 */
package com.norletix.go_app.models

import android.os.Parcelable
import com.norletix.go_app.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Filter(val iconId: Int, val textResource: Int) : Parcelable {
    ALL(R.drawable.ic_line_work_order, R.string.all_plain_text),
    ASSIGNED(R.drawable.ic_line_user_list, R.string.filterable_list_assigned),
    ASSIGNED_TO_ME(R.drawable.ic_line_user, R.string.filterable_list_assigned_to_me),
    MINE(R.drawable.ic_line_user, R.string.filterable_list_mine),
    /**
     * NONE carries 0 as its label, which is Android's null resource id, so it has no text to show.
     */
    NONE(R.drawable.all_resourceplaceholder, 0),
    UNASSIGNED(R.drawable.ic_line_content, R.string.filterable_list_unassigned),
    WATCHING(R.drawable.ic_notification, R.string.filterable_list_watching);

    companion object {
        /**
         * Matches exact uppercase constant names only. Any other input, such as "watching" or an
         * empty string, yields NONE, while "WATCHING" yields WATCHING.
         */
        fun filterFromName(name: String): Filter {
            return when (name) {
                "ALL" -> ALL
                "MINE" -> MINE
                "ASSIGNED" -> ASSIGNED
                "ASSIGNED_TO_ME" -> ASSIGNED_TO_ME
                "WATCHING" -> WATCHING
                "UNASSIGNED" -> UNASSIGNED
                else -> NONE
            }
        }
    }
}
