/*
 * Returns the host activity's default view model factory, looked up at each call rather than at
 * construction; it throws before the fragment is attached.
 */
package com.norletix.go_app.features.work_orders.form

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelsFactoryProducer(
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
