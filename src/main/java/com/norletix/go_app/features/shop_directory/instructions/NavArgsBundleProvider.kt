/*
 * Returns a Fragment's arguments Bundle whenever it is invoked as a function, and throws
 * IllegalStateException if the fragment has no arguments set.
 */
package com.norletix.go_app.features.shop_directory.instructions

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
