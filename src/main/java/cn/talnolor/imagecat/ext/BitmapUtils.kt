/*
 * Bitmap helpers for shrinking a bitmap into JPEG bytes and for stitching several bitmaps into
 * one. The compression path encodes the source at full quality, reads only its bounds, picks a
 * sample size from computeSize, decodes a subsampled copy and re-encodes it at quality 60. The two
 * stitching methods measure all inputs first, allocate one ARGB_8888 canvas, then draw each bitmap
 * in turn, left- or top-aligned.
 */
package cn.talnolor.imagecat.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.io.ByteArrayOutputStream
import kotlin.math.ceil
import okhttp3.internal.closeQuietly

object BitmapUtils {

    /**
     * Recycles srcBitmap part way through, so the caller must not draw or reuse it afterwards; the
     * result is JPEG bytes at quality 60.
     */
    fun lubanBitmapCompress(srcBitmap: Bitmap): ByteArray {
        var baos: ByteArrayOutputStream? = null
        return try {
            val newOpts = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            baos = ByteArrayOutputStream()
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val bytes = baos.toByteArray()
            // With inJustDecodeBounds set this only fills outWidth and outHeight, without
            // allocating pixels.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, newOpts)
            newOpts.inSampleSize = computeSize(newOpts.outWidth, newOpts.outHeight)
            newOpts.inJustDecodeBounds = false
            if (!srcBitmap.isRecycled) {
                srcBitmap.recycle()
            }
            val b = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, newOpts)
            // Reuses the same stream for the final encode, dropping the full-quality bytes already
            // read out.
            baos.reset()
            b!!.compress(Bitmap.CompressFormat.JPEG, 60, baos)
            baos.toByteArray()
        } finally {
            baos?.closeQuietly()
        }
    }

    /**
     * Odd sides are rounded up to even first, then the ratio of short to long side chooses the
     * rule. Example: 3000x2000 gives scale 0.667 and longSide 3000, so 2; a 4000x1000 strip gives
     * scale 0.25 and ceil(4000 / 5120) = 1.
     */
    private fun computeSize(srcWidth: Int, srcHeight: Int): Int {
        var mSrcWidth = srcWidth
        var mSrcHeight = srcHeight
        if (mSrcWidth % 2 == 1) {
            mSrcWidth++
        }
        if (mSrcHeight % 2 == 1) {
            mSrcHeight++
        }
        val longSide = mSrcWidth.coerceAtLeast(mSrcHeight)
        val shortSide = mSrcWidth.coerceAtMost(mSrcHeight)
        val scale = shortSide.toFloat() / longSide
        return when {
            scale <= 1 && scale > 0.5625 -> {
                when {
                    longSide < 1664 -> 1
                    longSide in 1664..4989 -> 2
                    longSide in 4991..10239 -> 4
                    else -> {
                        // Integer division, so a 12800 long side gives 10; the zero guard keeps
                        // the size at least 1.
                        val value = longSide / 1280
                        if (value == 0) 1 else value
                    }
                }
            }
            scale <= 0.5625 && scale > 0.5 -> {
                val value = longSide / 1280
                if (value == 0) 1 else value
            }
            else -> ceil(longSide / (1280.0 / scale)).toInt()
        }
    }

    /**
     * 拼图（竖直）
     * */
    fun drawMultiV(bgColor: String?, bitmaps: List<Bitmap>): Bitmap {
        // An empty list throws here; the canvas is as wide as the widest input and as tall as all
        // heights summed, e.g. 100x50 and 80x60 give 100x110.
        var width = bitmaps[0].width
        var height = bitmaps[0].height
        for (i in 1 until bitmaps.size) {
            if (width < bitmaps[i].width) {
                width = bitmaps[i].width
            }
            height += bitmaps[i].height
        }
        val bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val cv = Canvas(bm)
        if (bgColor?.isNotEmpty() == true) {
            // Color.parseColor throws on a string it cannot parse; with no color, areas beside
            // narrower inputs stay transparent.
            cv.drawColor(Color.parseColor(bgColor))
        }
        var offset = 0
        val paint = Paint()
        paint.isDither = true
        cv.drawBitmap(bitmaps[0], 0f, 0f, paint)
        for (i in 1 until bitmaps.size) {
            // Each bitmap starts where the one above it ended, so with the example the second is
            // drawn at y = 50.
            offset += bitmaps[i - 1].height
            cv.drawBitmap(bitmaps[i], 0f, offset.toFloat(), paint)
        }
        return bm
    }

    /**
     * 拼图（横向）
     * */
    fun drawMultiH(bgColor: String?, bitmaps: List<Bitmap>): Bitmap {
        // Mirror of drawMultiV: width is summed and height is the tallest input, with each bitmap
        // drawn right after the previous one at y = 0.
        var width = bitmaps[0].width
        var height = bitmaps[0].height
        for (i in 1 until bitmaps.size) {
            if (height < bitmaps[i].height) {
                height = bitmaps[i].height
            }
            width += bitmaps[i].width
        }
        val bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val cv = Canvas(bm)
        if (bgColor?.isNotEmpty() == true) {
            cv.drawColor(Color.parseColor(bgColor))
        }
        var offset = 0
        val paint = Paint()
        paint.isDither = true
        cv.drawBitmap(bitmaps[0], 0f, 0f, paint)
        for (i in 1 until bitmaps.size) {
            offset += bitmaps[i - 1].width
            cv.drawBitmap(bitmaps[i], offset.toFloat(), 0f, paint)
        }
        return bm
    }
}
