/*
 * Walks an element tree depth first and either paints each non-excluded element a solid color or
 * hands a bitmap to the base class for masking. Each element's region of its shared capture is
 * copied into one reusable crop buffer, which is overwritten for every element. Errors are logged
 * per element, and flush runs once after the whole tree.
 */
package app.analytics

import capture.ScreenCaptureResult
import device.DeviceInfo
import logging.Logger
import viewtree.Element

internal class ViewMaskProcessor(
    private val deviceInfo: DeviceInfo,
    private val recyclableBitmapScale: BitmapScaleCache = BitmapScaleCache(),
    bitmapPixelFactory: BitmapPixel.Factory = BitmapPixel.Factory(),
    bitmapColorAnalyzer: BitmapColorAnalyzer = BitmapColorAnalyzer(),
    bitmapChangeDetector: BitmapChangeDetector = BitmapChangeDetector(0),
    private val viewMasker: ViewMasker = ViewMasker(),
    perceptualHashGenerator: PerceptualHashGenerator = PerceptualHashGenerator(),
    bitmapHashCache: BitmapHashCache = BitmapHashCache(),
    private val reusableCropBitmap: ReusableBitmap = ReusableBitmap(1, 1)
) : BaseMaskProcessor(
    recyclableBitmapScale = recyclableBitmapScale,
    bitmapPixelFactory = bitmapPixelFactory,
    bitmapColorAnalyzer = bitmapColorAnalyzer,
    bitmapChangeDetector = bitmapChangeDetector,
    perceptualHashGenerator = perceptualHashGenerator,
    viewMaskStrategy = ColorMaskStrategy(),
    hashCache = bitmapHashCache
) {

    private val logger = Logger("IndividualRecyclableViewAppearance")

    override fun process(root: Element, screenCaptureResult: ScreenCaptureResult) {
        processTree(root)

        flush()
    }

    // Creates an appearance on an IndividualRecyclableView
    private fun applyMask(node: Element) {
        // Do not create appearance on hidden views
        if (node.isHidden()) {
            // Hidden elements get a transparent background and lose any cached bitmap or drawable,
            // so nothing stale is drawn for them.
            node.setBackgroundColor(0)
            node.setCachedBitmap(null)
            node.setCachedDrawable(null)
            return
        }

        val sharedCaptureBitmap = node.recyclableBitmap as? ReusableBitmap ?: return
        val screenCapture = sharedCaptureBitmap.bitmap

        val xShift = (node.left).toInt()
        val yShift = (node.top).toInt()

        // Scaled sizes set the crop buffer and its full target rect, while the area read from the
        // capture uses the element's unscaled position and size.
        val scaledWidth = deviceInfo.scaledSize(node.width)
        val scaledHeight = deviceInfo.scaledSize(node.height)

        reusableCropBitmap.ensureSize(scaledWidth, scaledHeight)
        reusableCropBitmap.destRect.set(
            xShift,
            yShift,
            node.width + xShift,
            node.height + yShift
        )
        reusableCropBitmap.srcRect.set(0, 0, scaledWidth, scaledHeight)

        // The destRect region of the capture is drawn into srcRect, stretching the element's area
        // to fill the crop buffer.
        reusableCropBitmap.canvas.drawBitmap(
            screenCapture,
            reusableCropBitmap.destRect,
            reusableCropBitmap.srcRect,
            null
        )

        val pixel = computePixel(reusableCropBitmap.bitmap, node)

        // Animating elements are masked with a pre-scaled shared bitmap; all others use the fresh
        // crop.
        val res = when {
            node.isAnimating() -> {
                // Animating views use a pre-scaled bitmap: index 4 without a background, 2 with one
                val backgroundExistence = if (node.background == null) 4 else 2
                // The index is clamped to the last bitmap, so with count 3 and no background,
                // index 4 becomes 2.
                recyclableBitmapScale.bitmaps[
                    minOf(backgroundExistence, recyclableBitmapScale.count - 1)
                ].bitmap
            }

            else -> reusableCropBitmap.bitmap
        }
        analyzeColor(node, pixel)
        // A single color with variance under 0.1 becomes a plain background instead of a masked
        // bitmap; or-ing with 0xFF000000 forces full alpha, so 0x00336699 becomes 0xFF336699.
        if (pixel.count == 1) {
            if (pixel.variance < 0.1) {
                val color = pixel.color or 0xFF000000.toInt()
                node.setBackgroundColor(color)
                node.setCachedBitmap(null)
                node.setCachedDrawable(null)
                return
            }
        }

        maskElement(res, node)
    }

    /**
     * Children are visited even when the parent is excluded or failed, so exclusion and errors
     * affect that one element only.
     */
    private fun processTree(needle: Element) {
        try {
            if (needle.isExcluded().not()) {
                applyMask(needle)
            }
        } catch (e: Exception) {
            ErrorLogger.log(
                logger,
                "Fatal error processing: $needle | ${needle.getView()?.javaClass?.name}",
                e
            )
        }

        needle.getChildren().forEach(::processTree)
    }
}
