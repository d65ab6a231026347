/*
 * Wraps a fixed fragment as a no-argument function that returns that same fragment on every call.
 */
package com.norletix.go_app.features.work_orders.form

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProducer(
  private val fragment: Fragment
) : Function0<Fragment> {
  override fun invoke(): Fragment {
    return fragment
  }
}
