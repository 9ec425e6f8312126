/*
 * A scan screen that subclasses the library's CaptureActivity without changes, used for portrait
 * scans.
 */
package com.tellezo.cloudmeretail.stockRequest;

import com.journeyapps.barcodescanner.CaptureActivity;

public class PortraitActivity extends CaptureActivity {
}
