/*
 * Factory that ignores the requested class and returns whatever creator builds, cast to the
 * requested type without a check.
 */
package com.norletix.go_app.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BaseViewModelFactory<T>(val creator: () -> T) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return creator() as T
    }
}
