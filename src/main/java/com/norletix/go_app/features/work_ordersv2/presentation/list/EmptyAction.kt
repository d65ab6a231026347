/*
 * A single shared no-argument callback that does nothing when invoked.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
