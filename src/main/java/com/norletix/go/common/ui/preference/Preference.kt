package com.norletix.go.common.ui.preference

import java.io.Serializable

/**
 * Implementations are Serializable, so any state they hold must also be serializable.
 */
sealed interface Preference<T> : Serializable {
    /**
     * If the [to] parameter should have the [Preference] applied to it
     */
    fun doesApply(to: T): Boolean

    /**
     * Apply the [Preference] to the [to] parameter. Can make no change to the value of [to] if no change is necessary.
     */
    fun apply(to: T): T
}
