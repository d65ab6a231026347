/*
 * Returns the same fragment on every call, so that fragment owns the ViewModels.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import androidx.fragment.app.Fragment

class StaticViewModelOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke() = fragment
}
