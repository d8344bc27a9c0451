package androidx.databinding;

/**
 * Stands in for androidx.databinding.ObservableField of the data-binding runtime, which no
 * registry here serves. The app only makes one with a value and reads it back.
 */
public class ObservableField<T> extends BaseObservable {
  private T mValue;

  public ObservableField(T value) {
    mValue = value;
  }

  public T get() {
    return mValue;
  }
}
