/*
 * Resolves the hosting activity's ViewModelStore on each call; throws while the fragment is
 * unattached.
 */
package com.norletix.go_app.features.service_entries.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProducerAlt(private val fragment: Fragment) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
