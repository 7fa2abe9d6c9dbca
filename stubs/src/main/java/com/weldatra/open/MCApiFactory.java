// Stand-in for the login SDK's entry point: hands out the one MCApi stand-in.
package com.weldatra.open;

public class MCApiFactory {

    private static final MCApi api = new MCApi();

    public static MCApi getMCApi() {
        return api;
    }
}
