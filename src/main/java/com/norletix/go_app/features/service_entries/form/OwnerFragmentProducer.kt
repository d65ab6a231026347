/*
 * Returns the captured fragment itself, for use where an owner-producing function is expected.
 */
package com.norletix.go_app.features.service_entries.form

import androidx.fragment.app.Fragment

internal class OwnerFragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    public override fun invoke(): Fragment {
        return fragment
    }
}
