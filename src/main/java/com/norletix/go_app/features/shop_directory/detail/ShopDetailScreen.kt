/*
 * Builds the shop detail screen in Jetpack Compose from a view model's network state and turns
 * user taps into ShopDetailEvent values. ShopDetailScreen collects the view state and a one-shot
 * event stream. It passes the state to ShopDetailContent and shows at most one dialog, driven by
 * two saveable flags the event handler can set. ShopDetailContent stacks the header, an
 * instructions card, a details card (static map, hours, address, phone, network status), reviews,
 * rating, features, discounts and a report button. Child composables change no shop data: taps go
 * to onEvent, except the help link and analytics tracking. Previews build sample shops and weekly
 * hours for the IDE.
 */
package com.norletix.go_app.features.shop_directory.detail

import app.theme.ThemeColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.extensions.formatToSingleLineMonthDayYear
import com.norletix.go_app.models.maintenance_provider_review.MaintenanceProviderReview
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.RatingBar
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.model.Account
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.globals.ComposeNetworkState
import com.norletix.go_app.views.compose.FLButton
import java.util.Locale
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.round
import com.norletix.go_app.extensions.clickableIf
import com.norletix.go_app.views.compose.FLBorderImage
import com.norletix.go_app.views.compose.PreferredLabel
import com.norletix.go_app.views.compose.RatingSummary
import com.norletix.go_app.views.compose.ShopNetworkStatus
import android.content.Context
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go.common.services.SprigEventType
import com.norletix.go.common.services.SprigService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.extensions.findActivity
import com.norletix.go_app.extensions.openUrl
import com.norletix.go_app.view_models.shop_directory.detail.ShopDetailViewModel
import com.norletix.go_app.views.compose.FLMessageDialog
import androidx.compose.runtime.MutableState
import androidx.compose.ui.tooling.preview.Preview
import com.jakewharton.threetenabp.AndroidThreeTen
import com.norletix.go_app.theme.GoTheme
import androidx.compose.foundation.Image
import com.norletix.go_app.extensions.removeExcessWhitespace
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.table_cells.FLLabelCell
import com.google.android.gms.maps.model.LatLng
import com.norletix.go_app.models.shop.ShopDiscount
import androidx.compose.foundation.clickable
import com.norletix.go_app.extensions.closeTimeLocalized
import com.norletix.go_app.extensions.hoursForNextOpenDay
import com.norletix.go_app.extensions.openTimeLocalized
import com.norletix.go_app.extensions.parseLocalTime
import com.norletix.go_app.extensions.toCalendarDayOfWeek
import com.norletix.go_app.models.shop.DayData
import com.norletix.go_app.models.shop.HoursOfOperation
import java.util.Calendar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.ui.graphics.Color
import org.threeten.bp.LocalTime
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.platform.LocalInspectionMode
import com.norletix.go_app.views.compose.ShopMapMarker
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import com.norletix.go.common.ui.preference.Preference
import app.theme.ThemeColorsProvider

/**
 * Strip of two icon buttons that ShopMap draws over the bottom-end corner of the map. The left
 * button emits GetDirections and the right emits ShowMap, both for the same shop. Neither button
 * navigates by itself; whatever handles eventDispatcher decides what happens.
 */
@Composable
private fun MapNavigationControl(
    shop: Shop,
    eventDispatcher: (event: ShopDetailEvent) -> Unit,
) {
    // The white background at 0.75 alpha leaves the map faintly visible behind the controls.
    // requiredHeight pins the strip at 30dp, which gives the divider's fillMaxHeight a bounded
    // height to fill.
    Row(
        modifier =
            Modifier
                .padding(8.dp)
                .background(color = NorletixTheme.color.white.copy(alpha = 0.75f))
                .requiredHeight(30.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both buttons use requiredSize(30dp), matching the strip height, so the icons stay
        // centred and the strip does not grow.
        IconButton(
            modifier = Modifier.requiredSize(30.dp).testTag("MapDirectionsButtonTestTag"),
            onClick = { eventDispatcher(ShopDetailEvent.GetDirections(shop)) },
        ) {
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(R.drawable.navigate),
                contentDescription = stringResource(R.string.cd_navigate_icon),
                tint = NorletixTheme.color.gray.gray800,
            )
        }
        // This thin vertical rule runs the full 30dp height of the row because that height is
        // fixed above.
        Divider(
            modifier = Modifier.width(0.5.dp).fillMaxHeight(),
        )
        IconButton(
            modifier = Modifier.requiredSize(30.dp).testTag("MapShowMapButtonTestTag"),
            onClick = { eventDispatcher(ShopDetailEvent.ShowMap(shop)) },
        ) {
            Icon(
                modifier = Modifier.size(18.dp),
                painter = painterResource(R.drawable.ic_location),
                contentDescription = stringResource(R.string.cd_map_marker_icon),
                tint = NorletixTheme.color.gray.gray800,
            )
        }
    }
}

/**
 * Draws one review as a card: a header row with the creation date on the left and the star rating
 * on the right, then the review text. No null field breaks it: a missing date shows as blank, a
 * missing rating as 0.0, and missing content as empty text.
 */
