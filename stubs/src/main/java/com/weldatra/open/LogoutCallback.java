// Stand-in for the login SDK's callback interface of the same name.
package com.weldatra.open;

public interface LogoutCallback {
    void logoutResult(String msg);
}
