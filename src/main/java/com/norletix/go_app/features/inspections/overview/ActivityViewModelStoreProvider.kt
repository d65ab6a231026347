/*
 * Hands out the host activity's view model store, so any view model fetched through it lives in
 * activity scope.
 */
package com.norletix.go_app.features.inspections.overview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
