/*
 * Saves a bitmap, or copies a file, into the shared Pictures folder through MediaStore. Both
 * public calls go through insert, which creates the MediaStore row first and then hands its output
 * stream to a writer callback. On Android Q and later the folder is given as a relative path. On
 * older versions the folder is created on disk and the absolute file path is stored instead.
 */
package cn.talnolor.imagecat.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.OutputStream

/**
 * Writes pictures into the album (Pictures/<relativeDir>) through MediaStore. A name ending in
 * .png is stored as PNG, any other as JPEG.
 */
object ImageExt {

    fun saveToAlbum(bitmap: Bitmap, context: Context, fileName: String, relativeDir: String, quality: Int): Uri? =
        insert(context, fileName, relativeDir) { out ->
            val format = if (isPng(fileName)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            // Bitmap.compress ignores the quality value for PNG, so quality only matters for the
            // JPEG branch.
            bitmap.compress(format, quality, out)
        }

    fun copyToAlbum(file: File, context: Context, fileName: String, relativeDir: String): Uri? =
        insert(context, fileName, relativeDir) { out -> file.inputStream().use { it.copyTo(out) } }

    /**
     * The check ignores case, so "a.PNG" also counts as PNG.
     */
    private fun isPng(fileName: String) = fileName.endsWith(".png", true)

    private fun insert(context: Context, fileName: String, relativeDir: String, write: (OutputStream) -> Unit): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, if (isPng(fileName)) "image/png" else "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // For example, relativeDir "cat" is stored as Pictures/cat.
                put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$relativeDir")
            } else {
                @Suppress("DEPRECATION")
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), relativeDir)
                // The folder is created ahead of time so that the absolute path stored in DATA
                // points into an existing directory.
                dir.mkdirs()
                @Suppress("DEPRECATION")
                put(MediaStore.Images.Media.DATA, File(dir, fileName).absolutePath)
            }
        }
        val resolver = context.contentResolver
        // When the resolver returns no row, the function returns null before any bytes are
        // written.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        // When no output stream can be opened, the writer is skipped but the uri is still
        // returned. The stream is closed once write returns.
        resolver.openOutputStream(uri)?.use(write)
        return uri
    }
}
