package com.cysavik.live.tv.tool.stack.filter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import api.ApiClient;
import api.ApiClient2;
import server.StandInServer;
import util.AppConstants;

/**
 * Test helper: launches the app at SplashActivity against the stand-in server serving a given
 * config, as a run does, and waits for the config answer.
 */
public final class SplashLaunch {
    public static StandInServer server;

    /** Changes to the sample config's app entry and "common" entry. */
    public interface Edit {
        void apply(JSONObject app, JSONObject common) throws JSONException;
    }

    /** The sample config text, changed by edit. */
    public static String sample(Edit edit) throws Exception {
        JSONArray config = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/server/sample-config.json")), StandardCharsets.UTF_8));
        edit.apply(config.getJSONObject(0).getJSONObject("worldcup.live.tv"), config.getJSONObject(0).getJSONObject("common"));
        return config.toString();
    }

    /**
     * Serves the config text (null: the server is down), starts SplashActivity and waits until the
     * config request is answered.
     */
    public static SplashActivity launch(String configText) {
        stop();
        server = new StandInServer(configText, null);
        String base = server.start();
        if (configText == null) {
            stop();
        }
        Context app = RuntimeEnvironment.getApplication();
        AppConstants.saveString(app, "config_url", base + "config");
        AppConstants.saveString(app, "ads_base_url", base);
        // The clients are built once per process; a new server needs new ones.
        ApiClient.retrofit = null;
        ApiClient2.retrofit = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        pump(() -> splash.configFinished);
        return splash;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Runs the main looper until the condition holds or 10 s pass. The clock moves on with real
     * time, so delayed messages (e.g. Picasso's batched delivery) are handled.
     */
    public static void pump(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The last PROCESS_RESPONSE broadcast. */
    public static Intent processResponse() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("com.bramerel.frame.PROCESS_RESPONSE".equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    /** The texts of all TextViews under view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
