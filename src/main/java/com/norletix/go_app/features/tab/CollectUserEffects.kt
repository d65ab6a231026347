/*
 * Collects user UI effects only while the owner's lifecycle is at least the given state, showing
 * each Error effect as a long Toast.
 */
package com.norletix.go_app.features.tab

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import android.widget.Toast
import com.norletix.go_app.view_models.user.UserViewModelUiEffects
import kotlinx.coroutines.flow.Flow

private suspend fun TabActivity.collectUserEffects(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<UserViewModelUiEffects>,
) = lifecycleOwner.repeatOnLifecycle(state) {
    flow.collect { effect ->
        when (effect) {
            is UserViewModelUiEffects.Error -> Toast.makeText(this@collectUserEffects, effect.errorMessage.asString(this@collectUserEffects), Toast.LENGTH_LONG).show()
        }
    }
}
