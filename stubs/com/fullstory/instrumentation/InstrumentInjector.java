// Stand-in for the Fullstory Android SDK's bytecode-instrumentation hooks
// (com.fullstory.instrumentation.InstrumentInjector), which no registry serves. Each hook does the
// plain work it wraps.
package com.fullstory.instrumentation;

import android.util.Log;

import okhttp3.OkHttpClient;

public final class InstrumentInjector {
    private InstrumentInjector() {}

    public static int log_e(String tag, String message) {
        return Log.e(tag, message);
    }

    public static void okhttp_addNetworkInterceptor(OkHttpClient.Builder builder) {
    }
}
