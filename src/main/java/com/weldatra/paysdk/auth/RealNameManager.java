/*
 * Holds process-wide real-name state: a token, a verified flag and the last submitted name and ID.
 * verify keeps the caller's callback, then either opens MCHChLanVerifyActivity or reports 0 at
 * once. submitNameAndIdCard later answers that stored callback.
 */
package com.weldatra.paysdk.auth;

import android.app.Activity;
import android.content.Intent;

import com.weldatra.open.MCApiFactory;
import com.weldatra.paysdk.activity.MCHChLanVerifyActivity;
import com.weldatra.paysdk.utils.StringUtils;

public class RealNameManager {

    private static RealNameManager instance;

    private StatusCallback callback;

    private String token;
    /**
     * False by default, so verify reports 0 immediately until setVerified(true) is called.
     */
    private boolean verified;
    private String name = "";
    private String idCard = "";

    public static RealNameManager getInstance() {
        if (instance == null) {
            instance = new RealNameManager();
        }
        return instance;
    }

    private RealNameManager() {

    }

    public void verify(StatusCallback cb) {
        this.callback = cb;

        Activity act = MCApiFactory.getMCApi().getContext();

        // The screen opens only when the flag is set and an activity context exists; the result
        // then arrives through submitNameAndIdCard.
        if (RealNameManager.getInstance().isVerified()) {
            if (act == null) {
                if (cb != null) {
                    cb.onResult(0);
                }
                return;
            }
            Intent intent = new Intent(act, MCHChLanVerifyActivity.class);
            act.startActivity(intent);
        } else {
            if (cb != null) {
                cb.onResult(0);
            }
        }
    }

    public interface StatusCallback {
        /**
         * @param s 0:成功；1:失败
         */
        void onResult(int s);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
    public void submitNameAndIdCard(String name, String idCard){
        this.name = name;
        this.idCard = idCard;

        // Reports 1 when either value is empty, else 0. The callback is kept, so each later submit
        // reports to it again.
        int s = 0;
        if (StringUtils.isEmpty(this.name) || StringUtils.isEmpty(this.idCard)) {
            s = 1;
        }

        if (this.callback != null) {
            this.callback.onResult(s);
        }
    }

    public void setVerified(boolean vfd) {
        this.verified = vfd;
    }

    public boolean isVerified() {
        return this.verified;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }
}
