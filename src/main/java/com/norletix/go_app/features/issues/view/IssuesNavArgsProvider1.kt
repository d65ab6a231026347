/*
 * Returns the fragment's argument Bundle.
 */
package com.norletix.go_app.features.issues.view

import android.os.Bundle
import androidx.fragment.app.Fragment

class IssuesNavArgsProvider1(private val fragment: Fragment): Function0<Bundle> {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        // Null arguments throw IllegalStateException with a message naming the fragment, so
        // callers never see null.
        checkNotNull(args) { "Fragment $fragment has null arguments" }
        return args
    }
}
