/*
 * A singleton of helpers for dates, device details and text input. Dates are written in the
 * pattern yyyy/MM/dd HH:mm:ss, which hoursAgo and minuteDifferent parse back, the first reading
 * the last login time from PrefUtils. getDeviceInfo combines Build fields with the results of
 * getFreeMemory, getIPAddress, getVersion and getRamInfo into one DeviceInfo. Byte counts are
 * formatted by bytesToHuman, which calls floatForm.
 */
package com.talsano.utils

import android.os.Build
import android.os.Debug
import android.os.Environment
import android.os.StatFs
import android.text.InputFilter

import com.talsano.R
import com.talsano.application.CAMPApplication
import com.talsano.models.setDataModels.DeviceInfo
import com.talsano.source.local.prefrence.PrefUtils

import java.io.File
import java.net.InetAddress
import java.net.NetworkInterface
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

object Utilities {
    fun getCurrentDate(): String {
        // The formatter uses the default locale; the parsers below use Locale.ENGLISH with the
        // same pattern.
        return SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date().time)
    }

    fun getCurrentDate(formater: String): String {
        return SimpleDateFormat(formater).format(Date().time)
    }

    /**
     * Returns the whole hours since the stored last-login time, so 150 minutes gives 2; any
     * exception from reading or parsing gives 5.
     */
    fun hoursAgo(): Int {
        try {
            val date = Calendar.getInstance()
            date.time = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).parse(
                PrefUtils.getString(CommonKeys.KEY_LAST_LOGIN_TIME)
            )
            val todayDate = Calendar.getInstance()
            return ((todayDate.timeInMillis - date.timeInMillis) / 1000 / 60 / 60).toInt()
        } catch (e: java.lang.Exception) {
        }
        return 5
    }

    /**
     * Returns milliseconds, not minutes: the time until therapyTime plus 15 minutes. A session 10
     * minutes ahead gives 600000 + 900000 = 1500000, and the result is negative once more than 15
     * minutes have passed.
     */
    fun minuteDifferent(therapyTime: String): Long {
        try {
            val date = Calendar.getInstance()
            date.time = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).parse(therapyTime)
            val todayDate = Calendar.getInstance()
            return (date.timeInMillis - todayDate.timeInMillis) + (15 * 60 * 1000)
        } catch (e: java.lang.Exception) {
        }
        // If parsing fails, the result is the 15-minute margin alone, 900000 ms.
        return (15 * 60 * 1000).toLong()
    }

    fun getDateTime(date: String, fromFormate: String, toFormate: String): String {
        // A date that does not match fromFormate throws a ParseException, which is not caught
        // here.
        return SimpleDateFormat(toFormate).format(SimpleDateFormat(fromFormate).parse(date))
    }

    fun getDeviceInfo(): DeviceInfo {
        var board = Build.BOARD
        var bootloader = Build.BOOTLOADER
        var brand = Build.BRAND
        var display = Build.DISPLAY
        var fingerprint = Build.FINGERPRINT
        var hardware = Build.HARDWARE
        var host = Build.HOST
        var id = Build.ID
        var incremental = Build.VERSION.INCREMENTAL
        var manufacturer = Build.MANUFACTURER
        var model = Build.MODEL
        var product = Build.PRODUCT
        var sdkLevel = Build.VERSION.SDK_INT.toString()
        var tags = Build.TAGS
        var time = Build.TIME.toString()
        var type = Build.TYPE
        var user = Build.USER

        val freeMemory = getFreeMemory()

        val ipv4Address: String = getIPAddress(true);

        val ipv6Address: String = getIPAddress(false);

        val version: String = getVersion();

        val ramInfo: String = getRamInfo();

        val AppVersion: String = Build.VERSION.RELEASE;
        // The arguments are positional, so their order must follow DeviceInfo's constructor. The
        // literal values fill the slots that are not read here, and AppVersion holds the Android
        // release string.
        return DeviceInfo(
            board,
            bootloader,
            brand,
            "",
            "",
            display,
            fingerprint,
            hardware,
            host,
            id,
            incremental,
            manufacturer,
            model,
            product,
            sdkLevel,
            "",
            tags,
            time,
            type,
            "unknown",
            user,
            freeMemory,
            ipv4Address,
            ipv6Address,
            version,
            ramInfo,
            AppVersion,
            0
        )
    }

    fun getRamInfo(): String {
        val nativeHeapSize = Debug.getNativeHeapSize()
        val nativeHeapFreeSize = Debug.getNativeHeapFreeSize()
        val usedMemInBytes = nativeHeapSize - nativeHeapFreeSize
        // Reports native heap use as used/total, for example "12.5 Mb/20 Mb".
        return bytesToHuman(usedMemInBytes) + "/" + bytesToHuman(nativeHeapSize)
    }


    /**
     * Measures free storage on the data partition, not RAM.
     */
    fun getFreeMemory(): String {
        val dataDirectory: File = Environment.getDataDirectory()
        val stat = StatFs(dataDirectory.getPath())
        val bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong()

        return bytesToHuman(bytesAvailable)
    }

    fun bytesToHuman(size: Long): String {
        val Kb: Long = 1 * 1024.toLong()
        val Mb: Long = Kb * 1024.toLong()
        val Gb: Long = Mb * 1024.toLong()
        val Tb: Long = Gb * 1024.toLong()
        val Pb: Long = Tb * 1024.toLong()
        val Eb: Long = Pb * 1024.toLong()
        // The thresholds are powers of 1024, so 1536 gives "1.5 Kb". Negative sizes fall into the
        // first branch, and Eb (2^60) still fits in a Long.
        return when {
            size < Kb -> floatForm(size.toDouble()) + " byte"
            size in Kb..Mb - 1 -> floatForm(size.toDouble() / Kb) + " Kb"
            size in Mb..Gb - 1 -> floatForm(size.toDouble() / Mb) + " Mb"
            size in Gb..Tb - 1 -> floatForm(size.toDouble() / Gb) + " Gb"
            size in Tb..Pb - 1 -> floatForm(size.toDouble() / Tb) + " Tb"
            size in Pb..Eb - 1 -> floatForm(size.toDouble() / Pb) + " Pb"
            size >= Eb -> floatForm(size.toDouble() / Eb) + " Eb"
            else -> "???"
        }
    }

    fun floatForm(d: Double): String {
        // Shows at most two decimals and drops trailing zeros, using DecimalFormat's default
        // half-even rounding and the locale's separator.
        return DecimalFormat("#.##").format(d)
    }

    /**
     * Returns the first non-loopback address of the requested family and treats an address with a
     * colon as IPv6. It returns an empty string when there is no match or when any exception
     * occurs.
     */
    fun getIPAddress(useIPv4: Boolean): String {
        try {
            val interfaces: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs: List<InetAddress> = Collections.list(intf.getInetAddresses())
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress()) {
                        val sAddr: String = addr.getHostAddress()
                        val isIPv4: Boolean = sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                // drop the IPv6 zone suffix
                                val delim = sAddr.indexOf('%')
                                // Uppercases the address after removing the zone suffix, so
                                // "fe80::1%wlan0" gives "FE80::1".
                                return if (delim < 0) sAddr.uppercase(Locale.getDefault())
                                else sAddr.substring(0, delim).uppercase(Locale.getDefault())
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        return ""
    }

    fun getVersion(): String {
        // Appends a fixed parenthesized suffix, ending in a space, to the versionNumber resource;
        // this needs CAMPApplication's context to be available.
        return CAMPApplication.getContext().getString(R.string.versionNumber) + "(2.0.13) "
    }

    fun ignoreFirstWhiteSpace(): InputFilter {
        // Rejects the whole insertion if it lands at position 0 and contains whitespace anywhere,
        // so pasting "a b" at the start is dropped. Returning null keeps the input unchanged.
        return InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                if (Character.isWhitespace(source[i]) && dstart == 0) {
                    return@InputFilter ""
                }
            }
            null
        }
    }
}
