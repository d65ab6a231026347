/*
 * Turns a key, a value and an optional qualifier into one query-string pair of the form q[key] or
 * q[key_verb]; Match names the or/and conjunction used to combine conditions.
 */
package com.norletix.go_app.data_source

interface Query {
    abstract class Param(
        val key: String,
        val value: Any,
        private val qualifier: Qualifier = Qualifier.NONE,
    ) {
        /**
         * Example: key name, value 5 and CONTAINS give (q[name_cont], 5), while NONE gives
         * (q[name], 5).
         */
        fun toKeyPair(): Pair<String, String> = when (qualifier) {
            Qualifier.NONE -> Pair("q[$key]", value.toString())
            else -> Pair("q[${key}_$qualifier]", value.toString())
        }

        enum class Qualifier(private val verb: String) {
            NONE(""),
            EQUALS("eq"),
            CONTAINS("cont");

            override fun toString(): String = verb
        }
    }

    enum class Match(private val conjunction: String) {
        ANY("or"),
        ALL("and");

        override fun toString(): String = conjunction
    }
}
