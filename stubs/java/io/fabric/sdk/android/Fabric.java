/*
 * Stand-in for the Fabric crash-reporting SDK, which no registry here serves (see README).
 * with() accepts the kits and sends nothing anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static Fabric with(Context context, Kit... kits) {
        // Every call returns a new object, while the library returns one shared instance.
        return new Fabric();
    }
}
