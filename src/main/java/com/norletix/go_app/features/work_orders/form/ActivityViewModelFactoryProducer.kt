/*
 * Hands back the host activity's default ViewModel factory; requireActivity throws
 * IllegalStateException if the fragment is not attached when this is invoked.
 */
package com.norletix.go_app.features.work_orders.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
