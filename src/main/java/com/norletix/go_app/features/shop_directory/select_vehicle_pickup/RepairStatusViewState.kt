/*
 * Immutable state for the repair status screen, with every field defaulting to null or an empty
 * list so a state can exist before any data is loaded; the nested sealed type carries a
 * card-adding choice.
 */
package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

import com.norletix.go.common.ui.preference.Preference
import com.norletix.go_app.models.norletix_pay.IssuedCard
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.vehicle.Vehicle
import com.google.android.gms.tapandpay.issuer.TokenInfo

data class RepairStatusViewState(
    val vehicle: Vehicle? = null,
    val serviceEntry: ServiceEntry? = null,
    val shop: Shop? = null,
    val invoiceUrl: String? = null,
    val preferences: List<Preference<String>> = listOf()
) {

    /**
     * Exactly one of two cases: a card to add, or existing token info to resume from.
     */
    sealed class AddToGooglePayModel {
        data class Add(val card: IssuedCard) : AddToGooglePayModel()
        data class Resume(val tokenInfo: TokenInfo) : AddToGooglePayModel()
    }
}
