/*
 * Supplies the fragment's arguments bundle on demand, failing with IllegalStateException when the
 * fragment has none.
 */
package com.norletix.go_app.features.vehicles.overview

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsBundleProducer(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
