// Stand-in for the Cocos engine's script bridge: the game's script is not here, so the script it would
// evaluate goes to the log under the tag "GameScript", which shows what the game receives.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {

    public static final String TAG = "GameScript";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
