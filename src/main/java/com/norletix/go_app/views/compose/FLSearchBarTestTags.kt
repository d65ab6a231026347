/*
 * Holds the test-tag strings passed to Modifier.testTag so that UI tests can find parts of the
 * search bar. Each value equals its constant's name.
 */
package com.norletix.go_app.views.compose

object FLSearchBarTestTags {

    const val FLSearchBarIconTestTag: String = "FLSearchBarIconTestTag"
    const val FLSearchBarInputTextFieldTestTag: String = "FLSearchBarInputTextFieldTestTag"
    const val FLSearchBarPlaceHolderTextTestTag: String = "FLSearchBarPlaceHolderTextTestTag"
    const val FLSearchBarClearTextIconTestTag: String = "FLSearchBarClearTextIconTestTag"
    const val FLSearchBarVoiceSearchButtonTestTag: String = "FLSearchBarVoiceSearchButtonTestTag"
}
