/*
 * Callable for FabItem clicks that ignores its argument and does nothing.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import com.norletix.go_app.views.compose.FabItem

private object FabItemNoOp : (FabItem) -> Unit {
    override fun invoke(it: FabItem) {
    }
}
