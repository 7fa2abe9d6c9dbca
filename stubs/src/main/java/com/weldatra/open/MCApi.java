// Stand-in for the login SDK's API (a sign-in service, not rebuilt here). It shows no login dialog:
// startlogin answers with the account that a caller gave it through setAccount, as a user would enter it.
package com.weldatra.open;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.weldatra.paysdk.activity.MCHCertificateNoActivity;

public class MCApi {

    private Application application;
    private IGPUserObsv loginCallback;
    private LogoutCallback logoutCallback;
    private RealNameAuthenticationCallback realNameCallback;
    private GPUserResult account;
    private boolean login;

    /** A new application starts with nobody signed in and no account given. */
    public void initApplication(Application application) {
        this.application = application;
        account = null;
        login = false;
    }

    /** The account that the next startlogin answers with; age status 0 means no real name yet. */
    public void setAccount(String accountNo, String token, int ageStatus, String birthday, String extraParam) {
        account = new GPUserResult(1, accountNo, token, ageStatus, birthday, extraParam);
    }

    public void init(Activity activity, boolean flag, IGPSDKInitObsv observer) {
        new Handler(Looper.getMainLooper()).post(() -> observer.onInitFinish(1));
    }

    public void setLoginCallback(IGPUserObsv callback) {
        loginCallback = callback;
    }

    public IGPUserObsv getLoginCallback() {
        return loginCallback;
    }

    public void initLogoutCallback(LogoutCallback callback) {
        logoutCallback = callback;
    }

    public void initRealNameAuthenticationCallback(RealNameAuthenticationCallback callback) {
        realNameCallback = callback;
    }

    public RealNameAuthenticationCallback getRealNameAuthenticationCallback() {
        return realNameCallback;
    }

    public void startlogin(Activity activity) {
        if (account == null) {
            loginCallback.onFinish(new GPUserResult(-1, null, null, 0, null, null));
            return;
        }
        login = true;
        loginCallback.onFinish(account);
        if (account.getAgeStatus() == 0) {
            activity.startActivity(new Intent(activity, MCHCertificateNoActivity.class));
        }
    }

    public boolean isLogin() {
        return login;
    }

    public void loginout(Activity activity) {
        String result = login ? "1" : "0";
        login = false;
        logoutCallback.logoutResult(result);
    }

    public String oaid() {
        return "";
    }

    public void stopFloating(Activity activity) {}

    public void onResume(Activity activity) {}

    public void onPause(Activity activity) {}

    public void onStop(Activity activity) {}

    public void onDestroy() {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
