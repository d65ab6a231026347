/*
 * Supplies the host activity's default view model factory, looked up afresh on each call, and
 * requireActivity throws unless the fragment is attached at that moment.
 */
package com.norletix.go_app.features.work_orders.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

internal class ActivityViewModelFactory(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
