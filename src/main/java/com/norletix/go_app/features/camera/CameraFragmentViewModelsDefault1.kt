/*
 * Supplies the fragment it was built with each time it is invoked, as a function value.
 */
package com.norletix.go_app.features.camera

import androidx.fragment.app.Fragment

public class CameraFragmentViewModelsDefault1(
    private val fragment: Fragment,
) : () -> Fragment {
  override fun invoke(): Fragment {
        return fragment
    }
}
