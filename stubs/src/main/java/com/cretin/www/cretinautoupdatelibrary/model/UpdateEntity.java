// Replacement for the auto-update library's model type: the app's own class that reads the release JSON.
package com.cretin.www.cretinautoupdatelibrary.model;

import org.json.JSONException;

public interface UpdateEntity {
    void parse(String json) throws JSONException;

    int getVersionCode();
}
