/*
 * Runs once after a layout pass of the overlay's FAB view to record the screen height and width on
 * the host overlay. It then unregisters itself from that view's tree observer, so later layouts
 * don't repeat it.
 */
package app.analytics

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import com.solraren.android.analytics.internal.features.clientmode.ui.overlay.ClientModeOverlay

class OverlayLayoutListener (host: ClientModeOverlay?) : ViewTreeObserver.OnGlobalLayoutListener {
    private var host: ClientModeOverlay?

    init {
        this.host = host
    }

    override fun onGlobalLayout() {
        val rootFabLayout = ((host!!.fabLayout()).rootView ?: null)
        val rect = Rect()
        rootFabLayout?.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rect.height()
        val screenWidth = rect.width()
        // If the host already has nonzero dimensions, the visible display frame of the FAB's root
        // view supplies them; otherwise the default display's metrics do.
        val pair =
        if (host!!.screenHeight != 0 && host!!.screenWidth != 0)
            Pair<Int?, Int?>(screenHeight, screenWidth)
        else {
            var localDisplayMetrics =  DisplayMetrics()
            host!!.windowManager.getDefaultDisplay().getMetrics(localDisplayMetrics)
            Pair<Int?, Int?>(localDisplayMetrics.heightPixels, localDisplayMetrics.widthPixels)
        }
        host!!.screenHeight = (pair.first as Number?)!!.toInt()
        host!!.screenWidth = (pair.second as Number?)!!.toInt()
        (host!!.fabLayout() as View).viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

}
