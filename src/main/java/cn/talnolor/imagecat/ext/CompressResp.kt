/*
 * Pairs a compressed image's file path, stored size and dimensions with the original's.
 */
package cn.talnolor.imagecat.ext

import android.util.Size

data class CompressResp(
    var filePath: String,
    var storeSize: String,
    var size: Size,
    var originStoreSize: String,
    var originSize: Size
)
