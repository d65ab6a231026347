/*
 * Holds the four navigation arguments for the contacts screen and converts them to and from a
 * Bundle or a SavedStateHandle, using the same four keys everywhere. A missing key falls back to
 * the constructor default: id -1, an empty name, and both flags false. Reading from a Bundle never
 * throws. Reading from a SavedStateHandle throws when null is stored under id, viewComments or
 * viewDetails.
 */
package com.norletix.go_app.features.contacts

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ContactsFragmentArgs(
    val id: Int = -1,
    val name: String? = "",
    val viewComments: Boolean = false,
    val viewDetails: Boolean = false
) : NavArgs {
    /**
     * Writes all four keys, even a null name, so fromBundle finds every key and rebuilds equal
     * args.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putString("name", this.name)
        result.putBoolean("viewComments", this.viewComments)
        result.putBoolean("viewDetails", this.viewDetails)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle reads these values back unchanged.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        result.set("name", this.name)
        result.set("viewComments", this.viewComments)
        result.set("viewDetails", this.viewDetails)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactsFragmentArgs {
            // The class loader is set before any value is read, so the bundle unmarshals with this
            // class's loader.
            bundle.setClassLoader(ContactsFragmentArgs::class.java.classLoader)
            var id: Int
            var name: String?
            var viewComments: Boolean
            var viewDetails: Boolean
            if (bundle.containsKey("id")) {
                // getInt returns 0 when the key holds a value that is not an int, so only a
                // missing key yields -1.
                id = bundle.getInt("id")
            } else {
                id = -1
            }
            if (bundle.containsKey("name")) {
                // A key that is present but holds null yields null here, not the empty default.
                name = bundle.getString("name")
            } else {
                name = ""
            }
            if (bundle.containsKey("viewComments")) {
                viewComments = bundle.getBoolean("viewComments")
            } else {
                viewComments = false
            }
            if (bundle.containsKey("viewDetails")) {
                viewDetails = bundle.getBoolean("viewDetails")
            } else {
                viewDetails = false
            }
            return ContactsFragmentArgs(id, name, viewComments, viewDetails)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContactsFragmentArgs {
            var id: Int
            var name: String?
            var viewComments: Boolean
            var viewDetails: Boolean
            // contains is true even when null is stored, so a null id throws instead of falling
            // back to -1.
            if (savedStateHandle.contains("id")) {
                id = savedStateHandle.get<Int>("id")
                    ?: throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
            } else {
                id = -1
            }
            if (savedStateHandle.contains("name")) {
                // Only name accepts a stored null, which matches its nullable String type.
                name = savedStateHandle.get<String>("name")
            } else {
                name = ""
            }
            if (savedStateHandle.contains("viewComments")) {
                viewComments = savedStateHandle.get<Boolean>("viewComments")
                    ?: throw IllegalArgumentException("Argument \"viewComments\" of type boolean does not support null values")
            } else {
                viewComments = false
            }
            if (savedStateHandle.contains("viewDetails")) {
                viewDetails = savedStateHandle.get<Boolean>("viewDetails")
                    ?: throw IllegalArgumentException("Argument \"viewDetails\" of type boolean does not support null values")
            } else {
                viewDetails = false
            }
            return ContactsFragmentArgs(id, name, viewComments, viewDetails)
        }
    }
}
