/*
 * Holds the alert dialog's arguments and converts them to and from a Bundle or a SavedStateHandle
 * under fixed string keys. featureImage, title, details and backgroundResId are required;
 * detailsResId defaults to -1, continueText to null and action to None. The to-methods write every
 * field. The from-methods read them back, throw IllegalArgumentException for a missing required
 * key or a null in a non-null field, and fill in the defaults for absent optional keys. Keys must
 * stay identical across all four methods, or a round trip drops a value or throws.
 */
package com.norletix.go_app.features.feature_alert

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * A detailsResId of -1 means no resource, so the fragment falls back to details.
 */
data class FeatureAlertFragmentArgs(
    val featureImage: Int,
    val title: String,
    val details: String,
    val backgroundResId: Int,
    val detailsResId: Int = -1,
    val continueText: String? = null,
    val action: FeatureAlertActions = FeatureAlertActions.None
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("featureImage", this.featureImage)
        result.putString("title", this.title)
        result.putString("details", this.details)
        result.putInt("detailsResId", this.detailsResId)
        result.putString("continueText", this.continueText)
        result.putInt("backgroundResId", this.backgroundResId)
        // A Kotlin enum extends java.lang.Enum, which is Serializable but not Parcelable, so the
        // first check is false and action goes through putSerializable.
        if (Parcelable::class.java.isAssignableFrom(FeatureAlertActions::class.java)) {
            result.putParcelable("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeatureAlertActions::class.java)) {
            result.putSerializable("action", this.action as Serializable)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("featureImage", this.featureImage)
        result.set("title", this.title)
        result.set("details", this.details)
        result.set("detailsResId", this.detailsResId)
        result.set("continueText", this.continueText)
        result.set("backgroundResId", this.backgroundResId)
        if (Parcelable::class.java.isAssignableFrom(FeatureAlertActions::class.java)) {
            result.set("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeatureAlertActions::class.java)) {
            result.set("action", this.action as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeatureAlertFragmentArgs {
            // Setting the class loader lets the bundle resolve the stored enum class when it
            // unparcels its contents.
            bundle.classLoader = FeatureAlertFragmentArgs::class.java.classLoader
            val featureImage : Int
            // containsKey is needed because getInt returns 0 for an absent key, which could not be
            // told apart from a real value.
            if (bundle.containsKey("featureImage")) {
                featureImage = bundle.getInt("featureImage")
            } else {
                throw IllegalArgumentException("Required argument \"featureImage\" is missing and does not have an android:defaultValue")
            }
            val title : String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                // A present key holding null is rejected just like a missing one, because title is
                // non-null.
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val details : String?
            if (bundle.containsKey("details")) {
                details = bundle.getString("details")
                if (details == null) {
                    throw IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue")
            }
            val detailsResId : Int
            // An absent optional key falls back to the constructor's default: -1 here, null for
            // continueText and None for action.
            if (bundle.containsKey("detailsResId")) {
                detailsResId = bundle.getInt("detailsResId")
            } else {
                detailsResId = -1
            }
            val continueText : String?
            if (bundle.containsKey("continueText")) {
                continueText = bundle.getString("continueText")
            } else {
                continueText = null
            }
            val backgroundResId : Int
            if (bundle.containsKey("backgroundResId")) {
                backgroundResId = bundle.getInt("backgroundResId")
            } else {
                throw IllegalArgumentException("Required argument \"backgroundResId\" is missing and does not have an android:defaultValue")
            }
            val action : FeatureAlertActions?
            if (bundle.containsKey("action")) {
                // For an enum this check is always true through Serializable, so the
                // UnsupportedOperationException branch is never reached for FeatureAlertActions.
                if (Parcelable::class.java.isAssignableFrom(FeatureAlertActions::class.java) || Serializable::class.java.isAssignableFrom(FeatureAlertActions::class.java)) {
                    // A value of another type stored under this key makes the cast throw
                    // ClassCastException instead of IllegalArgumentException.
                    action = bundle.get("action") as FeatureAlertActions?
                    if (action == null) {
                        throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(FeatureAlertActions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                action = FeatureAlertActions.None
            }
            // Positional arguments follow the constructor order, where backgroundResId comes
            // before detailsResId, not the order in which the keys were read.
            return FeatureAlertFragmentArgs(featureImage, title, details, backgroundResId, detailsResId, continueText, action)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            FeatureAlertFragmentArgs {
            // SavedStateHandle returns nullable boxed values, so the integer fields need explicit
            // null checks here, unlike fromBundle, where getInt cannot yield null.
            val featureImage : Int?
            if (savedStateHandle.contains("featureImage")) {
                featureImage = savedStateHandle["featureImage"]
                if (featureImage == null) {
                    throw IllegalArgumentException("Argument \"featureImage\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"featureImage\" is missing and does not have an android:defaultValue")
            }
            val title : String?
            if (savedStateHandle.contains("title")) {
                title = savedStateHandle["title"]
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val details : String?
            if (savedStateHandle.contains("details")) {
                details = savedStateHandle["details"]
                if (details == null) {
                    throw IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"details\" is missing and does not have an android:defaultValue")
            }
            val detailsResId : Int?
            if (savedStateHandle.contains("detailsResId")) {
                // A present null detailsResId throws rather than defaulting; only an absent key
                // gets -1.
                detailsResId = savedStateHandle["detailsResId"]
                if (detailsResId == null) {
                    throw IllegalArgumentException("Argument \"detailsResId\" of type integer does not support null values")
                }
            } else {
                detailsResId = -1
            }
            val continueText : String?
            if (savedStateHandle.contains("continueText")) {
                continueText = savedStateHandle["continueText"]
            } else {
                continueText = null
            }
            val backgroundResId : Int?
            if (savedStateHandle.contains("backgroundResId")) {
                backgroundResId = savedStateHandle["backgroundResId"]
                if (backgroundResId == null) {
                    throw IllegalArgumentException("Argument \"backgroundResId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"backgroundResId\" is missing and does not have an android:defaultValue")
            }
            val action : FeatureAlertActions?
            if (savedStateHandle.contains("action")) {
                if (Parcelable::class.java.isAssignableFrom(FeatureAlertActions::class.java) || Serializable::class.java.isAssignableFrom(FeatureAlertActions::class.java)) {
                    // The generic get takes its type from the declared variable, so the stored
                    // enum comes back with no conversion.
                    action = savedStateHandle["action"]
                    if (action == null) {
                        throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(FeatureAlertActions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                action = FeatureAlertActions.None
            }
            return FeatureAlertFragmentArgs(featureImage, title, details, backgroundResId,
                detailsResId, continueText, action)
        }
    }
}
