// Stand-in for the LaunchDarkly Android client SDK's com.launchdarkly.sdk.android.LDClient, which no
// registry serves (the shared com.launchdarkly.sdk classes come from launchdarkly-java-sdk-common).
// It never reaches LaunchDarkly's servers: the client runs offline with no flag values, so every
// variation answers the caller's default, as the real client does before any flags arrive.
package com.launchdarkly.sdk.android;

import android.app.Application;

import com.launchdarkly.sdk.EvaluationDetail;
import com.launchdarkly.sdk.EvaluationReason;
import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

public class LDClient implements Closeable {
    private static volatile LDClient instance;

    private final LDConfig config;
    private volatile LDContext context;
    private volatile boolean closed = false;
    private final List<LDAllFlagsListener> allFlagsListeners = new CopyOnWriteArrayList<>();

    private LDClient(LDConfig config, LDContext context) {
        this.config = config;
        this.context = context;
    }

    public static Future<LDClient> init(Application application, LDConfig config, LDContext context) {
        return CompletableFuture.completedFuture(init(application, config, context, 0));
    }

    public static synchronized LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        if (instance == null || instance.closed) {
            instance = new LDClient(config, context);
        }
        return instance;
    }

    public static LDClient get() throws LaunchDarklyException {
        LDClient client = instance;
        if (client == null) throw new LaunchDarklyException("LDClient.get() called before init()");
        return client;
    }

    public static LDClient getForMobileKey(String keyName) throws LaunchDarklyException {
        LDClient client = get();
        if (!keyName.equals(LDConfig.primaryEnvironmentName) && !client.config.getSecondaryMobileKeys().containsKey(keyName)) {
            throw new LaunchDarklyException("No environment found for key name " + keyName);
        }
        return client;
    }

    public Future<Void> identify(LDContext context) {
        this.context = context;
        return CompletableFuture.completedFuture(null);
    }

    public boolean isInitialized() {
        return !closed;
    }

    public boolean boolVariation(String key, boolean defaultValue) {
        return defaultValue;
    }

    /** No flag values are held, so the detail says the flag was not found, as the offline client does. */
    public EvaluationDetail<Boolean> boolVariationDetail(String key, boolean defaultValue) {
        return EvaluationDetail.fromValue(defaultValue, EvaluationDetail.NO_VARIATION,
                EvaluationReason.error(EvaluationReason.ErrorKind.FLAG_NOT_FOUND));
    }

    public int intVariation(String key, int defaultValue) {
        return defaultValue;
    }

    public double doubleVariation(String key, double defaultValue) {
        return defaultValue;
    }

    public String stringVariation(String key, String defaultValue) {
        return defaultValue;
    }

    public LDValue jsonValueVariation(String key, LDValue defaultValue) {
        return LDValue.normalize(defaultValue);
    }

    public Map<String, LDValue> allFlags() {
        return Collections.emptyMap();
    }

    public ConnectionInformation getConnectionInformation() {
        return new ConnectionInformation(closed ? ConnectionInformation.ConnectionMode.SHUTDOWN : ConnectionInformation.ConnectionMode.OFFLINE);
    }

    public void registerAllFlagsListener(LDAllFlagsListener listener) {
        allFlagsListeners.add(listener);
    }

    public void unregisterAllFlagsListener(LDAllFlagsListener listener) {
        allFlagsListeners.remove(listener);
    }

    @Override
    public void close() throws IOException {
        closed = true;
        allFlagsListeners.clear();
        synchronized (LDClient.class) {
            if (instance == this) instance = null;
        }
    }
}
