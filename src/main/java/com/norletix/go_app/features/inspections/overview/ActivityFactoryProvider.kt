/*
 * Supplies the host activity's default view model factory, looked up afresh on each call and
 * failing via requireActivity if detached.
 */
package com.norletix.go_app.features.inspections.overview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
