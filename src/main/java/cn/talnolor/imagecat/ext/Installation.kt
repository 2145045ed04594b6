package cn.talnolor.imagecat.ext

import android.content.Context
import java.io.File
import java.util.UUID

/**
 * A random id made on the first run after consent and kept in the app's files for this install.
 */
class Installation {

    private var id: String? = null

    @Synchronized
    fun init(context: Context) {
        if (id != null) return
        val file = File(context.filesDir, INSTALLATION)
        if (!file.exists()) {
            file.writeText(UUID.randomUUID().toString())
        }
        id = file.readText()
    }

    /**
     * Empty until [init] has run.
     */
    fun id(): String = id.orEmpty()

    companion object {
        private const val INSTALLATION = "INSTALLATION"

        @JvmField
        val instance = Installation()

        @JvmStatic
        fun getInstance() = instance
    }
}
