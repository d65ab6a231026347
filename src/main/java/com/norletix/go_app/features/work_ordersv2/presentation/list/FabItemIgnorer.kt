/*
 * A shared callback that accepts a FabItem and discards it.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import com.norletix.go_app.views.compose.FabItem

internal object FabItemIgnorer : (FabItem) -> Unit {
    override fun invoke(it: FabItem) {}
}
