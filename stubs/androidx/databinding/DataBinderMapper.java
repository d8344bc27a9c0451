package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for androidx.databinding.DataBinderMapper of the data-binding runtime, which no
 * registry here serves. A mapper makes the binding object of an inflated layout; the app's own is
 * com.talsano.DataBinderMapperImpl.
 */
public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId);

  public abstract int getLayoutId(String tag);

  public abstract String convertBrIdToString(int localId);

  /**
   * The mappers of the libraries this one builds on; DataBindingUtil asks them after this one.
   */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