@Composable
internal fun ReviewCard(
    modifier: Modifier = Modifier,
    review: MaintenanceProviderReview,
) {
    Card(
        modifier = modifier,
        backgroundColor = NorletixTheme.color.paper,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween pushes the date and the rating bar to opposite ends of the full-width
            // row; the smaller bottom padding keeps the body text close beneath.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 4.dp,
                        ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // createdAt goes through parseTimeStamp and then formatToSingleLineMonthDayYear. A
                // null at any step leaves the date blank instead of showing the raw timestamp.
                Text(
                    text =
                        review.createdAt?.parseTimeStamp()?.formatToSingleLineMonthDayYear()
                            ?: "",
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.callout2,
                )
                // RatingBar takes a Double, so the rating is converted here, and a null rating
                // falls back to 0.0.
                RatingBar(
                    modifier = Modifier.height(12.dp),
                    rating = review.rating?.toDouble() ?: 0.0,
                )
            }
            // weight(1f) gives the text whatever height the caller's modifier leaves in the
            // Column. When the card's height is bounded, the overflow is cut with an ellipsis and
            // the card does not grow.
            Text(
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp,
                        ),
                text = review.content ?: "",
                color = NorletixTheme.color.gray.gray700,
                style = NorletixTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

// Scrollable shop detail page: header, instructions and details cards, reviews, rating,
// features, discounts and a report button. A progress bar sits above it while loading.
@Composable
fun ShopDetailContent(
    state: ComposeNetworkState<ShopDetailViewState>,
    onEvent: (ShopDetailEvent) -> Unit,
) {
    // The progress bar sits above the scrolling column, not inside it, so it stays in view while
    // content scrolls. Content below it is still drawn during loading from whatever view state is
    // present.
    Column {
        if (state.isLoading) {
            FlProgressBar()
        }
        // The whole page scrolls as one column, using a scroll state remembered for this
        // composition.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(NorletixTheme.color.white)
                .verticalScroll(rememberScrollState())
        ) {
            // Nothing below the progress bar appears until the view state holds a shop. Every
            // section, including the report button, lives inside this let.
            state.viewState.shop?.let { shop ->
                Column {
                    // The heart button needs both an admin or owner account and a shop not flagged
                    // mobileProvider; a null mobileProvider counts as not mobile.
                    // isPreferredDisabled follows isLoading, so no second toggle can be sent while
                    // loading is shown.
                    ShopDetailHeader(
                        shop = shop,
                        isPreferredDisabled = state.isLoading,
                        showPreferredButton = state.viewState.isAdminOrOwner &&
                            shop.mobileProvider != true,
                        onEvent = onEvent,
                    )
                    Spacer(Modifier.height(16.dp))
                    // With a null account, the safe call yields null and == true turns that into
                    // false, so the card shows its billing-account variant.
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
                // The reviews section appears only when the list is non-null; an empty list is
                // still passed to ShopRatingsReviews.
                state.viewState.reviews?.let { reviews ->
                    ShopRatingsReviews(reviews)
                }
                // The rate card is shown for every loaded shop, whether or not reviews are
                // present.
                ShopRateCard(
                    shop = shop,
                    rating = state.viewState.rating,
                    onEvent = onEvent,
                )
                Spacer(Modifier.height(16.dp))
                // run makes isShowing and featureCategories refer to the features view state. When
                // that state is null or isShowing is false, the feature header, every category and
                // the associated dealerships section are all skipped.
                state.viewState.shopFeaturesViewState?.run {
                    if (isShowing) {
                        Text(
                            text = stringResource(R.string.fragment_shop_detail_shop_features),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.headline1,
                        )
                        Spacer(Modifier.height(8.dp))
                        // Each category title is read from its resource id and then passed through
                        // applyPreferences, so preference-based wording reaches the titles. The
                        // associated dealerships title below does not go through applyPreferences.
                        featureCategories.forEach { category ->
                            ShopFeatures(
                                title = stringResource(category.categoryResId).applyPreferences(
                                    preferences = state.viewState.preferences,
                                ),
                                features = category.features,
                            )
                            Spacer(Modifier.height(16.dp))
                        }
                        // Associated dealerships are drawn as one more feature section after the
                        // categories, and only when the list has at least one entry.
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

                // Discounts appear only when their view state is non-null and isShowing is true;
                // run makes discounts below refer to that state's list.
                state.viewState.shopDiscountsViewState?.run {
                    if (isShowing) {
                        // Header row with the title on the left and, at the far end, a help icon
                        // that emits ShowDiscounts for this shop.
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

                // The title is upper-cased with the device's default locale. remember(onEvent)
                // keeps the same click lambda across recompositions until a different onEvent is
                // passed in.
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

// Header of the shop detail screen: logo, name, network status, rating, distance,
// action buttons and the network status message.
@Composable
internal fun ShopDetailHeader(
    shop: Shop,
    isPreferredDisabled: Boolean,
    showPreferredButton: Boolean,
    onEvent: (ShopDetailEvent) -> Unit,
) {
    // The context is needed by the heart button's analytics call and by the help link in the
    // status message.
    val context = LocalContext.current
    // Colours come from the system dark-mode setting rather than NorletixTheme. They are used only
    // for the network status message background and the "learn more" span.
    val themeColors = if (isSystemInDarkTheme()) ThemeColorsProvider.darkColors else ThemeColorsProvider.lightColors

    Column(modifier = Modifier.background(NorletixTheme.color.paper)) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The logo is loaded from shop.logo. The same directory icon is used as placeholder
            // and error image, tinted gray, and the shop name is the placeholder's content
            // description.
            FLBorderImage(
                imageUrl = shop.logo,
                placeholderPainter = painterResource(R.drawable.ic_shop_directory),
                errorPainter = painterResource(R.drawable.ic_shop_directory),
                colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray600),
                placeholderContentDescription = shop.name,
                modifier = Modifier.size(80.dp),
            )

            Spacer(modifier = Modifier.width(16.dp))

            Column {
                // A null name shows the "not set" string; long names stop at two lines with an
                // ellipsis.
                Text(
                    text = shop.name ?: stringResource(R.string.fragment_shop_detail_not_set),
                    style = NorletixTheme.typography.headline1,
                    color = NorletixTheme.color.gray.gray900,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )

                Spacer(modifier = Modifier.height(4.dp))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // showPreferredLabel is false here because the preferred label is drawn
                    // separately right after this, and only for preferred shops.
                    ShopNetworkStatus(
                        shop = shop,
                        color = NorletixTheme.color.gray.gray700,
                        style = NorletixTheme.typography.body2,
                        showPreferredLabel = false,
                        iconSize = 16.dp,
                        spacing = 4.dp,
                    )

                    // The extra label and its 10dp gap appear only when isPreferred is true, so
                    // other shops show the network status alone.
                    if (shop.isPreferred) {
                        Spacer(modifier = Modifier.width(10.dp))
                        PreferredLabel(
                            color = NorletixTheme.color.gray.gray600,
                            style = NorletixTheme.typography.body2,
                            showIcon = true,
                            spacing = 4.dp,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(4.dp))

                Row {
                    // An available shop shows its rating summary and then distance text, using the
                    // variant with a leading separator. An unavailable shop has no rating summary,
                    // so the variant without a separator is used. A null averageReviewRating is
                    // shown as 0.0.
                    if (!shop.isUnavailable) {
                        RatingSummary(shop.averageReviewRating ?: 0.0, shop.calculatedReviewsCount)
                        // The distance line is drawn only when shop.distance is non-null, after
                        // round(2) and formatNumber. For a mobile provider the number is still
                        // required, but the text reads mobile service instead of the distance.
                        shop.distance?.round(2)?.formatNumber()?.let { distance ->
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = if (shop.mobileProvider == true) {
                                    stringResource(R.string.fragment_shop_detail_mobile_service_with_separator)
                                } else {
                                    stringResource(
                                        R.string.fragment_shop_detail_distance_format_with_separator,
                                        distance
                                    )
                                },
                                style = NorletixTheme.typography.body2,
                                color = NorletixTheme.color.gray.gray600,
                            )
                        }
                    } else {
                        // Same rule as the available branch: no distance means no text, and mobile
                        // providers get the mobile-service wording.
                        shop.distance?.round(2)?.formatNumber()?.let { distance ->
                            Text(
                                text = if (shop.mobileProvider == true) {
                                    stringResource(R.string.fragment_shop_detail_mobile_service)
                                } else {
                                    stringResource(R.string.fragment_shop_detail_distance_format, distance)
                                },
                                style = NorletixTheme.typography.body2,
                                color = NorletixTheme.color.gray.gray600,
                            )
                        }
                    }
                }
            }
        }

        // Fixed gap between the identity block and the action buttons.
        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
        ) {
            // The call button and the spacer after it appear only when the shop has a phone
            // number. Both text buttons use weight(1f), so they share the width that is left after
            // the fixed 40dp heart button. Without a phone, directions takes all of it.
            shop.phone?.let {
                // Keyed on onEvent and shop: a new shop instance builds a new lambda, so a tap
                // never sends a shop that is no longer shown.
                val onCallClick = remember(onEvent, shop) { { callShop(onEvent, shop) } }
                FLButton(
                    text = stringResource(R.string.fragment_shop_directory_call).uppercase(),
                    onClick = onCallClick,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("CallButtonTestTag"),
                    backgroundColor = NorletixTheme.color.gray.gray50,
                    textColor = NorletixTheme.color.gray.gray900,
                    textStyle = NorletixTheme.typography.callout2,
                )

                Spacer(modifier = Modifier.width(8.dp))
            }

            // The directions button is always shown and uses the same keyed remember as the call
            // button.
            val onDirectionsClick = remember(onEvent, shop) { { getDirections(onEvent, shop) } }
            FLButton(
                text = stringResource(R.string.fragment_shop_directory_directions).uppercase(),
                onClick = onDirectionsClick,
                modifier = Modifier
                    .weight(1f)
                    .testTag("DirectionsButtonTestTag"),
                backgroundColor = NorletixTheme.color.gray.gray50,
                textColor = NorletixTheme.color.gray.gray900,
                textStyle = NorletixTheme.typography.callout2
            )

            // The heart button shows for admins or owners viewing a non-mobile shop; the caller
            // decides this through showPreferredButton.
            if (showPreferredButton) {
                Spacer(modifier = Modifier.width(8.dp))

                // context is part of the key because togglePreferred uses it for analytics.
                val onPreferredClick = remember(onEvent, shop, context) {
                    { togglePreferred(onEvent, shop, context) }
                }
                Button(
                    onClick = onPreferredClick,
                    enabled = !isPreferredDisabled,
                    modifier = Modifier
                        .size(40.dp)
                        .testTag("PreferredShopButtonTag"),
                    colors = ButtonDefaults.buttonColors(backgroundColor = NorletixTheme.color.gray.gray50),
                    shape = RoundedCornerShape(4.dp),
                    contentPadding = PaddingValues(8.dp),
                ) {
                    // A filled heart shows the shop is preferred and an outline shows it is not;
                    // the icon follows the shop passed in, not a local toggle.
                    Icon(
                        painter = if (shop.isPreferred) {
                            painterResource(id = R.drawable.ic_heart_filled)
                        } else {
                            painterResource(id = R.drawable.ic_heart)
                        },
                        contentDescription = stringResource(R.string.cd_heart_icon),
                        modifier = Modifier.size(24.dp),
                        tint = NorletixTheme.color.gray.gray900,
                    )
                }
            }
        }

        // getNetworkStatusMessage returns a message paired with a flag for whether a learn-more
        // link belongs to it; null hides the whole block. ShopDetailsCard uses the same helper for
        // its own status section.
        getNetworkStatusMessage(shop = shop)?.let { networkStatusMessage ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(NorletixTheme.color.white),
                contentAlignment = Alignment.TopStart,
            ) {
                // Any status other than Verified or Unverified falls to the gray tint.
                val backgroundColor = when (shop.verificationStatus()) {
                    Shop.VerificationStatus.Verified -> {
                        themeColors.fills.tint.brand
                    }

                    Shop.VerificationStatus.Unverified -> {
                        themeColors.fills.tint.warning
                    }

                    else -> {
                        themeColors.fills.tint.gray
                    }
                }
                // Padding is applied before clip and background, so the tinted rounded panel sits
                // 16dp in from the edges and the white Box shows around it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                        )
                        .clip(RoundedCornerShape(8.dp))
                        .background(backgroundColor),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The status row inside the panel uses an 8dp gap between its parts, wider
                    // than the 4dp used in the header row.
                    ShopNetworkStatus(
                        shop = shop,
                        modifier = Modifier.Companion.padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 4.dp,
                        ),
                        spacing = 8.dp,
                    )
                    // The learn-more span is added only when the pair's second value is true. It
                    // is a space and then the learn-more string, bold and brand green from the
                    // system-theme palette. Message M with true therefore reads as M, a space and
                    // the link text; with false it is just M.
                    val netwrokStatusMessage = buildAnnotatedString {
                        append(networkStatusMessage.first)
                        if (networkStatusMessage.second) {
                            withStyle(
                                SpanStyle(
                                    color = themeColors.text.copy.brandGreen,
                                    fontWeight = FontWeight.Bold,
                                )
                            ) {
                                append(" ")
                                append(stringResource(R.string.fragment_shop_detail_learn_more))
                            }
                        }
                    }
                    // clickableIf attaches the tap only when the learn-more span is present, so a
                    // message without it cannot be tapped. Here the help page opens directly,
                    // while the details card sends an event for the same kind of tap.
                    val onMessageClick = remember(context) { { openShopStatusHelp(context) } }
                    Text(
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp,
                            )
                            .padding(bottom = 16.dp)
                            .clickableIf(
                                enabled = networkStatusMessage.second,
                                onClick = onMessageClick,
                            )
                            .testTag("OutOfNetworkMessageLabelTestTag"),
                        text = netwrokStatusMessage,
                        style = NorletixTheme.typography.caption,
                        color = NorletixTheme.color.pencilOnClipboard,
                    )
                }
            }
        }
    }
}

/**
 * Wraps a tap as a CallShop event for the given shop; placing the call is left to whatever handles
 * events.
 */
private fun callShop(onEvent: (ShopDetailEvent) -> Unit, shop: Shop) {
  onEvent(ShopDetailEvent.CallShop(shop))
}

/**
 * Wraps a tap as a GetDirections event; this is the same event the map's directions control sends.
 */
private fun getDirections(onEvent: (ShopDetailEvent) -> Unit, shop: Shop) {
  onEvent(ShopDetailEvent.GetDirections(shop))
}

/**
 * Sends TogglePreferredState first, then records a saved-as-favorite analytics event only when the
 * captured shop's isPreferred is false. Tapping an already-preferred shop is therefore not
 * tracked. The event is dispatched before tracking, so an analytics failure cannot stop the
 * toggle.
 */
private fun togglePreferred(
  onEvent: (ShopDetailEvent) -> Unit,
  shop: Shop,
  context: Context,
) {
  onEvent(ShopDetailEvent.TogglePreferredState)
  // Tracking failures must not affect toggling the preferred state.
  runCatching {
    if (!shop.isPreferred) {
      // findActivity gives the analytics call its activity. Any exception from building the
      // service, finding the activity or tracking is swallowed by runCatching.
      SprigService(context).track(SprigEventType.SHOP_LISTING_SAVED_AS_FAVORITE, context.findActivity())
    }
  }
}

/**
 * Opens the shop status help article through the openUrl extension on the given context.
 */
private fun openShopStatusHelp(context: Context) {
  context.openUrl("https://help.vendor.example/help/s/article/Navigate-the-Shop-Directory#shop-status")
}

/**
 * Entry composable for the screen. By default it gets its view model from Hilt, collects the view
 * state, wires one-shot events to dialog flags and records a listing visit.
 */
@Composable
fun ShopDetailScreen(viewModel: ShopDetailViewModel = hiltViewModel()) {
  val context = LocalContext.current
  // A new SprigService is built on each recomposition. Only the instance captured when the visit
  // LaunchedEffect first runs is used for that event.
  val sprigService = SprigService(context)

  // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and resumes
  // when it comes back.
  val viewState by viewModel.viewState.collectAsStateWithLifecycle()

  // Both dialog flags use rememberSaveable, so they survive configuration changes. The
  // MutableState objects themselves, not just their values, are given to the event handler so it
  // can open dialogs from outside composition.
  val showMapActionFailedAlertState = shopDetailScreenBooleanState()
  var showMapActionFailedAlert by showMapActionFailedAlertState
  val showErrorState = shopDetailScreenNullableState<UiText>()
  var showError by showErrorState

  // The key is a constant, so collection starts once when the screen enters composition and is
  // cancelled when it leaves.
  LaunchedEffect(true) {
    viewModel.events.collect(ShopDetailScreenEventHandler(context, showErrorState, showMapActionFailedAlertState))
  }

  // Runs once per entry into composition, not on every recomposition, so a visit is tracked once
  // per time the screen is shown.
  LaunchedEffect(Unit) {
    sprigService.track(SprigEventType.VISIT_SHOP_LISTING, context.findActivity())
  }

  Box(contentAlignment = Alignment.TopStart) {
    // The content is drawn first in the Box, so any dialog is composed after it.
    ShopDetailContent(
      state = viewState,
      onEvent = viewModel::onEvent,
    )

    // At most one dialog shows. The invalid-address alert is checked first, so a pending error
    // waits until that alert is closed. Both the button and a dismissal clear the flag that opened
    // the dialog.
    when {
      showMapActionFailedAlert -> {
        FLMessageDialog(
          title = stringResource(R.string.fragment_base_invalid_address),
          message = stringResource(R.string.fragment_base_invalid_address_message),
          buttonText = stringResource(R.string.ok_plain_text),
          onButtonClick = { showMapActionFailedAlert = false },
          onDismissClick = { showMapActionFailedAlert = false },
        )
      }

      showError != null -> {
        FLMessageDialog(
          title = stringResource(R.string.error_plain_text),
          message = showError?.asString() ?: "",
          buttonText = stringResource(R.string.ok_plain_text),
          onButtonClick = { showError = null },
          onDismissClick = { showError = null },
        )
      }
    }
  }
}

/**
 * Saveable holder that starts at null. With the default saver, T must be a type the saved-state
 * Bundle can hold for the value to survive recreation.
 */
@Composable
private fun <T> shopDetailScreenNullableState(): MutableState<T?> = rememberSaveable {
    mutableStateOf(null)
}

/**
 * Saveable flag that starts false and is used for the invalid-address alert.
 */
@Composable
private fun shopDetailScreenBooleanState(): MutableState<Boolean> = rememberSaveable {
    mutableStateOf(false)
}

@Preview(showBackground = true)
@Composable
private fun ShopDetailScreenPreview() {
    AndroidThreeTen.init(LocalContext.current)
    GoTheme {
    }
}

/**
 * Details card inside a padded white column. From the top it holds the static map, notes, hours,
 * description, address, phone, national provider, network status and the preferred label; each
 * part is skipped when its data is missing.
 */
@Composable
internal fun ShopDetailsCard(
    shop: Shop,
    onEvent: (ShopDetailEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(NorletixTheme.color.white)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = NorletixTheme.color.paper,
        ) {
            Column {

                // The top spacer is always drawn, so the card starts with the same gap whether or
                // not the map is shown.
                Spacer(modifier = Modifier.height(16.dp))

                // Local copies let the compiler smart-cast the nullable coordinates for LatLng.
                // The map is skipped for mobile providers and whenever either coordinate is null.
                val latitude = shop.latitude
                val longitude = shop.longitude
                if (latitude != null &&
                    longitude != null &&
                    shop.mobileProvider != true
                ) {
                    val latLng = LatLng(latitude, longitude)
                    ShopMap(shop, latLng, onEvent)
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // Blank notes are treated like missing ones, so whitespace-only notes add no row.
                shop.notes?.takeUnless { it.isBlank() }?.let { notes ->
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_info_status),
                            contentDescription = stringResource(id = R.string.cd_info_status_icon),
                            modifier = Modifier.size(32.dp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = notes,
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.callout1
                        )
                    }
                }

                // The let block ends in a Spacer call that returns Unit, never null, so the elvis
                // spacer runs only when hoursOfOperation is null. Both paths leave a 16dp gap
                // before the description; only the hours path adds a divider.
                shop.hoursOfOperation?.let {
                    ShopHours(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        it
                    )
                    FLDivider()
                    Spacer(modifier = Modifier.height(16.dp))
                } ?: Spacer(modifier = Modifier.height(16.dp))

                // removeExcessWhitespace can give null; a null or blank result hides the
                // description row with its trailing spacer.
                shop.description.removeExcessWhitespace()?.takeUnless { it.isBlank() }?.let {
                    FLLabelCell(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                        label = stringResource(R.string.fragment_shop_detail_description),
                        icon = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_description),
                                contentDescription = null
                            )
                        },
                        content = {
                            Text(
                                text = it,
                                color = NorletixTheme.color.gray.gray900,
                                style = NorletixTheme.typography.callout1
                            )
                        }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // The address row appears only for non-mobile shops whose address() is not empty.
                // Tapping it emits ShowMap, the same event as the map control's pin button.
                if (shop.mobileProvider != true && shop.address().isNotEmpty()) {
                    FLLabelCell(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 0.dp)
                            .testTag("AddressLabelTestTag"),
                        label = stringResource(R.string.address_plain_text),
                        icon = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_location),
                                contentDescription = null
                            )
                        },
                        content = {
                            Text(
                                text = shop.address(),
                                color = NorletixTheme.color.status.teal,
                                style = NorletixTheme.typography.callout1
                            )
                        },
                        onClick = { onEvent(ShopDetailEvent.ShowMap(shop)) }
                    )
                }

                // Local copy for the smart cast. The spacer is inside the check, so a shop without
                // a phone leaves no extra gap. Tapping the number emits CallShop, like the
                // header's call button.
                val phone = shop.phone
                if (phone != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                    FLLabelCell(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 0.dp)
                            .testTag("PhoneLabelTestTag"),
                        label = stringResource(R.string.fragment_shop_detail_phone),
                        icon = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_phone),
                                contentDescription = null
                            )
                        },
                        content = {
                            Text(
                                text = phone,
                                color = NorletixTheme.color.status.teal,
                                style = NorletixTheme.typography.callout1
                            )
                        },
                        onClick = { onEvent(ShopDetailEvent.CallShop(shop)) }
                    )
                }

                // Shown only when both nationalCompany and its name are non-null. The row has no
                // icon and uses a larger start padding of 52dp.
                shop.nationalCompany?.name?.let { name ->
                    Spacer(modifier = Modifier.height(16.dp))
                    FLLabelCell(
                        modifier = Modifier.padding(start = 52.dp, end = 16.dp, top = 0.dp, bottom = 0.dp),
                        label = stringResource(R.string.fragment_shop_detail_national_provider),
                        content = {
                            Text(
                                text = name,
                                color = NorletixTheme.color.gray.gray600,
                                style = NorletixTheme.typography.callout1
                            )
                        }
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Destructures the same pair used in the header. Here the learn-more span starts
                // with ". " in green700, and a tap emits ShopNetworkStatusClicked instead of
                // opening the help page.
                getNetworkStatusMessage(shop)?.let { (message, showLearnMoreButton) ->
                    FLDivider()

                    ShopNetworkStatus(
                        shop = shop,
                        modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 4.dp),
                        iconSize = 16.dp
                    )

                    Text(
                        text = buildAnnotatedString {
                            append(message)
                            if (showLearnMoreButton) {
                                withStyle(
                                    style = SpanStyle(
                                        color = NorletixTheme.color.green.green700
                                    )
                                ) {
                                    append(". ")
                                    append(stringResource(id = R.string.fragment_shop_detail_learn_more))
                                }
                            }
                        },
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.caption,
                        modifier = Modifier
                            .padding(52.dp, 0.dp, 16.dp, 16.dp)
                            .clickableIf(showLearnMoreButton) {
                                onEvent(ShopDetailEvent.ShopNetworkStatusClicked(shop))
                            }
                            .testTag("OutOfNetworkMessageLabelTestTag")
                    )
                }

                // The preferred label closes the card for preferred shops; it carries the card's
                // bottom padding of 20dp.
                if (shop.isPreferred) {
                    PreferredLabel(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.callout1,
                        iconSize = 16.dp
                    )
                }
            }
        }
    }
}

