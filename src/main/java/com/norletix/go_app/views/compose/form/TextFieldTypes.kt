/*
 * Names the kinds of input a text field can take; most are singletons with no data, while four
 * kinds carry the one setting they need.
 */
package com.norletix.go_app.views.compose.form

import java.util.Locale

sealed class TextFieldTypes {
    object SingleLine : TextFieldTypes()
    object Email : TextFieldTypes()
    /**
     * The default of Int.MAX_VALUE sets no practical cap on lines.
     */
    class MultiLine(val maxLines: Int = Int.MAX_VALUE) : TextFieldTypes()
    object NumberDecimal : TextFieldTypes()
    object NumberInteger : TextFieldTypes()
    object Password : TextFieldTypes()
    object Phone : TextFieldTypes()
    /**
     * Locale.getDefault() is read each time a Currency is built, not once.
     */
    class Currency(val locale: Locale = Locale.getDefault()) : TextFieldTypes()
    class Prefix(val prefix: String) : TextFieldTypes()
    class Suffix(val suffix: String) : TextFieldTypes()
}
