/*
 * Contract for a no-argument use case called like a plain function.
 */
package com.norletix.go_app.usecase

interface UseCase<out T> {
    operator fun invoke(): T
}
