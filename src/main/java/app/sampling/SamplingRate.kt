/*
 * Named sampling levels, each a tenth of the one before, from 100 down to 0.001.
 */
package app.sampling

enum class SamplingRate(val rate: Float) {
  ALL(100.0f),
  HIGH(10.0f),
  MEDIUM(1.0f),
  LOW(0.1f),
  REDUCED(0.01f),
  RARE(0.001f)
}
