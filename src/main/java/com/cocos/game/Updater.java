/*
 * Checks whether the installed APK is the newest release by pointing an auto-update library at a
 * JSON file named for the platform flag, package and channel. getInstance builds the single
 * instance, and its init appends that file name to the static base URL once. CheckUpdateApk
 * configures and starts the library check with appUpdateInfoCallBack as listener. A "not latest"
 * answer is stored in the static IsLatestVersion, pauses the game if Cocos is initialized, and
 * deletes the hot-update asset folder.
 */
package com.cocos.game;

import android.util.Log;

import com.cretin.www.cretinautoupdatelibrary.interfaces.AppUpdateInfoListener;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;

import java.io.File;

public class Updater {

    /**
     * Starts true and changes only when the callback runs, so any read before the check answers
     * sees "latest".
     */
    public static boolean IsLatestVersion = true;


    // The system property "updater.url" points the check at another folder or server.
    private static String remoteJsonUrl = System.getProperty("updater.url", "https://update.example/");

    private static final String TAG = "updater";

    private static Updater instance;

    /**
     * Only the first call creates the instance and runs init. Later calls return the same object,
     * so the JSON name is appended to the URL once.
     */
    public static Updater getInstance(){
        if(null != instance){
            return instance;
        }
        instance = new Updater();
        instance.init();
        return instance;
    }

    private void init(){
        // App's platform flag, package name and channel config must be set first. With flag "a",
        // package "p" and channel "c", the URL ends in "a/p.c.release.json".
        String jsonName = App.mPlatFlag + "/" + App.mPackageName  + "." + App.mChannelConfig.getChannel() + ".release.json";
        remoteJsonUrl += jsonName;
    }

    /**
     * 开始更新apk
     */
    public void StartUpdateApk(){
        CheckUpdateApk();
    }

    /**
     * 检测更新apk
     */
    public void CheckUpdateApk(){
        Log.i(TAG, "APK更新检测:"+remoteJsonUrl);

        // Enables debug mode and the notification, turns off background auto-download and the MD5
        // file check, and parses the response into UpdateModel.
        UpdateConfig updateConfig = new UpdateConfig()
                .setDebug(true)
                .setBaseUrl(remoteJsonUrl)
                .setMethodType(20)
                .setDataSourceType(11)
                .setShowNotification(true)
                .setUiThemeType(310)
                .setRequestHeaders(null)
                .setRequestParams(null)
                .setAutoDownloadBackground(false)
                .setNeedFileMD5Check(false)
                .setModelClass(new UpdateModel());

        // Each check reinitializes the library with this config before adding the listener and
        // starting the request.
        AppUpdateUtils.init(App.mContext, updateConfig);
        AppUpdateUtils.getInstance().addAppUpdateInfoListener(appUpdateInfoCallBack).checkUpdate();
    }

    private AppUpdateInfoListener appUpdateInfoCallBack = new AppUpdateInfoListener() {
        @Override
        public void isLatestVersion(boolean isLatestVersion) {
            Log.i(TAG, "APK更新检测是最新版:" + isLatestVersion);
            IsLatestVersion = isLatestVersion;

            // The game is paused only once Cocos has started. Before that, only the flag and the
            // cleanup apply.
            if(App.mIsInitedCocosJs && !IsLatestVersion){
                Log.i(TAG, "APK更新检测不是最新版,且,cocos已初始化,停止游戏");
                AppActivity.app.gamePause();
            }
            // Downloaded hot-update assets are removed whenever the APK is outdated, whether or
            // not Cocos is running.
            if(!IsLatestVersion){
                clearHotUpdateDir();
            }

        }
    };


    public void clearHotUpdateDir(){
        // The path is inside the app's internal files directory. If the folder is missing,
        // deleteDirectory logs it and returns false.
        String gameHomePath = App.mContext.getFilesDir().getAbsolutePath()+"/blackjack-remote-asset/";
        deleteDirectory(gameHomePath);
    }

    public void clearFileDownDir(){
        String gameHomePath = App.mContext.getFilesDir().getAbsolutePath()+"/filedownloader/";
        deleteDirectory(gameHomePath);
    }

    /**
     * 删除目录（包括：目录里的所有文件）
     */
    private boolean deleteDirectory(String dir) {//判断参数是不是一个目录、目录是不是以目录分隔符结尾的
        if (!dir.endsWith(File.separator)){
            dir = dir + File.separator;
        }
        File dirFile = new File(dir);
        // A missing path, or a path that is not a directory, returns false without deleting
        // anything.
        if ((!dirFile.exists()) || (!(dirFile.isDirectory()))){
            Log.e(TAG, "删除目录失败：" + dir + "不存在！");
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles(); //得到dirFile下的所有文件与目录
        // Depth first: files are deleted directly and subdirectories recursively. The first
        // failure stops the loop, leaving later entries in place.
        for (int i = 0; i < files.length; i++) {// 删除子文件 和 子目录
            if (files[i].isFile()) {
                flag = deleteSingleFile(files[i].getAbsolutePath());
                if(!flag){
                    break;
                }
            } else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag){
                    break;
                }
            }
        }

        if (!flag) {
            Log.e(TAG, "删除目录失败！");
            return false;
        }
        // The directory is removed only after all its children were deleted.
        if (dirFile.delete()) {
            Log.i(TAG, "deleteDirectory: 删除目录" + dir + "成功！");
            return true;
        } else {
            Log.i(TAG ,"删除目录：" + dir + "失败！");
            return false;
        }
    }

    //删除对应的单个文件,存在且确实是文件的话
    private boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // A missing path or a non-file also returns false, which the caller treats as a failed
        // delete. Only a failed delete is logged.
        if (file.exists() && file.isFile()) {// 如果文件路径所对应的文件存在,并且是一个文件，则直接删除
            if(file.delete()){
                return true;
            }else{
                Log.e(TAG, "删除单个文件" + filePath + "失败！");
            }
        }
        return false;
    }


}
