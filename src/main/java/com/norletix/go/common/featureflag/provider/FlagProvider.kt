/*
 * Resolves feature flag values by picking one of five RemoteConfigRepository sources for each key
 * and reading the value from it. source() decides by key membership, with shared-preference
 * entries taking precedence over the account, go-feature, launchDarklyRepository and
 * firebaseRepository lists. getProvider turns that Source into a repository for the typed get
 * overloads. put and reset write and delete shared-preference entries, which changes what the next
 * source() call returns.
 */
package com.norletix.go.common.featureflag.provider

import android.content.Context

import com.norletix.go.common.featureflag.FlagConfig
import com.norletix.go.common.featureflag.repositories.FirebaseRemoteConfigRepository
import com.norletix.go.common.featureflag.repositories.LaunchDarklyRemoteConfigRepository
import com.norletix.go.common.global.repository.RemoteConfigJson
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.model.Account

class FlagProvider(
    private val firebaseRepository: RemoteConfigRepository,
    private val launchDarklyRepository: RemoteConfigRepository,
    private val sharedPreferencesRepository: RemoteConfigRepository,
    private val accountFeatureRepository: RemoteConfigRepository,
    private val goFeatureRepository: RemoteConfigRepository
) {
    fun get(config: FlagConfig, defaultValue: String): String =
        getProvider(config).getString(config.key)

    fun get(config: FlagConfig, defaultValue: Int): Int =
        getProvider(config).getInt(config.key)

    fun get(config: FlagConfig, defaultValue: Long): Long =
        getProvider(config).getLong(config.key)

    /**
     * A null JSON from the chosen repository yields defaultValue.
     */
    fun get(config: FlagConfig, defaultValue: RemoteConfigJson): RemoteConfigJson =
        getProvider(config).getJson(config.key) ?: defaultValue

    fun get(config: FlagConfig, defaultValue: Double): Double =
        getProvider(config).getDouble(config.key)

    /**
     * A LABS source is read under the prefixed key, because that entry is what made source() pick
     * it. Every other source, including LOCAL_OVERRIDE, is read under the plain key.
     */
    fun get(config: FlagConfig, defaultValue: Boolean): Boolean {
        return when (source(config)) {
            Source.LABS -> {
                sharedPreferencesRepository.getBoolean(getLabsKey(config.key))
            }

            else -> {
                getProvider(config).getBoolean(config.key)
            }
        }
    }

    fun get(key: String, defaultValue: Boolean): Boolean {
        return when (source(key)) {
            Source.LABS -> {
                sharedPreferencesRepository.getBoolean(getLabsKey(key))
            }

            else -> {
                getProvider(key).getBoolean(key)
            }
        }
    }

    /**
     * Ignores shared-preference entries and ORs the four remote sources in this order. Evaluation
     * stops at the first true, so later repositories are not queried.
     */
    fun getRemote(config: FlagConfig, defaultValue: Boolean): Boolean {
        return launchDarklyRepository.getBoolean(config.key) ||
            firebaseRepository.getBoolean(config.key) ||
            accountFeatureRepository.getBoolean(config.key) ||
            goFeatureRepository.getBoolean(config.key)
    }

    /**
     * With setLabs, the entry is stored as getLabsKey(key), which makes source() return LABS.
     * Otherwise the plain key gives LOCAL_OVERRIDE, unless a labs entry already exists, which
     * still wins.
     */
    fun put(config: FlagConfig, value: Boolean, setLabs: Boolean = false) {
        if (setLabs) {
            sharedPreferencesRepository.put(getLabsKey(config.key), value)
        } else {
            sharedPreferencesRepository.put(config.key, value)
        }
    }

    /**
     * Remove both the Labs AND Local Override flags.
     */
    fun reset(key: String) {
        // Once both entries are gone, source() falls through to the account, go-feature and remote
        // lists, or to LOCAL_ONLY.
        sharedPreferencesRepository.remove(key)
        sharedPreferencesRepository.remove(getLabsKey(key))
    }

    fun originalSource(config: FlagConfig): Source {
        return if (config.localOnly) {
            Source.LOCAL_ONLY
        } else {
            originalSource(config.key)
        }
    }

    /**
     * This is the original source. Shared preferences is overridden.
     */
    fun originalSource(key: String): Source {
        // Runs the same checks as source(), but with the shared-preference entries last, so they
        // count only when no other repository lists the key. For example, a key held in
        // launchDarklyRepository and also overridden locally gives LAUNCH_DARKLY here and
        // LOCAL_OVERRIDE from source().
        return when {
            accountFeatureRepository.keys().contains(key) -> {
                Source.ACCOUNT_FEATURE
            }

            goFeatureRepository.keys().contains(key) -> {
                Source.ACCOUNT_GO_FEATURE
            }

            launchDarklyRepository.keys().contains(key) -> {
                Source.LAUNCH_DARKLY
            }

            firebaseRepository.keys().contains(key) -> {
                Source.FIREBASE
            }

            sharedPreferencesRepository.keys().contains(getLabsKey(key)) -> {
                Source.LABS
            }

            sharedPreferencesRepository.keys().contains(key) -> {
                Source.LOCAL_OVERRIDE
            }

            else -> {
                Source.LOCAL_ONLY
            }
        }
    }

    fun source(config: FlagConfig): Source {
        return if (config.localOnly) {
            Source.LOCAL_ONLY
        } else {
            source(config.key)
        }
    }

    fun source(key: String): Source {
        // The labs check comes before the plain override, so if both "labs__x" and "x" are stored,
        // source("x") returns LABS.
        return when {
            sharedPreferencesRepository.keys().contains(getLabsKey(key)) -> {
                Source.LABS
            }

            sharedPreferencesRepository.keys().contains(key) -> {
                Source.LOCAL_OVERRIDE
            }

            accountFeatureRepository.keys().contains(key) -> {
                Source.ACCOUNT_FEATURE
            }

            goFeatureRepository.keys().contains(key) -> {
                Source.ACCOUNT_GO_FEATURE
            }

            launchDarklyRepository.keys().contains(key) -> {
                Source.LAUNCH_DARKLY
            }

            firebaseRepository.keys().contains(key) -> {
                Source.FIREBASE
            }

            else -> {
                Source.LOCAL_ONLY
            }
        }
    }

    private fun getProvider(key: String): RemoteConfigRepository {
        // All three local sources map to the shared-preferences repository. The when is an
        // exhaustive expression over Source, so a new enum constant fails to compile until it gets
        // a branch here.
        return when (source(key)) {
            Source.ACCOUNT_FEATURE -> {
                accountFeatureRepository
            }

            Source.LAUNCH_DARKLY -> {
                launchDarklyRepository
            }

            Source.FIREBASE -> {
                firebaseRepository
            }

            Source.LOCAL_ONLY,
            Source.LOCAL_OVERRIDE,
            Source.LABS -> {
                sharedPreferencesRepository
            }

            Source.ACCOUNT_GO_FEATURE -> {
                goFeatureRepository
            }
        }
    }

    /**
     * localOnly configs skip the membership lookup and always read shared preferences under the
     * plain key.
     */
    private fun getProvider(config: FlagConfig): RemoteConfigRepository =
        if (config.localOnly) sharedPreferencesRepository else getProvider(config.key)

    companion object
    {
        private const val LABS_PREFIX = "labs_"

        const val SHARED_PREFERENCES_NAME = "test_features"

        // Builds fresh repositories on each call. The account is fixed at construction, so a
        // different account needs a new FlagProvider.
        fun defaultInstance(context: Context, account: Account?): FlagProvider =
            FlagProvider(
                firebaseRepository = FirebaseRemoteConfigRepository(),
                launchDarklyRepository = LaunchDarklyRemoteConfigRepository(),
                sharedPreferencesRepository = SharedPreferencesRepository(
                    context.getSharedPreferences(
                        SHARED_PREFERENCES_NAME,
                        Context.MODE_PRIVATE
                    )
                ),
                accountFeatureRepository = AccountFeaturesRepository(account),
                goFeatureRepository = GoFeaturesRepository(account)
            )

        // LABS_PREFIX already ends in an underscore and the template adds another, so
        // getLabsKey("dark") returns "labs__dark". Stored labs entries and the source() checks
        // depend on this exact form.
        fun getLabsKey(key: String): String {
            return "${LABS_PREFIX}_${key}"
        }
    }
}
