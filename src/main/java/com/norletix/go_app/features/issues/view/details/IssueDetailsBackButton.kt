/*
 * Draws the back arrow for the issue-details screen as a composable object. A click calls
 * navigateBack with a flag, taken from the current state, that tells the caller whether the issue
 * list should reload.
 */
package com.norletix.go_app.features.issues.view.details

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme

class IssueDetailsBackButton(private val state: IssueDetailsState, private val navigateBack: (Boolean) -> Unit)  : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The click lambda is remembered and rebuilt only when state or navigateBack changes. Only
        // a Success state can pass reloadList through as true; every other state sends false.
        IconButton(
            onClick = remember(state, navigateBack) {
                { navigateBack(
                    when (state) {
                        is IssueDetailsState.Success -> state.reloadList
                        else -> false
                    }
                ) }
            },
            modifier = Modifier.tag("issue_detail_view.back_button")
        ) {
            // Rotating the right-arrow drawable by 180 degrees makes it point left.
            Icon(
                modifier = Modifier.rotate(180f),
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = "Back",
                tint = NorletixTheme.color.gray.gray500
            )
        }
    }
}
