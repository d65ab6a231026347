/*
 * A function that always returns the fragment it was built with.
 */
package com.norletix.go_app.features.issues.view

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

public class IssuesFragmentFragmentProducer(
    private val fragment: Fragment,
) : Lambda<Fragment>(0), Function0<Fragment> {
  public override operator fun invoke(): Fragment = fragment
}
