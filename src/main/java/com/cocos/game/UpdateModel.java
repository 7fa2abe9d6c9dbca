/*
 * Reads versionCode out of the release JSON, so the update check can compare it with the installed
 * version code.
 */
package com.cocos.game;

import com.cretin.www.cretinautoupdatelibrary.model.UpdateEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The release JSON that the update library reads, such as {"versionCode": 2}.
 */
public class UpdateModel implements UpdateEntity {

    private int versionCode;

    @Override
    public void parse(String json) throws JSONException {
        // If the versionCode key is missing, getInt throws JSONException and the earlier value
        // stays.
        versionCode = new JSONObject(json).getInt("versionCode");
    }

    @Override
    public int getVersionCode() {
        return versionCode;
    }
}
