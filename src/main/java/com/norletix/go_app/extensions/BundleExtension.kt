/*
 * Typed Bundle readers that use the typed getParcelable overloads on Tiramisu and later and fall
 * back to the deprecated untyped calls on older releases. A further helper flattens a bundle into
 * a string map.
 */
package com.norletix.go_app.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

fun Bundle.getIntOrNull(key: String): Int? {
    // containsKey tells a missing key apart from a stored 0, because getInt alone returns 0 for
    // both.
    if (this.containsKey(key)) {
        return this.getInt(key)
    }
    return null
}

inline fun <reified T : Parcelable> Bundle.getObject(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelable(key) as T?
    }
}

inline fun <reified T : Parcelable> Bundle.getObjectArray(key: String): Array<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableArray(key, T::class.java)
    } else {
        // The untyped call returns a Parcelable array, so copyOf builds a real T array; an element
        // of another class throws ArrayStoreException.
        @Suppress("DEPRECATION")
        this.getParcelableArray(key)?.let { java.util.Arrays.copyOf(it, it.size, Array<T>::class.java) }
    }
}

inline fun <reified T : Parcelable> Bundle.getObjectList(key: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableArrayList(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelableArrayList(key)
    }
}

fun Bundle.toStringMap(): Map<String, String> {
    // Each value goes through toString, so a null value becomes the text "null".
    return keySet().associateWith { this[it].toString() }
}
