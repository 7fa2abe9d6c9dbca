/*
 * Sets up app-wide state when the Android process starts: it records the package name and version,
 * reads a JSON channel config from the asset channelsy.txt, and copies its appid and platflag into
 * the public static ad and platform fields. Only then does it initialize the MCApiFactory API.
 */
package com.cocos.game;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.weldatra.open.MCApiFactory;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class App extends Application {
    public static boolean mIsInitedCocosJs = false;

    public static String mGMAdAppId = "YOUR_GM_AD_APP_ID";
    public static String mGMAdAppName = "暴走梦幻";
    public static String mPackageName = "";
    public static String mPlatFlag = "xigu_release";
    public static String mVersionName = "";
    public static String mChannelConfigStr = "";

    public static Application mContext;
    public static ChannelModel mChannelConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must be set before getVersionName runs, because that method reads App.mContext
        // rather than this.
        mContext = this;
        mPackageName = getPackageName();
        mVersionName = getVersionName();

        // This must run before initPlatFlag, which dereferences mChannelConfig and copies its
        // fields.
        mChannelConfig = getAssetChannel();
        initPlatFlag();

        MCApiFactory.getMCApi().initApplication(this);
    }

    private void initPlatFlag() {
        mGMAdAppId = mChannelConfig.getAppid();
        mGMAdAppName = "暴走梦幻";
        mPlatFlag = mChannelConfig.getPlatflag();
    }

    /**
     * Always returns a non-null ChannelModel. If the asset is missing or unreadable, its fields
     * are left as the ChannelModel constructor set them.
     */
    public ChannelModel getAssetChannel() {
        Log.i("xigu", "读取channelsy.txt");
        ChannelModel channel = new ChannelModel();
        try {
            InputStream is = getAssets().open("channelsy.txt");

            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);

            is.close();

            // Decodes the bytes with the platform default charset.
            String result = new String(buffer);

            mChannelConfigStr = result;
            Log.i("xigu", "channelsy.txt:" + result);

            try {
                JSONObject jObject = new JSONObject(result);
                // getString throws on a missing key, so the setters after that key are skipped
                // while the earlier ones keep their values.
                channel.setChannel(jObject.getString("channel"));
                channel.setAppid(jObject.getString("appid"));
                channel.setAppadid(jObject.getString("appadid"));
                channel.setReyunid(jObject.getString("reyunid"));
                channel.setReyunchannel(jObject.getString("reyunchannel"));
                channel.setPlatflag(jObject.getString("platflag"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    public String getVersionName() {
        // 获取packagemanager的实例
        String version = "0.2";
        try {
            Context context = App.mContext;
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // If the lookup throws, the default "0.2" is returned.
            version = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
