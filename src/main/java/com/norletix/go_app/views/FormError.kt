package com.norletix.go_app.views

import com.norletix.go_app.models.FormErrors

/**
 * A form state that can carry the server's validation errors; null when there are none.
 */
interface FormError {
    val errors: FormErrors?
}
