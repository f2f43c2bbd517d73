package com.cysavik.live.tv.tool.stack.filter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cysavik.live.tv.controller.active.HomeActivity;
import com.cysavik.live.tv.mapping.listener.gallery.ChannelItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import api.ApiClient;
import app.ui.SplashCallback;
import update.RemoteConfigTask;
import update.SplashUpdateCallback;
import update.UpdateHelper;
import util.AppConstants;

import worldcup.live.tv.R;

/**
 * The launcher. It fetches the remote config, shows the update step the config asks for and then
 * opens HomeActivity with the config's channel lists.
 */
public class SplashActivity extends Activity {
    /** Set by the update step when the app may go on to Home. */
    public boolean canProceed;
    /** Set when the config request has been answered, well or not. */
    public boolean configFinished;
    public boolean configFailed;
    /** True only while the screen is resumed. */
    public boolean canShowDialog;
    public ArrayList<ChannelItem> channelsData = new ArrayList<>();
    public ArrayList<ChannelItem> popularData = new ArrayList<>();
    // Whether the config had finished when the screen was last paused
    private boolean finishedBeforePause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        setContentView(title);

        String configUrl = setting("config_url", R.string.config_url);
        ApiClient.baseUrl = setting("ads_base_url", R.string.ads_base_url);
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        UpdateHelper helper = new UpdateHelper();
        helper.callback = new SplashUpdateCallback(this);
        new RemoteConfigTask(helper, this, configUrl, versionCode).run();
    }

    // A saved server setting, else the app's default
    private String setting(String key, int defaultRes) {
        String value = AppConstants.getString(this, key);
        return value.isEmpty() ? getString(defaultRes) : value;
    }

    @Override
    protected void onResume() {
        super.onResume();
        canShowDialog = true;
        // The config finished while the screen was paused: its update step is shown now.
        if (configFinished && !finishedBeforePause && !configFailed && !isFinishing()) {
            UpdateHelper.showUpdateDialog(this, new SplashCallback(this, 1));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        canShowDialog = false;
        finishedBeforePause = configFinished;
    }

    /** Opens HomeActivity with the channel lists once the app may go on. */
    public void proceed() {
        if (!canProceed) {
            return;
        }
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putParcelableArrayListExtra("CHANNEL", channelsData);
        intent.putParcelableArrayListExtra("POPULAR", popularData);
        startActivity(intent);
        finish();
    }

    /** Goes on to Home without the lists after the config request failed. */
    public void continueLaunch() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /** The channels in the array under key of the app entry; empty when the key is missing. */
    public static ArrayList<ChannelItem> parseItems(Activity activity, JSONObject appEntry, String key) throws JSONException {
        ArrayList<ChannelItem> items = new ArrayList<>();
        JSONArray array = appEntry.optJSONArray(key);
        if (array == null) {
            return items;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            items.add(new ChannelItem(item.optString("name"), item.optString("logo"), item.optString("link")));
        }
        return items;
    }
}
