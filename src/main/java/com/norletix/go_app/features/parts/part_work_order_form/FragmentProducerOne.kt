/*
 * Returns the fragment passed to the constructor each time it is invoked.
 */
package com.norletix.go_app.features.parts.part_work_order_form

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProducerOne(private val fragment:Fragment):Lambda<Fragment>(0),()->Fragment{
  public override fun invoke()=fragment
}
