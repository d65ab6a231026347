package com.norletix.go_app.launcher

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import androidx.core.content.FileProvider
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The device's photo gallery, as far as the app's picker asks it: it is installed, its photos may be read, and it hands back the content Uri of the one picture it holds. */
object DeviceGallery {
    fun install(host: AppHost) {
        val pick = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        shadowOf(host.app.packageManager).addResolveInfoForIntent(pick, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "gallery.Pick" } })
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /** Call right after the tap that opens the gallery (before the host's next turn): picks a small red picture. */
    fun pick(host: AppHost) {
        val started = shadowOf(host.activity).nextStartedActivityForResult ?: error("The gallery was not opened: ${host.describe()}")
        shadowOf(host.app).nextStartedActivity // the gallery is not one of the app's activities: the host does not start it
        val picture = File(host.app.filesDir, "gallery/picture.jpg").apply { parentFile!!.mkdirs() }
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val uri = FileProvider.getUriForFile(host.app, host.app.packageName + ".provider", picture)
        shadowOf(host.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
    }
}
