/*
 * Returns the wrapped fragment itself as a zero-argument Fragment producer.
 */
package com.norletix.go_app.features.issues_old.detail

import androidx.fragment.app.Fragment

internal class FragmentProducer(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = this.thisViewModels
}
