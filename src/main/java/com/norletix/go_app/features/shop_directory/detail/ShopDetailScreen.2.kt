package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go.common.model.Account
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.globals.ComposeNetworkState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton
import java.util.Locale

// Scrollable shop detail page: header, instructions and details cards, reviews, rating,
// features, discounts and a report button. A progress bar sits above it while loading.
@Composable
fun ShopDetailContent(
    state: ComposeNetworkState<ShopDetailViewState>,
    onEvent: (ShopDetailEvent) -> Unit,
) {
    Column {
        // The progress bar sits outside the scrolling column so it stays pinned on top. The
        // current view state is still drawn underneath while loading.
        if (state.isLoading()) {
            FlProgressBar()
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(NorletixTheme.color.white)
                .verticalScroll(rememberScrollState())
        ) {
            // When the shop is null nothing renders below the progress bar, including reviews,
            // rating and the report button, even if those values are set.
            state.viewState.shop?.let { shop ->
                Column {
                    // adminNotMobile is true only for an admin or owner, and only when
                    // mobileProvider is not true, so a null mobileProvider counts as not mobile.
                    ShopDetailHeader(
                        shop = shop,
                        loading = state.isLoading(),
                        adminNotMobile = state.viewState.isAdminOrOwner &&
                            shop.mobileProvider != true,
                        onEvent = onEvent,
                    )
                    Spacer(Modifier.height(16.dp))
                    // A null account gives false here, so the auto-integrate option stays off
                    // until the account is loaded.
                    ShopInstructionsCard(
                        shop = shop,
                        autoIntegrateEnabled = state.viewState.account?.hasFeature(
                            Account.AccountFeatures.AUTO_INTEGRATE_MODULE,
                        ) == true,
                        preferences = state.viewState.preferences,
                        onEvent = onEvent,
                    )
                    Spacer(Modifier.height(16.dp))
                    ShopDetailsCard(shop = shop, onEvent = onEvent)
                }
                Spacer(Modifier.height(16.dp))
                // With null reviews the section is skipped, and the rating card follows the spacer
                // above directly.
                state.viewState.reviews?.let { reviews ->
                    ShopRatingsReviews(reviews)
                }
                ShopRateCard(
                    shop = shop,
                    rating = state.viewState.rating,
                    onEvent = onEvent,
                )
                Spacer(Modifier.height(16.dp))
                // The features header and categories show only when the state exists and
                // isShowing() returns true. Each category gets its own 16dp gap after it.
                state.viewState.shopFeaturesViewState?.run {
                    if (isShowing()) {
                        Text(
                            text = stringResource(R.string.fragment_shop_detail_shop_features),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.headline1,
                        )
                        Spacer(Modifier.height(8.dp))
                        featureCategories.forEach { category ->
                            ShopFeatures(
                                title = applyPreferences(
                                    baseString = stringResource(category.categoryResId),
                                    preferences = state.viewState.preferences,
                                ),
                                features = category.features,
                            )
                            Spacer(Modifier.height(16.dp))
                        }
                        // Dealerships appear only inside a showing features section. A null or
                        // empty list adds neither a section nor a spacer.
                        shop.associatedDealerships?.let { associateDealerships ->
                            if (associateDealerships.isNotEmpty()) {
                                ShopFeatures(
                                    title = stringResource(
                                        R.string.fragment_shop_detail_shop_feature_section_associated_dealerships,
                                    ),
                                    features = associateDealerships,
                                )
                                Spacer(Modifier.height(16.dp))
                            }
                        }
                    }
                }

                // The discounts block shows only when its state is present and showing. The help
                // button sends ShowDiscounts with this shop.
                state.viewState.shopDiscountsViewState?.run {
                    if (isShowing()) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(R.string.fragment_shop_detail_discounted_services),
                                modifier = Modifier.padding(horizontal = 16.dp),
                                color = NorletixTheme.color.gray.gray900,
                                style = NorletixTheme.typography.headline1,
                            )
                            // requiredHeight forces exactly 20dp whatever the row's constraints
                            // are, which keeps the header row close to the text's height.
                            IconButton(
                                onClick = { onEvent(ShopDetailEvent.ShowDiscounts(shop)) },
                                modifier = Modifier
                                    .requiredHeight(20.dp)
                                    .padding(end = 4.dp)
                                    .testTag("ShowDiscountsTestTag"),
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_fl_help),
                                    contentDescription = null,
                                    Modifier.requiredHeight(20.dp),
                                    tint = NorletixTheme.color.gray.gray500,
                                )
                            }
                        }
                        Spacer(Modifier.height(8.dp))
                        ShopDiscounts(discounts)
                        Spacer(Modifier.height(16.dp))
                    }
                }

                // The title is uppercased with the device's default locale, so casing follows the
                // user's language rules.
                FLButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .testTag("ReportProblemTestTag"),
                    title = stringResource(R.string.fragment_shop_detail_report_a_problem)
                        .uppercase(Locale.getDefault()),
                    textTypography = NorletixTheme.typography.callout2,
                    textColor = NorletixTheme.color.alwaysWhite,
                    color = NorletixTheme.color.red.core,
                    onClick = remember(onEvent) {
                        {
                            onEvent(ShopDetailEvent.ReportAProblem)
                        }
                    },
                )
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
