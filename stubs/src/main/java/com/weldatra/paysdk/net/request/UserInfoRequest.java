// Stand-in for the sign-in service's user info request: answers 67 with the real-name state of the last
// accepted AuthRequest (age status "2" at 18 or older, "1" under 18), or 38 when there is none.
package com.weldatra.paysdk.net.request;

import android.os.Handler;

import com.weldatra.paysdk.bean.AuthInfoResponse;
import com.weldatra.paysdk.data.UserInfoManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UserInfoRequest {

    public void post(Handler handler) {
        if (AuthRequest.acceptedBirthday == null) {
            handler.obtainMessage(38, "未实名认证").sendToTarget();
            return;
        }
        int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
        int age = (today - Integer.parseInt(AuthRequest.acceptedBirthday)) / 10000;
        AuthInfoResponse response = new AuthInfoResponse("0", age >= 18 ? "2" : "1",
                AuthRequest.acceptedBirthday, AuthRequest.acceptedName, AuthRequest.acceptedIdCard);
        UserInfoManager.getInstance().userInfo = response;
        handler.obtainMessage(67, response).sendToTarget();
    }
}
