/*
 * Repair priority class that can cross a Parcel; as a Selectable it shows its name and reports its
 * id.
 */
package com.norletix.go_app.models.repair_priority_class

import android.os.Parcelable
import com.norletix.go.common.model.Selectable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RepairPriorityClass(
    val id: Int,

    val code: String,

    val name: String,

    val color: String
) : Parcelable, Selectable {
    override fun displayText(): String = name

    override fun id(): Int? = id
}
