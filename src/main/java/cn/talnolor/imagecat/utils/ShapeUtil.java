/*
 * Builds a GradientDrawable from a fill color, an optional stroke, a corner radius and a shape,
 * where -1 means leave that setting at its default.
 */
package cn.talnolor.imagecat.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * 功能说明：设置shape返回shape
 */
public class ShapeUtil {

    public static GradientDrawable createShape(int _strokeWidth, int _roundRadius, int _shape, String _strokeColor, String _fillColor) {
        Integer strokeColorValue = null;
        // A null or empty stroke color leaves strokeColorValue null, which skips the stroke below.
        if (null != _strokeColor && !_strokeColor.equals("")) {
            strokeColorValue = Color.parseColor(_strokeColor);
        }
        // The fill color is required, and Color.parseColor throws IllegalArgumentException on an
        // unparseable color string.
        int fillColorValue = Color.parseColor(_fillColor);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColorValue);
        //shape
        if (-1 == _shape) {
            drawable.setShape(GradientDrawable.RECTANGLE);
        } else {
            drawable.setShape(_shape);
        }
        //round
        if (-1 != _roundRadius) {
            drawable.setCornerRadius(_roundRadius);
        }
        //宽度 颜色
        if (-1 != _strokeWidth && null != strokeColorValue) {
            drawable.setStroke(_strokeWidth, strokeColorValue);
        }
        return drawable;
    }
}
