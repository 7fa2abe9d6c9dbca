// Replacement for the auto-update library's checker: reads the release JSON at the configured URL and
// compares its version code with the installed one. Its dialog, download and install are not rebuilt.
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.content.Context;
import android.util.Log;

import com.cretin.www.cretinautoupdatelibrary.interfaces.AppUpdateInfoListener;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateEntity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AppUpdateUtils {

    private static final String TAG = "AppUpdateUtils";
    private static final AppUpdateUtils instance = new AppUpdateUtils();

    private Context context;
    private UpdateConfig config;
    private AppUpdateInfoListener listener;

    public static void init(Context context, UpdateConfig config) {
        instance.context = context;
        instance.config = config;
    }

    public static AppUpdateUtils getInstance() {
        return instance;
    }

    public AppUpdateUtils addAppUpdateInfoListener(AppUpdateInfoListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Reads and answers on the caller's thread before returning, unlike the library's background
     * check; a failed read only logs, and the listener is never called.
     */
    public void checkUpdate() {
        UpdateEntity model = config.getModelClass();
        try (InputStream in = new URL(config.getBaseUrl()).openStream()) {
            model.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            listener.isLatestVersion(model.getVersionCode() <= installed);
        } catch (Exception e) {
            Log.e(TAG, "release JSON not read: " + config.getBaseUrl(), e);
        }
    }
}
