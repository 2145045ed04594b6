/*
 * Stand-in for Android-Image-Cropper's CropImageView, which no registry here serves: only the
 * members the app calls. It shows the bitmap fitted to the view with a crop frame (in bitmap
 * pixels) that a drag moves, or, with no fixed ratio, resizes from its lower-right corner.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private Rect cropRect;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private float lastX;
    private float lastY;
    private boolean resizing;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Here the frame starts on the whole image, while the library's view starts it inset by
        // initialCropWindowPaddingRatio, a tenth of the image by default.
        cropRect = getWholeImageRect();
        if (fixedAspectRatio) {
            applyAspectRatio();
        }
        invalidate();
    }

    public Rect getWholeImageRect() {
        return bitmap == null ? null : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public Rect getCropRect() {
        return cropRect == null ? null : new Rect(cropRect);
    }

    public void setCropRect(Rect rect) {
        Rect whole = getWholeImageRect();
        if (whole == null) {
            return;
        }
        cropRect = rect == null ? whole : new Rect(rect);
        if (!cropRect.intersect(whole)) {
            cropRect = whole;
        }
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        if (fixedAspectRatio) {
            applyAspectRatio();
        }
        invalidate();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        setFixedAspectRatio(true);
    }

    /**
     * Free ratio: the frame covers the whole image again and can be resized.
     */
    public void clearAspectRatio() {
        fixedAspectRatio = false;
        setCropRect(null);
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    /**
     * The largest frame of the ratio around the current frame's centre that fits the image.
     */
    private void applyAspectRatio() {
        if (bitmap == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = width * aspectRatioY / aspectRatioX;
        if (height > bitmap.getHeight()) {
            height = bitmap.getHeight();
            width = height * aspectRatioX / aspectRatioY;
        }
        int left = Math.max(0, Math.min(cropRect.centerX() - width / 2, bitmap.getWidth() - width));
        int top = Math.max(0, Math.min(cropRect.centerY() - height / 2, bitmap.getHeight() - height));
        cropRect = new Rect(left, top, left + width, top + height);
    }

    private float scale() {
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = scale();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        canvas.drawBitmap(bitmap, matrix, paint);
        RectF frame = new RectF(cropRect);
        matrix.mapRect(frame);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float scale = scale();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF frame = new RectF(cropRect);
                matrix.mapRect(frame);
                // With a fixed ratio no drag resizes the frame here, while the library's view lets
                // its corners and edges resize it and keeps the ratio.
                resizing = !fixedAspectRatio
                        && Math.hypot(event.getX() - frame.right, event.getY() - frame.bottom) < 48;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = Math.round((event.getX() - lastX) / scale);
                int dy = Math.round((event.getY() - lastY) / scale);
                if (resizing) {
                    cropRect.right = Math.max(cropRect.left + 1, Math.min(bitmap.getWidth(), cropRect.right + dx));
                    cropRect.bottom = Math.max(cropRect.top + 1, Math.min(bitmap.getHeight(), cropRect.bottom + dy));
                } else {
                    dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, dx));
                    dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, dy));
                    cropRect.offset(dx, dy);
                }
                invalidate();
                break;
            default:
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
