// Stand-in for the Mob SDK entry (com.mob.MobSDK): remembers the context; ShareSDK gives no platform before init.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static Context getContext() {
        return context;
    }
}
