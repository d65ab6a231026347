/*
 * Holds five fixed composable lambdas as values of one object, so each is created once when the
 * object is first used and the same instance is handed out every time after that. The first two
 * draw nothing. The other three each draw a VehicleInfo row with a hard-coded sample vehicle and
 * the image shown.
 */
package com.norletix.go_app.views.compose.swipeactions

import androidx.compose.runtime.Composable
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.compose.VehicleInfo

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsSwipeActionsContainerKt {
    /**
     * Draws nothing; because it is a stored value, every caller gets the same lambda instance.
     */
    internal val lambda_1: @Composable () -> Unit = {}

    // Empty content
    internal val lambda_2: @Composable () -> Unit = {}

    // Sample vehicle rows shown as swipeable content
    internal val lambda_3: @Composable () -> Unit = {
        VehicleInfo(
            vehicle =
                Vehicle(
                    defaultImageUrl = "https://placekitten.com/800/800",
                    make = "Subaru",
                    model = "Outback",
                    nickname = "Dundee",
                    year = 2022,
                ),
            showImage = true,
        ) {}
    }

    /**
     * Same shape as lambda_3 with a different sample vehicle; the trailing empty lambda passes a
     * no-op as VehicleInfo's last function parameter.
     */
    internal val lambda_4: @Composable () -> Unit = {
        VehicleInfo(
            vehicle =
                Vehicle(
                    defaultImageUrl = "https://placekitten.com/800/800",
                    make = "GMC",
                    model = "Acadia",
                    nickname = "Reba",
                    year = 2015,
                ),
            showImage = true,
        ) {}
    }

    /**
     * Third sample row, built the same way as the two above, so all three rows look alike apart
     * from their vehicle data.
     */
    internal val lambda_5: @Composable () -> Unit = {
        VehicleInfo(
            vehicle =
                Vehicle(
                    defaultImageUrl = "https://placekitten.com/800/800",
                    make = "Honda",
                    model = "Pilot",
                    nickname = "Sully",
                    year = 2020,
                ),
            showImage = true,
        ) {}
    }
}
