// Stand-in for the Fullstory Android SDK's com.fullstory.FS (session replay), which no registry serves.
// No session is recorded: the instrumentation hooks do the plain Android work they wrap, and session
// queries answer that there is no session.
package com.fullstory;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public class FS {
    private static final String TAG = "FS";
    private static volatile boolean running = false;
    private static volatile FSOnReadyListener readyListener;

    public enum LogLevel { LOG, DEBUG, INFO, WARN, ERROR, OFF }

    public static void init(Context application, Context base) {
        running = true;
    }

    /**
     * Calls the ready listener at once, on the calling thread, while the Fullstory SDK calls it
     * later, once a session has started.
     */
    public static void restart() {
        running = true;
        FSOnReadyListener listener = readyListener;
        if (listener != null) listener.onReady();
    }

    public static void shutdown() {
        running = false;
    }

    public static void setReadyListener(FSOnReadyListener listener) {
        readyListener = listener;
    }

    /** No session is recorded by this stand-in, so there is no session URL. */
    public static String getCurrentSessionURL() {
        return null;
    }

    /**
     * Does nothing here, while the Fullstory SDK attaches the uid and user variables to the
     * session.
     */
    public static void identify(String uid, Map<String, ?> userVars) {
    }

    public static void anonymize() {
    }

    public static void log(LogLevel level, String message) {
        switch (level) {
            case OFF: return;
            case ERROR: Log.e(TAG, message); return;
            case WARN: Log.w(TAG, message); return;
            case INFO: Log.i(TAG, message); return;
            case DEBUG: Log.d(TAG, message); return;
            default: Log.v(TAG, message);
        }
    }

    public static int log_d(String tag, String message) {
        return Log.d(tag, message);
    }

    public static void addClass(View view, String className) {
    }

    public static void addClasses(View view, List<String> classNames) {
    }

    public static void unmask(View view) {
    }

    public static void trackWebView(WebView webView) {
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public static void okhttp_addInterceptors(OkHttpClient.Builder builder) {
    }

    public static URLConnection urlconnection_wrapInstance(URLConnection connection) {
        return connection;
    }

    public static void Resources_setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static Drawable Resources_getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    public static Thread.UncaughtExceptionHandler getDefaultUncaughtExceptionHandler() {
        return Thread.getDefaultUncaughtExceptionHandler();
    }

    public static void setDefaultUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }
}
