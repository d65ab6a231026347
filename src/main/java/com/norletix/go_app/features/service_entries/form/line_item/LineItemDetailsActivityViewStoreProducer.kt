/*
 * Returns the hosting activity's ViewModelStore, so ViewModels kept there live at activity scope
 * rather than fragment scope.
 */
package com.norletix.go_app.features.service_entries.form.line_item

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class LineItemDetailsActivityViewStoreProducer(val fragment: Fragment) :
    Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
