/*
 * Returns the host activity's ViewModelStore; invoke it only while the fragment is attached, since
 * requireActivity throws otherwise.
 */
package com.norletix.go_app.features.work_orders.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer2(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
