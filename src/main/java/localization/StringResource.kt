/*
 * Pairs English and Spanish text; localize uses en whenever es is empty.
 */
package localization

data class StringResource(val en: String, val es: String)
