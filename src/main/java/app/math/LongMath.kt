/*
 * Long addition and multiplication that throw ArithmeticException on overflow, using Math's exact
 * methods.
 */
package app.math

internal fun addExact(first: Long, second: Long): Long = Math.addExact(first, second)
internal fun multiplyExact(first: Long, second: Long): Long = Math.multiplyExact(first, second)
