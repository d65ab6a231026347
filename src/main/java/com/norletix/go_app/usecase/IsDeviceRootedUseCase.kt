/*
 * Reports the device as rooted when RootBeer says so or when any package named in a remote-config
 * JSON list is installed. The list is read from remote config under ROOT_RELATED_PACKAGES each
 * time the package check runs, and each name is looked up through the PackageManager. RootBeer is
 * built from the context supplier unless one is passed in, so a null context leaves only the
 * package check. When RootBeer reports root, a summary with one line per check goes to the logger,
 * which prints to standard output by default.
 */
package com.norletix.go_app.usecase

import android.content.Context
import android.content.pm.PackageManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.scottyab.rootbeer.RootBeer
import org.json.JSONArray
import timber.log.Timber

/**
 * Returns true if device is rooted
 */

class IsDeviceRootedUseCase(
    private val getContext: () -> Context?,
    private val packageManager: PackageManager,
    private val rootBeer: RootBeer? = getContext()?.let { RootBeer(it) },
    private val instance: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance(),
    private val logger: (String) -> Unit = { println(it) }
) : UseCase<Boolean> {

    // The || skips the package lookups whenever RootBeer already reports root.
    override fun invoke(): Boolean = isRooted() || antiRootDetectionInstalled()

    /**
     * Detect whether any of the root related packages is installed
     */
    private fun antiRootDetectionInstalled(): Boolean {
        var rootPackageFound = false
        // Every listed package is checked, even after a match, and an empty list gives false.
        getRootRelatedPackages().reversed().forEach { packageName ->
            val packageInstalled = isPackageInstalled(packageName)
            rootPackageFound = packageInstalled or rootPackageFound
        }
        return rootPackageFound
    }


    private fun getRootRelatedPackages(): List<String> {
        val result = mutableListOf<String>()
        // A missing or malformed config value is logged and treated as an empty list.
        val firebaseJsonArray = try {
            JSONArray(instance.getString(ROOT_RELATED_PACKAGES))
        } catch (e: Exception) {
            Timber.e(e)
            JSONArray()
        }
        // Entries that getString rejects are skipped, so one bad entry does not drop the rest.
        repeat(firebaseJsonArray.length()) { index ->
            try {
                val strVal = firebaseJsonArray.getString(index)
                result.add(strVal)
            } catch (e: Exception) {
                // Skip adding the value
            }
        }
        return result
    }

    /**
     * Check if a package is installed
     */
    private fun isPackageInstalled(packageName: String): Boolean {
        return try {
            // Flags 0 asks for no extra info, and the call throws NameNotFoundException when the
            // package is absent.
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Check for a variety of root related information from the underlying
     * rootbear package
     */
    private fun isRooted(): Boolean {
        // With no RootBeer instance, this method returns false.
        rootBeer?.let { rootbear ->
            val rootBearChecks = StringBuilder()
                .append("bb:${rootbear.checkForBusyBoxBinary().toInt()}\n")
                .append("rmas:${rootbear.detectRootManagementApps().toInt()}\n")
                .append("rda:${rootbear.detectPotentiallyDangerousApps().toInt()}\n")
                .append("sub:${rootbear.checkForBinary("su").toInt()}\n")
                .append("sue:${rootbear.checkSuExists().toInt()}\n")
                .append("dp:${rootbear.checkForDangerousProps().toInt()}\n")
                .append("rwp:${rootbear.checkForRWPaths().toInt()}\n")
                .append("tk:${rootbear.detectTestKeys().toInt()}\n")
                .append("rn:${rootbear.checkForRootNative().toInt()}\n")
                .append("mb:${rootbear.checkForMagiskBinary().toInt()}\n")
            // The check summary is built in every case but logged only when isRooted returns true.
            if (rootbear.isRooted) {
                logger(rootBearChecks.toString())
                return true
            }
        }

        return false
    }

    private fun Boolean.toInt(): Int = if (this) 1 else 0
}
