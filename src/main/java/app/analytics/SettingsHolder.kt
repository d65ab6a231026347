package app.analytics

import preferences.FeatureFlagProvider

/**
 * Only exposes the feature-flag provider passed in, as preferencesStore.
 */
class SettingsHolder(val preferencesStore: FeatureFlagProvider)
