package androidx.databinding.adapters;

import android.widget.TextView;

/**
 * Stands in for androidx.databinding.adapters.TextViewBindingAdapter of the data-binding adapters
 * library, which no registry here serves: the one member the binding classes call.
 */
public class TextViewBindingAdapter {
  /**
   * android:text="@{...}"; a null text empties the view.
   */
  public static void setText(TextView view, CharSequence text) {
    view.setText(text);
  }
}
