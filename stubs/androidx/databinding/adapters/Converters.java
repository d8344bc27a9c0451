package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/**
 * Stands in for androidx.databinding.adapters.Converters of the data-binding adapters library,
 * which no registry here serves: the one member the binding classes call.
 */
public class Converters {
  /**
   * Lets a colour be given where a drawable is expected, as in android:background="@{@color/x}".
   */
  public static ColorDrawable convertColorToDrawable(int color) {
    return new ColorDrawable(color);
  }
}
