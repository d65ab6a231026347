/*
 * Keeps composable lambdas as fields of a singleton object, so each is created once and the same
 * instance is reused wherever it is referenced. Two lambdas draw icons, four supply one-line or
 * wrapping button labels inside a row scope, and the last builds a fixed sample tire configuration
 * and renders the tires inspection content with it.
 */
package com.norletix.go_app.features.inspections.form.tires

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.features.tires.domain.model.Axle
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.TirePosition
import com.norletix.go_app.theme.NorletixTheme

/**
 * Composable singletons for [TiresInspectionItemView].
 *
 * This object is used to avoid creating new instances of composable lambdas
 * every time they are used, which can improve performance and memory usage.
 */
object ComposableSingletonsTiresInspectionItemView {
    /**
     * Chevron icon fixed at 24dp and tinted gray300; its content description is an empty string
     * rather than a localized label.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_down),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = NorletixTheme.color.gray.gray300
        )
    }
    /**
     * The RowScope receiver lets this label be passed as row-scoped slot content; maxLines = 1
     * keeps a long translation of "install" on a single line.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.install),
            color = NorletixTheme.color.white,
            maxLines = 1,
            style = NorletixTheme.typography.callout1
        )
    }
    /**
     * Only minLines is set, so this label can wrap onto more lines, and with no color given it
     * takes its color from the style or surrounding content.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.not_now),
            minLines = 1,
            style = NorletixTheme.typography.callout1
        )
    }
    /**
     * Same content as lambda_3, held as its own instance.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.not_now),
            minLines = 1,
            style = NorletixTheme.typography.callout1
        )
    }
    /**
     * Same content as lambda_2, held as its own instance.
     */
    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.install),
            color = NorletixTheme.color.white,
            maxLines = 1,
            style = NorletixTheme.typography.callout1
        )
    }
    /**
     * Unlike the chevron, this icon has a localized description and no size modifier, so Icon's
     * own default size applies.
     */
    internal val lambda_6: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_circle_fill),
            contentDescription = stringResource(R.string.cd_clear_text),
            tint = NorletixTheme.color.gray.gray300,
        )
    }
    /**
     * Builds sample data in place: one steer axle holding one front-left position, drawn on a
     * white background aligned to the top start.
     */
    internal val lambda_7: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(NorletixTheme.color.white),
            contentAlignment = Alignment.TopStart
        ) {
            // The position has no tire installed.
            val tirePositions = listOf(
                TirePosition(
                    id = 1,
                    abbreviatedName = "FL",
                    name = "Front Left",
                    tire = null
                )
            )
            // A single steer axle.
            val axles = listOf(
                Axle(
                    id = 1,
                    name = "Axle 1",
                    isPowered = null,
                    sequence = 1,
                    tirePositions = tirePositions,
                    typeCode = "steer"
                )
            )
            // Wraps the single axle; every id in the sample is 1.
            val axleConfig = AxleConfig(
                id = 1,
                name = "Tire Config",
                axles = axles,
                description = "Description"
            )

            // Only the config is set, so every other State field keeps its default.
            val state = TiresInspectionItemContract.State(editableAxleConfig = axleConfig)

            // onEvent ignores every event, so interacting with this rendering changes no state.
            TiresInspectionItemViewContent(
                state = state,
                onEvent = {}
            )
        }
    }
}
