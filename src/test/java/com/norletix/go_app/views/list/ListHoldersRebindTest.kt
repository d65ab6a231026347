/*
 * Inflates row layouts under a themed activity and binds their holders directly, without a
 * RecyclerView. Two tests bind one holder twice and check that the second row keeps nothing the
 * first one set: the button header's click report and the section header's red background. The
 * other two tests bind once and check the detail icon's tint, and that a status row bound as not
 * clickable has a root that is not clickable.
 */
package com.norletix.go_app.views.list

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemButtonSectionHeaderBinding
import com.norletix.go_app.databinding.ItemDetailBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemStatusIconDetailBinding
import com.norletix.go_app.models.Text
import com.norletix.go_app.views.list.details.DetailViewHolder
import com.norletix.go_app.views.list.details.DetailViewHolderListener
import com.norletix.go_app.views.list.details.StatusIconDetailViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** List and detail row holders: what a row shows and reports after the holder is bound, or bound again for another row. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35], application = Application::class)
class ListHoldersRebindTest {
    /**
     * The activity is only created, not resumed, and its theme is looked up by name and set before
     * any layout is inflated from it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get().apply {
        setTheme(resources.getIdentifier("Theme.AlviVio", "style", packageName))
    }
    private val inflater = LayoutInflater.from(activity)
    /**
     * The inflations below pass this parent with attachToRoot false, so it only supplies layout
     * params.
     */
    private val parent = FrameLayout(activity)

    @Test
    fun headerWithoutButtonTextDoesNotReportTheEarlierRow() {
        val pressed = mutableListOf<ButtonSectionHeaderViewHolder.Model>()
        val binding = ItemButtonSectionHeaderBinding.inflate(inflater, parent, false)
        val holder = ButtonSectionHeaderViewHolder(binding, object : ButtonSectionHeaderViewHolderListener {
            override fun onButtonPressed(model: ButtonSectionHeaderViewHolder.Model) { pressed += model }
        })
        holder.bind(ButtonSectionHeaderViewHolder.Model(Text(Text.Action.VALUE_FIRST, value = "Time entry 1"), Text(Text.Action.VALUE_FIRST, value = "Remove")))
        // The second row's button text is a resource text with no resource id, and a click must
        // not report the earlier Remove row.
        holder.bind(ButtonSectionHeaderViewHolder.Model(Text(Text.Action.VALUE_FIRST, value = "Time entry 2"), Text(Text.Action.RESOURCE_FIRST, resourceId = null)))
        binding.itemButtonSectionHeaderBtn.performClick()
        // pressed collects every model the listener gets, so an empty list means no report at all.
        assertEquals("a tap on the buttonless header reports no row", emptyList<ButtonSectionHeaderViewHolder.Model>(), pressed)
    }

    @Test
    fun detailRowTintsTheIconItShows() {
        val binding = ItemDetailBinding.inflate(inflater, parent, false)
        DetailViewHolder(binding, null).bind(DetailViewHolder.Model(
            key = "status", header = null, detail = Text(Text.Action.VALUE_FIRST, value = "Open"), detailColor = R.color.fl_gray_900,
            icon = R.drawable.circle_shape, iconTint = R.color.fl_green_700, info = null, footerText = null, clickable = false,
        ))
        // getImageTintList returns null when no tint was set, and the comparison with the green
        // color then fails.
        assertEquals(ContextCompat.getColor(activity, R.color.fl_green_700), ImageViewCompat.getImageTintList(binding.itemCenterImgIcon)?.defaultColor)
    }

    @Test
    fun statusRowThatIsNotClickableTakesNoTaps() {
        val binding = ItemStatusIconDetailBinding.inflate(inflater, parent, false)
        StatusIconDetailViewHolder(binding, object : DetailViewHolderListener {
            override fun onDetailItemClicked(key: String) {}
        }).bind(StatusIconDetailViewHolder.Model(
            key = "watchers", icon = R.drawable.circle_shape, iconTint = R.color.fl_green_700, header = null,
            detail = Text(Text.Action.VALUE_FIRST, value = "2 watchers"), info = null, clickable = false,
        ))
        assertFalse("a row bound as not clickable takes no taps", binding.root.isClickable)
    }

    @Test
    fun headerWithoutColourDropsTheEarlierRowsBackground() {
        val binding = ItemSectionHeaderBinding.inflate(inflater, parent, false)
        val holder = SectionHeaderViewHolder(binding)
        holder.bind(SectionHeaderViewHolder.Model(title = UiText.DynamicString("Overdue"), backgroundColorId = R.color.fl_red_700))
        holder.bind(SectionHeaderViewHolder.Model(title = UiText.DynamicString("Upcoming")))
        // The second model leaves backgroundColorId at its default. A background that is not a
        // ColorDrawable gives null through as? and also passes.
        assertNotEquals(ContextCompat.getColor(activity, R.color.fl_red_700), (binding.listItemSectionHeaderLayout.background as? ColorDrawable)?.color)
    }
}
