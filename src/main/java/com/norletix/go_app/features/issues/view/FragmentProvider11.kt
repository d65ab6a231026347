/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.norletix.go_app.features.issues.view

import androidx.fragment.app.Fragment

class FragmentProvider11(private val fragment: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
