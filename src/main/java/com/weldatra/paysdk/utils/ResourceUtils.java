/*
 * Finds a view id by its resource name in the app package; the result is 0 when no such id exists.
 */
package com.weldatra.paysdk.utils;

import android.content.Context;

public class ResourceUtils {

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
