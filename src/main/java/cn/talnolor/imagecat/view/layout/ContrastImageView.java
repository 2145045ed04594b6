/*
 * Shows the view's own image with a second bitmap laid over the part to the right of a draggable
 * vertical divider, so the two can be compared side by side. onLayout puts the divider at the
 * middle of the laid-out width. Horizontal drags handled in onTouchEvent move it through
 * changeView. onDraw crops the contrast bitmap to the area right of the divider and paints a
 * 10-pixel bar there. Nothing is overlaid until setContrastBitmap has been given a bitmap and a
 * drawable is set.
 */
package cn.talnolor.imagecat.view.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import cn.talnolor.imagecat.R;

public class ContrastImageView extends AppCompatImageView {

    private Paint divPaint;
    private float lastX, lastY;
    /**
     * Divider position in view pixels from the left edge; it starts at half the width, e.g. 500
     * for a 1000-pixel view.
     */
    private float offsetWidth;
    private Bitmap contrastBitmap;
    /**
     * Finger movement is divided by this, so the divider moves more slowly than the finger.
     */
    private float dragDivisor = 1.5f;
    private int width;

    public ContrastImageView(Context context) {
        this(context, null);
    }

    public ContrastImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContrastImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setContrastBitmap(Bitmap contrastBitmap) {
        this.contrastBitmap = contrastBitmap;
        postInvalidate();
    }

    private void init() {
        divPaint = new Paint();
        divPaint.setColor(getResources().getColor(R.color.model5, getContext().getTheme()));
        divPaint.setAntiAlias(true);
        divPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();

        offsetWidth = width >> 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetX = x - lastX;
                float offsetY = y - lastY;
                // Only mostly-horizontal moves shift the divider, but lastX and lastY are still
                // updated below so vertical motion does not build up.
                if (Math.abs(offsetX) > Math.abs(offsetY)) {
                    changeView(offsetX);
                }
                lastX = x;
                lastY = y;
                break;
        }
        // Returning true keeps the view receiving the move events that follow the down event.
        return true;
    }

    private void changeView(float offsetX) {
        float v = offsetX / dragDivisor;
        float newOffsetWidth = v + offsetWidth;

        // Out-of-range moves are dropped, not clamped: with width 1000 and the divider at 990, a
        // 30-pixel drag gives 1010, so the divider stays at 990.
        if (newOffsetWidth > width) {
            return;
        }

        if (newOffsetWidth < 0) {
            return;
        }

        offsetWidth = newOffsetWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (contrastBitmap == null || getDrawable() == null) {
            return;
        }

        if (getDrawable() instanceof BitmapDrawable) {
            Paint paint = ((BitmapDrawable) getDrawable()).getPaint();
            // SRC_IN keeps contrast pixels only where the image already drawn by super.onDraw is
            // opaque; the mode is cleared afterwards because this paint belongs to the drawable.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            int width = getWidth();
            int height = getHeight();
            int bitmapWidth = contrastBitmap.getWidth();
            int bitmapHeight = contrastBitmap.getHeight();

            float v = width - offsetWidth;
            // E.g. width 1000, divider 250, bitmap 2000 wide: dst is 750 wide and src starts at
            // 500, the same 25% cut from the bitmap's left side.
            float offs = offsetWidth / width;
            Rect dst = new Rect(0, 0, (int) v, height);
            Rect src = new Rect((int) (bitmapWidth * offs), 0, bitmapWidth, bitmapHeight);

            canvas.save();
            canvas.translate(offsetWidth, 0);
            // dst is in coordinates shifted by the divider.
            canvas.drawBitmap(this.contrastBitmap, src, dst, paint);

            paint.setXfermode(null);

            Path path = new Path();
            path.moveTo(-5, 0);
            path.lineTo(5, 0);
            path.lineTo(5, height);
            path.lineTo(-5, height);
            path.lineTo(-5, 0);
            canvas.drawPath(path, divPaint);

            canvas.restore();
        }
    }
}
