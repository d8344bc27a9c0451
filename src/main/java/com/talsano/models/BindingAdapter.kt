/*
 * Data binding adapters that write model values onto Android views: text, Glide-loaded or resource
 * images, visibility, tinted borders and level labels built at runtime. Each method is @JvmStatic
 * so the generated binding classes can call it as a static method, and it runs again whenever the
 * bound expression changes. The methods share no state and may be called in any order. Several
 * take a View visibility constant as input and use it to choose an animation or an arrow icon.
 */
package com.talsano.models

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsano.DataManager.remote.DataManager
import com.talsano.R
import com.talsano.helper.Helper
import com.talsano.utils.Utilities
import com.bumptech.glide.Glide
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object BindingAdapter {
    val mDataManager: DataManager = DataManager

    @JvmStatic
    @androidx.databinding.BindingAdapter("setTextToTextView")
    fun setTextToTextView(textView: TextView, text: String?) {
        textView.text = text
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("setImageViewImage")
    fun setImageViewImage(pImageView: ImageView?, image: String) {
        // The !! throws a NullPointerException when the view is null, before Glide is reached.
        Glide.with(pImageView?.context!!).load(image).into(pImageView)
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("setProgressDate")
    fun setProgressDate(textView: TextView, date: String) {
        // The text comes from Utilities.getDateTime, given the raw date and two patterns, the
        // second holding month, day and year.
        textView.text = Utilities.getDateTime(date, "MMMM, dd yyyy HH:mm:ss", "MM-dd-yyyy HH:mm:ss")
    }


    @JvmStatic
    @androidx.databinding.BindingAdapter("setSleepTime")
    fun setSleepTime(textView: TextView, date: String) {
        // Same call as setProgressDate, but the second pattern keeps only hours and minutes.
        textView.text = Utilities.getDateTime(date, "MMMM, dd yyyy HH:mm:ss", "HH:mm")
    }


    @JvmStatic
    @androidx.databinding.BindingAdapter("setImageViewResource")
    fun setImageViewResource(imageView: ImageView, pictureName: String) {
        imageView.setImageResource(Helper.getImagesResourceFromString(pictureName))
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("setVisibiltyOfCheck")
    fun setVisibiltyOfCheck(imageView: ImageView, isSelected: Boolean) {
        if (isSelected) {
            imageView.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so an unselected check takes no layout space.
            imageView.visibility = View.GONE
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("setGridRecallImage")
    fun setGridRecallImage(imageView: ImageView, pictureName: String) {
        imageView.setImageResource(Helper.getImagesResourceFromString(pictureName))
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("setLevels")
    fun setLevels(linearLayout: LinearLayout, levels: FilteredTherapyModel) {

        // Adds one centered TextView for each level, in list order, to the layout passed in.
        for (level in levels.levelList) {
            val textView = TextView(linearLayout.context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER
            // setMargins takes raw pixels, so the 4 px vertical gap is not scaled by screen
            // density.
            layoutParams.setMargins(0, 4, 0, 4)
            textView.layoutParams = layoutParams
            textView.text = level.levelName
            textView.setTextColor(Color.BLACK)
            // getDimension already returns pixels, so the PX unit keeps the size from being scaled
            // a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, linearLayout.context.resources.getDimension(R.dimen._6sp))
            linearLayout.addView(textView)
        }
    }


    @JvmStatic
    @androidx.databinding.BindingAdapter("setVisibilityWithAnimation")
    fun setVisibilityWithAnimation(layout: RecyclerView, visibility: Int) {
        // VISIBLE picks slide_up, and GONE or INVISIBLE pick slide_down.
        val animation = AnimationUtils.loadAnimation(layout.context, if (visibility == View.VISIBLE) R.anim.slide_up else R.anim.slide_down)
        // Visibility is set before the animation starts, so a hiding list plays slide_down and
        // then stays hidden.
        layout.visibility = visibility
        layout.startAnimation(animation)
    }


    @JvmStatic
    @androidx.databinding.BindingAdapter("setDrawAble")
    fun setDrawAble(layout: TextView, visibility: Int) {
        // A resource id of 0 leaves that side empty, so only the end (right) drawable is set: down
        // arrow when VISIBLE, forward arrow otherwise.
        if (visibility == View.VISIBLE) {
            layout.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
        } else {
            layout.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_forward, 0)
        }
    }


    @JvmStatic
    @androidx.databinding.BindingAdapter("setDynamicBorder")
    fun setDynamicBorder(layout: TextView, colorScreenOption: ColorScreenOption) {
        val backgroundDrawble = GradientDrawable()
        // Color.parseColor throws IllegalArgumentException if the option's color string cannot be
        // parsed, and the same color is used for the 1 px stroke and the text.
        backgroundDrawble.setStroke(1, Color.parseColor(colorScreenOption.color))
        layout.background = backgroundDrawble
        layout.setTextColor(Color.parseColor(colorScreenOption.color))
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("setMemoryCardImage")
    fun setMemoryCardImage(imageView: ImageView, memoryCardListModel: MemoryCardListModel) {
        // Revealed or selected cards show their picture, and any other card shows only_logo, so
        // the last two branches differ only in the logo case.
        if (memoryCardListModel.isRevealed) {
            imageView.setImageResource(Helper.getImagesResourceFromString(memoryCardListModel.imageName))
        } else if (!memoryCardListModel.isSelected) {
            imageView.setImageResource(R.drawable.only_logo)
        } else {
            imageView.setImageResource(Helper.getImagesResourceFromString(memoryCardListModel.imageName))
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("setPatientProgressPercentage")
    fun setPatientProgressPercentage(textView: TextView, value: String?) {
        Log.d("Results Values", value.toString())
        // The rounded text is parsed again, so it must always use '.' as decimal separator
        val textValue = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(value?.toDouble() ?: 0.0)
        val textPercentage = String.format("%.0f", (textValue.toDouble() * 100))
        textView.text = "$textPercentage%"
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("setComprehensiveData")
    fun setComprehensiveData(editText: EditText, value: Int?) {
        // A null value leaves the EditText's current text unchanged instead of clearing it.
        value?.let {
            editText.setText(it.toString())
        }
    }
}
