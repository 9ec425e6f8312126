/*
 * Stand-in for Crashlytics crash reporting, which no registry here serves (see README).
 * It reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
