/*
 * Private pair of a start time and a duration, both Long.
 */
package app.process

private data class Timing(val startTime: Long, val duration: Long)
