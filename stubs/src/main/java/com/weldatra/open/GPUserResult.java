// Stand-in for the login SDK's login result: code 1 with the account's values, or -1.
package com.weldatra.open;

public class GPUserResult {
    private final int mErrCode;
    private final String accountNo;
    private final String token;
    private final int ageStatus;
    private final String birthday;
    private final String extra_param;

    public GPUserResult(int errCode, String accountNo, String token, int ageStatus, String birthday, String extra_param) {
        this.mErrCode = errCode;
        this.accountNo = accountNo;
        this.token = token;
        this.ageStatus = ageStatus;
        this.birthday = birthday;
        this.extra_param = extra_param;
    }

    public int getmErrCode() {
        return mErrCode;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getToken() {
        return token;
    }

    public int getAgeStatus() {
        return ageStatus;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getExtra_param() {
        return extra_param;
    }
}
