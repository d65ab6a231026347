/*
 * Looks up the activity's default ViewModel factory at call time, so the fragment must already be
 * attached.
 */
package com.norletix.go_app.features.service_entries.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProducerAlt(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
