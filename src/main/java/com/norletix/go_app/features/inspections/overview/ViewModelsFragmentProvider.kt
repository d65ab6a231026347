/*
 * Wraps a fragment as a no-argument function that returns the same fragment on every call.
 */
package com.norletix.go_app.features.inspections.overview

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke() = fragment
}
