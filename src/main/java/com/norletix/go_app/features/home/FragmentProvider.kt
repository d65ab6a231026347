/*
 * Wraps a fragment as a zero-argument function that returns the same fragment on every call.
 */
package com.norletix.go_app.features.home

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
