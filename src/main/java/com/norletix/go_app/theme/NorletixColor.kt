/*
 * Holds one Compose colour palette: nested colour groups plus flat colour slots, with every flat
 * slot defaulting to Color.Unspecified unless a value is passed in. Text, icon and foreground
 * colours are not stored but derived on each read from ink and pencilOnPaper.
 */
package com.norletix.go_app.theme

import androidx.compose.ui.graphics.Color

/**
 * Being a data class, a palette variant can be made with copy(ink = ...), and the derived getters
 * follow it. They are body properties, so they take no part in equals, hashCode or copy.
 */
data class NorletixColor(
    val gray: Gray = Gray(),
    val green: Green = Green(),
    val blue: Blue = Blue(),
    val yellow: Yellow = Yellow(),
    val red: Red = Red(),
    val purple: Purple = Purple(),
    val status: Status = Status(),
    val lightMode50 : Color = Color.Unspecified,
    val lightMode100 : Color = Color.Unspecified,
    val lightMode600 : Color = Color.Unspecified,
    val lightMode900 : Color = Color.Unspecified,
    val darkMode50 : Color = Color.Unspecified,
    val darkMode100 : Color = Color.Unspecified,
    val darkMode600 : Color = Color.Unspecified,
    val  darkMode900: Color = Color.Unspecified,
    val alwaysWhite: Color= Color.Unspecified,
    val alwaysBlack: Color= Color.Unspecified,
    val white: Color= Color.Unspecified  ,
    val black : Color = Color.Unspecified  ,
    val divider: Color= Color.Unspecified  ,
    val caution: Color= Color.Unspecified  ,
    val success: Color= Color.Unspecified ,
    val clipboard : Color = Color.Unspecified ,
    val paper : Color = Color.Unspecified ,
    val pencilOnClipboard: Color= Color.Unspecified ,
    val pencilOnPaper: Color  = Color.Unspecified,
    val ink : Color = Color.Unspecified ,
    val textCopyInactive : Color = Color.Unspecified ,
    val placeholder : Color = Color.Unspecified ,
    val warning : Color = Color.Unspecified ,
    val linkPrimary : Color = Color.Unspecified,
    val reversed: Color = Color.Unspecified

){
    /** Standard text and icon colour: the ink of the set. */
    val textStandard: Color get() = ink
    /**
     * Like textStandard, it returns ink and cannot be set separately.
     */
    val iconStandard: Color get() = ink

    /** Foreground (text and icon) colours: primary is the ink, secondary the pencil on paper. */
    val foreground: Foreground get() = Foreground(primary = ink, secondary = pencilOnPaper)

    /**
     * A new instance is built on each foreground read; as a data class, it compares by value.
     */
    data class Foreground(val primary: Color, val secondary: Color)
}
