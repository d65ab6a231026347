/*
 * Renders grouped form fields as a scrolling list: a header from the caller, then, for each
 * non-empty section, a title and a card with one selectable row per field. Section and field
 * titles come from a string resource when one is set, and otherwise from the model's text. Tapping
 * a row passes the field's map key, click event type and click event data to onItemTap. The
 * preview builds two ordered sections to show the layout.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go_app.R
import com.norletix.go_app.extensions.toUiText
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.ActionableSectionCard
import com.norletix.go_app.views.compose.SelectableSection

@Composable
fun DataFieldsView(
    modifier: Modifier = Modifier,
    fields: Map<SectionHeaderModel, LinkedHashMap<String, DataFieldModel>>,
    onItemTap: (DataFieldsClickPayload) -> Unit = { },
    headerComposable: @Composable () -> Unit = { },
) {
    // The white background goes on the caller's modifier, so a caller's sizing, such as
    // fillMaxHeight in the preview, is kept.
    Material3LazyColumnCsWrapper(
        modifier = modifier.background(NorletixTheme.color.white),
    ) {
        // The header slot is always the first list item, even when it is left at its empty
        // default.
        item { headerComposable() }

        // Sections appear in the iteration order of the map, so a LinkedHashMap gives insertion
        // order.
        fields.forEach { (sectionKey, dataItems) ->
            if (dataItems.size > 0) {
                item {
                    // The resource id wins over title, and when both are null the header shows an
                    // empty string.
                    FormSectionHeader(
                        title = sectionKey.titleResourceId?.let { stringResource(id = it) }
                            ?: sectionKey.title?.asString().orEmpty()
                    )
                }

                // The whole card is one lazy item, so all rows of a section are composed together
                // and not one at a time.
                item {
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        ActionableSectionCard {
                            dataItems.onEachIndexed { index, (key, item) ->
                                val title = item.titleResourceId?.let { stringResource(id = it) }
                                    ?: item.title?.asString().orEmpty()
                                // Keying on onItemTap, key and item rebuilds the lambda when any
                                // of them changes, so a tap never reports stale data.
                                val onClick = remember(onItemTap, key, item) {
                                    {
                                        // A null clickEventType is sent as an empty string, while
                                        // clickEventData is passed through unchanged.
                                        onItemTap(
                                            DataFieldsClickPayload(
                                                key,
                                                item.clickEventType.orEmpty(),
                                                item.clickEventData,
                                            )
                                        )
                                    }
                                }
                                SelectableSection(
                                    modifier = Modifier.clickable(onClick = onClick),
                                    title = title,
                                    subtitle = item.description?.asString(),
                                    icon = item.iconResId,
                                    iconTint = item.secondaryIconColor?.let { colorResource(it) },
                                    endIcon = item.secondaryIconResId,
                                    showTopDivider = item.showTopDivider,
                                    showBottomDivider = item.showBottomDivider,
                                )

                                // This check skips the last row. With three rows, only indices 0
                                // and 1 can get a spacer, because for index 2 the test 2 + 1 < 3
                                // fails.
                                if (index + 1 < dataItems.size) {
                                    // A row that draws its own bottom divider needs no extra gap,
                                    // so the 32 dp spacer appears only when there is no divider.
                                    if (!item.showBottomDivider) {
                                        Spacer(modifier = Modifier.size(32.dp))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        item {

        }
    }
}

@Preview
@Composable
fun DataFieldsViewPreview() {
    // LinkedHashMap keeps insertion order, so the first section renders above the second.
    val fields = LinkedHashMap<SectionHeaderModel, LinkedHashMap<String, DataFieldModel>>()

    val section1 = SectionHeaderModel(
        key = "sectionHeader",
        title = "First Section".toUiText(),
    )
    // Each section gets an empty ordered map first, and the fields are then added to it in order
    // by the put calls below.
    fields[section1] = linkedMapOf()
    fields[section1]?.put(
        "1",
        DataFieldModel(
            key = "1",
            title = "Phone number".toUiText(),
            description = "555-555-5555".toUiText(),
            iconResId = R.drawable.ic_phone,
        )
    )
    fields[section1]?.put(
        "2",
        DataFieldModel(
            key = "2",
            title = "Mobile Phone number".toUiText(),
            description = "555-555-4444".toUiText(),
            iconResId = R.drawable.ic_phone,
        )
    )

    val section2 = SectionHeaderModel(
        key = "secondSection",
        title = "Second Section".toUiText(),
    )
    fields[section2] = linkedMapOf()
    fields[section2]?.put(
        "3",
        DataFieldModel(
            key = "3",
            title = "Address".toUiText(),
            description = "123 Main Street, Anytown USA".toUiText(),
            iconResId = R.drawable.ic_location,
        )
    )

    // Only the required arguments are passed, so taps do nothing and the header is empty.
    DataFieldsView(
        modifier = Modifier.fillMaxHeight(),
        fields = fields,
    )
}
