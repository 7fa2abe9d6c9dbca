// Stand-in for the login SDK's real-name result: the age status and birthday of the last real-name check.
package com.weldatra.open;

public class AuthenticationResult {
    public static int AgeStatus;
    public static String UserBirthday;
}
