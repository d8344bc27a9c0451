package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stands in for androidx.databinding.adapters.ViewBindingAdapter of the data-binding adapters
 * library, which no registry here serves: the one member the binding classes call.
 */
public class ViewBindingAdapter {
  /**
   * android:background="@{...}".
   */
  public static void setBackground(View view, Drawable drawable) {
    view.setBackground(drawable);
  }
}
