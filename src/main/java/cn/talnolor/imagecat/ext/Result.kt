package cn.talnolor.imagecat.ext

/**
 * Outcome of a repository call: the data, the server's failure message, or the exception thrown.
 */
sealed class Result<out T> {
    class Success<out T : Any>(val data: T) : Result<T>()
    class ErrorMsg(val msg: String) : Result<Nothing>()
    class Error(val exception: Exception) : Result<Nothing>()
}
