package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stands in for androidx.viewbinding.ViewBinding (library androidx.databinding:viewbinding), which
 * no registry here serves. Every binding class of the app implements it.
 */
public interface ViewBinding {
  /**
   * The outermost view of the layout the binding was made from.
   */
  @NonNull
  View getRoot();
}
