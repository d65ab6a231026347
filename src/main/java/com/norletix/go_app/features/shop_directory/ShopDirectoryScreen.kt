package com.norletix.go_app.features.shop_directory

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.wrappers.OutlinedButtonWrapper
import app.theme.DesignSystemTheme
import app.theme.ThemeAccessor
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import ui.buttons.SecondaryAltButtonStyle

@Composable
private fun CircleButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    onClick: () -> Unit,
) {
    // Dark mode here follows the system setting, not an in-app theme choice. The border color is
    // read inside this wrapper, so it comes from that theme.
    DesignSystemTheme(
        darkTheme = isSystemInDarkTheme()
    ) {
        // Default and pressed elevation are both 4.dp, so the button keeps the same depth when
        // pressed. The image has no content description, so screen readers get no label from it.
        OutlinedButtonWrapper(
            onClick = onClick,
            modifier = modifier
                .size(50.dp),
            shape = CircleShape,
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp, pressedElevation = 4.dp),
            content = {
                Image(painter = icon, contentDescription = null)
            },
            border = BorderStroke(width = 1.dp, color = ThemeAccessor.colors.border.primary),
            colors = SecondaryAltButtonStyle.instance.buttonColors(),
            contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 2.dp, bottom = 0.dp)
        )
    }
}

@Composable
fun EmptyShopsResult(modifier: Modifier = Modifier) {
    // Padding comes before fillMaxWidth, so the 16.dp inset is taken out of the full width rather
    // than added to it.
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painterResource(id = R.drawable.ic_line_search),
            contentDescription = stringResource(id = R.string.cd_search_icon),
            tint = NorletixTheme.color.gray.gray900
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(id = R.string.fragment_shop_directory_no_matching_shops_line_1),
            style = NorletixTheme.typography.body1,
            color = NorletixTheme.color.gray.gray900,
            textAlign = TextAlign.Center
        )
       // The second line sits 10.dp below the first, further than the 4.dp between icon and first
       // line.
       Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(id = R.string.fragment_shop_directory_no_matching_shops_line_2),
            style = NorletixTheme.typography.body2,
            color = NorletixTheme.color.gray.gray900,
            textAlign = TextAlign.Center
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun FilterItemPreview() {
    GoTheme {
        Column {
            // The trailing lambda is the click handler, a no-op here because the preview only
            // shows selected and unselected looks.
            FilterItem(
                option = Option(
                    value = "10",
                    label = "10 mi",
                    isSelected = true
                )
            ) { }
            Spacer(modifier = Modifier.height(16.dp))
            FilterItem(
                option = Option(
                    value = "20",
                    label = "20 mi",
                    isSelected = false
                )
            ) { }
            Spacer(modifier = Modifier.height(16.dp))
            // Ten identical chips are enough to overflow the preview width and show the row
            // scrolling.
            LazyRow {
                items(10) {
                    EnabledSelectAllChip(
                        checked = true,
                        onChecked = {},
                        label = "TEst",
                        modifier = Modifier.padding(horizontal = 4.dp)
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun EmptyShopsResultPreview() {
    GoTheme {
        EmptyShopsResult()
    }
}
