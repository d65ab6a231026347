/*
 * Returns the host activity's ViewModelStore on each call, failing if the fragment has no
 * activity.
 */
package com.norletix.go_app.features.parts.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class PartFormFragmentActivityStore(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
