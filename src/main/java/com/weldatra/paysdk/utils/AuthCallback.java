/*
 * A callback with no arguments and no result; AuthCallbackHolder keeps one in a static field.
 */
package com.weldatra.paysdk.utils;

public interface AuthCallback {
    void onResult();
}
