/*
 * Shared base for the app's startup steps, each producing Unit. Its default create only logs which
 * step is starting, so most overrides call super.create first. getFeatureFlags builds a
 * FeatureFlags view from the current session's account for steps that depend on flags.
 */
package com.norletix.go_app.initializer

import android.annotation.SuppressLint
import android.content.Context
import androidx.startup.Initializer
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.session.services.SessionService
import com.fullstory.FS
import org.koin.core.error.KoinApplicationAlreadyStartedException

internal interface GoInitializer : Initializer<Unit> {
    @SuppressLint("LogNotTimber")
    @Throws(KoinApplicationAlreadyStartedException::class)
    override fun create(context: Context) {
        // this::class resolves to the implementing class, so the log names, for example,
        // HeapInitializer rather than GoInitializer.
        FS.log_d("GoInitializer", "Starting ${this::class.java.simpleName}")
    }

    /**
     * Returns the feature flag state for the account of the current session.
     */
    fun getFeatureFlags(context: Context): FeatureFlags {
        // A new SessionService is built on each call, so the account used is the one stored when
        // the call is made.
        val account = SessionService(context).getAccount()
        return FeatureFlags(
            provider = FlagProvider.defaultInstance(
                context = context,
                account = account,
            ),
        )
    }
}
