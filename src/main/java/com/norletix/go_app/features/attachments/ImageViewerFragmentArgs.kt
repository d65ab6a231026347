/*
 * Converts the one required "image" navigation argument between ImageViewerFragmentArgs and a
 * Bundle or a SavedStateHandle. The key is "image", the same one ImageViewerFragment's constructor
 * writes. Writing chooses Parcelable or Serializable storage by testing Image's class with
 * reflection. Reading requires the key to be present and its value non-null, and throws
 * IllegalArgumentException otherwise. All four methods throw UnsupportedOperationException if
 * Image is neither Parcelable nor Serializable.
 */
package com.norletix.go_app.features.attachments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norletix.go.common.model.Image
import java.io.Serializable

/**
 * Holds a non-null image.
 */
data class ImageViewerFragmentArgs(
    val image: Image
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Image::class.java)) {
            result.putParcelable("image", this.image as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Image::class.java)) {
            result.putSerializable("image", this.image as Serializable)
        } else {
            throw UnsupportedOperationException(Image::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same Parcelable-before-Serializable order as toBundle, but writes into a new
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Image::class.java)) {
            result.set("image", this.image as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Image::class.java)) {
            result.set("image", this.image as Serializable)
        } else {
            throw UnsupportedOperationException(Image::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageViewerFragmentArgs {
            // The class loader is set so Parcelable values of this app's classes can be
            // unmarshalled.
            bundle.setClassLoader(ImageViewerFragmentArgs::class.java.classLoader)
            val __image : Image?
            if (bundle.containsKey("image")) {
                if (Parcelable::class.java.isAssignableFrom(Image::class.java) ||
                        Serializable::class.java.isAssignableFrom(Image::class.java)) {
                    // If the stored value is not an Image, the cast throws ClassCastException.
                    __image = bundle.get("image") as Image?
                } else {
                    throw UnsupportedOperationException(Image::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present but null value fails here, while a missing key fails in the else
                // branch below.
                if (__image == null) {
                    throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
            }
            return ImageViewerFragmentArgs(__image)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImageViewerFragmentArgs {
            val __image : Image?
            if (savedStateHandle.contains("image")) {
                if (Parcelable::class.java.isAssignableFrom(Image::class.java) ||
                        Serializable::class.java.isAssignableFrom(Image::class.java)) {
                    // get returns the stored value cast to Image?, with the same null and
                    // missing-key checks as fromBundle.
                    __image = savedStateHandle.get<Image?>("image")
                } else {
                    throw UnsupportedOperationException(Image::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__image == null) {
                    throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
            }
            return ImageViewerFragmentArgs(__image)
        }
    }
}
