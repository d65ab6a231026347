/*
 * Shows or hides the confirm-image overlay of a CameraFragment from a Boolean flow, collected only
 * while the given lifecycle is at least the given state. A true value loads the view model's
 * current uri into the preview image with Glide and makes the overlay visible, while false hides
 * it.
 */
package com.norletix.go_app.features.camera

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ConfirmImageCollector(val fragment: CameraFragment, val scope: CoroutineScope) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.confirmImage.visibility = if (value) {
            Glide.with(fragment)
                .load(fragment.viewModel.state.value.uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(fragment.binding.confirmPreviewImage)

            View.VISIBLE
        } else View.GONE
    }
}

fun CameraFragment.collectConfirmImage(lifecycle: LifecycleOwner, state: Lifecycle.State, flow: Flow<Boolean>) {
    lifecycle.lifecycleScope.launch {
        // Collection is cancelled when the lifecycle falls below the state and restarts with a new
        // collector when it returns.
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(ConfirmImageCollector(this@collectConfirmImage, this))
        }
    }
}
