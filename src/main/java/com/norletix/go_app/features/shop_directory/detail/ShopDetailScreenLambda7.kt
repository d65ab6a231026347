/*
 * Renders ShopDetailContent with a fully populated state that has already loaded: a
 * ComposeNetworkState whose isLoading is false and whose data is a ShopDetailViewState built
 * entirely from literals. The shop carries services, vehicle-type and amenity extras, two makes,
 * weekday hours, a two-line note, four discounts and the preferred flag. Alongside it sit two
 * reviews, a features section and a discounts section, both marked visible. Nothing is fetched or
 * remembered, so each composition rebuilds the same objects. Because the trailing lambda is empty,
 * any callback ShopDetailContent raises has no effect.
 */
package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.runtime.Composable
import com.norletix.go_app.R
import com.norletix.go_app.features.shop_directory.detail.ShopDetailViewState.ShopDiscountsViewState
import com.norletix.go_app.features.shop_directory.detail.ShopDetailViewState.ShopFeaturesViewState
import com.norletix.go_app.globals.ComposeNetworkState
import com.norletix.go_app.models.maintenance_provider_review.MaintenanceProviderReview
import com.norletix.go_app.models.shop.DayData
import com.norletix.go_app.models.shop.HoursOfOperation
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.shop.ShopDiscount

/**
 * The view-state sections repeat shop fields by hand rather than deriving them. The three
 * FeatureCategory entries copy the services, vehicle_type and amenities lists from extras, and
 * discountsViewState lists the same four ShopDiscount values as shopDiscounts, so editing one side
 * leaves the other unchanged. The discounts vary which of name, description and disclaimer are
 * null, ranging from price plus disclaimer only to name alone. Hours run Tuesday to Friday from
 * 12:00:00 to 18:00:00, with Saturday and Sunday closed and null times, and is24Open is false. The
 * two reviews differ only in comment length and totalVotes, 3 versus 5.
 */
