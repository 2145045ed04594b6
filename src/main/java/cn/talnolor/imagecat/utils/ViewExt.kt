/*
 * Holds view and screen helpers. They cover a settings DataStore with two boolean keys, dp and sp
 * conversion using system display metrics, and starting an activity from an activity or fragment.
 * They also cover QMUI loading and auto-closing tip dialogs, decoding a content uri to a bitmap on
 * the IO dispatcher, drawing a view into a bitmap, a button countdown and field validation.
 * Several helpers come both as a plain function and as an extension with its own @JvmName, so Java
 * callers see two distinct static names.
 */
package cn.talnolor.imagecat.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tomlonghurst.edittextvalidator.extensions.validate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The preferencesDataStore delegate keeps one DataStore per process for the file "settings". It is
 * declared at top level so that every caller shares that instance.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

val keyAppInstall = booleanPreferencesKey("app_install")

val keyUserAgreePrivate = booleanPreferencesKey("user_agree_private")

/**
 * Converts with the system display metrics rather than an app context and truncates toward zero.
 * For example, 3 dp at density 2.75 gives 8.25, which becomes 8.
 */
fun dp(value: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), Resources.getSystem().displayMetrics).toInt()

@JvmName("intDp")
fun Int.dp(): Int = dp(this)

/**
 * Same as dp, except that the system font scale is also applied, and the result is truncated the
 * same way.
 */
fun sp(value: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.toFloat(), Resources.getSystem().displayMetrics).toInt()

fun startFromSelf(activity: Activity, cls: Class<*>) {
    activity.startActivity(Intent(activity, cls))
}

/**
 * requireContext throws when the fragment is not attached.
 */
fun startActivityFromSelf(fragment: Fragment, cls: Class<*>) {
    fragment.startActivity(Intent(fragment.requireContext(), cls))
}

@JvmName("startActivityFrom")
fun Fragment.startActivityFromSelf(cls: Class<*>) = startActivityFromSelf(this, cls)

/**
 * A loading tip that the back key cancels.
 */
fun getLoadingDialog(context: Context): QMUITipDialog = QMUITipDialog.Builder(context)
    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
    .create(true)

@JvmName("loadingDialogOf")
fun Context.getLoadingDialog(): QMUITipDialog = getLoadingDialog(this)

/**
 * The dialog is shown at once. The close is posted on the given view, so it runs on that view's
 * thread after 1500 ms.
 */
private fun showTipAutoClose(view: View, iconType: Int, msg: String?, onClose: (() -> Unit)?) {
    val dialog = QMUITipDialog.Builder(view.context).setIconType(iconType).setTipWord(msg).create()
    dialog.show()
    view.postDelayed({
        // The dialog is dismissed before onClose runs, so the callback can safely open another
        // dialog or close the screen.
        dialog.dismiss()
        onClose?.invoke()
    }, 1500)
}

fun showErrorTipAutoClose(view: View, msg: String?) =
    showTipAutoClose(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg, null)

@JvmName("errorTipAutoClose")
fun View.showErrorTipAutoClose(msg: String?) = showErrorTipAutoClose(this, msg)

/**
 * onClose defaults to null, so Kotlin callers may leave it out.
 */
fun showInfoTipAutoClose(view: View, msg: String?, onClose: (() -> Unit)? = null) =
    showTipAutoClose(view, QMUITipDialog.Builder.ICON_TYPE_INFO, msg, onClose)

@JvmName("infoTipAutoClose")
fun View.showInfoTipAutoClose(msg: String?, onClose: (() -> Unit)? = null) = showInfoTipAutoClose(this, msg, onClose)

/**
 * Decodes the picture; with [compress] a large one is sampled down to at most 2048 px a side.
 * Null when it can't be read.
 */
suspend fun Uri.toBitmap(cr: ContentResolver, compress: Boolean = true): Bitmap? = withContext(Dispatchers.IO) {
    // Any exception from opening or decoding the stream is caught and becomes a null result.
    runCatching {
        val options = BitmapFactory.Options()
        if (compress) {
            // The first pass reads only the size, so no pixel memory is allocated.
            options.inJustDecodeBounds = true
            cr.openInputStream(this@toBitmap).use { BitmapFactory.decodeStream(it, null, options) }
            // inSampleSize starts at 0, hence coerceAtLeast(1). For example, 5000 x 3000 gives
            // 5000 > 2048, so sample 2; then 2500 > 2048, so sample 4; then 1250 stops the loop,
            // and decoding yields about 1250 x 750. When the size can't be read, outWidth is -1
            // and the loop does not run.
            while (maxOf(options.outWidth, options.outHeight) / (options.inSampleSize.coerceAtLeast(1)) > 2048) {
                options.inSampleSize = options.inSampleSize.coerceAtLeast(1) * 2
            }
            options.inJustDecodeBounds = false
        }
        // The stream is opened a second time because the bounds pass has already consumed and
        // closed the first one.
        cr.openInputStream(this@toBitmap).use { BitmapFactory.decodeStream(it, null, options) }
    }.getOrNull()
}

/**
 * Draws the view as it is now into a bitmap for [callback]; null when it has no size yet.
 */
fun createBitmapForImageView(view: View, window: Window, callback: (Bitmap?) -> Unit) {
    // A view that has not been laid out has a zero size, and createBitmap rejects zero dimensions,
    // so the callback gets null instead.
    if (view.width == 0 || view.height == 0) return callback(null)
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    // Draws synchronously at the view's own size in ARGB_8888, which uses 4 bytes a pixel, and
    // calls back on the same thread.
    view.draw(Canvas(bitmap))
    callback(bitmap)
}

fun Bitmap.saveToAlbum(context: Context, fileName: String, relativeDir: String, quality: Int) =
    ImageExt.saveToAlbum(this, context, fileName, relativeDir, quality)

/**
 * 13812345678 -> 138****5678
 */
fun String.phoneHide(): String = if (length < 7) this else replaceRange(3, 7, "****")

/**
 * Disables the button and counts down on it, then gives back its text.
 */
fun Button.showCheckCode(seconds: Int) {
    // The label is saved first because the countdown overwrites it. It is restored when the count
    // ends.
    val text = text
    isEnabled = false
    fun tick(left: Int) {
        // A value of 0 or less restores the label and re-enables the button at once.
        if (left <= 0) {
            this.text = text
            isEnabled = true
        } else {
            this.text = "${left}s"
            // Each tick posts the next one a second later on the button itself. For example, 60
            // shows 60s, 59s and so on down to 1s, and the label returns about 60 seconds after
            // the call.
            postDelayed({ tick(left - 1) }, 1000)
        }
    }
    tick(seconds)
}

/**
 * Runs the field's rules and shows the first failure on [layout].
 */
fun EditText.validataForInput(layout: TextInputLayout) {
    // On success the error is cleared. On failure only the first message of the failures is shown.
    validate(onSuccess = { layout.error = null }, onFail = { layout.error = it.firstOrNull() })
}
