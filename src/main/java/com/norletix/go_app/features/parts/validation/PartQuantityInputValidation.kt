/*
 * Checks a proposed part quantity against the previous one and returns the first failure or Pass.
 */
package com.norletix.go_app.features.parts.validation

import com.norletix.go_app.validation.Failure
import com.norletix.go_app.validation.Validation
import com.norletix.go_app.validation.ValidationResult

object PartQuantityInputValidation : Validation<Pair<Double?, Double?>> {
    override fun apply(value: Pair<Double?, Double?>): ValidationResult {
        // The pair holds the new value first and the previous value second
        val (newValue, prevValue) = value
        // Checks run in order and the first match wins. For example, (0.0, 0.0) gives SameValue,
        // not ZeroValue, and (null, null) gives NullValue.
        return when {
            newValue == null -> ValidationResult.Fail(NullValue)
            newValue == prevValue -> ValidationResult.Fail(SameValue)
            newValue == 0.0 -> ValidationResult.Fail(ZeroValue)
            else -> ValidationResult.Pass
        }
    }

    object NullValue : Failure(1, "New value is null")

    object SameValue : Failure(2, "Values are the same")

    object ZeroValue : Failure(0, "New value is 0.0")
}
