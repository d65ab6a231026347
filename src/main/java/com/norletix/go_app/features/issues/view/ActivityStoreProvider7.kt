/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are scoped to the activity
 * rather than the fragment.
 */
package com.norletix.go_app.features.issues.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider7(private val fragment: Fragment): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val storeOwner = fragment.requireActivity()
        return storeOwner.viewModelStore
    }
}
