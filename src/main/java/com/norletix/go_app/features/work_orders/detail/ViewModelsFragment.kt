/*
 * Returns the same fragment it was constructed with on every call, acting as a zero-argument
 * producer.
 */
package com.norletix.go_app.features.work_orders.detail

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class ViewModelsFragment(
    private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
