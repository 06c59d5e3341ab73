/*
 * Reports the device's subscription into a TextView: it posts the device's ANDROID_ID and package
 * name as JSON to the activation endpoint with OkHttp, reads the first check_activation entry on
 * OkHttp's thread and hands the finished text to the view's thread.
 */
package unnamed

import android.provider.Settings
import android.util.Log
import android.widget.TextView
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

object Utils {
    private const val TAG = "Utils"
    private const val URL = "https://app.activation.example/checkactivation.php"

    /**
     * Asks the activation server for this device's subscription, as LoginActivity does, and
     * writes its user, device id and expiry date into textView. A failure leaves the text as it was.
     */
    fun consultarInformacion(textView: TextView) {
        val context = textView.context
        val json = JSONObject()
        json.put("android_id", Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
        json.put("package_name", context.packageName)
        val request = Request.Builder()
            .url(URL)
            .post(json.toString().toRequestBody("application/json".toMediaType()))
            .build()
        // A new OkHttpClient per call; enqueue returns at once and both callbacks run on an OkHttp
        // worker thread.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                try {
                    // A null body, non-JSON text or an empty check_activation array throws here;
                    // optString gives empty text for a missing key, e.g. no date yields "Vence: ".
                    val first = JSONObject(response.body!!.string()).getJSONArray("check_activation").getJSONObject(0)
                    val text = "Usuario: ${first.optString("user")}  ID: ${first.optString("idu_dispositivo")}  " +
                        "Vence: ${first.optString("date")}"
                    // Views may only change on the main thread, hence post.
                    textView.post { textView.text = text }
                } catch (e: Exception) {
                    Log.e(TAG, "Error al analizar la respuesta JSON: ${e.message}")
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, "Error al realizar la solicitud HTTP: ${e.message}")
            }
        })
    }
}
