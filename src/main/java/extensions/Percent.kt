/*
 * Converts a percentage to a ratio: 25f becomes 0.25.
 */
package extensions

internal fun Float.percentToRatio(): Double {
    return (this.toDouble()) / 100.0
}
