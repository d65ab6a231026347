/*
 * Reads the fragment's arguments Bundle at call time rather than at construction, and throws an
 * IllegalStateException naming the fragment when no arguments were set.
 */
package com.norletix.go_app.features.work_orders.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArguments(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val bundle = fragment.arguments
        return bundle ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
