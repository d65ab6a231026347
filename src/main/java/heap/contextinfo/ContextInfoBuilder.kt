/*
 * Builds and caches protobuf metadata about the library, the host application and the device from
 * an Android context, and fills advertiser and vendor identifiers from retrievers found through
 * ServiceLoader. Each getter builds its proto on the first call and returns that same object
 * afterwards. getDeviceInfo also builds the library info and reads the current advertiser and
 * vendor IDs. fetchAdvertiserId and fetchVendorId must run before the first getDeviceInfo call for
 * their IDs to appear, because the cached device info is never rebuilt. Provider creates one
 * builder on first request and returns it on every later call.
 */
package heap.contextinfo

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import heap.info.InfoBuilder
import heap.logging.Logger
import heap.resources.R
import io.heap.core.common.proto.CommonProtos
import io.heap.core.common.proto.CommonProtos.DeviceInfo.DeviceType
import io.heap.core.identifier.AdvertiserIdRetriever
import io.heap.core.identifier.VendorIdRetriever
import java.util.ServiceLoader
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/**
 * Builds and caches the library, application and device metadata.
 *
 * @param context the context used to look up package, telephony and resource information
 */
class ContextInfoBuilder internal constructor(private val context: Context) : InfoBuilder {
    /**
     * An Android app running on ChromeOS exposes one of these ARC system features; getDeviceType
     * checks this first, so such devices report desktop whatever the resource string says.
     */
    private val isChromeOs =
        context.packageManager.hasSystemFeature("org.chromium.arc") ||
                context.packageManager.hasSystemFeature("org.chromium.arc.device_management")
    /**
     * These caches are filled by the matching getter, and its isInitialized check makes later
     * calls return the first-built object.
     */
    private lateinit var libraryInfo: CommonProtos.LibraryInfo
    private lateinit var applicationInfo: CommonProtos.ApplicationInfo
    private lateinit var deviceInfo: CommonProtos.DeviceInfo
    /**
     * Written by fetchAdvertiserId and read only when device info is first built; while null, no
     * advertiser ID is set on the device proto.
     */
    private var advertiserId: String? = null
    /**
     * Written by fetchVendorId; same rule as advertiserId.
     */
    private var vendorId: String? = null

    override fun getApplicationInfo(): CommonProtos.ApplicationInfo {
        if (!this::applicationInfo.isInitialized) {
            val androidApplicationInfo = context.applicationInfo
            val packageManager = context.packageManager
            val applicationLabel = packageManager.getApplicationLabel(androidApplicationInfo)
            // If the app's own package lookup throws, the version becomes "unknown"; a null
            // versionName is also replaced by "unknown" when building below.
            val applicationVersion = try {
                packageManager.getPackageInfo(androidApplicationInfo.packageName, 0).versionName
            } catch (exception: PackageManager.NameNotFoundException) {
                "unknown"
            }
            applicationInfo = CommonProtos.ApplicationInfo.newBuilder()
                .J(applicationLabel.toString())
                .I(androidApplicationInfo.packageName)
                .L(applicationVersion ?: "unknown")
                .build()
        }
        return applicationInfo
    }

    override fun getDeviceInfo(): CommonProtos.DeviceInfo {
        if (!this::deviceInfo.isInitialized) {
            // getSystemService can return null, and the safe cast turns that into a null manager,
            // so carrier ends up null and is left unset.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
            val telephonyManagerOrNull = telephonyManager as? TelephonyManager
            // The network operator name is used only when the SIM operator name is null.
            val carrier: String? =
                telephonyManagerOrNull?.simOperatorName ?: telephonyManagerOrNull?.networkOperatorName
            deviceInfo = CommonProtos.DeviceInfo.newBuilder().apply {
                // Calling getLibraryInfo here also fills the library cache if it was still empty.
                M(getLibraryInfo().o())
                // Each optional value is added only when non-null, so missing values leave the
                // field unset rather than storing null.
                Build.MODEL?.let { this.L(it) }
                carrier?.let { this.J(it) }
                advertiserId?.let { this.I(it) }
                vendorId?.let { this.P(it) }
                N(getDeviceType())
            }.build()
        }
        return deviceInfo
    }

    override fun getLibraryInfo(): CommonProtos.LibraryInfo {
        if (!this::libraryInfo.isInitialized) {
            libraryInfo = CommonProtos.LibraryInfo.newBuilder()
                .J("android_core")
                .L("Android ${Build.VERSION.RELEASE}")
                .M("0.8.1")
                .build()
        }
        return libraryInfo
    }

