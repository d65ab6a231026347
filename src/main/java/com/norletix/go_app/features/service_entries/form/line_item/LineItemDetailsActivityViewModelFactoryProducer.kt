/*
 * Returns the hosting activity's default ViewModel factory on each invoke; requireActivity throws
 * if the fragment is not attached.
 */
package com.norletix.go_app.features.service_entries.form.line_item

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class LineItemDetailsActivityViewModelFactoryProducer(val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
