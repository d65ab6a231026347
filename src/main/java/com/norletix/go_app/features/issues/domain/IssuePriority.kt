/*
 * Domain model of an issue priority, mappable back to its DTO. Its companion encodes a priority as
 * an "id,position" filter key, decodes either part of such a key, and picks a drawable by
 * position.
 */
package com.norletix.go_app.features.issues.domain

import android.os.Parcelable
import com.norletix.go_app.R
import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.features.issues.data.IssuePriorityDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class IssuePriority(
    val id: Int,
    val name: String,
    val alias: String? = null,
    val enabled: Boolean = false,
    val default: Boolean = false,
    val position: Int,
) : Mappable<IssuePriorityDto>, Parcelable {

    override fun mapTo(): IssuePriorityDto {
        return IssuePriorityDto(
            id = id,
            name = name,
            alias = alias,
            enabled = enabled,
            default = default,
            position = position
        )
    }

    companion object {
        /**
         * Zero falls into the else branch of iconResIdFromPosition, so it gets the no-priority
         * icon.
         */
        const val NO_PRIORITY_POSITION = 0

        /**
         * For example, id 7 with position 3 gives "7,3".
         */
        fun filterKeyFromPriority(priority: IssuePriority): String {
            return "${priority.id},${priority.position}"
        }

        fun idFromFilterKey(key: String): Int? {
            // The key "7,3" gives 7. A key with no comma is parsed whole, so "5" gives 5 here and
            // also from positionFromFilterKey.
            return key.split(",").first().toIntOrNull()
        }

        fun positionFromFilterKey(key: String): Int? {
            // The key "7,3" gives 3. Text that is not a number gives null.
            return key.split(",").last().toIntOrNull()
        }

        /**
         * Positions 1 to 4 map to the low through critical icons. Null, 0 or any other value falls
         * back to the none icon.
         */
        fun iconResIdFromPosition(position: Int?): Int {
            return when (position) {
                1 -> R.drawable.ic_priority_low
                2 -> R.drawable.ic_priority_medium
                3 -> R.drawable.ic_priority_high
                4 -> R.drawable.ic_priority_critical
                else -> R.drawable.ic_priority_none
            }
        }
    }
}
