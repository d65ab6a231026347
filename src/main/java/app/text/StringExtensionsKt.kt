/*
 * Example: "abcdef".truncate(3) gives "abc…", while "ab" is returned unchanged.
 */
package app.text

fun String.truncate(size: Int) = if (this.length > size) this.take(size) + "…" else this
