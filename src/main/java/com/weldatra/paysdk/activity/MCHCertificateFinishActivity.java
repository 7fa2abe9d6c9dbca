/*
 * Shows the result of a completed real-name verification, based on the auth type in
 * UserInfoManager. When that type is not "0", the screen says Alipay verification was done and
 * hides both detail rows. When it is "0", the rows show the stored real name and a masked ID
 * number. The button only closes the screen.
 */
package com.weldatra.paysdk.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldatra.paysdk.data.UserInfoManager;
import com.weldatra.paysdk.listener.SafeClickListener;
import com.weldatra.paysdk.utils.ResourceUtils;

public class MCHCertificateFinishActivity extends MCHBaseActivity {

    private MCHCertificateFinishActivity act;
    private View layoutOne, layoutTwo;
    TextView idCardText;
    private TextView realNameText;
    private TextView statusText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId("mch_activity_certificate_finish"));
        act = this;
        Button button = findViewById(ResourceUtils.getId(this, "mch_attestation_button_person"));
        button.setOnClickListener(new SafeClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        layoutOne =findViewById(ResourceUtils.getId(act, "layout_one"));
        // "layout_twe" is the resource id as it stands in the layout.
        layoutTwo =findViewById(ResourceUtils.getId(act, "layout_twe"));
        realNameText = findViewById(ResourceUtils.getId(act, "mch_certificate_real_name"));
        statusText = findViewById(ResourceUtils.getId(act, "tv_rz"));
        idCardText = findViewById(ResourceUtils.getId(act, "mch_certificate_id_card"));


        // userInfo and its auth type must be non-null here, or this comparison throws.
        if (!UserInfoManager.getInstance().userInfo.getAuthType().equals("0")){
            statusText.setText("您已进行过支付宝实名认证");
            layoutOne.setVisibility(View.INVISIBLE);
            layoutTwo.setVisibility(View.INVISIBLE);

        } else {
            statusText.setText("您已进行过实名认证");
            layoutOne.setVisibility(View.VISIBLE);
            layoutTwo.setVisibility(View.VISIBLE);
            realNameText.setText(UserInfoManager.getInstance().getRealName());
            String idCard = UserInfoManager.getInstance().getIdCard();
            // Masking runs only for IDs longer than 14 characters, which covers the 15- and
            // 18-character forms. Shorter or empty values leave the view's layout text unchanged.
            if (!TextUtils.isEmpty(idCard) && idCard.length() > 14) {
                // 只显示首尾字符，中间用*隐藏
                StringBuffer hideIdCard = new StringBuffer(idCard);
                String xIdCard = "";
                // For an 18-character ID the loop builds 16 asterisks. replace(1, 17, …) then
                // keeps only the first and last characters.
                for (int i = 1; i < idCard.length() - 1; i++) {
                    xIdCard += "*";
                }
                hideIdCard.replace(1, idCard.length() - 1, xIdCard);
                idCardText.setText(hideIdCard.toString());
            }

        }


    }






}
