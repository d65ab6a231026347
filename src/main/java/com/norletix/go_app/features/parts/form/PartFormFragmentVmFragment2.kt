/*
 * Exposes the given fragment through a no-argument function, returning it as is.
 */
package com.norletix.go_app.features.parts.form

import androidx.fragment.app.Fragment

class PartFormFragmentVmFragment2(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
