/*
 * Returns the hosting activity's view model store, so view models kept there live with the
 * activity, not the fragment.
 */
package com.norletix.go_app.features.vehicles.overview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

internal class ActivityStoreProducer5(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
