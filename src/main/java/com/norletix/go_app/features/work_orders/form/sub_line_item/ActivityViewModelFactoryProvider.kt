/*
 * Hands out the host activity's default ViewModel factory, looked up again on each call.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
