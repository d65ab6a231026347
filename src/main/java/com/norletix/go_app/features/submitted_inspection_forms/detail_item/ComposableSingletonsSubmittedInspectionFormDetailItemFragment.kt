/*
 * Stores composable lambdas that render the detail item screen, one plain and one themed.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail_item

import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.GoTheme

private val screenLambda: @Composable () -> Unit = { SubmittedInspectionFormDetailItemScreen() }
/**
 * Wraps screenLambda in GoTheme, so the screen renders inside that theme.
 */
private val themedScreenLambda: @Composable () -> Unit = { GoTheme { screenLambda() } }
