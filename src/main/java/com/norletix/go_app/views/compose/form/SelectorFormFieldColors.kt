/*
 * Builds outlined text field colors from NorletixTheme for selector form fields, so it must be
 * called from composable code.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun getSelectorFormFieldColors(useGray50: Boolean = false): TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
    disabledTextColor = NorletixTheme.color.gray.gray900,
    disabledBorderColor = NorletixTheme.color.gray.gray100,
    placeholderColor = NorletixTheme.color.gray.gray200,

    backgroundColor = if (!useGray50) NorletixTheme.color.paper else NorletixTheme.color.gray.gray50,

    errorBorderColor = NorletixTheme.color.red.red700,
    focusedBorderColor = NorletixTheme.color.gray.gray900,
    unfocusedBorderColor = NorletixTheme.color.gray.gray100,
)
