/*
 * Returns the host activity's ViewModelStore on each call, so view models kept in it are shared at
 * activity scope.
 */
package com.norletix.go_app.features.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
