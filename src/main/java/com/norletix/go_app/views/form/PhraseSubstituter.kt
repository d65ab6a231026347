package com.norletix.go_app.views.form

/**
 * A class that implements [PhraseSubstituter]
 * will allow the substitution of phrases.
 */
interface PhraseSubstituter {
    val phraseSubstitutes: Map<String, String>

    /**
     * Substitute the phrases found in [initial] and return a
     * new [String] with the substitutions. This is done
     * case-insensitively.
     *
     * @return A new [String] with the substitutions or the same string if there weren't any substitutions
     */
    fun substitutePhrases(initial: String): String {
        var string = initial
        // Replacements run in the map's iteration order, each on the previous result. With
        // {"a"->"b", "b"->"c"}, "a" becomes "c".
        phraseSubstitutes.forEach { (originalPhrase, newPhrase) ->
            string = string.replace(originalPhrase, newPhrase, ignoreCase = true)
        }
        return string
    }
}
