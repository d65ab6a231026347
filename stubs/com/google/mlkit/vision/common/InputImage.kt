// Stand-in for ML Kit's image wrapper (com.google.mlkit.vision.common.InputImage); ML Kit's native
// recognisers do not run on this machine. It keeps the camera frame's luminance plane for the
// barcode stand-in, which decodes with ZXing.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(
    val width: Int,
    val height: Int,
    val rotationDegrees: Int,
    internal val luminance: ByteArray?,
    internal val rowStride: Int,
) {
    companion object {
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            val plane = image.planes.firstOrNull()
            val bytes = plane?.buffer?.let { buffer ->
                val copy = ByteArray(buffer.remaining())
                buffer.duplicate().get(copy)
                copy
            }
            return InputImage(image.width, image.height, rotationDegrees, bytes, plane?.rowStride ?: image.width)
        }

        @JvmStatic
        fun fromByteArray(bytes: ByteArray, width: Int, height: Int, rotationDegrees: Int, format: Int): InputImage =
            InputImage(width, height, rotationDegrees, bytes, width)
    }
}
