/*
 * Declares the shortcuts screen's UDF contract. Its state holds a list of string preferences, and
 * neither events nor effects declare any subtypes here.
 */
package com.norletix.go_app.features.shortcuts

import com.norletix.go.common.ui.delegates.UdfContract
import com.norletix.go.common.ui.preference.Preference

interface ShortcutsContract :
    UdfContract<ShortcutsContract.State, ShortcutsContract.Event, ShortcutsContract.Effect> {
    data class State(
        val preferences: List<Preference<String>>,
    )

    sealed class Event private constructor()

    sealed class Effect private constructor()
}
