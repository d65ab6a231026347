/*
 * Defines the browse screen's unidirectional data flow contract: the state it renders, the user
 * events it accepts and the one-off effects it emits. Events and effects both identify a feature
 * through Key, whose entries each carry their own icon.
 */
package com.norletix.go_app.features.browse

import androidx.annotation.DrawableRes
import com.norletix.go.common.ui.delegates.UdfContract
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.common.ui.views.WebRoute
import com.norletix.go_app.R

interface BrowseContract : UdfContract<BrowseContract.State, BrowseContract.Event, BrowseContract.Effect> {
    data class State(
        var showProgressBar: Boolean = true,
        var isRefreshing: Boolean = false,
        var items: Map<UiText, List<UiModel>> = emptyMap(),
        val webPurchaseOrderRoute: WebRoute? = null
    )

    sealed class Event {
        data object Refresh : Event()

        data class ItemClicked(
            val key: Key
        ) : Event()
    }

    sealed class Effect {
        /**
         * One-off request to open the feature identified by key, kept apart from State so it is
         * not re-applied on recomposition.
         */
        data class ShowFeature(
            val key: Key
        ) : Effect()
    }

    @Suppress("EnumEntryName")
    enum class Key(
        @DrawableRes
        val iconId: Int,
    ) {
        FEATURE_FLAGS(R.drawable.ic_flag),
        CONTACTS(R.drawable.ic_contacts),
        EQUIPMENT(R.drawable.ic_equipment),
        INSPECTIONS(R.drawable.ic_inspections),
        ISSUES(R.drawable.ic_issues),
        SERVICE_REMINDERS(R.drawable.ic_line_alarm_check),
        SHOP_DIRECTORY(R.drawable.ic_shop_directory),
        VEHICLES(R.drawable.ic_vehicle),
        WORK_ORDERS(R.drawable.ic_work_orders),
        PARTS(R.drawable.ic_parts),
        PURCHASE_ORDERS(R.drawable.ic_folder_open);

        /**
         * Returns the lowercased entry name, e.g. SERVICE_REMINDERS gives "service_reminders".
         */
        override fun toString() = name.lowercase()
    }
}
