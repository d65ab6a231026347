/*
 * Lets each use case be called like a function, returning its result with no arguments.
 */
package com.norletix.fleetiomultiplatform.core

interface UseCase<T> {
    operator fun invoke(): T
}
