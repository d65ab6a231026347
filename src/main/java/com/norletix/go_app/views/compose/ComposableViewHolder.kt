/*
 * Lets a RecyclerView list item be drawn by a composable lambda by wrapping it in a
 * ComposeView-backed view holder. The adapter calls bind, which stores the item in a
 * MutableLiveData. The content set up in init observes that value as state and recomposes inside
 * GoTheme, so the lambda receives null until the first bind.
 */
package com.norletix.go_app.views.compose

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

class ComposableViewHolder<T>(
    context: Context,
    private val view: ComposeView = ComposeView(context),
    content: @Composable (data: T?) -> Unit,
) : RecyclerView.ViewHolder(view), ListItemRecyclerViewAdapter.Binder<T>,
    FullstoryWrapper by FullstoryWrapperDelegate() {

    private val liveData = MutableLiveData<T>()

    init {
        fsUnmask(view)
        // The composition is disposed when the view detaches from the window or when RecyclerView
        // releases this holder from its pool.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        view.setContent {
            GoTheme {
                content(liveData.observeAsState().value)
            }
        }
    }

    override fun bind(data: T) {
        // setValue must be called on the main thread; the observed state then recomposes the
        // content with the new item.
        liveData.value = data
    }
}

@Composable
private fun Sample(context: Context) {
    ComposableViewHolder<Unit>(context) {

    }
}
