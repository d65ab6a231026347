package com.norletix.go_app.features.camera

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import r.a_2

internal class ConfirmImageCollector(val fragment: CameraFragment, val scope: CoroutineScope) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True loads the image at the view model's current URI before showing the view; false only
        // hides it.
        fragment.binding.confirmImage.visibility = if (value) {
            Glide.with(fragment)
                .h(fragment.viewModel.state.value.uri)
                .i(a_2.b).q0(true).into(fragment.binding.confirmPreviewImage)

            View.VISIBLE
        } else View.GONE
    }
}

fun CameraFragment.collectConfirmImage(lifecycle: LifecycleOwner, state: Lifecycle.State, flow: Flow<Boolean>) {
    lifecycle.lifecycleScope.launch {
        // Collection stops below this state and restarts on returning to it.
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(ConfirmImageCollector(this@collectConfirmImage, this))
        }
    }
}
