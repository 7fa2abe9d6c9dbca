/*
 * A form that collects a name and ID number, validates them locally, and posts an AuthRequest
 * whose results come back as messages to a main-looper handler. Code 67 forwards the age status
 * and birthday to any registered callbacks, then opens MCHCertificateFinishActivity and closes
 * this screen. Code 88 chains a user-info request on the same handler. Codes 38, 1409 and 89 show
 * server text; 1409 also closes the screen.
 */
package com.weldatra.paysdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weldatra.open.AuthenticationResult;
import com.weldatra.open.MCApiFactory;
import com.weldatra.paysdk.data.AuthCallbackHolder;
import com.weldatra.paysdk.bean.AuthInfoResponse;
import com.weldatra.paysdk.net.request.AuthRequest;
import com.weldatra.paysdk.net.request.UserInfoRequest;
import com.weldatra.paysdk.listener.SafeClickListener;
import com.weldatra.paysdk.utils.AuthCallback;
import com.weldatra.paysdk.utils.DateUtils;
import com.weldatra.paysdk.utils.ResourceUtils;
import com.weldatra.paysdk.utils.StringUtils;
import com.weldatra.paysdk.utils.ToastUtils;

public class MCHCertificateNoActivity extends MCHBaseActivity {



    /**
     * Set in onCreate before initViews, because every resource lookup and toast uses it.
     */
    private MCHCertificateNoActivity activity;

    private EditText nameInput;
    private EditText idCardInput;
    private TextView submitButton;
    /**
     * Filled by validateInput and read by requestAuth, so validation must succeed before each
     * request.
     */
    private String name;
    private String idCard;

    /**
     * 发送请求
     */
    private void requestAuth() {
        AuthRequest request = new AuthRequest();
        request.setIdCard(idCard);
        request.setName(name);
        request.post(handler);
    }


    /**
     * Bound to the main looper, so the toasts and activity changes below run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 38:
                    String str = (String) msg.obj;
                    ToastUtils.show(activity, "获取用户信息失败：" + str);
                    break;
                case 88:
                    requestUserInfo();
                    break;
                case 67:
                    AuthInfoResponse response = (AuthInfoResponse) msg.obj;
                    // getAgeStatus must be non-null. Status "2" runs the held AuthCallback if one
                    // is set.
                    if (response.getAgeStatus().equals("2")) {
                        AuthCallback callback = AuthCallbackHolder.callback;
                        if (callback != null) {
                            callback.onResult();
                        }
                    }
                    // Forwarded only when the status is not "0" and a birthday is present. The
                    // values go into AuthenticationResult's static fields before the instance is
                    // passed on. For example, status "1" sets AgeStatus to 1.
                    if (!response.getAgeStatus().equals("0") && !TextUtils.isEmpty(response.getBirthday())) {
                        AuthenticationResult result = new AuthenticationResult();
                        AuthenticationResult.AgeStatus = Integer.valueOf(response.getAgeStatus());
                        AuthenticationResult.UserBirthday = DateUtils.parseDate(response.getBirthday());
                        if (MCApiFactory.getMCApi().getRealNameAuthenticationCallback() != null) {
                            MCApiFactory.getMCApi().getRealNameAuthenticationCallback().authenticationResult(result);
                        }
                    }
                    //跳转到认证完成界面
                    Intent i = new Intent(MCHCertificateNoActivity.this, MCHCertificateFinishActivity.class);
                    startActivity(i);
                    finish();

                    break;
                case 1409:
                    if (!StringUtils.isEmpty((String) msg.obj)) {
                        ToastUtils.show(MCHCertificateNoActivity.this, (String) msg.obj);
                    }
                    finish();
                    break;
                case 89:
                    // Unlike 1409, this code leaves the form open so the user can correct it and
                    // resubmit.
                    if (!StringUtils.isEmpty((String) msg.obj)) {
                        ToastUtils.show(MCHCertificateNoActivity.this, (String) msg.obj);
                    }
                    break;
            }
        }

    };

    View.OnClickListener clickListener = new SafeClickListener() {

        @Override
        public void onMultiClick(View v) {
            if (validateInput()) {
                requestAuth();

            }
        }
    };
    private void initViews() {
        nameInput = findViewById(ResourceUtils.getId(activity, "mch_et_toCertificate_name"));
        idCardInput = findViewById(ResourceUtils.getId(activity, "mch_et_toCertificate_card"));
        submitButton = findViewById(ResourceUtils.getId(activity, "mch_attestation_button"));
        // The "btn_zfbcer" button is hidden, so submitButton is the only way to submit.
        findViewById(ResourceUtils.getId(activity, "btn_zfbcer")).setVisibility(View.GONE);
        submitButton.setOnClickListener(clickListener);
    }


    private boolean validateInput() {
        // The name is not trimmed, so a leading or trailing space fails the pattern below. The ID
        // is trimmed.
        name = nameInput.getText().toString();
        idCard = idCardInput.getText().toString().trim();

        if (StringUtils.isEmpty(name)) {
            ToastUtils.show(activity, "姓名不能为空");
            return false;
        }
        // Caps the total length, which the pattern alone does not. Two Han characters, a middle
        // dot and two more make 5 characters and pass both checks.
        if (name.length() < 2 || name.length() > 25){
            ToastUtils.show(activity, "姓名长度需要在2-25个字符之间");
            return false;}
        // Requires 2 to 25 Han characters in U+4E00 to U+9FA5, optionally followed by segments of
        // a middle dot plus 2 to 5 Han characters.
        if (!name.matches("[\\u4E00-\\u9FA5]{2,25}(?:·[\\u4E00-\\u9FA5]{2,5})*")){
            ToastUtils.show(activity, "姓名格式错误");
            return false;
        }

        if (StringUtils.isEmpty(idCard)) {
            ToastUtils.show(activity, "身份证号不能为空");
            return false;
        }
        // For 15 characters: a non-zero first digit, seven more digits, a two-digit month up to
        // 12, a day up to 31, then three digits.
        if (idCard.length() == 15) {
            if (!idCard.matches("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$")) {
                ToastUtils.show(activity, "证件号码错误");
                return false;
            }
        } else if (idCard.length() == 18) {
            // For 18 characters: six digits starting non-zero, a four-digit year starting 1 to 9,
            // month, day, three digits, and a final digit or X/x.
            if (!idCard.matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$")) {
                ToastUtils.show(activity, "证件号码错误");
                return false;
            }
        } else {
            ToastUtils.show(activity, "证件号码错误");
            return false;
        }

        return true;
    }
    /**
     * 获取用户信息
     */
    private void requestUserInfo() {
        // Posts to the same handler, so its outcome comes back as another message such as 38.
        UserInfoRequest request = new UserInfoRequest();
        request.post(handler);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId("mch_activity_certificate_no"));
        // Must be assigned before initViews, which reads it for every id lookup.
        activity = this;
        initViews();

    }
}
