package com.example.budtvmega

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject

class LoginActivity : AppCompatActivity() {

    private lateinit var mediaPlayer: MediaPlayer
    private val STORAGE_PERMISSION_REQUEST_CODE = 100

    private lateinit var logoImageView: ImageView
    private lateinit var logoCornerImageView: ImageView
    private lateinit var codeTextView: TextView
    private lateinit var timerTextView: TextView
    private lateinit var qr1TextView: TextView
    private var countDownTimer: CountDownTimer? = null
    /**
     * 2 minutes is 120,000 ms, the length of one code cycle.
     */
    private val COUNTDOWN_TIME = TimeUnit.MINUTES.toMillis(2) // 2 minutes
    private val TAG = "LoginActivity"
    private val URL = "https://app.activation.example/checkactivation.php"
    private var serviceActivated = false


    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Evitar que la actividad se apague
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Verificar permisos de almacenamiento
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // When the permission is already held, the service starts at once and no dialog is
            // shown.
            showPermissionResultDialog(isGranted = true)
        } else {
            requestStoragePermissions()
        }

        // Obtener el elemento correcto con findViewById
        val qrCodeImageView = findViewById<ImageView>(R.id.qrCodeImageView)
        // The QR encodes the activation URL with this device's ANDROID_ID appended. showQRCode
        // rebuilds the same image later.
        val url = "https://activation.example/activate.php?s="+ Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
        qrCodeImageView.setImageBitmap(generateDarkQRCode(url))
        // Ocultar la ActionBar
        supportActionBar?.hide()

        // Inicializar MediaPlayer
        mediaPlayer = MediaPlayer.create(this, R.raw.intro)
        mediaPlayer.start() // Iniciar la reproducción de audio

        // Inicializar ImageViews y TextView
        logoImageView = findViewById(R.id.logoImageView)
        logoCornerImageView = findViewById(R.id.logoCornerImageView)
        codeTextView = findViewById(R.id.codeTextView)
        timerTextView = findViewById(R.id.timerTextView)
        qr1TextView = findViewById(R.id.qr1)

        // Agregar OnLayoutChangeListener al ImageView
        qrCodeImageView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            // Esta función se llamará cuando el diseño de qrCodeImageView cambie
            if (qrCodeImageView.visibility == View.VISIBLE) {
                // Hacer visible qr1TextView cuando qrCodeImageView sea visible
                qr1TextView.visibility = View.VISIBLE
            }
        }


        // Cargar la animación de opacidad y aplicarla al logo
        val fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        logoImageView.startAnimation(fadeInAnimation)

        // Definir retraso para mostrar el código QR y cambiar las animaciones de salida
        logoImageView.postDelayed({
            // Una actividad ya destruida no inicia el contador
            if (isDestroyed) return@postDelayed
            showQRCode()
            // Cargar la animación de opacidad y aplicarla al logo de la esquina
            val fadeInCornerAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
            logoCornerImageView.startAnimation(fadeInCornerAnimation)
            logoCornerImageView.visibility = View.VISIBLE
            // Iniciar el contador de 2 minutos después de mostrar el código QR
            startCountdownTimer()
        }, 4800)
    }
    /**
     * recreate() runs onDestroy and then onCreate again. The intro audio replays and the delayed
     * QR step is scheduled again.
     */
    private fun restartActivity() {
        recreate()
    }
    private fun requestStoragePermissions() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            AlertDialog.Builder(this)
                .setTitle("Permisos de almacenamiento")
                .setMessage("La aplicación necesita acceder al almacenamiento para descargar e instalar actualizaciones.")
                .setPositiveButton("Conceder permisos") { _, _ ->
                    // Solicitar permisos después de que el usuario haga clic en "Conceder permisos"
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        STORAGE_PERMISSION_REQUEST_CODE
                    )
                }
                .setNegativeButton("Cancelar") { dialog, _ ->
                    dialog.dismiss()
                    // If the user cancels, the activity closes, so the screen never runs without
                    // the permission.
                    finish() // Cerrar la actividad si el usuario cancela
                }
                .show()
        } else {
            // Permisos ya concedidos
            showPermissionResultDialog(isGranted = true)
        }
    }


    // Reiniciar la actividad cuando el usuario concede el permiso; si lo deniega, avisarle
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                restartActivity()
            } else {
                showPermissionResultDialog(isGranted = false)
            }
        }
    }

    /**
     * true starts the update service and, after 3.8 seconds, the status polling. false only tells
     * the user that the permission was denied.
     */
    private fun showPermissionResultDialog(isGranted: Boolean) {
        // Mostrar el mensaje de permisos según el caso
        if (isGranted) {
            // Iniciar el servicio de actualización después de conceder permisos
            startService(Intent(this, AutoActualizableService::class.java))
            // Comprobar periódicamente el estado del servicio después de 3,8 segundos
            Handler().postDelayed({
                checkServiceStatusPeriodically()
            }, 3800)
        } else {
            AlertDialog.Builder(this)
                .setMessage("Permisos de almacenamiento denegados.")
                .setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }


    @SuppressLint("ResourceType")
    private fun showQRCode() {
        // Generar y mostrar el código QR
        val url = "https://activation.example/activate.php?s="+ Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
        val qrCodeBitmap = generateDarkQRCode(url);
        val qrCodeImageView = findViewById<ImageView>(R.id.qrCodeImageView)
        qrCodeImageView.setImageBitmap(qrCodeBitmap)
        // Ocultar el logo y los TextView
        logoImageView.visibility = View.GONE
        // The code and timer stay hidden until startCountdownTimer shows them.
        codeTextView.visibility = View.GONE
        timerTextView.visibility = View.GONE

        // Aplicar animación de opacidad al ImageView del código QR
        val fadeInQRAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        findViewById<ImageView>(R.id.qrCodeImageView).startAnimation(fadeInQRAnimation)
        findViewById<ImageView>(R.id.qrCodeImageView).visibility = View.VISIBLE
    }

    private fun startCountdownTimer() {
        // Generar el código inicialmente
        generateRandomCode()
        // Mostrar el TextView del código y el temporizador
        codeTextView.visibility = View.VISIBLE
        timerTextView.visibility = View.VISIBLE

        // Iniciar el temporizador
        countDownTimer = object : CountDownTimer(COUNTDOWN_TIME, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Calcular minutos y segundos restantes
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                // This takes the remainder after whole minutes. For example, 95,000 ms gives 1
                // minute and 95 - 60 = 35 seconds, shown as "01:35".
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes)

                // Actualizar el TextView del temporizador
                timerTextView.text = String.format("%02d:%02d", minutes, seconds)
            }

            // Restarting here calls generateRandomCode again. Each 2-minute cycle therefore sends
            // a new status request and may show and send a fresh code.
            override fun onFinish() {
                // Cuando el contador llega a 0, reiniciar el contador
                startCountdownTimer()
            }
        }.start()
    }

    private fun generateRandomCode() {

        // Obtener el ID del dispositivo
        val android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val package_name = packageName // Obtener el nombre del paquete de la aplicación

        // Crear cliente HTTP
        val client = OkHttpClient()

        // Configurar el objeto JSON para la solicitud
        val json = JSONObject()
        json.put("android_id", android_id)
        json.put("package_name", package_name)

        // Configurar la solicitud HTTP
        val request = Request.Builder()
            .url(URL)
            .post(RequestBody.create("application/json".toMediaType(), json.toString()))
            .build()

        // Ejecutar la solicitud HTTP
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body?.string()
                responseBody?.let {
                    try {
                        val jsonResponse = JSONObject(it)
                        val jsonArray = jsonResponse.getJSONArray("check_activation")

                        // Verificar que el arreglo no esté vacío
                        if (jsonArray.length() > 0) {
                            // Obtener el primer objeto del arreglo
                            val firstObject = jsonArray.getJSONObject(0)

                            // Obtener el campo "status"
                            val status = firstObject.optString("status")

                            // Only "false" leads to a new code. The other statuses update the
                            // screen or are only logged, and the timer keeps cycling.
                            when (status) {
                                "false" -> {
                                    // Generar el código si el estado es false
                                    val allowedChars = "ABCDEFGHIJKLMNPQRSTUVWXYZ123456789"
                                    val length = 6
                                    val random = SecureRandom()
                                    val codeBuilder = StringBuilder()
                                    repeat(length) {
                                        codeBuilder.append(allowedChars[random.nextInt(allowedChars.length)])
                                    }
                                    // OkHttp calls onResponse on a background thread, so every
                                    // change to a view has to be posted to the UI thread.
                                    runOnUiThread {
                                        codeTextView.text = "CODE: $codeBuilder"
                                    }
                                    // This call is made from the OkHttp thread. It sends the same
                                    // code that was just shown on screen.
                                    sendCodeToServer(codeBuilder.toString())

                                }
                                "vencido" -> {
                                    // The fields are read from firstObject on the UI thread. A
                                    // missing key gives an empty string rather than an error.
                                    runOnUiThread {
                                        val user = firstObject.optString("user")
                                        val id = firstObject.optString("idu_dispositivo")
                                        val date = firstObject.optString("date")
                                        codeTextView.text = "El servicio ha vencido\nUsuario: $user\nID: $id\nFecha de vencimiento: $date"
                                        // Hiding the timer here does not stop it. The next cycle's
                                        // startCountdownTimer makes it visible again.
                                        timerTextView.visibility = View.GONE
                                    }
                                }
                                "suspendido" -> {
                                    runOnUiThread {
                                        val user = firstObject.optString("user")
                                        val id = firstObject.optString("idu_dispositivo")
                                        codeTextView.text = "El servicio está suspendido\nUsuario: $user\nID: $id"
                                        timerTextView.visibility = View.GONE
                                    }
                                }
                                else -> {
                                    Log.d(TAG, "Estado no reconocido: $status")
                                }
                            }
                        } else {
                            Log.d(TAG, "El servicio no está activo para este dispositivo.")
                        }

                    } catch (e: Exception) {
                        Log.e(TAG, "Error al analizar la respuesta JSON: ${e.message}")
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, "Error al realizar la solicitud HTTP: ${e.message}")
            }
        })
    }
    private fun sendCodeToServer(code: String) {
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val packageName = packageName // Obtener el nombre del paquete de la aplicación

        // HttpURLConnection blocks, so the request runs on the IO dispatcher instead of the UI
        // thread.
        GlobalScope.launch(Dispatchers.IO) { // Usar GlobalScope aquí
            try {
                // The code is posted to a different endpoint from the status check in URL.
                val url = URL("https://app.activation.example/activation.php")

                val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept", "application/json")

                // Crear el JSON con los parámetros
                val jsonObject = JSONObject()
                jsonObject.put("code", code)
                jsonObject.put("android_id", androidId)
                jsonObject.put("package_name", packageName)

                // Escribir los datos en el cuerpo de la solicitud
                val outputStream = connection.outputStream
                val writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                writer.write(jsonObject.toString())
                // Closing the writer flushes the JSON body, and it must happen before the response
                // is read. Reading inputStream throws for HTTP error statuses, which the catch
                // below handles.
                writer.close()
                outputStream.close()

                // Leer la respuesta del servidor
                val inputStream = connection.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream))
                val response = StringBuilder()
                var line: String?

                while (reader.readLine().also { line = it } != null) {
                    response.append(line)
                }
                reader.close()

                // Manejar la respuesta del servidor aquí
                println("Server Response: $response")

                connection.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    private fun checkServiceStatusPeriodically() {
        // Usa GlobalScope para ejecutar la tarea en segundo plano
        GlobalScope.launch {
            // The loop runs until a status response of "activo" sets serviceActivated. Any other
            // status, an empty array or a failed request leaves it false, so polling continues
            // every 10 seconds.
            while (!serviceActivated) {
                // Obtener el ID del dispositivo
                val android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                val package_name = packageName // Obtener el nombre del paquete de la aplicación

                // Hacer la solicitud HTTP al servidor
                checkServiceStatus(android_id, package_name)

                // Esperar 10 segundos antes de la siguiente solicitud
                delay(10000)
            }
        }
    }

    private fun checkServiceStatus(android_id: String, package_name: String) {
        // Crear cliente HTTP
        val client = OkHttpClient()

        // Configurar el objeto JSON para la solicitud
        val json = JSONObject()
        json.put("android_id", android_id)
        json.put("package_name", package_name)

        // Configurar la solicitud HTTP
        val request = Request.Builder()
            .url(URL)
            .post(RequestBody.create("application/json".toMediaType(), json.toString()))
            .build()

        // Ejecutar la solicitud HTTP
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // Analizar la respuesta JSON
                val responseBody = response.body?.string()
                // A response with no body is skipped without logging.
                responseBody?.let {
                    try {
                        val jsonResponse = JSONObject(it)
                        // getJSONArray throws if "check_activation" is missing or is not an array.
                        // The catch below then logs it and nothing else changes.
                        val jsonArray = jsonResponse.getJSONArray("check_activation")

                        // Verificar que el arreglo no esté vacío
                        if (jsonArray.length() > 0) {
                            // Obtener el primer objeto del arreglo
                            val firstObject = jsonArray.getJSONObject(0)

                            // Obtener el campo "status"
                            val status = firstObject.optString("status")
                            val id = firstObject.optString("idu_dispositivo")
                            // Only "activo" sets the flag, opens perfilesActivity and finishes
                            // this screen. The other statuses are only logged here.
                            when (status) {
                                "activo" -> {
                                    // El servicio está activo, ejecutar lógica correspondiente
                                    serviceActivated = true
                                    // Abrir la pantalla de perfiles y terminar la actividad actual
                                    startActivity(Intent(this@LoginActivity, perfilesActivity::class.java))
                                    finish()
                                }
                                "vencido" -> {
                                    Log.d(TAG, "El servicio ha vencido para este dispositivo.")
                                }
                                "suspendido" -> {
                                    Log.d(TAG, "El servicio está suspendido para este dispositivo.")
                                }
                                else -> {
                                    Log.d(TAG, "Estado no reconocido: $status")
                                }
                            }
                        } else {
                            Log.d(TAG, "El servicio no está activo para este dispositivo.")
                        }

                    } catch (e: Exception) {
                        Log.e(TAG, "Error al analizar la respuesta JSON: ${e.message}")
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, "Error al realizar la solicitud HTTP: ${e.message}")
            }
        })
    }
    /**
     * Cancelling stops onFinish from starting another cycle after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancelar el temporizador cuando la actividad se destruye
        countDownTimer?.cancel()
        // Liberar recursos del MediaPlayer
        mediaPlayer.release()
    }

    /**
     * Draws a 400x400 QR with black modules on white. RGB_565 is enough for two colours. On any
     * encoding error it returns null, and setImageBitmap(null) leaves the view empty.
     */
    private fun generateDarkQRCode(url: String): Bitmap? {
        return try {
            // Crear un objeto QRCodeWriter
            val writer = QRCodeWriter()

            // Generar una matriz de bits a partir de una URL
            val bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, 400, 400)

            // Obtener el ancho y la altura de la matriz de bits
            val width = bitMatrix.width
            val height = bitMatrix.height

            // Crear un mapa de bits del mismo tamaño que la matriz de bits
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

            // Iterar sobre cada píxel de la matriz de bits y establecer el color en el mapa de bits
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }

            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
