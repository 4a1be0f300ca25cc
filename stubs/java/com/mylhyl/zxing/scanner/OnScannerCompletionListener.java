// Stand-in for com.mylhyl.zxing.scanner (zxing ScannerView), which no registry serves; written from the app's calls.
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

/** Told each decoded code: the raw result, its parsed form and the frame it was found in. */
public interface OnScannerCompletionListener {
    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
