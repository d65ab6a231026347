/*
 * Holds two composable lambdas. lambda1 lays out eight FLItemFormInline rows in a top-start
 * column, covering combinations of a required flag, a loading flag, a prefilled TextFieldValue, an
 * empty subtitle and an error message. lambda2 places lambda1 as the content of a Scaffold that
 * fills the screen on a white background. lambda1 is read inside lambda2's body, so it is resolved
 * when lambda2 runs rather than when the object is built.
 */
package com.norletix.go_app.views.compose.table_cells

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue

internal object ComposableSingletonsFLItemFormInlineKt {
    val lambda1: @Composable (PaddingValues) -> Unit = { paddings ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Only title and subtitle are given, so every other parameter keeps its default.
            FLItemFormInline(
                title = "Title",
                subtitle = "Subtitle"
            )

            // Title2 to Title5 all pass an empty subtitle; Title4 and Title5 receive identical
            // arguments.
            FLItemFormInline(
                title = "Title2",
                subtitle = "",
                isRequired = true,
            )

            FLItemFormInline(
                title = "Title3",
                subtitle = "",
            )

            FLItemFormInline(
                title = "Title4",
                subtitle = "",
                isRequired = true
            )

            FLItemFormInline(
                title = "Title5",
                subtitle = "",
                isRequired = true
            )


            // Combines a prefilled value with isLoading set to true, alongside a non-empty
            // subtitle.
            FLItemFormInline(
                title = "Odometer",
                value = TextFieldValue("201,559"),
                isRequired = false,
                isLoading = true,
                subtitle = "Last Reading: 200,821"
            )

            // Same odometer inputs as the row above, but with errorMessage set and isLoading left
            // at its default.
            FLItemFormInline(
                title = "Odometer",
                value = TextFieldValue("201,559"),
                isRequired = false,
                subtitle = "Last Reading: 200,821",
                errorMessage = "Invalid Odometer entry entered"
            )


            // Combines isLoading and isRequired with a non-empty subtitle and no value.
            FLItemFormInline(
                title = "Make Me One",
                subtitle = "With Everything",
                isLoading = true,
                isRequired = true
            )

        }
    }

    /**
     * Scaffold hands its content a PaddingValues, which is why lambda1 takes that parameter.
     */
    val lambda2: @Composable () -> Unit = {
        Scaffold(
            content = lambda1,
            modifier = Modifier.fillMaxSize().background(Color.White)
        )
    }
}
