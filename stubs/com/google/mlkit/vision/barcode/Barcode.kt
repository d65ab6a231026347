// Stand-in for ML Kit barcode scanning (com.google.mlkit.vision.barcode), whose native recogniser does
// not run on this machine. Frames are decoded with ZXing (com.google.zxing:core) instead, and the
// results reported in ML Kit's terms.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.Closeable

class BarcodeScannerOptions private constructor(val formats: Int, val allPotentialBarcodes: Boolean) {
    class Builder {
        private var formats = Barcode.FORMAT_ALL_FORMATS
        private var allPotential = false

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int) = apply {
            formats = moreFormats.fold(format) { acc, f -> acc or f }
        }

        fun enableAllPotentialBarcodes() = apply { allPotential = true }

        fun build() = BarcodeScannerOptions(formats, allPotential)
    }
}

class BarcodeScanner internal constructor(private val options: BarcodeScannerOptions) : Closeable {
    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.TRY_HARDER to true))
    }

    fun process(image: InputImage): Task<List<Barcode>> {
        val bytes = image.luminance ?: return Tasks.forResult(emptyList())
        return try {
            val source = PlanarYUVLuminanceSource(bytes, image.rowStride, image.height, 0, 0, image.width, image.height, false)
            val result = synchronized(reader) {
                try {
                    reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
                } finally {
                    reader.reset()
                }
            }
            val barcode = Barcode(result.text, Barcode.fromZxing(result.barcodeFormat))
            val wanted = options.formats == Barcode.FORMAT_ALL_FORMATS || options.formats and barcode.format != 0
            Tasks.forResult(if (wanted) listOf(barcode) else emptyList())
        } catch (e: NotFoundException) {
            Tasks.forResult(emptyList())
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    override fun close() {}
}

object BarcodeScanning {
    @JvmStatic fun getClient(): BarcodeScanner = BarcodeScanner(BarcodeScannerOptions.Builder().build())
    @JvmStatic fun getClient(options: BarcodeScannerOptions): BarcodeScanner = BarcodeScanner(options)
}

internal fun Barcode.Companion.fromZxing(format: BarcodeFormat): Int = when (format) {
    BarcodeFormat.CODE_128 -> Barcode.FORMAT_CODE_128
    BarcodeFormat.CODE_39 -> Barcode.FORMAT_CODE_39
    BarcodeFormat.CODE_93 -> Barcode.FORMAT_CODE_93
    BarcodeFormat.CODABAR -> Barcode.FORMAT_CODABAR
    BarcodeFormat.DATA_MATRIX -> Barcode.FORMAT_DATA_MATRIX
    BarcodeFormat.EAN_13 -> Barcode.FORMAT_EAN_13
    BarcodeFormat.EAN_8 -> Barcode.FORMAT_EAN_8
    BarcodeFormat.ITF -> Barcode.FORMAT_ITF
    BarcodeFormat.QR_CODE -> Barcode.FORMAT_QR_CODE
    BarcodeFormat.UPC_A -> Barcode.FORMAT_UPC_A
    BarcodeFormat.UPC_E -> Barcode.FORMAT_UPC_E
    BarcodeFormat.PDF_417 -> Barcode.FORMAT_PDF417
    BarcodeFormat.AZTEC -> Barcode.FORMAT_AZTEC
    else -> Barcode.FORMAT_UNKNOWN
}
