package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import uilibrary.FleetioColor
import app.theme.ThemeColorsProvider

/**
 * Entry point for a shop's detail page. The caller supplies the id and tracking value, and every
 * event from the content goes back through onEvent.
 */
@Composable
fun ShopDetailScreen(
    shopId: Int,
    callerAppTracking: String,
    onEvent: (ShopDetailEvent) -> Unit,
) {
    // shopId and callerAppTracking are passed by position, so their order must match how the view
    // model definition reads its parameters.
    val viewModel =
        koinViewModel<ShopDetailViewModel> { parametersOf(shopId, callerAppTracking) }
    Screen(
        viewModel = viewModel,
        onEvent = onEvent,
    ) { viewState ->
        ContentForViewState(
            viewState,
            onEvent = onEvent,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ShopInstructionsPreview() {
    Column(
        modifier =
            Modifier
                .background(NorletixTheme.color.gray.gray50)
                .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The preview draws the card in both modes with a default Shop, so the two sets of strings
        // can be compared side by side.
        ShopInstructionsCard(
            shop = Shop(),
            autoIntegrateEnabled = true,
            onEvent = {},
        )

        Spacer(modifier = Modifier.height(8.dp))

        ShopInstructionsCard(
            shop = Shop(),
            autoIntegrateEnabled = false,
            onEvent = {},
        )
    }
}

/**
 * Card that sends the user to shop instructions. When autoIntegrateEnabled is false, its title,
 * body and button text ask for a maintenance billing account instead, but the click still sends
 * ViewShopInstructions with the same shop.
 */
@Composable
private fun ShopInstructionsCard(shop: Shop, autoIntegrateEnabled: Boolean, preferences: List<Preference<String>> = emptyList(), onEvent: (ShopDetailEvent) -> Unit) {
    // Button colors come from the dark or the default palette, following the system theme
    val uiLibraryColors: FleetioColor =
        if (isSystemInDarkTheme()) {
            ThemeColorsProvider.darkColors
        } else {
            ThemeColorsProvider.defaultColors
        }

    Column(
        modifier =
            Modifier
                .background(NorletixTheme.color.white)
                .padding(
                    horizontal = 16.dp,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = NorletixTheme.color.paper,
        ) {
            Column(
                modifier =
                    Modifier
                        .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val cardTitle =
                    if (autoIntegrateEnabled) {
                        stringResource(id = R.string.fragment_shop_detail_shop_instructions_card_title)
                    } else {
                        stringResource(id = R.string.fragment_shop_detail_maintenance_billing_account_required)
                    }

                val cardBody =
                    if (autoIntegrateEnabled) {
                        // Only this text gets the preferences applied, so they have no effect
                        // while autoIntegrateEnabled is false.
                        stringResource(id = R.string.fragment_shop_detail_shop_instructions_card_content).applyPreferences(
                            preferences,
                        )
                    } else {
                        stringResource(id = R.string.fragment_shop_detail_maintenance_billing_account_required_message)
                    }

                Text(
                    text = cardTitle,
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.headline1,
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = cardBody,
                    color = NorletixTheme.color.gray.gray600,
                    style = NorletixTheme.typography.body1,
                )

                val buttonText =
                    if (autoIntegrateEnabled) {
                        stringResource(id = R.string.fragment_shop_detail_shop_instructions_button_text)
                    } else {
                        stringResource(id = R.string.fragment_shop_detail_maintenance_billing_account_required_button_text)
                    }

                Spacer(modifier = Modifier.height(16.dp))

                // The test tag is the same in both modes, so tests that find the button by this
                // tag match it whichever text it shows.
                FLButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag("AutoIntegrateCardTestTag"),
                    text = buttonText,
                    textStyle = NorletixTheme.typography.callout2,
                    borderColor = uiLibraryColors.fills.roles.fills.stroke,
                    textColor = uiLibraryColors.text.fills.fills.roles,
                    buttonContent = {
                        Icon(
                            painter = painterResource(id = R.drawable.arrow_right_icon),
                            contentDescription = "Open",
                            tint = uiLibraryColors.text.fills.fills.roles,
                            modifier = Modifier.size(16.dp),
                        )
                    },
                    onClick = { onEvent(ShopDetailEvent.ViewShopInstructions(shop)) },
                )
            }
        }
    }
}
