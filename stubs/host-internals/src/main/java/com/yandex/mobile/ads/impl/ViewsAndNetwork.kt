// Stand-in for the host ads SDK internals: only the members its fragments call.
package com.yandex.mobile.ads.impl

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import org.json.JSONObject

/** A design: the layout to inflate and the view class it must give. */
class LayoutDesign<V : ViewGroup>(val layoutId: Int, val viewClass: Class<V>)

/** Inflates a layout into the given class, or gives null when it cannot. */
class SafeLayoutInflater<V : ViewGroup> {
    fun inflateView(context: Context, viewClass: Class<V>, layout: Int, root: ViewGroup): V? =
        runCatching { LayoutInflater.from(context).inflate(layout, root, false) }.getOrNull()?.let { view ->
            if (viewClass.isInstance(view)) viewClass.cast(view) else null
        }
}

class MainThreadChecker {
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}

/** Posts to the main looper until released. */
class MainThreadExecutor {
    private val handler = Handler(Looper.getMainLooper())

    fun execute(runnable: Runnable) {
        handler.post(runnable)
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)
    }
}

data class Route(val url: String)

fun interface Reporter {
    fun reportError(message: String, throwable: Throwable)
}

class NetworkResponse(val statusCode: Int, val data: ByteArray)

class HttpResponse(val statusCode: Int, val body: String)

/** The SDK configuration that the server sends: its values by name. */
data class SdkConfiguration(val values: Map<String, String>)

interface NetworkResponseParser<T> {
    fun parse(networkResponse: NetworkResponse): T
}

fun interface ResponseParser<T> {
    fun parse(networkResponse: HttpResponse): T
}

class VolleyMapper {
    fun map(networkResponse: NetworkResponse) = HttpResponse(networkResponse.statusCode, String(networkResponse.data, Charsets.UTF_8))
}

/** Parses a successful JSON body into the configuration; anything else is reported and thrown. */
fun createResponseParser(reporter: Reporter): ResponseParser<SdkConfiguration> = ResponseParser { response ->
    try {
        require(response.statusCode == 200) { "HTTP ${response.statusCode}" }
        val json = JSONObject(response.body)
        SdkConfiguration(json.keys().asSequence().associateWith { json.get(it).toString() })
    } catch (e: Exception) {
        reporter.reportError("Failed to parse the SDK configuration", e)
        throw e
    }
}
