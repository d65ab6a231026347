/*
 * Turns removal effects into snackbar feedback: a RemovedTire effect shows a short snackbar naming
 * the removed position, with an undo action. Tapping undo sends a RestoreTire event carrying the
 * removed tire. Every other effect type is ignored.
 */
package com.norletix.go_app.features.tires.presentation.list

import android.content.Context
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import com.norletix.go_app.R
import kotlinx.coroutines.flow.FlowCollector

internal class SnackbarEffectCollector(
    private val modalSheetState: BottomSheetScaffoldState,
    private val context: Context,
    private val onEvent: (InstalledTiresScreenContract.Event) -> Unit,
) : FlowCollector<InstalledTiresScreenContract.Effect> {

    override suspend fun emit(value: InstalledTiresScreenContract.Effect) {
        when (value) {
            is InstalledTiresScreenContract.Effect.RemovedTire -> {
                // showSnackbar suspends until the snackbar is dismissed or its action is tapped,
                // so emit does not return, and the flow delivers no further effect to this
                // collector, until then.
                val result = modalSheetState.snackbarHostState.showSnackbar(
                    message = context.getString(
                        R.string.tire_removed_from_snack_bar_text,
                        value.position.displayName,
                    ),
                    actionLabel = context.getString(R.string.undo_plain_text),
                    duration = SnackbarDuration.Short,
                )
                // Only ActionPerformed, meaning the undo label was tapped, restores the tire; a
                // timeout or swipe yields Dismissed and the removal stands.
                when (result) {
                    SnackbarResult.Dismissed -> Unit
                    SnackbarResult.ActionPerformed -> onEvent(InstalledTiresScreenContract.Event.RestoreTire(value.tire))
                }
            }
            else -> return
        }
    }
}
