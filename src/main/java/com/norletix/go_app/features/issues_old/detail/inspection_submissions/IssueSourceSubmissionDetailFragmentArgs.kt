/*
 * Holds the two navigation arguments for the submission detail screen, an inspection form and an
 * issue number, and moves them in and out of a Bundle or a SavedStateHandle under the keys
 * "submitted_inspection_form" and "issue_number". The form is written as Parcelable if its class
 * implements Parcelable, otherwise as Serializable, and any other form type throws
 * UnsupportedOperationException. Reading needs both keys to be present and throws
 * IllegalArgumentException if either is absent, though each stored value may be null. The writing
 * and reading methods must use the same key strings for a round trip to work.
 */
package com.norletix.go_app.features.issues_old.detail.inspection_submissions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import java.io.Serializable

/**
 * Both properties are nullable, and a null value still counts as supplied as long as its key
 * exists.
 */
data class IssueSourceSubmissionDetailFragmentArgs(
    val submittedInspectionForm: SubmittedInspectionForm?,
    val issueNumber: String?
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the class, not the instance, so a null form still takes the
        // Parcelable branch and is stored as null under the key.
        if (Parcelable::class.java.isAssignableFrom(SubmittedInspectionForm::class.java)) {
            result.putParcelable("submitted_inspection_form", this.submittedInspectionForm as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SubmittedInspectionForm::class.java)) {
            result.putSerializable("submitted_inspection_form", this.submittedInspectionForm as Serializable?)
        } else {
            throw UnsupportedOperationException(SubmittedInspectionForm::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString stores the key even when issueNumber is null, so fromBundle finds the key and
        // returns a null issue number instead of throwing.
        result.putString("issue_number", this.issueNumber)
        return result
    }

    /**
     * Uses the same keys and the same Parcelable-then-Serializable order as toBundle, so
     * fromSavedStateHandle can read the result back into equal args.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SubmittedInspectionForm::class.java)) {
            result.set("submitted_inspection_form", this.submittedInspectionForm as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SubmittedInspectionForm::class.java)) {
            result.set("submitted_inspection_form", this.submittedInspectionForm as Serializable?)
        } else {
            throw UnsupportedOperationException(SubmittedInspectionForm::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("issue_number", this.issueNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IssueSourceSubmissionDetailFragmentArgs {
            // Sets the class loader before any read so that the bundle can find the form's class
            // when it unparcels its contents.
            bundle.classLoader = IssueSourceSubmissionDetailFragmentArgs::class.java.classLoader
            // Presence is tested by key alone, so a key mapped to null gives a null form rather
            // than the missing-argument exception.
            val submittedInspectionForm = if (bundle.containsKey("submitted_inspection_form")) {
                val form: SubmittedInspectionForm?
                if (!Parcelable::class.java.isAssignableFrom(SubmittedInspectionForm::class.java) && !Serializable::class.java.isAssignableFrom(
                        SubmittedInspectionForm::class.java
                    )
                ) {
                    throw UnsupportedOperationException(SubmittedInspectionForm::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The indexed get returns the raw stored object, which is cast to the form
                    // type. A value of any other type would fail this cast with
                    // ClassCastException.
                    form = bundle["submitted_inspection_form"] as SubmittedInspectionForm?
                }
                form
            } else {
                throw IllegalArgumentException("Required argument \"submitted_inspection_form\" is missing and does not have an android:defaultValue")
            }

            // A missing key throws here, but a key stored with a null value yields a null
            // issueNumber.
            val issueNumber = if (bundle.containsKey("issue_number")) {
                bundle.getString("issue_number")
            } else {
                throw IllegalArgumentException("Required argument \"issue_number\" is missing and does not have an android:defaultValue")
            }

            return IssueSourceSubmissionDetailFragmentArgs(submittedInspectionForm, issueNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IssueSourceSubmissionDetailFragmentArgs {
            val submittedInspectionForm: SubmittedInspectionForm?
            if (savedStateHandle.contains("submitted_inspection_form")) {
                if (!Parcelable::class.java.isAssignableFrom(SubmittedInspectionForm::class.java) && !Serializable::class.java.isAssignableFrom(
                        SubmittedInspectionForm::class.java
                    )
                ) {
                    throw UnsupportedOperationException(SubmittedInspectionForm::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // This repeats the same type check as toSavedStateHandle, so a form class that is
                // neither Parcelable nor Serializable fails when read as well as when written.
                submittedInspectionForm = savedStateHandle.get<SubmittedInspectionForm>("submitted_inspection_form") as SubmittedInspectionForm?
            } else {
                throw IllegalArgumentException("Required argument \"submitted_inspection_form\" is missing and does not have an android:defaultValue")
            }

            val issueNumber: String?
            if (savedStateHandle.contains("issue_number")) {
                // A null stored under this key passes through as a null issueNumber.
                issueNumber = savedStateHandle.get<String>("issue_number") as String?
            } else {
                throw IllegalArgumentException("Required argument \"issue_number\" is missing and does not have an android:defaultValue")
            }

            return IssueSourceSubmissionDetailFragmentArgs(submittedInspectionForm, issueNumber)
        }
    }
}