/**
 * Preview of the details card for a Shop given only empty feature collections.
 * AndroidThreeTen.init loads time zone data before any LocalTime work.
 */
@Preview(showBackground = true)
@Composable
private fun ShopDetailsCardConnectedPreview() {
    AndroidThreeTen.init(LocalContext.current)
    GoTheme {
        ShopDetailsCard(
            shop = Shop(featuresByCategory = emptyMap(), orderedFeatures = emptyList()),
            onEvent = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ShopDetailsCardConnectedWithCompletedPreview() {
    AndroidThreeTen.init(LocalContext.current)
    GoTheme {
        ShopDetailsCard(
            shop = Shop(featuresByCategory = emptyMap(), orderedFeatures = emptyList()),
            onEvent = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ShopDetailsCardNotConnectedPreview() {
    AndroidThreeTen.init(LocalContext.current)
    GoTheme {
        ShopDetailsCard(
            shop = Shop(featuresByCategory = emptyMap(), orderedFeatures = emptyList()),
            onEvent = {}
        )
    }
}

/**
 * One card holds every discount as its own padded block, with dividers between blocks. An empty
 * list gives an empty card.
 */
@Composable
@Suppress("LongMethod")
private fun ShopDiscounts(discounts: List<ShopDiscount>) {
    Card(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        backgroundColor = NorletixTheme.color.paper
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            discounts.forEachIndexed { index, discount ->
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val discountKey = discount.discountKey
                    val discountedTotalAmount = discount.discountedTotalAmount
                    // The first branch covers a discount with a missing or empty key but an
                    // amount: it shows the amount alone in callout2. Otherwise the key, or an
                    // empty string, is shown in body1, with the amount under it when that is not
                    // blank. Key null with amount "10%" gives one line. Key "Oil change" with
                    // "10%" gives two lines. Both null gives one empty line.
                    if (discountKey.isNullOrEmpty() && !discountedTotalAmount.isNullOrEmpty()) {
                        Text(
                            text = discountedTotalAmount,
                            style = NorletixTheme.typography.callout2,
                            color = NorletixTheme.color.gray.gray900
                        )
                    } else {
                        Text(
                            text = discountKey.orEmpty(),
                            style = NorletixTheme.typography.body1,
                            color = NorletixTheme.color.gray.gray900
                        )
                        if (!discountedTotalAmount.isNullOrBlank()) {
                            Text(
                                text = discountedTotalAmount,
                                style = NorletixTheme.typography.callout2,
                                color = NorletixTheme.color.gray.gray900
                            )
                        }
                    }
                    // The discount text and the notes below it are each added only when non-blank,
                    // in the lighter gray700.
                    val discountText = discount.discountText
                    if (!discountText.isNullOrBlank()) {
                        Text(
                            text = discountText,
                            style = NorletixTheme.typography.body2,
                            color = NorletixTheme.color.gray.gray700
                        )
                    }
                    val discountNotes = discount.discountNotes
                    if (!discountNotes.isNullOrBlank()) {
                        Text(
                            text = discountNotes,
                            style = NorletixTheme.typography.body2,
                            color = NorletixTheme.color.gray.gray700
                        )
                    }
                }
                // Divider between discounts, not after the last one
                if (index != discounts.lastIndex) {
                    FLDivider()
                }
            }
        }
    }
}

// Shows a shop's opening status for the given day; tapping toggles the full week's hours.
@Composable
private fun ShopHours(
    modifier: Modifier = Modifier,
    operation: HoursOfOperation,
    day: Int = Calendar.getInstance()[Calendar.DAY_OF_WEEK],
    time: LocalTime = LocalTime.now(),
) {
    // The expanded flag uses remember, not rememberSaveable, so it resets to collapsed when this
    // leaves composition or the activity is recreated.
    var seeAllHours by remember { mutableStateOf(false) }

    // The whole block, including the expanded week list, toggles on tap. The caller's modifier
    // goes to the inner Column, so its padding lies inside the tappable area.
    Box(
        modifier = Modifier
            .clickable { seeAllHours = !seeAllHours }
            .testTag("ShopHoursContainerTestTag"),
    ) {
        Column(modifier = modifier) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_clock),
                    contentDescription = stringResource(id = R.string.cd_clock_icon),
                    modifier = Modifier.size(24.dp),
                    tint = NorletixTheme.color.gray.gray600,
                )

                Spacer(modifier = Modifier.width(16.dp))

                Column {
                    // Today's entry is the first openingHours item whose toCalendarDayOfWeek
                    // equals day. Days use Calendar numbering, so Sunday is 1 and Saturday is 7.
                    val dayData = operation.openingHours.firstOrNull { it.toCalendarDayOfWeek() == day }
                    if (dayData != null) {
                        // The parsed times are used only for the status checks; the times shown
                        // come from the localized helpers below.
                        val openTime = dayData.openTime?.parseLocalTime()
                        val closeTime = dayData.closeTime?.parseLocalTime()
                        // An all-day entry always reads open, whatever the times or the current
                        // time. An entry that is neither all-day nor has both times parsed draws
                        // no status line, only the see-more text.
                        if (dayData.isAllDay) {
                            val message = stringResource(R.string.fragment_shop_detail_open)
                            val color = NorletixTheme.color.green.core
                            val subMessage = stringResource(R.string.fragment_shop_detail_open_all_day)

                            ShopHoursText(message, color, subMessage)
                        } else if (openTime != null && closeTime != null) {
                            // Worked example for hours 12:00 to 18:00. At 13:00 the shop is open
                            // and closingAlert is false, because 18:00 is not before 14:00. At
                            // 17:30, 18:00 is before 18:30 and after 17:30, so closingAlert is
                            // set. At 07:00 neither holds. At 18:00 closeTime.isAfter is false, so
                            // the shop counts as closed.
                            val isOpenAtTheMoment = openTime.isBefore(time) && closeTime.isAfter(time)
                            // dayData was matched on this same day, so the first check holds for
                            // it and opensLater is true exactly when time is before openTime.
                            val opensLater = dayData.toCalendarDayOfWeek() == day && time.isBefore(openTime)
                            val closingAlert = closeTime.isBefore(time.plusHours(1)) && closeTime.isAfter(time)

                            // closingAlert is checked before isOpenAtTheMoment, so in the last
                            // hour the label reads closing soon in yellow, not open in green. The
                            // label and the color follow the same order.
                            val message = stringResource(
                                when {
                                    closingAlert -> R.string.fragment_shop_detail_closing_soon
                                    isOpenAtTheMoment -> R.string.fragment_shop_detail_open
                                    else -> R.string.fragment_shop_detail_closed
                                },
                            )
                            val color = when {
                                closingAlert -> NorletixTheme.color.yellow.core
                                isOpenAtTheMoment -> NorletixTheme.color.green.core
                                else -> NorletixTheme.color.red.core
                            }
                            // While open, even in the closing-soon hour, the sub-message gives the
                            // closing time. Before opening it gives today's opening time.
                            // Otherwise it asks hoursForNextOpenDay for the next open day, and
                            // orEmpty() leaves it blank if that returns null. At 13:00 with hours
                            // 12:00 to 18:00 it reads closes at the localized 18:00.
                            val subMessage = when {
                                isOpenAtTheMoment -> stringResource(
                                    R.string.fragment_shop_detail_closes_at,
                                    dayData.closeTimeLocalized().orEmpty(),
                                )

                                opensLater -> stringResource(
                                    R.string.fragment_shop_detail_opens_at,
                                    dayData.openTimeLocalized().orEmpty(),
                                )

                                else -> operation.hoursForNextOpenDay(dayData.day)?.let { next ->
                                    when {
                                        // A next day with open hours gives its day name and
                                        // opening time; one without gives just the day name.
                                        next.hasOpenHours ->
                                            stringResource(
                                                R.string.fragment_shop_detail_opens_on_at,
                                                next.day,
                                                next.openTimeLocalized().orEmpty(),
                                            )

                                        else -> stringResource(
                                            R.string.fragment_shop_detail_opens_on,
                                            next.day,
                                        )
                                    }
                                }
                            }.orEmpty()

                            ShopHoursText(message, color, subMessage)
                        }
                    } else {
                        // No entry for today means closed in red, with the next open day looked up
                        // from today's day number.
                        val message = stringResource(R.string.fragment_shop_detail_closed)
                        val color = NorletixTheme.color.red.core
                        val subMessage = when {
                            else ->
                                operation.hoursForNextOpenDay(day)?.let { next ->
                                    when {
                                        next.hasOpenHours ->
                                            stringResource(
                                                R.string.fragment_shop_detail_opens_on_at,
                                                next.day,
                                                next.openTimeLocalized().orEmpty(),
                                            )

                                        else -> stringResource(
                                            R.string.fragment_shop_detail_opens_on,
                                            next.day,
                                        )
                                    }
                                }
                        }.orEmpty()

                        ShopHoursText(message, color, subMessage)
                    }

                    // The hint text flips between see less and see more to match the expanded
                    // flag.
                    if (seeAllHours) {
                        Text(
                            text = stringResource(R.string.fragment_shop_detail_see_less_hours),
                            color = NorletixTheme.color.gray.gray600,
                            style = NorletixTheme.typography.body2,
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.fragment_shop_detail_see_more_hours),
                            color = NorletixTheme.color.gray.gray600,
                            style = NorletixTheme.typography.body2,
                        )
                    }
                }
            }

            // The expanded list is indented 36dp, which lines the rows up under the status text
            // rather than the clock icon.
            if (seeAllHours) {
                Column(
                    modifier = Modifier
                        .padding(start = 36.dp)
                        .testTag("ShopHoursListTestTag"),
                ) {
                    Spacer(modifier = Modifier.height(12.dp))

                    // Walks Sunday (1) to Saturday (7) in Calendar numbering, so the list always
                    // starts with Sunday whatever today is. The row for today is drawn in callout2
                    // and darker gray.
                    for (item in 1..7) {
                        val dayData = operation.openingHours.firstOrNull { it.toCalendarDayOfWeek() == item }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            if (dayData != null) {
                                val style = if (day == item) {
                                    NorletixTheme.typography.callout2
                                } else {
                                    NorletixTheme.typography.body2
                                }
                                val color = if (day == item) {
                                    NorletixTheme.color.gray.gray900
                                } else {
                                    NorletixTheme.color.gray.gray600
                                }
                                Text(
                                    text = dayData.day,
                                    color = color,
                                    style = style,
                                )

                                // All-day comes first, then "open–close" built from the localized
                                // times when the entry hasOpenHours, and closed for anything else.
                                val message = when {
                                    dayData.isAllDay -> stringResource(R.string.fragment_shop_detail_open_all_day)
                                    dayData.hasOpenHours ->
                                        stringResource(
                                            R.string.fragment_shop_detail_hours_format,
                                            dayData.openTimeLocalized().orEmpty(),
                                            dayData.closeTimeLocalized().orEmpty(),
                                        )

                                    else -> stringResource(R.string.fragment_shop_detail_closed)
                                }
                                val hoursStyle = if (day == item) {
                                    NorletixTheme.typography.callout2
                                } else {
                                    NorletixTheme.typography.body2
                                }
                                val hoursColor = if (day == item) {
                                    NorletixTheme.color.gray.gray900
                                } else {
                                    NorletixTheme.color.gray.gray600
                                }

                                Text(
                                    text = message,
                                    color = hoursColor,
                                    style = hoursStyle,
                                )
                            } else {
                                // A day with no entry still gets a row: its weekday name comes
                                // from string resources, and the hours side always reads closed.
                                val message = when (item) {
                                    1 -> stringResource(R.string.fragment_shop_detail_hours_sunday)
                                    2 -> stringResource(R.string.fragment_shop_detail_hours_monday)
                                    3 -> stringResource(R.string.fragment_shop_detail_hours_tuesday)
                                    4 -> stringResource(R.string.fragment_shop_detail_hours_wednesday)
                                    5 -> stringResource(R.string.fragment_shop_detail_hours_thursday)
                                    6 -> stringResource(R.string.fragment_shop_detail_hours_friday)
                                    7 -> stringResource(R.string.fragment_shop_detail_hours_saturday)
                                    else -> ""
                                }
                                val style = if (day == item) {
                                    NorletixTheme.typography.callout2
                                } else {
                                    NorletixTheme.typography.body2
                                }
                                val color = if (day == item) {
                                    NorletixTheme.color.gray.gray900
                                } else {
                                    NorletixTheme.color.gray.gray600
                                }
                                Text(
                                    text = message,
                                    color = color,
                                    style = style,
                                )

                                val closedMessage = stringResource(R.string.fragment_shop_detail_closed)
                                val closedStyle = if (day == item) {
                                    NorletixTheme.typography.callout2
                                } else {
                                    NorletixTheme.typography.body2
                                }
                                val closedColor = if (day == item) {
                                    NorletixTheme.color.gray.gray900
                                } else {
                                    NorletixTheme.color.gray.gray600
                                }
                                Text(
                                    text = closedMessage,
                                    color = closedColor,
                                    style = closedStyle,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview that runs ShopHours at fixed days and times. Monday has no entry, so day 2 runs the
 * no-entry branch and shows closed with the next open day.
 */
@Composable
@Preview(showBackground = true)
private fun ShopHoursPreview() {
    // Time zone data has to be loaded before LocalTime is used in the preview
    AndroidThreeTen.init(LocalContext.current)

    // Each weekday entry parses to 12:00 through 18:00. On Tuesday at 7am the status is closed
    // with today's opening time, at 1pm it is open with the closing time, and at 6pm it is closed
    // with the next open day.
    val days = listOf(
        DayData("Tuesday", false, "12:00:00", "18:00:00"),
        DayData("Wednesday", false, "12:00:00", "18:00:00"),
        DayData("Thursday", false, "12:00:00", "18:00:00"),
        DayData("Friday", false, "12:00:00", "18:00:00"),
        DayData("Saturday", true, null, null),
        DayData("Sunday", true, null, null),
    )
    val hoursOfOperation =
        HoursOfOperation(days, false)
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val paddingValues = Modifier.padding(16.dp)
        Text("Today is SUNDAY @ 7am")
        // The explicit day and time arguments replace the defaults, which would read the device
        // clock.
        ShopHours(modifier = paddingValues, hoursOfOperation, 1, LocalTime.of(7, 0))

        Text("Today is MONDAY @ 7am")
        ShopHours(modifier = paddingValues, hoursOfOperation, 2, LocalTime.of(7, 0))

        Text("Today is TUESDAY @ 7am")
        ShopHours(modifier = paddingValues, hoursOfOperation, 3, LocalTime.of(7, 0))

        Text("Today is TUESDAY @ 12pm")
        ShopHours(modifier = paddingValues, hoursOfOperation, 3, LocalTime.of(12, 0))

        Text("Today is TUESDAY @ 1pm")
        ShopHours(modifier = paddingValues, hoursOfOperation, 3, LocalTime.of(13, 0))

        Text("Today is TUESDAY @ 5pm")
        ShopHours(modifier = paddingValues, hoursOfOperation, 3, LocalTime.of(17, 0))

        Text("Today is TUESDAY @ 6pm")
        ShopHours(modifier = paddingValues, hoursOfOperation, 3, LocalTime.of(18, 0))

        Text("Today is WEDNESDAY @ 7am")
        ShopHours(modifier = paddingValues, hoursOfOperation, 4, LocalTime.of(7, 0))

        Text("Today is THURSDAY @ 7am")
        ShopHours(modifier = paddingValues, hoursOfOperation, 5, LocalTime.of(7, 0))

        Text("Today is FRIDAY @ 7am")
        ShopHours(modifier = paddingValues, hoursOfOperation, 6, LocalTime.of(7, 0))

        Text("Today is FRIDAY @ 6pm")
        ShopHours(modifier = paddingValues, hoursOfOperation, 6, LocalTime.of(18, 0))

        Text("Today is SATURDAY @ 7am")
        ShopHours(modifier = paddingValues, hoursOfOperation, 7, LocalTime.of(7, 0))
    }
}

private fun toggleShopHoursState(hoursShowing: MutableState<Boolean>) {
    hoursShowing.value = !hoursShowing.value
}

/**
 * One status line: a colored label, a 4dp dot icon, then the hours text in dark gray. Every status
 * outcome in ShopHours is drawn with it.
 */
@Composable
private fun ShopHoursText(
    label: String,
    labelColor: Color,
    hours: String,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, color = labelColor, style = NorletixTheme.typography.callout1)
        Spacer(Modifier.width(4.dp))
        Icon(
            imageVector = Icons.Default.Circle,
            contentDescription = stringResource(id = R.string.cd_circle_image),
            modifier = Modifier.size(4.dp)
        )
        Spacer(Modifier.width(4.dp))
        Text(text = hours, color = NorletixTheme.color.gray.gray900, style = NorletixTheme.typography.body1)
    }
}

/**
 * Non-interactive 16:9 map preview, full width inside 16dp padding, centred on the shop at zoom
 * 11, with the navigation control at its bottom-end corner.
 */
@Composable
private fun ShopMap(
    shop: Shop,
    lng: LatLng,
    onEvent: (ShopDetailEvent) -> Unit,
) {
    val context = LocalContext.current
    // The initializer runs only when the camera state is first created, setting the centre from
    // the coordinates and zoom 11.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(lng, 11f)
    }
    // The map is a static preview: panning, zooming and tilting are turned off
    val uiSettingsState by remember {
        mutableStateOf(
            MapUiSettings(
                mapToolbarEnabled = false,
                scrollGesturesEnabled = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false,
                zoomGesturesEnabled = false
            )
        )
    }
    // In dark theme the map uses the raw dark style resource; in light theme mapStyleOptions is
    // null, which keeps the default map look.
    val options = if (isSystemInDarkTheme()) MapStyleOptions.loadRawResourceStyle(context, R.raw.dark_map_style) else null
    var propertiesState by remember {
        mutableStateOf(
            MapProperties(
                mapStyleOptions = options
            )
        )
    }
    // In IDE previews a plain green box replaces GoogleMap. It keeps the same size and the control
    // overlay, so the layout can still be checked.
    if (LocalInspectionMode.current) {
        Box(
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.BottomEnd
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(NorletixTheme.color.green.green300)
            )
            MapNavigationControl(shop, onEvent)
        }
    } else {
        Box(
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.BottomEnd
        ) {
            // The map fills the box and is clipped to the theme's small shape; the overlay control
            // is composed after it so it draws on top.
            GoogleMap(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(NorletixTheme.shape.small),
                cameraPositionState = cameraPositionState,
                properties = propertiesState,
                uiSettings = uiSettingsState
            ) {
                // The marker is added only when both coordinates exist. The card's caller also
                // checks this before creating the map.
                if (shop.latitude != null && shop.longitude != null) {
                    ShopMapMarker(shop = shop)
                }
            }
            MapNavigationControl(shop, onEvent)
        }
    }
}

/**
 * Preview of the instructions card with auto-integrate on and off, stacked on a gray background.
 */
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
        ShopInstructionsCard(
            shop = Shop(featuresByCategory = emptyMap(), orderedFeatures = emptyList()),
            autoIntegrateEnabled = true,
            onEvent = {},
        )

        Spacer(modifier = Modifier.height(8.dp))

        ShopInstructionsCard(
            shop = Shop(featuresByCategory = emptyMap(), orderedFeatures = emptyList()),
            autoIntegrateEnabled = false,
            onEvent = {},
        )
    }
}

