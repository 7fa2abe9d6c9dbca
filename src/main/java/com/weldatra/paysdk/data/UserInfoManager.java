/*
 * Holds one process-wide instance that keeps the current user's real-name answer. The getters read
 * through userInfo, so they throw NullPointerException while it is still null.
 */
package com.weldatra.paysdk.data;

import com.weldatra.paysdk.bean.AuthInfoResponse;

public class UserInfoManager {

    private static final UserInfoManager instance = new UserInfoManager();

    public AuthInfoResponse userInfo;

    public static UserInfoManager getInstance() {
        return instance;
    }

    public String getRealName() {
        return userInfo.getRealName();
    }

    public String getIdCard() {
        return userInfo.getIdCard();
    }
}
