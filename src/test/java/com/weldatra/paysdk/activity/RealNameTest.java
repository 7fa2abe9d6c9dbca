/*
 * Drives the SDK's real-name screen end to end. setUp launches the game, logs in with age status 0
 * and builds MCHCertificateNoActivity from the intent AppActivity started. submit fills the name
 * and ID fields by resource name, clicks submit, then idles the main looper so the check and its
 * callback finish. Results are read from the game log, AuthenticationResult, toasts and the next
 * started activity.
 */
package com.weldatra.paysdk.activity;

import static com.cocos.game.AppActivityTest.game;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import com.cocos.game.AppActivity;
import com.cocos.game.AppActivityTest;
import com.weldatra.open.AuthenticationResult;
import com.weldatra.paysdk.utils.ResourceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    private MCHCertificateNoActivity screen;

    /** A login with age status 0: the game hears nothing yet, and the SDK opens the real-name screen. */
    @Before
    public void loginWithoutRealName() {
        AppActivity app = AppActivityTest.launch().get();
        AppActivityTest.loginAs("acc", 0);
        assertEquals(List.of(), game());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MCHCertificateNoActivity.class.getName(), opened.getComponent().getClassName());
        screen = Robolectric.buildActivity(MCHCertificateNoActivity.class, opened).setup().get();
    }

    private void submit(String name, String idCard) {
        ((EditText) screen.findViewById(ResourceUtils.getId(screen, "mch_et_toCertificate_name"))).setText(name);
        ((EditText) screen.findViewById(ResourceUtils.getId(screen, "mch_et_toCertificate_card"))).setText(idCard);
        // SafeClickListener drops a click within 1000 ms of the last one it passed; this sleep
        // advances Robolectric's clock, so each submit's click counts.
        SystemClock.sleep(1000);
        screen.findViewById(ResourceUtils.getId(screen, "mch_attestation_button")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(Activity activity, String id) {
        return ((TextView) activity.findViewById(ResourceUtils.getId(activity, id))).getText().toString();
    }

    @Test
    public void adultReachesTheCallbackAndTheLoginGoesToTheGame() {
        // This ID gives birthday 1949-12-31, an adult: age status 2, and the held login finally
        // reaches the game.
        submit("张三", "11010519491231002X");
        assertEquals(List.of("accCallBack:acc:tok"), game());
        assertEquals(2, AuthenticationResult.AgeStatus);
        assertEquals("1949-12-31", AuthenticationResult.UserBirthday);
    }

    @Test
    public void finishScreenShowsTheNameAndHidesTheIdNumber() {
        submit("张三", "11010519491231002X");
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        MCHCertificateFinishActivity finish = Robolectric.buildActivity(MCHCertificateFinishActivity.class, next).setup().get();
        assertEquals("您已进行过实名认证", text(finish, "tv_rz"));
        assertEquals("张三", text(finish, "mch_certificate_real_name"));
        // Only the first and last of the 18 characters remain; the 16 between them become
        // asterisks.
        assertEquals("1****************X", text(finish, "mch_certificate_id_card"));
    }

    @Test
    public void underEighteenReachesTheCallbackButNotTheGame() {
        // Birthday 2020-01-01 is under eighteen: age status 1, and the login stops short of the
        // game.
        submit("李四", "110105202001010015");
        assertEquals(1, AuthenticationResult.AgeStatus);
        assertEquals("2020-01-01", AuthenticationResult.UserBirthday);
        assertEquals(List.of(), game());
    }

    @Test
    public void badInputIsToastedAndSendsNothing() {
        // Each row holds a name, an ID number and the expected toast. The rows cover an empty
        // name, a one-character name, Latin letters, an empty ID, a short ID, month 13 and a
        // failed check digit.
        String[][] cases = {
                {"", "11010519491231002X", "姓名不能为空"},
                {"张", "11010519491231002X", "姓名长度需要在2-25个字符之间"},
                {"Zhang San", "11010519491231002X", "姓名格式错误"},
                {"张三", "", "身份证号不能为空"},
                {"张三", "1101051949123", "证件号码错误"},
                {"张三", "110105194913310011", "证件号码错误"},
                {"张三", "110105194912310012", "身份证号码校验失败"},
        };
        // Each submit sleeps first, so these seven clicks are not throttled against each other.
        for (String[] c : cases) {
            submit(c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // No failure closes the screen or opens the finish screen.
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(List.of(), game());
    }

    @Test
    public void aSecondClickTooSoonIsDropped() {
        submit("", "");
        // This click lands inside the 1000 ms window after submit's click, so it is dropped and
        // only one toast shows.
        screen.findViewById(ResourceUtils.getId(screen, "mch_attestation_button")).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
