package cn.talnolor.imagecat.utils

/**
 * Status of an image task from /imgPro/getTaskResult.htm; any other value means still running.
 */
object ImageTransStatus {
    const val STATUS_WAITING = 0
    const val STATUS_RUNNING = 1
    const val STATUS_SUCCESS = 2
    const val STATUS_FAILED = 3

    fun isTransOk(status: Int) = status == STATUS_SUCCESS

    fun isTransFail(status: Int) = status == STATUS_FAILED
}
