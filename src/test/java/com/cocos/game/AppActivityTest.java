/*
 * Robolectric tests for the game's host activity, driven through its static bridge methods.
 * Results are read from log lines: script calls under CocosJavascriptJavaBridge.TAG, analytics
 * under "Tracking" and ad loads under "GMAd". launch builds and resumes the activity, then drains
 * the main looper so the login SDK's init has finished. loginAs stores an account in the SDK
 * object before login asks for it. Static fields in App and Updater outlive a single launch, so
 * some tests reset them by hand.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.weldatra.open.MCApiFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Returns only the message text for one tag, in log order; the list holds every line logged so
     * far in this test.
     */
    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What the game's script has received, through GameBridge.fromJave. */
    public static List<String> game() {
        // A line such as GameBridge.fromJave("videoShow:100") becomes videoShow:100; any other
        // script passes through unchanged, because the regex does not match it.
        return logs(CocosJavascriptJavaBridge.TAG).stream()
                .map(script -> script.replaceAll("^GameBridge\\.fromJave\\(\"(.*)\"\\)$", "$1"))
                .collect(Collectors.toList());
    }

    /** Android starts App and AppActivity from the manifest; the login SDK's init then finishes. */
    public static ActivityController<AppActivity> launch() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Without this idle, posted work such as the init-finished callback stays queued; a test
        // that needs the state before init uses create() alone.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    public static void loginAs(String account, int ageStatus) {
        // Token "tok" and birthday 19900115 are fixed; the age status decides the outcome: 2 or 3
        // lets the login reach the game, and 0 opens the real-name screen (RealNameTest).
        MCApiFactory.getMCApi().setAccount(account, "tok", ageStatus, "19900115", "");
        AppActivity.login();
    }

    @Test
    public void startReadsTheChannelConfig() throws Exception {
        launch();
        assertEquals("xigu_release", App.mPlatFlag);
        assertEquals("test_appid", App.mGMAdAppId);
        assertEquals(new String(Files.readAllBytes(Paths.get("src/main/assets/channelsy.txt"))), App.mChannelConfigStr);
        assertEquals("1.0", App.mVersionName);
        assertEquals("test_appadid", App.mChannelConfig.getAppadid());
    }

    @Test
    public void startInitsTheSdkTrackingAndPreloadsTheAdWithoutShowingIt() {
        launch();
        assertTrue(logs("xigu").contains("onInitFinish"));
        assertTrue(logs("Tracking").contains("init appKey=test_reyunid channelId=test_reyunchannel"));
        assertTrue(logs("GMAd").contains("loaded test_appadid"));
        // Preloading the ad at start must send nothing to the script.
        assertEquals(List.of(), game());
    }

    @Test
    public void nativeInfoMarksTheScriptStarted() {
        launch();
        // Both flags are set here so the result reflects this call rather than leftover static
        // state.
        App.mIsInitedCocosJs = false;
        Updater.IsLatestVersion = true;
        // The answer joins the package name, the version name and Updater.IsLatestVersion with
        // colons.
        assertEquals("com.cocos.game:1.0:true", AppActivity.getNativeInfo());
        assertTrue(App.mIsInitedCocosJs);
    }

    @Test
    public void channelInfoIsTheRawConfig() {
        launch();
        assertEquals(App.mChannelConfigStr, AppActivity.getChannelInfo());
    }

    @Test
    public void setClipboardDataPutsTheTextOnTheClipboard() {
        AppActivity activity = launch().get();
        AppActivity.setClipboardData("room 42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("room 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void loginAfterInitSendsTheAccountToTheGameAndTracking() {
        launch();
        loginAs("acc", 2);
        assertEquals(List.of("accCallBack:acc:tok"), game());
        assertTrue(logs("Tracking").contains("login acc"));
    }

    @Test
    public void loginBeforeInitStartsWhenInitFinishes() {
        // create() alone leaves the init callback queued, so the login below comes before init
        // finishes.
        Robolectric.buildActivity(AppActivity.class).create();
        loginAs("acc", 3);
        assertEquals(List.of(), game());
        // Idling lets init finish, and the held login then runs and reaches the game.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("accCallBack:acc:tok"), game());
    }

    @Test
    public void failedLoginIsLoggedAndRetriedOnStart() {
        ActivityController<AppActivity> controller = launch();
        // No account was set, so the SDK reports failure, and AppActivity logs its login-failure
        // text.
        AppActivity.login();
        assertTrue(logs(AppActivity.TAG).contains("sdk登录回调：登录失败"));
        assertEquals(List.of(), game());

        MCApiFactory.getMCApi().setAccount("acc", "tok", 2, "19900115", "");
        // Going back through restart and start retries the login, which now finds the account set
        // just above.
        controller.pause().stop().restart();
        assertEquals(List.of("accCallBack:acc:tok"), game());
    }

    @Test
    public void logoutTellsTheGameAndStartsTheLoginAgain() {
        launch();
        AppActivity.loginout();
        // A logout with no one logged in only logs the logout-failure text.
        assertTrue(logs(AppActivity.TAG).contains("sdk注销回调：注销失败"));

        loginAs("acc", 2);
        AppActivity.loginout();
        // The logout sends gameExit and then starts the login again; the account is still set, so
        // the login completes at once and a second accCallBack follows.
        assertEquals(List.of("accCallBack:acc:tok", "gameExit", "accCallBack:acc:tok"), game());
    }

    @Test
    public void showAdPlaysTheVideoAndReportsTheShow() {
        launch();
        AppActivity.showAd("unit1");
        // The whole video plays inside showAd. 100 is the reward ad's fixed eCPM, and
        // videoComplet:1 follows the reward. Tracking gets platform csj, the unit and status 1.
        assertEquals(List.of("videoShow:100", "videoComplet:1"), game());
        assertTrue(logs("Tracking").contains("adShow csj unit1 1"));

        AppActivity.showAd("");
        // An empty unit id sends nothing more, so the count stays at the two lines above.
        assertEquals(2, game().size());
    }

    @Test
    public void joinQQGroupOpensTheGroupLinkOrNothing() {
        AppActivity activity = launch().get();
        AppActivity.joinQQGroup("k1");
        // The group key ends up URL-encoded inside the url parameter of the link.
        assertEquals("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3Dk1",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With checkActivities on, starting an intent that nothing handles throws; the null below
        // shows joinQQGroup starts nothing and raises no exception.
        shadowOf(activity.getApplication()).checkActivities(true);
        AppActivity.joinQQGroup("k2");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void registrationReportsTheAccount() {
        launch();
        loginAs("acc", 2);
        AppActivity.onRegistered();
        assertTrue(logs("Tracking").contains("register acc"));
    }

    @Test
    public void reYunEventsAreSentPerCharacter() {
        launch();
        AppActivity.sendReYunEvent("13x");
        // Each digit becomes one event: '1' gives event_1 with 5 and '3' gives event_3 with 15,
        // while 'x' sends nothing.
        assertEquals(List.of("event event_1 {param1=5}", "event event_3 {param1=15}"),
                logs("Tracking").stream().filter(line -> line.startsWith("event ")).collect(Collectors.toList()));
    }

    @Test
    public void onlyTheRootActivityReportsDurationAndExitsTracking() {
        ActivityController<AppActivity> other = launch();
        // A non-root instance must neither report duration nor exit Tracking when it is destroyed.
        shadowOf(other.get()).setIsTaskRoot(false);
        other.pause().stop().destroy();
        assertTrue(logs("Tracking").stream().noneMatch(line -> line.equals("exit")));

        launch().pause().stop().destroy();
        List<String> tracking = logs("Tracking");
        assertTrue(tracking.get(tracking.size() - 2).startsWith("duration "));
        // The root activity reports duration just before exit, so these are the last two Tracking
        // lines.
        assertEquals("exit", tracking.get(tracking.size() - 1));

        // Destroyed before the login SDK's init finishes, so no ad manager was made.
        Robolectric.buildActivity(AppActivity.class).create().destroy();
        // This destroy still exits Tracking, so the count is two: the root activity above and this
        // one.
        assertEquals(2, logs("Tracking").stream().filter(line -> line.equals("exit")).count());
    }
}
