package com.norletix.go_app.validation.rules

import com.norletix.go_app.validation.Validation
import com.norletix.go_app.validation.ValidationResult

/**
 * Passes when every character of the value is a letter (any alphabet); otherwise fails with
 * NonLetterCharacters.
 */
class IsOnlyCharactersValidation : Validation<String> {
    override fun apply(value: String): ValidationResult =
        if (value.all { it.isLetter() }) ValidationResult.Pass else ValidationResult.Fail(NonLetterCharacters(value))
}
