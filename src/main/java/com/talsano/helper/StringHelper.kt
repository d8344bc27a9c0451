/*
 * Turns string resources or raw strings holding HTML markup into styled Spanned text. The
 * getStringFromId overloads first fill the resource's format placeholders with zero, one or two
 * string arguments, then parse in legacy mode, which separates block elements with blank lines.
 */
package com.talsano.helper

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

object StringHelper {
    fun getStringFromId(mContext: Context, mId:Int): Spanned {
        return HtmlCompat.fromHtml(
            mContext.resources.getString(mId),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }


    /**
     * input fills the first placeholder, so a resource "Hello %1$s" with "you" becomes "Hello you"
     * before parsing.
     */
    fun getStringFromId(mContext: Context, mId:Int, input: String): Spanned {
        return HtmlCompat.fromHtml(
            mContext.resources.getString(mId, input),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    fun getStringFromId(mContext: Context, mId:Int, stringOne: String, stringTwo: String): Spanned {
        return HtmlCompat.fromHtml(
            mContext.resources.getString(mId, stringOne, stringTwo),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * Compact mode on API 24 and above separates block elements with single newlines; older
     * devices use the deprecated one-argument parser.
     */
    fun convertHtmlString(input: String): Spanned{
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // for 24 api and more
            Html.fromHtml(input, Html.FROM_HTML_MODE_COMPACT)
        } else {
            // for older api
            @Suppress("DEPRECATION")
            Html.fromHtml(input)
        }

    }

}
