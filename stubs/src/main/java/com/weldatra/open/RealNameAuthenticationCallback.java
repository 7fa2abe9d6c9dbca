// Stand-in for the login SDK's callback interface of the same name.
package com.weldatra.open;

public interface RealNameAuthenticationCallback {
    void authenticationResult(AuthenticationResult result);
}
