/*
 * Binds one CategorizationSelectViewHolder twice, first to a selected row and then to an
 * unselected one, as a recycled holder would be. The root's background must then not be the
 * fl_gray_100 color. A background that is not a ColorDrawable also passes, since as? yields null
 * for it.
 */
package com.norletix.go_app.views.dialog.select.list.single_line

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemCategorizationSelectBinding
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** VMRS code pickers: only the selected row is gray, also when its holder is reused for another row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategorizationSelectViewHolderTest {
    @Test
    fun aReusedRowThatIsNotSelectedIsNotGray() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Inflated with a parent only for layout params (attachToRoot false), so no activity is
        // needed.
        val binding = ItemCategorizationSelectBinding.inflate(LayoutInflater.from(app), FrameLayout(app), false)
        val holder = CategorizationSelectViewHolder(binding, null)
        holder.bind(CategorizationSelectViewHolder.Model("013", "Brakes", selected = true))
        holder.bind(CategorizationSelectViewHolder.Model("014", "Frame", selected = false))
        assertNotEquals(app.getColor(R.color.fl_gray_100), (binding.root.background as? ColorDrawable)?.color)
    }
}