internal val shopDetailScreenLambda7: @Composable (() -> Unit) = {
    ShopDetailContent(
        screenState =
            ComposeNetworkState(
                isLoading = false,
                data =
                    ShopDetailViewState(
                        shouldShowDifferentiator = true,
                        shopData =
                            Shop(
                                extras =
                                    mapOf(
                                        "services" to
                                            listOf(
                                                "Alignment",
                                                "Air Conditioning",
                                                "Batteries",
                                                "Brakes",
                                                "Detailing",
                                            ),
                                        "vehicle_type" to listOf("Light Duty"),
                                        "amenities" to listOf("Appointments", "Mobile Service"),
                                    ),
                                makes = listOf("Acura", "Honda"),
                                hoursOfOperation =
                                    HoursOfOperation(
                                        listOf(
                                            DayData("Tuesday", isClosed = false, openHour = "12:00:00", closingHour = "18:00:00"),
                                            DayData("Wednesday", isClosed = false, openHour = "12:00:00", closingHour = "18:00:00"),
                                            DayData(
                                                "Thursday",
                                                isClosed = false,
                                                openHour =
                                                    "12:00:00",
                                                closingHour = "18:00:00",
                                            ),
                                            DayData("Friday", isClosed = false, openHour = "12:00:00", closingHour = "18:00:00"),
                                            DayData(
                                                "Saturday",
                                                isClosed = true,
                                                openHour =
                                                    null,
                                                closingHour = null,
                                            ),
                                            DayData("Sunday", isClosed = true, openHour = null, closingHour = null),
                                        ),
                                        is24Open = false,
                                    ),
                                latitude = 1.35,
                                longitude = 103.87,
                                name = "Sample Auto Service Sample Auto Service",
                                note = "Test Note Test Note Test Note Test Note Test Note Test Note\nTest Note Test Note Test Note Test Note",
                                emails = listOf(),
                                phone = "(555) 555-0100",
                                zip = "00000-0000",
                                state = "AL",
                                address = "100 Sample Street",
                                city = "Birmingham",
                                messages = 0,
                                description = "Test Description",
                                shopDiscounts =
                                    listOf(
                                        ShopDiscount(
                                            id = null,
                                            name = null,
                                            description = null,
                                            priceAndUnit = "%10 off all Services",
                                            disclaimer =
                                                "*All Services not included in the below menu pricing",
                                        ),
                                        ShopDiscount(
                                            id = null,
                                            priceAndUnit = "\$16.50 ",
                                            name = "Fleet Maintenance Package",
                                            description =
                                                "All items listed as part of the Complete Vehicle Inspection plus Brake Inspection and Tire Rotation",
                                            disclaimer = null,
                                        ),
                                        ShopDiscount(
                                            id = null,
                                            priceAndUnit = "\$100-\$135",
                                            name =
                                                "Flat Labor Rate",
                                            description = null,
                                            disclaimer = null,
                                        ),
                                        ShopDiscount(
                                            id = null,
                                            priceAndUnit = "\$100.00 ",
                                            name = "Disc Brake Service",
                                            description = "Basic Brake Service (Pads Semi Met/Org)",
                                            disclaimer = null,
                                        ),
                                    ),
                                isPreferred = true,
                            ),
                        shopReviews =
                            listOf(
                                MaintenanceProviderReview(
                                    comment =
                                        "Lorem Ipsum is simply dummy text of the printing and typesetting industry. " +
                                            "Lorem Ipsum has been the industry's standard dummy text ever since the 1500s, " +
                                            "when an unknown printer took a galley of type and scrambled it to make a type " +
                                            "specimen book. It has survived not only five centuries, but also the leap into " +
                                            "electronic typesetting, remaining essentially unchanged. It was popularised in " +
                                            "the 1960s with the release of Letraset sheets containing Lorem Ipsum passages, " +
                                            "and more recently with desktop publishing software like Aldus PageMaker including " +
                                            "versions of Lorem Ipsum.",
                                    ratingValue = 1,
                                    totalVotes = 3,
                                    anonymous = true,
                                    user = "",
                                    source = "mobile",
                                    dateFormat = "2020-02-13T23:42:58.052",
                                ),
                                MaintenanceProviderReview(
                                    comment =
                                        "Lorem Ipsum is simply dummy text of the printing",
                                    ratingValue = 1,
                                    totalVotes = 5,
                                    anonymous = true,
                                    user = "",
                                    source = "mobile",
                                    dateFormat = "2020-02-13T23:42:58.052",
                                ),
                            ),
                        shopFeaturesViewState =
                            ShopFeaturesViewState(
                                isVisible = true,
                                featureCategories =
                                    listOf(
                                        ShopFeaturesViewState.FeatureCategory(
                                            titleResId =
                                                R.string.fragment_shop_detail_shop_feature_section_services,
                                            featureResValues = listOf("Alignment", "Air Conditioning", "Batteries", "Brakes", "Detailing"),
                                        ),
                                        ShopFeaturesViewState.FeatureCategory(
                                            titleResId =
                                                R.string.fragment_shop_detail_shop_feature_section_vehicle_type,
                                            featureResValues = listOf("Light Duty"),
                                        ),
                                        ShopFeaturesViewState.FeatureCategory(
                                            titleResId =
                                                R.string.fragment_shop_detail_shop_feature_section_amenities,
                                            featureResValues = listOf("Appointments", "Mobile Service"),
                                        ),
                                    ),
                            ),
                        discountsViewState =
                            ShopDiscountsViewState(
                                isVisible = true,
                                discounts =
                                    listOf(
                                        ShopDiscount(
                                            id = null,
                                            name = null,
                                            description = null,
                                            priceAndUnit = "%10 off all Services",
                                            disclaimer =
                                                "*All Services not included in the below menu pricing",
                                        ),
                                        ShopDiscount(
                                            id = null,
                                            priceAndUnit = "\$16.50 ",
                                            name = "Fleet Maintenance Package",
                                            description =
                                                "All items listed as part of the Complete Vehicle Inspection plus Brake Inspection and Tire Rotation",
                                            disclaimer = null,
                                        ),
                                        ShopDiscount(
                                            id = null,
                                            priceAndUnit = "\$100-\$135",
                                            name =
                                                "Flat Labor Rate",
                                            description = null,
                                            disclaimer = null,
                                        ),
                                        ShopDiscount(
                                            id = null,
                                            priceAndUnit = "\$100.00 ",
                                            name = "Disc Brake Service",
                                            description = "Basic Brake Service (Pads Semi Met/Org)",
                                            disclaimer = null,
                                        ),
                                    ),
                                true,
                            ),
                    ),
            ),
    ) { }
}
