/*
 * Hands out the host activity's ViewModelStore, so view models kept there live with the activity,
 * not the fragment.
 */
package com.norletix.go_app.features.issues_old.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ActivityViewModelStoreProducerC(private val fragment: Fragment) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
