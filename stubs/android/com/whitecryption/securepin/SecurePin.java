// Stand-in for the whiteCryption Secure PIN SDK (vendor, not on any registry; its native library is a device
// part). enable() records the context it was enabled with; no PIN block is ever built here.
package com.whitecryption.securepin;

import android.content.Context;

public final class SecurePin {
    public static Context enabledContext;

    private SecurePin() {
    }

    public static void enable(Context context) {
        enabledContext = context;
    }
}
