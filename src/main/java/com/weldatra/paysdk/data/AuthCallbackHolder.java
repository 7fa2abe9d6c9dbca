/*
 * A static slot that holds one AuthCallback; it is null until some code sets it.
 */
package com.weldatra.paysdk.data;

import com.weldatra.paysdk.utils.AuthCallback;

public class AuthCallbackHolder {
    public static AuthCallback callback;
}
