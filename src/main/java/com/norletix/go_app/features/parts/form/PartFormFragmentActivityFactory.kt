/*
 * Returns the host activity's default ViewModelProvider.Factory on each call; the fragment must
 * already be attached to an activity.
 */
package com.norletix.go_app.features.parts.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PartFormFragmentActivityFactory(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
