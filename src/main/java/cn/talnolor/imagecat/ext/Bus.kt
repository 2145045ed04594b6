/*
 * Keeps one event channel per string key, each backed by a MutableSharedFlow with no replay.
 * Screens get a channel through with, register a handler tied to their lifecycle and post events
 * from coroutines; a channel is dropped from the map on a destroy event when it has no subscribers
 * left.
 */
package cn.talnolor.imagecat.ext

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

object Bus {

    private const val TAG = "BUS"

    private val busMap: MutableMap<String, EventBus<*>> = mutableMapOf()

    @Synchronized
    fun <T> with(key: String): EventBus<T> {
        // The cast cannot check T at runtime, so every caller of one key must use the same event
        // type.
        var bus: EventBus<T>? = busMap[key] as? EventBus<T> //仅允许唯有的类型，取出缓存时需要做类型强转
        if (bus == null) {
            bus = EventBus(key)
            busMap[key] = bus
        }
        return bus
    }

    class EventBus<T>(val key: String) : LifecycleObserver {

        /**
         * No replay and no buffer: post suspends until current collectors take the event, and
         * events posted with none are lost.
         */
        private val _events = MutableSharedFlow<T>() // private mutable shared flow
        val events: SharedFlow<T> = _events.asSharedFlow() // publicly exposed as read-only shared flow

        fun register(lifecycleOwner: LifecycleOwner, action: (t: T) -> Unit) {
            lifecycleOwner.lifecycle.addObserver(this)
            // Collection stops when the owner's lifecycleScope is cancelled; a handler that throws
            // is logged and later events still arrive.
            lifecycleOwner.lifecycleScope.launch {
                events.collect {
                    try {
                        action.invoke(it)
                    } catch (e: Exception) {
                        Log.e(TAG, String.format("KEY:%s---ERROR:%s", key, e.toString()))
                    }
                }
            }
        }

        suspend fun post(event: T) =
            _events.emit(event)

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // 订阅数
            val count = _events.subscriptionCount.value
            if (count <= 0) busMap.remove(key)
        }
    }
}
