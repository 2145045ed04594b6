/*
 * Stand-in for the sticker view library, which no registry here serves: only the members the app
 * calls. A sticker is a bitmap placed over the StickerLayout's background.
 */
package com.lcw.library.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public class Sticker {
    private Bitmap bitmap;
    /** Maps the bitmap into the layout; null until the layout places the sticker. */
    Matrix matrix;
    boolean focused;

    public Sticker(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Keeps the sticker's place and size on screen, showing the new bitmap there.
     */
    public void replaceBitmap(Bitmap newBitmap) {
        if (matrix != null && bitmap != null) {
            matrix.preScale((float) bitmap.getWidth() / newBitmap.getWidth(), (float) bitmap.getHeight() / newBitmap.getHeight());
        }
        bitmap = newBitmap;
    }

    RectF bounds() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }
}