    private fun getDeviceType(): DeviceType {
        if (isChromeOs) return DeviceType.DEVICE_TYPE_DESKTOP
        // Any value other than the five listed strings maps to the unknown type.
        return when (context.getString(R.string.device_type)) {
            "mobile" -> DeviceType.DEVICE_TYPE_MOBILE
            "tablet" -> DeviceType.DEVICE_TYPE_TABLET
            "tv" -> DeviceType.DEVICE_TYPE_TV
            "watch" -> DeviceType.DEVICE_TYPE_WATCH
            "automotive" -> DeviceType.DEVICE_TYPE_AUTOMOTIVE
            else -> DeviceType.DEVICE_TYPE_UNKNOWN_UNSPECIFIED
        }
    }

    /**
     * Blocks the calling thread via runBlocking while the lookup runs under withTimeout with
     * TIMEOUT. Zero providers store null, exactly one stores its result, and two or more store
     * null.
     */
    override fun fetchAdvertiserId() {
        runBlocking {
            withTimeout(TIMEOUT) {
                // Finds every AdvertiserIdRetriever implementation registered as a service for
                // this class loader.
                val advertiserIdRetrievers =
                    ServiceLoader.load(AdvertiserIdRetriever::class.java, this.javaClass.classLoader)
                // Several providers are ambiguous, so none of them is used.
                if (advertiserIdRetrievers.count() > 1) {
                    // Explicitly resetting to null also clears an ID stored by an earlier call.
                    advertiserId = null
                    Logger.info(
                        "More than one Heap advertiser ID provider was found. Advertiser ID will not be captured. Make sure that only one Heap advertiser ID provider is included in your project."
                    )
                    Logger.debug {
                        "The following Heap advertiser ID providers were found: " +
                                advertiserIdRetrievers.joinToString { it.javaClass.name }
                    }
                } else {
                    advertiserId = try {
                        // With no providers, first() throws NoSuchElementException, which the
                        // catch below turns into a null ID.
                        advertiserIdRetrievers.first()?.let { retriever ->
                            Logger.info(
                                "Heap advertiser ID provider found. Attempting to retrieve advertiser ID from " +
                                        retriever.javaClass.name + "."
                            )
                            retriever.getAdvertiserId(context)
                        }
                    } catch (exception: NoSuchElementException) {
                        Logger.info("No Heap advertiser ID provider found. Advertiser ID will not be captured.")
                        null
                    }
                }
            }
        }
    }

    /**
     * Picks the vendor ID by the same rule as fetchAdvertiserId: no provider or several give null,
     * and a single provider's result is stored.
     */
    override fun fetchVendorId() {
        runBlocking {
            withTimeout(TIMEOUT) {
                val vendorIdRetrievers =
                    ServiceLoader.load(VendorIdRetriever::class.java, this.javaClass.classLoader)
                // Several providers are ambiguous, so none of them is used.
                if (vendorIdRetrievers.count() > 1) {
                    // Resetting to null also clears a vendor ID stored by an earlier call.
                    vendorId = null
                    Logger.info(
                        "More than one Heap vendor ID provider was found. Vendor ID will not be captured. Make sure that only one Heap vendor ID provider is included in your project."
                    )
                    Logger.debug {
                        "The following Heap vendor ID providers were found: " +
                                vendorIdRetrievers.joinToString { it.javaClass.name }
                    }
                } else {
                    vendorId = try {
                        // first() throws NoSuchElementException when the loader finds nothing; the
                        // catch turns that into null.
                        vendorIdRetrievers.first()?.let { retriever ->
                            Logger.info(
                                "Heap vendor ID provider found. Attempting to retrieve vendor ID from " +
                                        retriever.javaClass.name + "."
                            )
                            retriever.getVendorId(context)
                        }
                    } catch (exception: NoSuchElementException) {
                        Logger.info("No Heap vendor ID provider found. Vendor ID will not be captured.")
                        null
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Milliseconds passed to withTimeout, so each fetch is bounded at ten seconds.
         */
        private const val TIMEOUT = 10_000L
    }

    class Provider(private val context: Context) : InfoBuilder.Provider {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
         * builder per Provider.
         */
        private val lazyContextInfoBuilder = lazy { ContextInfoBuilder(context) }

        override fun getContextInfoBuilder(): InfoBuilder = lazyContextInfoBuilder.value
    }
}
