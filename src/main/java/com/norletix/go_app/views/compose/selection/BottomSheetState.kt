/*
 * Declares a marker interface with two nested singleton objects, compared by identity.
 */
package com.norletix.go_app.views.compose.selection

interface BottomSheetState {
    object FilterBottomSheetState : BottomSheetState

    object AlternateBottomSheetState : BottomSheetState
}
