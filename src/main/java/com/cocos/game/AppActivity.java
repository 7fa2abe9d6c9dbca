/*
 * Hosts the Cocos game on Android and connects its script side to the login SDK (MCApiFactory),
 * the reward-video AdRewardManager and the Tracking analytics SDK. The script calls static entry
 * points such as login, showAd and sendReYunEvent, which reach the instance through the static app
 * field and run on the UI thread. Results go back by evaluating GameBridge.fromJave("tag:value")
 * on the game thread. Login may be requested before or after the login SDK's init finishes: the
 * canlogin and xiguInit flags let whichever comes second start it, and onStart retries. Ad,
 * tracking and listener setup wait for that init callback, and each overridden lifecycle method
 * forwards to SDKWrapper.
 */
package com.cocos.game;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ads.demo.config.GMAdManagerHolder;
import com.ads.demo.manager.AdRewardManager;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.service.SDKWrapper;
import com.weldatra.open.AuthenticationResult;
import com.weldatra.open.GPExitResult;
import com.weldatra.open.GPUserResult;
import com.weldatra.open.IGPExitObsv;
import com.weldatra.open.IGPSDKInitObsv;
import com.weldatra.open.IGPUserObsv;
import com.weldatra.open.LogoutCallback;
import com.weldatra.open.MCApiFactory;
import com.weldatra.open.PayCallback;
import com.weldatra.open.RealNameAuthenticationCallback;
import com.weldatra.open.UploadRoleCallBack;
import com.reyun.tracking.sdk.InitParameters;
import com.reyun.tracking.sdk.Tracking;

import java.util.HashMap;
import java.util.Map;

public class AppActivity extends CocosActivity {

