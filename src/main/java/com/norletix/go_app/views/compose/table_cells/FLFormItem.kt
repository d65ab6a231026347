/*
 * Draws one full-width white form row: an optional tinted leading icon, a title, an optional gray
 * right-aligned description and an optional red minus-circle icon. The title text and the icon
 * tint are both looked up through resolver lambdas, so tests can pass plain functions instead of a
 * real Context. Each drawn element carries one of the test tags below so UI tests can find it.
 */
package com.norletix.go_app.views.compose.table_cells

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

/**
 * Tags for the leading icon, title, description and delete icon, attached through testTag in
 * FLFormItem.
 */
const val flFormItemImageTestTag = "FlListItemImage"
const val flFormItemTitleTextTestTag = "flFormItemTitleTextTestTag"
const val flFormItemDescriptionTextTestTag = "flFormItemDescriptionTextTestTag"
const val flFormItemDeleteImageTestTag = "flFormItemDeleteImageTestTag"

/**
 * The context defaults to LocalContext at composition time, and both resolver defaults capture
 * that context, so passing only a context still resolves strings and colors from it.
 */
@Composable
fun FLFormItem(
    @DrawableRes iconResId: Int? = null,
    @ColorRes colorResId: Int? = null,
    title: String? = null,
    @StringRes titleResId: Int? = null,
    description: String? = null,
    showDeleteIcon: Boolean = false,
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current,
    titleResolver: (Int) -> String = { context.getString(it) },
    colorResolver: (Int) -> Int = { ContextCompat.getColor(context, it) }
) {
    Row(
        modifier
            .fillMaxWidth()
            .background(
                color = NorletixTheme.color.white
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon block is drawn only when iconResId is non-null. Its fixed 56dp height then sets
        // the row's height; without it, the height comes from the title's 10dp top and bottom
        // padding plus the text.
        iconResId?.let { resId ->
            Row(
                modifier = Modifier
                    .height(56.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(16.dp))
                Image(
                    painter = painterResource(resId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                        .testTag(flFormItemImageTestTag),
                    colorFilter = colorResId?.let {
                        // The resolver returns a packed ARGB Int, which Color(Int) wraps as is.
                        val colorValue = Color(colorResolver(it))
                        ColorFilter.tint(colorValue)
                    }
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A resource title wins over the plain title: with both given, the resource string
                // is shown. With neither, an empty Text is still drawn and keeps its padding.
                val titleTextToShow = titleResId?.let {
                    titleResolver(it)
                } ?: title.orEmpty()
                // With a description present, the width left after the fixed-size children is
                // split 1.5 to 2, so the title gets 3/7 of it. Without one, the title is the only
                // weighted child and fills all of that width.
                Text(
                    text = titleTextToShow,
                    modifier = Modifier
                        .weight(1.5f)
                        .padding(start = 16.dp, top = 10.dp, end = 0.dp, bottom = 10.dp)
                        .testTag(flFormItemTitleTextTestTag),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start,
                    style = NorletixTheme.typography.body1
                )
                // A null or empty description draws nothing, so the title keeps the full weighted
                // width.
                description?.let {
                    if (it.isNotEmpty()) {
                        Text(
                            text = description,
                            modifier = Modifier
                                .weight(2f)
                                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
                                .testTag(flFormItemDescriptionTextTestTag),
                            color = NorletixTheme.color.gray.gray400,
                            fontSize = 16.sp,
                            textAlign = TextAlign.End,
                            style = NorletixTheme.typography.body2
                        )
                    }
                }

                // The 24dp box reserves a fixed slot, and the 18dp icon is centered inside it.
                if (showDeleteIcon) {
                    Box(
                        modifier = Modifier.size(24.dp),
                        contentAlignment = Alignment.Center
                    ){
                        Image(
                            painter = painterResource(id = R.drawable.ic_solid_minus_circle),
                            contentDescription = null,
                            modifier = Modifier
                                .size(18.dp)
                                .testTag(flFormItemDeleteImageTestTag),
                            colorFilter = ColorFilter.tint(NorletixTheme.color.red.red500)
                        )
                    }
                }
                // This 8dp end gap is drawn in every case, whether or not a description or delete
                // icon is shown.
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
    private fun FlFormItemPreview() = GoTheme { }
