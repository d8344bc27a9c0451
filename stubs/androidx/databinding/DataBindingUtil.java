package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for androidx.databinding.DataBindingUtil of the data-binding runtime, which no registry
 * here serves. Inflates a data-binding layout and makes its binding object through the app's
 * mapper (com.talsano.DataBinderMapperImpl) and the mappers that one depends on.
 */
public class DataBindingUtil {
  private static final List<DataBinderMapper> sMappers = new ArrayList<>();

  static {
    addMapper(new com.talsano.DataBinderMapperImpl());
  }

  private DataBindingUtil() {
  }

  private static void addMapper(DataBinderMapper mapper) {
    sMappers.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      addMapper(dependency);
    }
  }

  /**
   * The app sets no component: all its binding adapters are static.
   */
  @Nullable
  public static DataBindingComponent getDefaultComponent() {
    return null;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent bindingComponent) {
    View root = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(bindingComponent, root, layoutId);
  }

  /**
   * The binding of a root view that has one already (see ViewDataBinding.setRootTag), else a new
   * one from the first mapper that knows the layout; null if none does.
   */
  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(@Nullable DataBindingComponent bindingComponent,
      View root, int layoutId) {
    Object tag = root.getTag();
    if (tag instanceof ViewDataBinding) {
      return (T) tag;
    }
    for (DataBinderMapper mapper : sMappers) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
      if (binding != null) {
        return (T) binding;
      }
    }
    return null;
  }
}
