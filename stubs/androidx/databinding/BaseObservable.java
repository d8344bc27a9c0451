package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for androidx.databinding.BaseObservable of the data-binding runtime
 * (androidx.databinding:databinding-runtime), which no registry here serves. Keeps the callbacks
 * registered on it and tells each of them when a property changes.
 */
public class BaseObservable implements Observable {
  private final List<OnPropertyChangedCallback> mCallbacks = new ArrayList<>();

  public BaseObservable() {
  }

  @Override
  public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    synchronized (mCallbacks) {
      if (!mCallbacks.contains(callback)) {
        mCallbacks.add(callback);
      }
    }
  }

  @Override
  public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    synchronized (mCallbacks) {
      mCallbacks.remove(callback);
    }
  }

  /**
   * Tells every registered callback that the property with this BR id changed. The callbacks are
   * copied first, so one may remove itself while being told.
   */
  public void notifyPropertyChanged(int fieldId) {
    List<OnPropertyChangedCallback> callbacks;
    synchronized (mCallbacks) {
      callbacks = new ArrayList<>(mCallbacks);
    }
    for (OnPropertyChangedCallback callback : callbacks) {
      callback.onPropertyChanged(this, fieldId);
    }
  }
}