    public static final String TAG = "video";
    private static final String TAGXIGU = "xigu";
    /**
     * Set in onCreate; the static bridge methods dereference it, so calling them before the
     * activity is created throws a NullPointerException.
     */
    public static AppActivity app;
    private String userId = ""; // 获取服务端userId
    private String token = ""; // 获取服务端token
    private String extra_param;
    /**
     * Nanosecond timestamp taken in onCreate; onDestroy reports the elapsed difference to Tracking
     * as the app duration.
     */
    private long startTime;
    /**
     * Ad unit of the latest preload or show request; the listeners pass it to Tracking.setAdShow.
     */
    private String _adUnitId;
    /**
     * Becomes true once the login SDK's init callback fires; login() and onStart start login only
     * after that.
     */
    private boolean xiguInit;
    /**
     * Set when the script calls login(); lets onInitFinish and onStart start a login that was
     * asked for before init finished.
     */
    private boolean canlogin;
    /**
     * True only for a load started by onShowAd, so the cached callback shows the ad at once; a
     * preload leaves it false and only fills the cache.
     */
    private boolean mIsLoadedAndShow;
    /**
     * Set by the load and cache callbacks, cleared before each new load and after each show, so
     * showRewardAd plays one load at most once.
     */
    private boolean mLoadSuccess;
    private AdRewardManager mAdRewardManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.shared().init(this);
        // Must be assigned before xiguInit, because onInitFinish passes app to startlogin.
        app = this;
        xiguInit();
        startTime = System.nanoTime();
    }

    /**
     * Besides returning the package name, version name and Updater.IsLatestVersion joined by
     * colons, it sets App.mIsInitedCocosJs as a side effect, so the first call from the script
     * marks the script side as running.
     */
    public static String getNativeInfo() {
        App.mIsInitedCocosJs = true;
        String ret = App.mPackageName + ":" + App.mVersionName + ":" + Updater.IsLatestVersion;
        Log.i(TAG, "--------------getNativeInfo:" + ret);
        return ret;
    }

    public static String getChannelInfo() {
        Log.i(TAG, "--------------getChannelInfo:" + App.mChannelConfigStr);
        return App.mChannelConfigStr;
    }

    /**
     * The login, logout and real-name callbacks are registered before init, so they are in place
     * when the SDK reports. Tracking and ad setup run inside onInitFinish whatever code it
     * reports, since the code argument is not checked; initReyunSdk also reads the oaid from this
     * SDK.
     */
    private void xiguInit() {
        MCApiFactory.getMCApi().setLoginCallback(loginCallback);
        MCApiFactory.getMCApi().initLogoutCallback(logoutCallback);
        MCApiFactory.getMCApi().initRealNameAuthenticationCallback(authenticationCallback);

        MCApiFactory.getMCApi().init(this, true, new IGPSDKInitObsv() {
            @Override
            public void onInitFinish(int code) {
                Log.i(TAGXIGU, "onInitFinish");
                xiguInit = true;
                // If the game called login() before init finished, this is where that login
                // actually starts.
                if (canlogin) {
                    MCApiFactory.getMCApi().startlogin(app);
                }
                initReyunSdk("onInitFinish");
                GMAdManagerHolder.init(App.mContext);
                // Order matters: initAdLoader creates mAdRewardManager, which onPreLoadAd needs
                // right after, and initListener builds the listeners that showRewardAd attaches
                // later.
                initAdLoader();
                initListener();
                onPreLoadAd(App.mChannelConfig.getAppadid());
            }
        });
    }

    /**
     * Runs on the UI thread through app and replaces the primary clip with plain text labelled
     * "kk".
     */
    public static void setClipboardData(final String text) {
        app.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        ClipboardManager clip = (ClipboardManager) app.getSystemService(CLIPBOARD_SERVICE);
                        ClipData myclip = ClipData.newPlainText("kk", text);
                        clip.setPrimaryClip(myclip);
                    }
                });
    }

    /**
     * Reports a reward-video outcome to the script: for res "1" the game thread evaluates
     * GameBridge.fromJave("videoComplet:1"). The value is placed between double quotes as is, so
     * it must not contain a quote or backslash. The listeners send "1" for a verified reward, "0"
     * for an error in the first play and "2" for an error in the play-again run.
     */
    public void onVideoComplet(String res) {
        CocosHelper.runOnGameThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Log.d("视频回调", res);
                        String str = "videoComplet:" + res;
                        String quotedString = "\"" + str + "\"";
                        String script = "GameBridge.fromJave(" + quotedString + ")";
                        CocosJavascriptJavaBridge.evalString(script);
                    }
                });
    }

    /**
     * Tracks the show with status "1" at once on the calling thread, then sends
     * "videoShow:<preEcpm>" to the script. The eCPM is read from the manager's current ad when the
     * game-thread task runs, not at the moment of the show.
     */
    public void onVideoShow() {
        Tracking.setAdShow("csj", _adUnitId, "1");
        CocosHelper.runOnGameThread(
                new Runnable() {
                    @Override
                    public void run() {
                        String str = "videoShow:" + mAdRewardManager.getGMRewardAd().getShowEcpm().getPreEcpm();
                        String quotedString = "\"" + str + "\"";
                        String script = "GameBridge.fromJave(" + quotedString + ")";
                        CocosJavascriptJavaBridge.evalString(script);
                    }
                });
    }

    private GMRewardedAdListener mGMRewardedAdListener;
    private GMRewardedAdListener mGMRewardedPlayAgainListener;

    /**
     * Builds the two listeners that showRewardAd attaches to every ad, one for the normal play and
     * one for the play-again run. Both forward shows and verified rewards the same way but differ
     * on errors: the first sends "0" and tracks status "2" on a video error, the second sends "2"
     * on a video error and tracks status "2" only when a show fails with a non-null error.
     */
    public void initListener() {

        mGMRewardedAdListener =
                new GMRewardedAdListener() {
                    // 广告展示
                    @Override
                    public void onRewardedAdShow() {
                        onVideoShow();
                    }

                    // 激励视频广告关闭回调
                    @Override
                    public void onRewardedAdClosed() {
                        Log.d("bbbbbbbbbbb", "eee");
                    }

                    // 激励视频发生错误
                    @Override
                    public void onVideoError() {
                        onVideoComplet("0");
                        Tracking.setAdShow("csj", _adUnitId, "2");
                    }

                    // 激励视频的奖励判定回调
                    @Override
                    public void onRewardVerify(RewardItem rewardItem) {
                        // The reward is reported from this verify callback, not from
                        // onVideoComplete, which does nothing here.
                        onVideoComplet("1");
                    }

                    @Override
                    public void onSkippedVideo() {}

                    @Override
                    public void onVideoComplete() {}

                    @Override
                    public void onRewardClick() {}

                    @Override
                    public void onRewardedAdShowFail(AdError adError) {}};

        mGMRewardedPlayAgainListener =
                new GMRewardedAdListener() {
                    @Override
                    public void onRewardedAdShow() {
                        onVideoShow();
                    }

                    // 激励视频展示失败回调
                    @Override
                    public void onRewardedAdShowFail(AdError adError) {
                        // A null error is ignored and nothing is tracked.
                        if (adError == null) return;
                        Tracking.setAdShow("csj", _adUnitId, "2");
                    }

                    @Override
                    public void onVideoError() {
                        onVideoComplet("2");
                    }

                    @Override
                    public void onRewardVerify(RewardItem rewardItem) {
                        onVideoComplet("1");
                    }

                    @Override
                    public void onSkippedVideo() {}

                    @Override
                    public void onRewardClick() {}

                    @Override
                    public void onRewardedAdClosed() {}

                    @Override
                    public void onVideoComplete() {}
                };
    }

    /**
     * Creates the single AdRewardManager whose callbacks drive the load state: onRewardVideoAdLoad
     * marks the load done, onRewardVideoCached does the same and plays the ad when the request
     * came from onShowAd, and a failure clears mLoadSuccess without telling the script.
     */
    public void initAdLoader() {
        mAdRewardManager =
                new AdRewardManager(
                        this,
                        new GMRewardedAdLoadCallback() {
                            @Override
                            public void onRewardVideoCached() {
                                Log.d(TAG, "LOAD----------------------------------------");
                                //回调播放
                                mLoadSuccess = true;
                                // Playback is started only from this cached callback;
                                // onRewardVideoAdLoad sets the flag but does not show.
                                if (mIsLoadedAndShow) {
                                    showRewardAd();
                                }
                            }

                            @Override
                            public void onRewardVideoAdLoad() {
                                mLoadSuccess = true;
                                mAdRewardManager.printLoadAdInfo();
                                mAdRewardManager.printLoadFailAdnInfo();
                            }

                            @Override
                            public void onRewardVideoLoadFail(AdError adError) {
                                Log.d(TAG, "loadFail----------------------------------------");
                                mLoadSuccess = false;
                                mAdRewardManager.printLoadFailAdnInfo();
                            }
                        });
    }

    /**
     * Starts a background load for adUnitId without showing it and remembers the unit for
     * tracking. A later onShowAd calls loadAdWithCallback again rather than playing this load
     * directly.
     */
    public void onPreLoadAd(String adUnitId) {
        _adUnitId = adUnitId;
        mLoadSuccess = false;
        mIsLoadedAndShow = false;
        mAdRewardManager.loadAdWithCallback(adUnitId, 1);
    }

    /**
     * Show request from the script: it clears mLoadSuccess so showRewardAd plays only after this
     * load's callback, sets mIsLoadedAndShow and loads; playback happens in onRewardVideoCached.
     */
    public void onShowAd(String adUnitId) {
        _adUnitId = adUnitId;
        Log.d("video", adUnitId);
        // 加载完成并缓存后在回调中播放
        mLoadSuccess = false;
        mIsLoadedAndShow = true;
        mAdRewardManager.loadAdWithCallback(adUnitId, 1);
    }

    /**
     * Plays only when a load has succeeded and the manager's ad exists and reports ready;
     * otherwise it does nothing and the script gets no result. Both listeners are attached just
     * before each show, and mLoadSuccess is cleared afterwards so the same load is not shown
     * twice.
     */
    private void showRewardAd() {
        if (mLoadSuccess
                && mAdRewardManager != null
                && mAdRewardManager.getGMRewardAd() != null
                && mAdRewardManager.getGMRewardAd().isReady()) {
            mAdRewardManager.getGMRewardAd().setRewardAdListener(mGMRewardedAdListener);
            mAdRewardManager
                    .getGMRewardAd()
                    .setRewardPlayAgainListener(mGMRewardedPlayAgainListener);
            mAdRewardManager.getGMRewardAd().showRewardAd(this);
            mLoadSuccess = false;
        }
    }

    /**
     * Resume, pause, stop, destroy and activity results are forwarded to both SDKWrapper and the
     * login SDK; the other lifecycle callbacks go only to SDKWrapper.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.shared().onResume();
        MCApiFactory.getMCApi().onResume(app);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.shared().onPause();
        MCApiFactory.getMCApi().onPause(app);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the task's root instance tears down the SDKs; a non-root AppActivity being
        // destroyed leaves them running.
        if (!isTaskRoot()) {
            return;
        }
        // The duration is in nanoseconds since onCreate, for example 90 seconds of use gives
        // 90000000000.
        Tracking.setAppDuration(System.nanoTime() - startTime);
        SDKWrapper.shared().onDestroy();
        // Null when the activity ends before the login SDK's init finishes.
        if (mAdRewardManager != null) {
            mAdRewardManager.destroy();
        }
        mAdRewardManager = null;
        MCApiFactory.getMCApi().onDestroy();
        Tracking.exitSdk();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.shared().onActivityResult(requestCode, resultCode, data);
        MCApiFactory.getMCApi().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.shared().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.shared().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.shared().onStop();
        MCApiFactory.getMCApi().onStop(app);
    }

    @Override
    public void onBackPressed() {
        // SDKWrapper sees the press before super, which by default finishes the activity.
        SDKWrapper.shared().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.shared().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.shared().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.shared().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        // SDKWrapper hears of the start before the engine, then the update check runs and a login
        // retry is posted to the UI thread.
        SDKWrapper.shared().onStart();
        super.onStart();
        StartUpdateApk();
        // The retry starts login only when init is done, the game has asked for login and the SDK
        // reports no logged-in user, so coming back to the foreground starts login again if it had
        // not completed.
        app.runOnUiThread(
                new Runnable() {
                    public void run() {
                        if (!xiguInit) {
                            return;
                        }
                        if (!canlogin) {
                            return;
                        }
                        if (MCApiFactory.getMCApi().isLogin()) {
                            return;
                        }
                        Log.i(TAGXIGU, "onStart 调起xigu登录");
                        MCApiFactory.getMCApi().getLoginCallback();
                        MCApiFactory.getMCApi().startlogin(app);
                    }
                });
    }

    public void StartUpdateApk() {
        Updater.getInstance().StartUpdateApk();
    }

    @Override
    public void onLowMemory() {
        SDKWrapper.shared().onLowMemory();
        super.onLowMemory();
    }

    /**
     * Script entry point; onShowAd is posted to the UI thread through app.
     */
    public static void showAd(String adUnitId) {
        app.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        app.onShowAd(adUnitId);
                    }
                });
    }

    /**
     * Records that the game wants to log in and starts login at once if init already finished;
     * otherwise onInitFinish or onStart starts it later.
     */
    public static void login() {
        Log.d(TAGXIGU, "start" + " login ");
        app.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        app.canlogin = true;
                        if (app.xiguInit) {
                            Log.i(TAGXIGU, "game 调起xigu登录框");
                            MCApiFactory.getMCApi().startlogin(app);
                        }
                    }
                });
    }

    /**
     * Only asks the SDK to log out; logoutCallback, registered in xiguInit, is where a result of
     * "1" resets the session.
     */
    public static void loginout() {
        Log.d(TAG, "loginout: ");
        app.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        MCApiFactory.getMCApi().loginout(app);
                    }
                });
    }

    /**
     * Builds an intent whose data is a fixed URI prefix with key appended as is, so key must
     * already be URL-safe. If no app handles the URI, the exception from startActivity is
     * swallowed and nothing happens.
     */
    public static void joinQQGroup(final String key) {
        app.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.setData(
                                Uri.parse(
                                        "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"
                                                + key));
                        try {
                            app.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * On error code 1 it stores the account number, token and extra parameter, then sends them to
     * the game through onLogin only when the age status is 2 or 3. Other statuses keep the
     * credentials but send nothing, so only authenticationCallback can call onLogin for them
     * later. Code -1 is logged; any other code is ignored.
     */
    private IGPUserObsv loginCallback =
            new IGPUserObsv() {
                @Override
                public void onFinish(GPUserResult result) {
                    final int errCode = result.getmErrCode();

                    switch (errCode) {
                            // 登录成功
                        case 1:
                            {
                                // account 为游戏用户系统唯一标识
                                userId = result.getAccountNo();
                                token = result.getToken();
                                final int ageStatus = result.getAgeStatus();
                                result.getBirthday();
                                extra_param = result.getExtra_param();
                                switch (ageStatus) {
                                    case 2:
                                        onLogin();
                                        break;
                                    case 3:
                                        onLogin();
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            }
                        case -1:
                            Log.e(TAG, "sdk登录回调：登录失败");
                            return;
                    }
                }
            };
    // 实名认证回调
    private RealNameAuthenticationCallback authenticationCallback =
            new RealNameAuthenticationCallback() {
                @Override
                public void authenticationResult(AuthenticationResult result) {
                    // 防沉迷实名认证状态信息
                    int ageStatus = AuthenticationResult.AgeStatus;
                    // 该玩家生日
                    String birthday = AuthenticationResult.UserBirthday;
                    Log.d("实名认证=", "" + ageStatus);
                    switch (ageStatus) {
                        case 2:
                        case 3:
                            Log.i(
                                    TAG,
                                    "sdk实名认证回调：成功在sdk内进行了实名认证，且已满18周岁，现在游戏可以对该玩家解除相关防沉迷限制,该玩家生日为："
                                            + birthday);
                            onLogin();
                            break;
                        default:
                            break;
                    }
                }
            };
    // 支付回调
    private PayCallback payCallback =
            new PayCallback() {
                @Override
                public void callback(String msg) {
                    if (TextUtils.isEmpty(msg)) {
                        return;
                    }
                    Log.w(TAG, msg);
                    // msg 为 "0" 时支付成功
                    if ("0".equals(msg)) {
                        Log.i(TAG, "sdk支付回调：支付成功");
                    } else {
                        Log.e(TAG, "sdk支付回调：支付失败");
                    }
                }
            };
    // 上传角色回调
    private UploadRoleCallBack uploadRoleCallBack =
            new UploadRoleCallBack() {

                @Override
                public void onUploadComplete(String msg) {
                    // msg 为 "1" 时上传成功
                    if ("1".equals(msg)) {
                        Log.i(TAG, "sdk上传角色回调：上传角色成功");
                    } else {
                        Log.e(TAG, "sdk上传角色回调：上传角色失败");
                    }
                }
            };
    // 注销回调
    private LogoutCallback logoutCallback =
            new LogoutCallback() {
                @Override
                public void logoutResult(String msg) {
                    if (TextUtils.isEmpty(msg)) {
                        return;
                    }
                    if ("1".equals(msg)) {
                        Log.i(TAG, "sdk注销回调：注销成功");
                        onGameExit();
                        userId = "";
                        token = "";
                        MCApiFactory.getMCApi().stopFloating(app);
                        MCApiFactory.getMCApi().startlogin(app);
                    } else {
                        Log.e(TAG, "sdk注销回调：注销失败");
                    }
                }
            };
    // 退出回调
    private IGPExitObsv mExitObsv =
            new IGPExitObsv() {
                @Override
                public void onExitFinish(GPExitResult result) {
                    if (result.mResultCode == 1) {
                        // 点击确认退出按钮
                        Log.i(TAG, "退出回调:点击了退出程序确认弹窗中确定按钮");
                        MCApiFactory.getMCApi().stopFloating(app);
                        finish();
                        System.exit(0);
                    }
                }
            };

    /**
     * Guards initReyunSdk against a second call. It is set before Tracking is initialised, so an
     * init that throws is not retried.
     */
    private Boolean isInitedReyunSdk = false;

    /**
     * The from label and the oaid go only into the log; app key and channel come from
     * App.mChannelConfig, and Tracking debug mode is switched on before init.
     */
    public void initReyunSdk(String from) {

        if (isInitedReyunSdk) return;
        String deviceOAID = MCApiFactory.getMCApi().oaid();

        isInitedReyunSdk = true;
        Log.d("Tracking", "reyun init [" + from + "] oaid:" + deviceOAID);

        InitParameters initParameter = new InitParameters();
        initParameter.appKey = App.mChannelConfig.getReyunid();
        initParameter.channelId = App.mChannelConfig.getReyunchannel();
        Tracking.setDebugMode(true);
        Tracking.initWithKeyAndChannelId(App.mContext, initParameter);
    }

    /**
     * Does nothing unless both userId and token are non-empty. Otherwise it reports the login to
     * Tracking and sends "accCallBack:<userId>:<token>" to the script, so account abc with token
     * t1 becomes GameBridge.fromJave("accCallBack:abc:t1"). The fields are read again when the
     * game-thread task runs.
     */
    public void onLogin() {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) return;

        Tracking.setLoginSuccessBusiness(userId);
        CocosHelper.runOnGameThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Log.d("userid", userId);
                        String str = "accCallBack:" + userId + ":" + token;
                        String quotedString = "\"" + str + "\"";
                        String script = "GameBridge.fromJave(" + quotedString + ")";
                        CocosJavascriptJavaBridge.evalString(script);
                    }
                });
    }

    /**
     * Sends the fixed message "gamePause" to the script on the game thread.
     */
    public void gamePause() {
        CocosHelper.runOnGameThread(
                new Runnable() {
                    @Override
                    public void run() {
                        String script = "GameBridge.fromJave(" + "\"gamePause\"" + ")";
                        CocosJavascriptJavaBridge.evalString(script);
                    }
                });
    }

    /**
     * Sends "gameExit" to the script; logoutCallback calls it before clearing the credentials.
     */
    public void onGameExit() {
        CocosHelper.runOnGameThread(
                new Runnable() {
                    @Override
                    public void run() {
                        String script = "GameBridge.fromJave(" + "\"gameExit\"" + ")";
                        CocosJavascriptJavaBridge.evalString(script);
                    }
                });
    }

    /**
     * Registers with whatever userId is stored when the UI-thread task runs, which is empty if no
     * login has succeeded yet.
     */
    public static void onRegistered() {
        AppActivity.app.runOnUiThread(
                () -> {
                    Tracking.setRegisterWithAccountID(AppActivity.app.userId);
                });
    }

    // 每个字符对应一个要上报的热云事件
    public static void sendReYunEvent(String eventStr) {
        // Characters are handled in order, so "13" sends event_1 with param1 5 and then event_3
        // with param1 15. A repeated character sends its event again, and characters other than 1
        // to 6 are skipped. Events 4 to 6 also carry param2.
        AppActivity.app.runOnUiThread(
                () -> {
                    for (int i = 0; i < eventStr.length(); i++) {
                        char c = eventStr.charAt(i);
                        switch (String.valueOf(c)) {
                            case "1":
                                {
                                    Map<String, Object> params = new HashMap<String, Object>();
                                    params.put("param1", 5); // 整型
                                    Tracking.setEvent("event_1", params);
                                }
                                break;
                            case "2":
                                {
                                    Map<String, Object> params = new HashMap<String, Object>();
                                    params.put("param1", 10); // 整型
                                    Tracking.setEvent("event_2", params);
                                }
                                break;

                            case "3":
                                {
                                    Map<String, Object> params = new HashMap<String, Object>();
                                    params.put("param1", 15); // 整型
                                    Tracking.setEvent("event_3", params);
                                }
                                break;
                            case "4":
                                {
                                    Map<String, Object> params = new HashMap<String, Object>();
                                    params.put("param1", 10); // 整型
                                    params.put("param2", 8000);
                                    Tracking.setEvent("event_4", params);
                                }
                                break;
                            case "5":
                                {
                                    Map<String, Object> params = new HashMap<String, Object>();
                                    params.put("param1", 15); // 整型
                                    params.put("param2", 10000);
                                    Tracking.setEvent("event_5", params);
                                }
                                break;
                            case "6":
                                {
                                    Map<String, Object> params = new HashMap<String, Object>();
                                    params.put("param1", 15); // 整型
                                    params.put("param2", 15000);
                                    Tracking.setEvent("event_6", params);
                                }
                                break;
                        }
                    }
                });
    }
}
