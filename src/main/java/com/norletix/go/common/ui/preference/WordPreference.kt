/*
 * Replaces each mapped substring in text, one entry after another, in map order.
 */
package com.norletix.go.common.ui.preference

abstract class WordPreference(val mapping: Map<String, String>) : Preference<String> {
    override fun doesApply(to: String): Boolean = mapping.keys.any { to.contains(it) }

    /**
     * Matches are plain substrings, so "vehicles" also becomes "assets".
     */
    override fun apply(to: String): String = mapping.entries.fold(to) { result, (oldWord, newWord) -> result.replace(oldWord, newWord) }
}
