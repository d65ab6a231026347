/*
 * Carries two nullable strings, label and instructions, as navigation arguments, and converts them
 * to and from a Bundle or a SavedStateHandle under the same two keys. The writing and reading
 * methods must agree on the keys "label" and "instructions". The readers throw
 * IllegalArgumentException when a key is absent, but a key that is present and holds null yields
 * null.
 */
package com.norletix.go_app.features.inspections.form.instruction

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InstructionsInspectionItemFragmentArgs(
    val label: String?,
    val instructions: String?,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // A null label is still stored under its key, so fromBundle accepts it and does not throw.
        result.putString("label", label)
        result.putString("instructions", instructions)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["label"] = label
        result["instructions"] = instructions
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstructionsInspectionItemFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = InstructionsInspectionItemFragmentArgs::class.java.classLoader
            val __label : String?
            if (bundle.containsKey("label")) {
                __label = bundle.getString("label")
            } else {
                throw IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue")
            }
            val __instructions : String?
            if (bundle.containsKey("instructions")) {
                __instructions = bundle.getString("instructions")
            } else {
                throw IllegalArgumentException("Required argument \"instructions\" is missing and does not have an android:defaultValue")
            }
            // Label is checked first, so when both keys are missing the error names label.
            return InstructionsInspectionItemFragmentArgs(__label, __instructions)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                InstructionsInspectionItemFragmentArgs {
            val __label : String?
            if (savedStateHandle.contains("label")) {
                __label = savedStateHandle["label"]
            } else {
                throw IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue")
            }
            val __instructions : String?
            if (savedStateHandle.contains("instructions")) {
                __instructions = savedStateHandle["instructions"]
            } else {
                throw IllegalArgumentException("Required argument \"instructions\" is missing and does not have an android:defaultValue")
            }
            return InstructionsInspectionItemFragmentArgs(__label, __instructions)
        }
    }
}
