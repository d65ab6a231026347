/*
 * Maps status values to colors: card statuses and roStatusColor's status strings to Compose theme
 * colors, and named status colors to Android color resource ids. The first two are @Composable
 * because they read NorletixTheme; statusColor is not and returns a resource id for the caller to
 * resolve. Null or unknown input falls back to black in all three.
 */
package com.norletix.go_app.services

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.norletix.go_app.R
import com.norletix.go_app.models.norletix_pay.IssuedCard
import com.norletix.go_app.theme.NorletixTheme

class ColorService {
    @Composable
    fun cardStatusColor(status: IssuedCard.CardStatus?): Color {
        return when (status) {
            IssuedCard.CardStatus.Active -> NorletixTheme.color.green.green700
            IssuedCard.CardStatus.InActive -> NorletixTheme.color.status.yellow
            IssuedCard.CardStatus.Canceled -> NorletixTheme.color.status.red
            else -> NorletixTheme.color.black
        }
    }

    @Composable
    fun roStatusColor(status: String?): Color {
        return when (status) {
            "success" -> NorletixTheme.color.green.green500
            "subtle" -> NorletixTheme.color.gray.gray400
            "primary" -> NorletixTheme.color.green.green400
            "muted" -> NorletixTheme.color.gray.gray400
            "warning" -> NorletixTheme.color.yellow.yellow700
            else -> NorletixTheme.color.black
        }
    }

    /**
     * Returns a color resource id, not an ARGB value, so callers resolve it through resources;
     * exact matching means Maroon with a capital gives fl_status_black.
     */
    fun statusColor(color: String?): Int {
        return when (color) {
            "maroon" -> R.color.fl_status_maroon
            "orange" -> R.color.fl_status_orange
            "purple" -> R.color.fl_status_purple
            "silver" -> R.color.fl_status_silver
            "yellow" -> R.color.fl_status_yellow
            "fuchsia" -> R.color.fl_status_fuchsia
            "red" -> R.color.fl_status_red
            "aqua" -> R.color.fl_status_aqua
            "blue" -> R.color.fl_status_blue
            "gray" -> R.color.fl_status_gray
            "lime" -> R.color.fl_status_lime
            "navy" -> R.color.fl_status_navy
            "teal" -> R.color.fl_status_teal
            "green" -> R.color.fl_status_green
            "olive" -> R.color.fl_status_olive
            else -> R.color.fl_status_black
        }
    }
}
