/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

internal class AverageUnitCostFragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
