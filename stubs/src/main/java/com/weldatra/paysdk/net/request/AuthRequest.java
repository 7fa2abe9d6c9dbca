// Stand-in for the sign-in service's real-name request: no service here, so it checks the ID number's
// check digit itself, takes the birthday from the number, and answers 88 (accepted) or 89 (refused).
package com.weldatra.paysdk.net.request;

import android.os.Handler;

public class AuthRequest {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_DIGITS = "10X98765432";

    /** The last accepted name, ID number and birthday (yyyyMMdd), as the service keeps them. */
    static String acceptedName;
    static String acceptedIdCard;
    static String acceptedBirthday;

    private String idCard;
    private String name;

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void post(Handler handler) {
        if (idCard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
            }
            if (Character.toUpperCase(idCard.charAt(17)) != CHECK_DIGITS.charAt(sum % 11)) {
                handler.obtainMessage(89, "身份证号码校验失败").sendToTarget();
                return;
            }
        }
        acceptedName = name;
        acceptedIdCard = idCard;
        acceptedBirthday = idCard.length() == 18 ? idCard.substring(6, 14) : "19" + idCard.substring(6, 12);
        handler.obtainMessage(88).sendToTarget();
    }
}
