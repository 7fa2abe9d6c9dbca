/*
 * Holds five strings for the real-name state. All are fixed by the constructor and can only be
 * read after that, so an instance never changes.
 */
package com.weldatra.paysdk.bean;

/**
 * The real-name state of the signed-in user, as the user info service answers it.
 */
public class AuthInfoResponse {
    private final String authType;
    private final String ageStatus;
    private final String birthday;
    private final String realName;
    private final String idCard;

    /**
     * No argument is checked, so any of the five may be null, and its getter hands the null back
     * as it is.
     */
    public AuthInfoResponse(String authType, String ageStatus, String birthday, String realName, String idCard) {
        this.authType = authType;
        this.ageStatus = ageStatus;
        this.birthday = birthday;
        this.realName = realName;
        this.idCard = idCard;
    }

    public String getAuthType() {
        return authType;
    }

    public String getAgeStatus() {
        return ageStatus;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }
}
