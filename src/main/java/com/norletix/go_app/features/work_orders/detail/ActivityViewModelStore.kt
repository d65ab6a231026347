/*
 * Returns the host activity's ViewModelStore, so view models obtained through it live in the
 * activity's store, and the fragment must be attached when called.
 */
package com.norletix.go_app.features.work_orders.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

internal class ActivityViewModelStore(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
