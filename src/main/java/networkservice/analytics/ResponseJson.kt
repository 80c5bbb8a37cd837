/*
 * Writes an OkHttp request body into a buffer and parses it as UTF-8 JSON, giving null on write or
 * parse failure.
 */
package networkservice.analytics

import java.io.IOException
import okhttp3.RequestBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

fun RequestBody.toJsonObject(): JSONObject? =
    try {
        val buffer = Buffer()
        this.writeTo(buffer)
        JSONObject(buffer.readUtf8())
    } catch (e: JSONException) {
        null
    } catch (e: IOException){
        null
    }
