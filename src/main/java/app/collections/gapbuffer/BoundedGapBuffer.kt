package app.collections.gapbuffer

/**
 * Adds no behaviour yet; capacityFloor is rounded up to a power of two.
 */
abstract class BoundedGapBuffer<T : IndexTracked<T>>(capacityFloor: Int) : GapBuffer<T>(capacityFloor) {
    // TODO: Enforce a bound.
}
