/*
 * Stand-in for the sticker view library (see Sticker.java). Draws a background bitmap fitted to
 * the view and the stickers over it; a touch selects the top sticker under it and drags it.
 * setImageBitmap(bitmap, true) shows a background for preview that resetLastestBitmap() takes
 * back; false makes it the background to return to.
 */
package com.lcw.library.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerLayout extends View {
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap background;
    private Bitmap committedBackground;
    private Sticker dragged;
    private float lastX;
    private float lastY;

    public StickerLayout(Context context) {
        this(context, null);
    }

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap, boolean preview) {
        background = bitmap;
        if (!preview) {
            committedBackground = bitmap;
        }
        invalidate();
    }

    public void resetLastestBitmap() {
        background = committedBackground;
        invalidate();
    }

    public void addSticker(Sticker sticker) {
        for (Sticker s : stickers) {
            s.focused = false;
        }
        sticker.focused = true;
        stickers.add(sticker);
        invalidate();
    }

    public Sticker topSticker() {
        return stickers.get(stickers.size() - 1);
    }

    public boolean isEmpty() {
        return stickers.isEmpty();
    }

    public void removeAllSticker() {
        stickers.clear();
        invalidate();
    }

    public void clearAllFocusAndInvalidate() {
        for (Sticker s : stickers) {
            s.focused = false;
        }
        invalidate();
    }

    /**
     * Lets go of the bitmaps; the layout draws nothing afterwards.
     */
    public void recycle() {
        stickers.clear();
        background = null;
        committedBackground = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (background != null) {
            canvas.drawBitmap(background, fitCenter(background, 1f), paint);
        }
        for (Sticker s : stickers) {
            if (s.matrix == null) {
                s.matrix = fitCenter(s.getBitmap(), 0.6f);
            }
            canvas.drawBitmap(s.getBitmap(), s.matrix, paint);
            if (s.focused) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(3);
                canvas.drawRect(s.bounds(), paint);
                paint.setStyle(Paint.Style.FILL);
            }
        }
    }

    /**
     * Scales the bitmap to the given share of the view and centres it.
     */
    private Matrix fitCenter(Bitmap bitmap, float share) {
        float scale = share * Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        return matrix;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                for (int i = stickers.size() - 1; i >= 0 && dragged == null; i--) {
                    Sticker s = stickers.get(i);
                    if (s.matrix != null && s.bounds().contains(event.getX(), event.getY())) {
                        dragged = s;
                    }
                }
                for (Sticker s : stickers) {
                    s.focused = s == dragged;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                break;
            default:
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        invalidate();
        return true;
    }
}
