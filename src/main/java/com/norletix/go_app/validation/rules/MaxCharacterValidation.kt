/*
 * Passes strings whose length is at most maxLength (default 3), so "ABC" passes and "ABC123" fails
 * with a TooManyCharacters whose message is a localized string formatted with the value and the
 * limit.
 */
package com.norletix.go_app.validation.rules

import android.content.Context
import com.norletix.go_app.R
import com.norletix.go_app.validation.Validation
import com.norletix.go_app.validation.ValidationResult

class MaxCharacterValidation(private val context: Context, private val maxLength: Int = 3) :
    Validation<String> {
    override fun apply(value: String): ValidationResult {
        if (value.length <= maxLength) return ValidationResult.Pass
        val message =
            context.getString(R.string.error_msg_too_many_characters, value, maxLength)
        return ValidationResult.Fail(TooManyCharacters(message))
    }
}
