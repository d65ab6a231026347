package com.norletix.go_app.view_models

import androidx.lifecycle.ViewModel

/**
 * Parent view model for all Form view models
 */
abstract class FormViewModel : ViewModel() {
    /**
     * Each form supplies this; the base class never reads it.
     */
    abstract val isNewEntry: Boolean

    // records that the form has edits
    protected open var didEditForm = false
}
