/*
 * Returns the same fragment it was built with on every call.
 */
package com.norletix.go_app.features.inspections.overview

import androidx.fragment.app.Fragment

private class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
