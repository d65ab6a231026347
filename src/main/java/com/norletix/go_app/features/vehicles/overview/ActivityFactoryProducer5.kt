/*
 * Returns the hosting activity's default view model factory, resolved on each call, so the
 * fragment must be attached when invoked.
 */
package com.norletix.go_app.features.vehicles.overview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

internal class ActivityFactoryProducer5(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
