// Stand-in for the login SDK's exit result.
package com.weldatra.open;

public class GPExitResult {
    public int mResultCode;
}
