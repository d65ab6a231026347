/*
 * Renders the app bar's middle slot, switching on state.isSearchActive between a focused search
 * field and a title block. Typed text reaches the caller through SearchQueryHandler as
 * SearchVehicle events. The field's text comes from state.searchQuery rather than from local
 * state.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSearchBar

internal class SearchOrTitleContent(
     private val state: VehicleListState,
     private val event: (VehicleListEvent) -> Unit,
     private val dirty: Int,
     private  val appBarTitle:String,
     private  val appBarSubTitle:String?
) {

    @Composable
    fun Content() {
        if (state.isSearchActive) {
                FLSearchBar(
                    hint = stringResource(R.string.filtering_apply_search),
                    text = state.searchQuery,
                    textColor = NorletixTheme.color.white,
                    textStyle = NorletixTheme.typography.headline1,
                    hintColor = NorletixTheme.color.gray.gray100,
                    onValueChanged = remember(event) { SearchQueryHandler(event) },
                    shouldFocus = true,
                )

        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // When a subtitle is present, the title uses callout1; without one, it takes the
                // ambient LocalTextStyle.
                Text(
                    text = appBarTitle,
                    color = NorletixTheme.color.black,
                    style = if (appBarSubTitle != null) {
                        NorletixTheme.typography.callout1
                    } else {
                        LocalTextStyle.current
                    },
                )
                // A null subtitle omits the second line entirely, but an empty string still adds
                // an empty Text.
                appBarSubTitle?.let {
                    Text(
                        text = it,
                        color = NorletixTheme.color.black,
                        style = NorletixTheme.typography.caption,
                    )
                }
            }
        }
    }
}
