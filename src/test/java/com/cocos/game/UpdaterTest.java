/*
 * Tests the version check at start against a release JSON file on disk. A newer versionCode
 * deletes the hot-update folder and marks the build out of date; the same version, or no file at
 * all, leaves both alone. The file's path comes from the updater.url property plus the channel
 * folder and package name. setUp rebuilds the hot-update folder with one file and resets the
 * static flags for each test, and removeRelease deletes the JSON so one case cannot leak into the
 * next.
 */
package com.cocos.game;

import static com.cocos.game.AppActivityTest.game;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.List;

/** The release JSON comes from the folder that surefire's updater.url names. */
@RunWith(RobolectricTestRunner.class)
public class UpdaterTest {

    /**
     * The property must end with a slash, because the rest of the path is appended to it directly.
     */
    private final File release = new File(URI.create(System.getProperty("updater.url")
            + "xigu_release/com.cocos.game.test.release.json"));
    private File hotUpdate;

    @Before
    public void setUp() throws Exception {
        Updater.IsLatestVersion = true;
        App.mIsInitedCocosJs = false;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        hotUpdate = new File(RuntimeEnvironment.getApplication().getFilesDir(), "blackjack-remote-asset");
        new File(hotUpdate, "assets").mkdirs();
        Files.write(new File(hotUpdate, "assets/main.js").toPath(), "x".getBytes());
        release.getParentFile().mkdirs();
    }

    @After
    public void removeRelease() {
        release.delete();
    }

    @Test
    public void newerReleaseRemovesHotUpdateAndPausesAStartedGame() throws Exception {
        Files.write(release.toPath(), "{\"versionCode\": 2}".getBytes());
        AppActivity app = AppActivityTest.launch().get();
        assertFalse(Updater.IsLatestVersion);
        assertFalse(hotUpdate.exists());
        assertEquals(List.of(), game());

        assertTrue(AppActivity.getNativeInfo().endsWith(":false"));
        app.StartUpdateApk();
        // getNativeInfo has marked the script started, so starting the update first pauses the
        // game.
        assertEquals(List.of("gamePause"), game());
    }

    @Test
    public void sameVersionOrNoReleaseChangesNothing() throws Exception {
        Files.write(release.toPath(), "{\"versionCode\": 1}".getBytes());
        AppActivity app = AppActivityTest.launch().get();
        assertTrue(Updater.IsLatestVersion);
        assertTrue(hotUpdate.exists());

        release.delete();
        Updater.IsLatestVersion = false;
        // With no release file the check only logs an error, so the false set above stays and the
        // folder survives.
        app.StartUpdateApk();
        assertFalse(Updater.IsLatestVersion);
        assertTrue(hotUpdate.exists());
    }
}
