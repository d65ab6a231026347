/*
 * Folds string preferences over a value in order and picks an account's preferences from its
 * label.
 */
package com.norletix.go.common.ui.preference

import com.norletix.go.common.model.Account

fun <T> T.applyPreferences(preferences: List<Preference<T>>): T =
    preferences.fold(this) { result, preference -> if (preference.doesApply(result)) preference.apply(result) else result }

/**
 * Empty unless the label equals "asset", so applyPreferences then returns text unchanged.
 */
val Account.preferences: List<Preference<String>>
    get() = mutableListOf<Preference<String>>().apply {
        if (vehicleSystemLabel == "asset") {
            add(VehicleToAsset)
        }
    }.toList()
