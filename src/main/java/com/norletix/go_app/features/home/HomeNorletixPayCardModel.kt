/*
 * A list row model that carries the wallet status for the home pay card.
 */
package com.norletix.go_app.features.home

import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.views.list.form.ListData

data class HomeNorletixPayCardModel(val key: String, val cardWalletStatus: CardWalletStatus) : ListData
