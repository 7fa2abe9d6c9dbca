/*
 * Prints the log of a start, a login and an ad show, dropping only LifecycleMonitor lines. It
 * asserts nothing.
 */
package com.cocos.game;

import com.weldatra.open.MCApiFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: Android (Robolectric) starts App and AppActivity from the manifest, then this does
 * the game script's part once and prints the log. Not a test: `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        AppActivityTest.launch();
        AppActivity.getNativeInfo();
        AppActivity.getChannelInfo();
        // The account is set before login, so the login is answered at once.
        MCApiFactory.getMCApi().setAccount("10001", "token-abc", 2, "19900115", "");
        AppActivity.login();
        AppActivity.showAd("unit-1");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (!item.tag.equals("LifecycleMonitor")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }
}
