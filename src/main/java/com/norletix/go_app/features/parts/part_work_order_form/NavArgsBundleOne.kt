/*
 * Reads the fragment's arguments at each call, not at construction, and throws
 * IllegalStateException when they are null.
 */
package com.norletix.go_app.features.parts.part_work_order_form

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleOne(private val fragment:Fragment):()->Bundle{
  public override fun invoke():Bundle=fragment.arguments?:throw IllegalStateException("Fragment $fragment has null arguments")
}
