/*
 * Returns the host activity's default ViewModel factory, read fresh on each call; requireActivity
 * throws if the fragment is detached.
 */
package com.norletix.go_app.features.issues.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider9(private val fragment: Fragment): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
