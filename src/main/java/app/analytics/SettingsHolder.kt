/*
 * Holds a feature flag provider, exposed as preferencesStore, with no behavior.
 */
package app.analytics

import app.featureflags.FeatureFlagProvider

class SettingsHolder(val preferencesStore: FeatureFlagProvider)
