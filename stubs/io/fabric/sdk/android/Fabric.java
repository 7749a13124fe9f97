// Stand-in for Fabric (not served here): starting it does nothing visible and reports nowhere.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        // The kits are never started.
        return new Fabric();
    }
}
