/*
 * Supplies the fragment's arguments Bundle on demand as a no-argument function, throwing
 * IllegalStateException when the fragment has none.
 */
package com.norletix.go_app.features.parts.form

import android.os.Bundle
import androidx.fragment.app.Fragment

class PartFormFragmentActionBarTitleNavArgs(
    private val fragment: Fragment,
) : Function0<Bundle> {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