/**
 * Card whose title, body and button text depend on autoIntegrateEnabled: instructions when the
 * feature is on, a billing-account notice when it is off. Only the instructions body goes through
 * applyPreferences. The button emits ViewShopInstructions in both states.
 */
@Composable
private fun ShopInstructionsCard(shop: Shop, autoIntegrateEnabled: Boolean, preferences: List<Preference<String>> = emptyList(), onEvent: (ShopDetailEvent) -> Unit) {
    // Button colors come from the dark or the default palette, following the system theme
    val uiLibraryColors: ThemeColors =
        if (isSystemInDarkTheme()) {
            ThemeColorsProvider.darkColors
        } else {
            ThemeColorsProvider.lightColors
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
                // The title, body and button text are each chosen from the same flag, so they
                // always describe the same state.
                val cardTitle =
                    if (autoIntegrateEnabled) {
                        stringResource(id = R.string.fragment_shop_detail_shop_instructions_card_title)
                    } else {
                        stringResource(id = R.string.fragment_shop_detail_maintenance_billing_account_required)
                    }

                val cardBody =
                    if (autoIntegrateEnabled) {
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

                // Border and text colors come from the system-theme palette, while the card itself
                // uses the app theme's paper color.
                FLButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .testTag("AutoIntegrateCardTestTag"),
                    text = buttonText,
                    textStyle = NorletixTheme.typography.callout2,
                    borderColor = uiLibraryColors.stroke.default,
                    textColor = uiLibraryColors.text.copy.ink,
                    buttonContent = {
                        Icon(
                            painter = painterResource(id = R.drawable.arrow_right_icon),
                            contentDescription = "Open",
                            tint = uiLibraryColors.text.copy.ink,
                            modifier = Modifier.size(16.dp),
                        )
                    },
                    onClick = { onEvent(ShopDetailEvent.ViewShopInstructions(shop)) },
                )
            }
        }
    }
}
