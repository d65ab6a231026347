/*
 * Contract for a no-argument use case invoked as a suspending call.
 */
package com.norletix.go_app.usecase

interface SuspendingUseCase<out T> {
    suspend operator fun invoke(): T
}
