/*
 * Holds this screen's navigation arguments, the equipment id and an optional name, and converts
 * them to and from a Bundle or a SavedStateHandle. Both keys must be present in either source,
 * even though the name's value may be null.
 */
package com.norletix.go_app.features.equipment.detail.assignment_history

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EquipmentAssignmentHistoryFragmentArgs(
    val id: Int,
    val name: String?,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putString("name", this.name)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        result.set("name", this.name)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EquipmentAssignmentHistoryFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = EquipmentAssignmentHistoryFragmentArgs::class.java.classLoader
            val id : Int
            // A missing "id" key fails, and there is no default value to fall back on.
            if (bundle.containsKey("id")) {
                id = bundle.getInt("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val name : String?
            if (bundle.containsKey("name")) {
                name = bundle.getString("name")
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            return EquipmentAssignmentHistoryFragmentArgs(id, name)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EquipmentAssignmentHistoryFragmentArgs {
            val id : Int?
            if (savedStateHandle.contains("id")) {
                // A stored null is rejected here because id is a non-null Int.
                id = savedStateHandle["id"]
                if (id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val name : String?
            if (savedStateHandle.contains("name")) {
                // A key that is present but holds null gives a null name, which the class accepts.
                name = savedStateHandle["name"]
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            return EquipmentAssignmentHistoryFragmentArgs(id, name)
        }
    }
}
