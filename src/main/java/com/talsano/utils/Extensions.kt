/*
 * Kotlin extension helpers for Android UI and device tasks. They check EditText contents against
 * patterns, format epoch seconds and minute counts, convert between dp and pixels, load images
 * through Coil, show or hide the soft keyboard, and check connectivity. Each function stands alone
 * and reads what it needs from its receiver, its context or system resources, with no shared
 * state. The two dpToPxt functions read the system display metrics, while PxToDp uses the metrics
 * of the context it is given.
 */
package com.talsano.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import coil.Coil
import coil.request.ImageRequest

import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

fun EditText.isValidPassword(): Boolean {
    val regex =
        "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@_*#\$%^&+=])(?=\\S+\$).{8,36}\$"
    val pattern: Pattern = Pattern.compile(regex)
    val matcher: Matcher = pattern.matcher(editableText.toString())
    return matcher.matches()
}

/**
 * Uses the platform's email pattern and requires the entire text to match, so surrounding spaces
 * fail.
 */
fun EditText.isValidEmail(): Boolean {
    val pattern: Pattern = Patterns.EMAIL_ADDRESS
    val matcher: Matcher = pattern.matcher(editableText.toString())
    return matcher.matches()
}

fun EditText.isOnlyDigits(): Boolean {
    // One or more digits are required, so empty text returns false.
    val regex = "\\d+"
    val pattern: Pattern = Pattern.compile(regex)
    val matcher: Matcher = pattern.matcher(editableText.toString())
    return matcher.matches()
}

/**
 * The receiver must be epoch seconds; toLong throws NumberFormatException on non-numeric text, and
 * the pattern is formatted in the default locale and time zone.
 */
fun String.toTimeStamp(formatter: String): String {
    val sdf = SimpleDateFormat(formatter)
    val netDate = Date((toLong() * 1000))
    return sdf.format(netDate)
}

/**
 * The receiver is a count of minutes: 120 gives "2" and 90 gives "1.50", with the default locale's
 * decimal separator.
 */
fun Int.toHours(): String {
    return if (this % 60 == 0) {
        (this / 60).toString()
    } else {
        String.format("%.2f", this / 60.0)
    }
}

fun Int.toMinutes(): String {
    // Multiplies by 60 and always shows two decimals, so 2 gives "120.00".
    return String.format("%.2f", (this * 60).toDouble())
}

fun Context.toDeviceName(): String {
    return Build.BRAND + " " + Build.MODEL
}

private fun Context.toDeviceIdentifier(): String {
    // Returns the Settings.Secure ANDROID_ID read through this context's content resolver.
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
}

fun ImageView.loadImg(url: String) {
    // The spinner is started here and shown as the placeholder until Coil replaces it with the
    // loaded image.
    val circularProgressDrawable = CircularProgressDrawable(this.context).apply {
        strokeWidth = 5f
        centerRadius = 30f
        start()
    }

    val imageLoader = Coil.imageLoader(context)

    val request =
        ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .crossfade(true)
            .allowHardware(true)
            .placeholder(circularProgressDrawable)
            .build()
    // The request runs asynchronously, so the function returns before the image appears.
    imageLoader.enqueue(request)
}

fun EditText.showKeyboard() {
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // This toggles the soft keyboard for the whole input method service and does not focus this
    // field first.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun Activity.closeKeyboard() {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // When nothing has focus, a new unattached View stands in, so currentFocus is never
    // dereferenced as null.
    imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
}

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
    // Null capabilities, for example when there is no active network, fall through to false.
    if (capabilities != null) {
        // Only cellular, Wi-Fi or Ethernet transports count as available, checked in that order;
        // any other transport returns false.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
            return true
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
            return true
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
            return true
        }
    }
    return false
}

fun Int.dpToPxt(): Int {
    // The product is truncated, so 3 dp at density 2.625 gives 7.
    return (this * Resources.getSystem().displayMetrics.density).toInt()

}

/**
 * Not truncated, for text sizes: 3 at density 2.625 gives 7.875.
 */
fun dpToPxt(dp: Int): Float {
    return dp * Resources.getSystem().displayMetrics.density
}

fun Int.PxToDp(context: Context): Int {
    val displayMetrics = context.resources.displayMetrics
    // Rounds to the nearest dp: 10 px at density 2.625 is 3.81, which gives 4.
    return (this / displayMetrics.density).roundToInt()
}

/**
 * Returns the display diagonal in inches: 1080 by 1920 pixels at 420 dpi gives about 2.57 and 4.57
 * inches, a diagonal near 5.25.
 */
fun Activity.getScreenDimens(): Double {
    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(metrics)
    val widthInches = metrics.widthPixels / metrics.xdpi
    val heightInches = metrics.heightPixels / metrics.ydpi
    return sqrt(widthInches.toDouble().pow(2.0) + heightInches.toDouble().pow(2.0))
}

fun View.getViewWidth(): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay

    val width: Int
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
        val size = Point()
        display.getSize(size)
        width = size.x
    } else {
        width = display.width
    }
    // The view's width is capped at the display width and its height is left unbounded, so the
    // result is the width it asks for, at most the screen width.
    this.measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    // This sets the view's measured size as a side effect, and the next layout pass may replace
    // it.
    return this.measuredWidth
}
