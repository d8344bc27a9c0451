/*
 * Declares the binding type for activity_frame and gives the static entry points that create one.
 * Each inflate or bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin hands
 * R.layout.activity_frame to ViewDataBinding, which builds the concrete subclass for that layout.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsano.R;

/**
 * Data-binding base for activity_frame, the screen that hosts one fragment under the top bar.
 * The top bar is an included plain layout, so it is held as its own view binding.
 */
public abstract class ActivityFrameBinding extends ViewDataBinding {
  @NonNull
  public final TopLayoutBinding topLayOut;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, passed straight to
   * ViewDataBinding, which keeps one listener slot per field.
   */
  protected ActivityFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopLayoutBinding topLayOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayOut = topLayOut;
  }

  @NonNull
  public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters, and
    // the new view is not added to it.
    return ViewDataBinding.<ActivityFrameBinding>inflateInternal(inflater, R.layout.activity_frame, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the new root gets no layout parameters from a parent until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityFrameBinding>inflateInternal(inflater, R.layout.activity_frame, null, false, component);
  }

  @NonNull
  public static ActivityFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_frame, since the layout id
    // picks which binding class is built.
    return (ActivityFrameBinding)bind(component, view, R.layout.activity_frame);
  }
}
