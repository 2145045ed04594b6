/*
 * Defines a WorkManager coroutine worker whose doWork switches to the IO dispatcher and returns
 * success; an exception thrown inside the try block would be logged and reported as failure
 * instead.
 */
package cn.talnolor.imagecat.work

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitDataWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    private val tag = "InitDataWorker"

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            Result.success()
        } catch (ex: Exception) {
            Log.e(tag, "Error handler database", ex)
            Result.failure()
        }
    }
}
