// Stand-in for com.mylhyl.zxing.scanner (zxing ScannerView), which no registry serves; written from the app's calls.
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Scanner view without a camera: it draws the viewfinder (frame corners, laser line, tip text) and
 * decodes the frames it is handed through decodeFrame(Bitmap). A decoded code is reported to the
 * OnScannerCompletionListener on the main thread; then frames are ignored until
 * restartPreviewAfterDelay or onResume. Frames are also ignored between onPause and onResume.
 */
public class ScannerView extends View {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRestart = () -> {
        synchronized (this) {
            mHeld = false;
        }
        invalidate();
    };
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mFrame = new RectF();
    private ScannerOptions mOptions = new ScannerOptions.Builder().build();
    private OnScannerCompletionListener mListener;
    private boolean mPaused;
    private boolean mHeld;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScannerOptions(ScannerOptions options) {
        mOptions = options;
        invalidate();
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        mListener = listener;
    }

    /** Starts scanning again (also after a result). */
    public void onResume() {
        mMainHandler.removeCallbacks(mRestart);
        synchronized (this) {
            mPaused = false;
            mHeld = false;
        }
        invalidate();
    }

    /** Stops scanning until onResume. */
    public void onPause() {
        mMainHandler.removeCallbacks(mRestart);
        synchronized (this) {
            mPaused = true;
        }
    }

    /** Accepts frames again after the given delay, once a result has stopped scanning. */
    public void restartPreviewAfterDelay(long delayMs) {
        mMainHandler.removeCallbacks(mRestart);
        mMainHandler.postDelayed(mRestart, Math.max(0, delayMs));
    }

    /**
     * Decodes one camera frame (or any picture) with ZXing. When a code is found while scanning,
     * it is reported to the listener with this bitmap and the result is returned; otherwise null
     * (nothing found, or scanning paused / stopped by an earlier result). Safe on any thread.
     */
    public Result decodeFrame(Bitmap frame) {
        if (frame == null || !isScanning()) {
            return null;
        }
        Result result = decode(frame);
        if (result == null) {
            return null;
        }
        synchronized (this) {
            if (mPaused || mHeld) {
                return null;
            }
            mHeld = true;
        }
        ParsedResult parsed = ResultParser.parseResult(result);
        Runnable deliver = () -> {
            if (mListener != null) {
                mListener.onScannerCompletion(result, parsed, frame);
            }
            invalidate();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            mMainHandler.post(deliver);
        }
        return result;
    }

    private synchronized boolean isScanning() {
        return !mPaused && !mHeld;
    }

    private static Result decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            try {   // light code on a dark background
                return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source.invert())));
            } catch (NotFoundException again) {
                return null;
            }
        } finally {
            reader.reset();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mMainHandler.removeCallbacks(mRestart);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        int w = getWidth();
        int h = getHeight();
        float side = Math.min(w, h) * 0.65f;
        float left = (w - side) / 2f;
        float top = (h - side) / 2.5f;
        mFrame.set(left, top, left + side, top + side);

        canvas.drawColor(0xFF000000);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(density);
        mPaint.setColor(0x80FFFFFF);
        canvas.drawRect(mFrame, mPaint);

        // Corners
        float len = 16 * density;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mOptions.frameCornerColor);
        float t = 3 * density;
        RectF f = mFrame;
        canvas.drawRect(f.left, f.top, f.left + len, f.top + t, mPaint);
        canvas.drawRect(f.left, f.top, f.left + t, f.top + len, mPaint);
        canvas.drawRect(f.right - len, f.top, f.right, f.top + t, mPaint);
        canvas.drawRect(f.right - t, f.top, f.right, f.top + len, mPaint);
        canvas.drawRect(f.left, f.bottom - t, f.left + len, f.bottom, mPaint);
        canvas.drawRect(f.left, f.bottom - len, f.left + t, f.bottom, mPaint);
        canvas.drawRect(f.right - len, f.bottom - t, f.right, f.bottom, mPaint);
        canvas.drawRect(f.right - t, f.bottom - len, f.right, f.bottom, mPaint);

        // Laser line, moving down the frame while scanning
        boolean scanning = isScanning();
        float phase = scanning ? (SystemClock.uptimeMillis() % 2000) / 2000f : 0.5f;
        float y = f.top + t + phase * (side - 2 * t);
        mPaint.setColor(mOptions.laserLineColor);
        canvas.drawRect(f.left + t, y - density, f.right - t, y + density, mPaint);

        // Tip text
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setTextSize(14 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mOptions.tipText, w / 2f, f.bottom + 32 * density, mPaint);

        if (scanning) {
            postInvalidateDelayed(30);
        }
    }
}
