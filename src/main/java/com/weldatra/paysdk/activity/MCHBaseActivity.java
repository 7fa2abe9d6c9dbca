/*
 * Looks up a layout id by its name in the app's own package; getIdentifier gives 0 when no layout
 * matches.
 */
package com.weldatra.paysdk.activity;

import android.app.Activity;

public class MCHBaseActivity extends Activity {

    protected int getLayoutId(String name) {
        return getResources().getIdentifier(name, "layout", getPackageName());
    }
}
