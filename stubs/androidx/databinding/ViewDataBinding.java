package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

/**
 * Stands in for androidx.databinding.ViewDataBinding of the data-binding runtime
 * (androidx.databinding:databinding-runtime), which no registry here serves.
 *
 * The binding classes in com.talsano.databinding build on it: mapBindings finds their views in
 * the inflated layout (root tagged "layout/NAME_0", bound views tagged "binding_N", the others by
 * id through viewsWithIds); requestRebind has executeBindings run on the main thread soon after,
 * executePendingBindings runs it at once; updateRegistration watches an Observable the layout
 * reads, and a change of it goes to onFieldChange and, if that wants it, to a new rebind.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
  private static final String BINDING_TAG_PREFIX = "binding_";

  private static final String LAYOUT_TAG_PREFIX = "layout/";

  private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

  private final View mRoot;

  private final FieldListener[] mLocalFieldObservers;

  private boolean mPendingRebind;

  private boolean mIsExecutingPendingBindings;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      executePendingBindings();
    }
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
    mLocalFieldObservers = new FieldListener[localFieldCount];
  }

  @NonNull
  @Override
  public View getRoot() {
    return mRoot;
  }

  public abstract boolean setVariable(int variableId, @Nullable Object value);

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  protected abstract void executeBindings();

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  /**
   * Has executeBindings run on the main thread after the current work, once however often this is
   * called before then.
   */
  protected void requestRebind() {
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    sMainHandler.post(mRebindRunnable);
  }

  /**
   * Brings the views up to date now, if anything changed since the last time.
   */
  public void executePendingBindings() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  /**
   * Marks the root view as bound by this binding, so that binding the same view again gives this
   * one back.
   */
  protected void setRootTag(View view) {
    view.setTag(this);
  }

  /**
   * Watches observable (or stops watching, if null) as local field localFieldId. Returns whether
   * that changed what is watched.
   */
  protected boolean updateRegistration(int localFieldId, Observable observable) {
    FieldListener listener = mLocalFieldObservers[localFieldId];
    if (listener != null) {
      if (listener.mTarget == observable) {
        return false;
      }
      listener.mTarget.removeOnPropertyChangedCallback(listener);
      mLocalFieldObservers[localFieldId] = null;
    }
    if (observable != null) {
      listener = new FieldListener(this, localFieldId, observable);
      observable.addOnPropertyChangedCallback(listener);
      mLocalFieldObservers[localFieldId] = listener;
    }
    return true;
  }

  private void handleFieldChange(int localFieldId, Object object, int fieldId) {
    if (onFieldChange(localFieldId, object, fieldId)) {
      requestRebind();
    }
  }

  protected static int safeUnbox(Integer boxed) {
    return boxed == null ? 0 : boxed;
  }

  protected static int getColorFromResource(View view, int resourceId) {
    return ContextCompat.getColor(view.getContext(), resourceId);
  }

  /**
   * Views of the layout, by slot: 0 for the root (tag "layout/NAME_0"), N for each view tagged
   * "binding_N", and viewsWithIds.get(id) for an untagged view with that id. The app includes no
   * data-binding layouts in others, so includes is always null and not read.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, true, bindings, viewsWithIds);
    return bindings;
  }

  private static void mapBindings(View view, boolean isRoot, Object[] bindings,
      @Nullable SparseIntArray viewsWithIds) {
    int index = -1;
    Object tag = view.getTag();
    if (tag instanceof String) {
      String tagName = (String) tag;
      if (isRoot && tagName.startsWith(LAYOUT_TAG_PREFIX)) {
        index = Integer.parseInt(tagName.substring(tagName.lastIndexOf('_') + 1));
      } else if (tagName.startsWith(BINDING_TAG_PREFIX)) {
        index = Integer.parseInt(tagName.substring(BINDING_TAG_PREFIX.length()));
      }
    }
    if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), false, bindings, viewsWithIds);
      }
    }
  }

  protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
      int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  /**
   * Included data-binding layouts; the app has none, so it is only ever a null field type.
   */
  protected static class IncludedLayouts {
  }

  /**
   * Tells its binding of property changes of one watched Observable. Holds the binding weakly, so
   * a long-lived model does not keep old rows alive.
   */
  private static class FieldListener extends Observable.OnPropertyChangedCallback {
    private final WeakReference<ViewDataBinding> mBinding;

    private final int mLocalFieldId;

    final Observable mTarget;

    FieldListener(ViewDataBinding binding, int localFieldId, Observable target) {
      mBinding = new WeakReference<>(binding);
      mLocalFieldId = localFieldId;
      mTarget = target;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      ViewDataBinding binding = mBinding.get();
      if (binding == null) {
        mTarget.removeOnPropertyChangedCallback(this);
        return;
      }
      binding.handleFieldChange(mLocalFieldId, sender, propertyId);
    }
  }
}
