package cn.talnolor.imagecat.utils

import android.content.Context
import android.graphics.Bitmap
import cn.talnolor.imagecat.ext.BitmapUtils
import com.alibaba.fastjson.JSONArray
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest

/**
 * Lower-case hex MD5 of the UTF-8 bytes.
 */
fun md5Encode(text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray())
        .joinToString("") { "%02x".format(it) }

fun <T> JSONArray?.toTypedList(clazz: Class<T>): List<T> = this?.toJavaList(clazz) ?: emptyList()

@JvmName("toTypedListOf")
fun <T> toTypedList(array: JSONArray?, clazz: Class<T>): List<T> = array.toTypedList(clazz)

/**
 * JPEG bytes for upload; recycles the bitmap (see [BitmapUtils.lubanBitmapCompress]).
 */
fun lubanBitmapCompress(bitmap: Bitmap): ByteArray = BitmapUtils.lubanBitmapCompress(bitmap)

@JvmName("lubanBitmapCompressOf")
fun Bitmap.lubanBitmapCompress(): ByteArray = lubanBitmapCompress(this)

fun compressByQuality(bitmap: Bitmap, quality: Int, file: File) {
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
}

/**
 * The app's external files folder, or its internal one where there is no external storage.
 */
fun availableFilePath(context: Context): String =
    (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath

fun availableCachePath(context: Context): String? =
    (context.externalCacheDir ?: context.cacheDir)?.absolutePath
