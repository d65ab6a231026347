/*
 * Concrete BoundedGapBuffer whose capacity floor defaults to 128 slots.
 */
package app.collections.gapbuffer

class DefaultGapBuffer<T : IndexTracked<T>>(capacityFloor: Int = 128) : BoundedGapBuffer<T>(capacityFloor)
