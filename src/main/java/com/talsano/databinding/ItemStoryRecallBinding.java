/*
 * Declares the binding contract for the story recall row layout: subclasses keep a click handler
 * and a StoryRecallOptions value and push them into the views. The static inflate and bind helpers
 * create an instance for R.layout.item_story_recall or attach one to an existing view. Each
 * overload without a component passes DataBindingUtil's default component to the deprecated
 * overload that takes one.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsano.R;
import com.talsano.models.StoryRecallOptions;
import com.talsano.myData.interfaces.AdapterOnClick;

public abstract class ItemStoryRecallBinding extends ViewDataBinding {
  /**
   * The implementing class reads this in its click callback; getClick and getObj return the fields
   * directly and trigger no rebind.
   */
  @Bindable
  protected AdapterOnClick mClick;

  @Bindable
  protected StoryRecallOptions mObj;

  protected ItemStoryRecallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable AdapterOnClick click);

  @Nullable
  public AdapterOnClick getClick() {
    return mClick;
  }

  public abstract void setObj(@Nullable StoryRecallOptions obj);

  @Nullable
  public StoryRecallOptions getObj() {
    return mObj;
  }

  @NonNull
  public static ItemStoryRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoryRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoryRecallBinding>inflateInternal(inflater, R.layout.item_story_recall, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStoryRecallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoryRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ItemStoryRecallBinding>inflateInternal(inflater, R.layout.item_story_recall, null, false, component);
  }

  @NonNull
  public static ItemStoryRecallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStoryRecallBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of creating a new one.
    return (ItemStoryRecallBinding)bind(component, view, R.layout.item_story_recall);
  }
}
