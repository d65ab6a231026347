/*
 * Runs each sample string through an IsOnlyCharactersValidation and a MaxCharacterValidation with
 * its default limit, printing code and message for each Fail; passes print nothing.
 */
package com.norletix.go_app.validation

import android.content.Context
import com.norletix.go_app.validation.rules.IsOnlyCharactersValidation
import com.norletix.go_app.validation.rules.MaxCharacterValidation

internal class Example(private val context: Context) {
    /**
     * With the default limit of 3, only "ABC123" (six characters) fails the length check.
     */
    val inputs = listOf("abc", "ABC", "\u00e4\u222b\u00e7", "123", "ABC123")

    fun use() {
        for (input in inputs) {
            applyValidations(
                input,
                IsOnlyCharactersValidation(),
                MaxCharacterValidation(context)
            ).forEach {
                if (it is ValidationResult.Fail) {
                    println("Result(${it.failure.code}): ${it.failure.message}")
                }
            }
        }
    }
}
