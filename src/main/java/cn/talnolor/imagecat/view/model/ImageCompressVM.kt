/*
 * Shrinks a stored bitmap by a resolution step and a quality step, then reports file sizes and
 * pixel dimensions of the result and of the original. setOriginBitmap must be called before
 * compress, because compress reads the two fields it sets. compress scales the bitmap, passes it
 * to compressByQuality with a single temp file, frees the scaled copy, and emits one CompressResp,
 * with the work running on the IO dispatcher. The same temp path is used for every call and is
 * also exposed through getTempImageFile.
 */
package cn.talnolor.imagecat.view.model

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import androidx.lifecycle.ViewModel
import cn.talnolor.imagecat.ext.CompressResp
import cn.talnolor.imagecat.utils.CompressType
import cn.talnolor.imagecat.utils.availableFilePath
import cn.talnolor.imagecat.utils.compressByQuality
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ImageCompressVM @Inject constructor(@ApplicationContext context: Context) : ViewModel() {

    /**
     * A single fixed file under availableFilePath, shared by every compress call, so each result
     * points at the same path as the one before it.
     */
    private val tempPath = "${availableFilePath(context)}${File.separator}.compress.jpg"


    // 原始图片地址
    private var originFilePath: String? = null
    // 原始图片bitmap
    private var originBitmap: Bitmap? = null


    /**
     * Both values are kept together because compress takes pixels and dimensions from the bitmap
     * but the original byte size from the path.
     */
    fun setOriginBitmap(path: String, bitmap: Bitmap) {
        this.originBitmap = bitmap
        this.originFilePath = path
    }

    fun getTempImageFile() = File(tempPath)

    fun compress(resolutionType: Int, qualityType: Int) = flow {

        val bitmap = originBitmap

        // Both axes get the same factor, so a 1000x800 image at RESOLUTION_MIDDLE becomes 700x560;
        // unknown types keep full size.
        val scale = when (resolutionType) {
            CompressType.RESOLUTION_MIDDLE -> 0.7f
            CompressType.RESOLUTION_LOW -> 0.4f
            else -> 1f
        }


        val targetBitmap = ImageUtils.compressByScale(bitmap, scale, scale)

        val targetWidth = targetBitmap.width
        val targetHeight = targetBitmap.height


        // Unknown quality types fall back to 100.
        val targetQuality = when (qualityType) {
            CompressType.QUALITY_BEST -> 80
            CompressType.QUALITY_HIGH -> 60
            CompressType.QUALITY_MIDDLE -> 40
            CompressType.QUALITY_LOW -> 20
            else -> 100
        }
        val compressFile = File(tempPath)
        if (!compressFile.exists()) {
            compressFile.createNewFile()
        }

        compressByQuality(targetBitmap, targetQuality, compressFile)
        // The identity check keeps the caller's original bitmap from being recycled when scaling
        // hands back the same object, for example at scale 1f.
        if (targetBitmap != originBitmap && !targetBitmap.isRecycled) {
            targetBitmap.recycle()
        }

        // The dimensions were read before recycling, since the recycled bitmap cannot be used
        // afterwards.
        val compressedImgSize = FileUtils.getSize(compressFile)
        val compressedImgWH = Size(targetWidth, targetHeight)

        val originalImgSize = FileUtils.getSize(originFilePath)
        // If no bitmap was set the original dimensions fall back to 0x0.
        val originWH = Size(originBitmap?.width ?: 0, originBitmap?.height ?: 0)

        val res = CompressResp(
            tempPath,
            compressedImgSize,
            compressedImgWH,
            originalImgSize,
            originWH
        )
        emit(res)
    }.flowOn(Dispatchers.IO)

}
