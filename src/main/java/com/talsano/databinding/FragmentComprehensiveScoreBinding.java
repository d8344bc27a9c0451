/*
 * Declares the data-binding class for a score form: an add button and eight EditTexts, arranged as
 * pre and discharge pairs named Ess, Gad, Moca and Phq. It holds one bindable variable, a
 * ComprehensiveDataModel, whose setter is abstract. The implementation class supplies that setter
 * and copies the model's values into the fields. Instances come from the inflate and bind
 * factories, which all go through the data-binding library with this layout's ID. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsano.R;
import com.talsano.models.ComprehensiveDataModel;

public abstract class FragmentComprehensiveScoreBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etEssDischarge;

  @NonNull
  public final EditText etEssPre;

  @NonNull
  public final EditText etGadDischarge;

  @NonNull
  public final EditText etGadPre;

  @NonNull
  public final EditText etMocaDischarge;

  @NonNull
  public final EditText etMocaPre;

  @NonNull
  public final EditText etPhqDischarge;

  @NonNull
  public final EditText etPhqPre;

  /**
   * Backing field for the obj variable. getObj reads it, and the implementation's setObj writes it
   * and also schedules a rebind.
   */
  @Bindable
  protected ComprehensiveDataModel mObj;

  protected FragmentComprehensiveScoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, EditText etEssDischarge, EditText etEssPre,
      EditText etGadDischarge, EditText etGadPre, EditText etMocaDischarge, EditText etMocaPre,
      EditText etPhqDischarge, EditText etPhqPre) {
    // _localFieldCount is the number of observable fields the binding tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.etEssDischarge = etEssDischarge;
    this.etEssPre = etEssPre;
    this.etGadDischarge = etGadDischarge;
    this.etGadPre = etGadPre;
    this.etMocaDischarge = etMocaDischarge;
    this.etMocaPre = etMocaPre;
    this.etPhqDischarge = etPhqDischarge;
    this.etPhqPre = etPhqPre;
  }

  public abstract void setObj(@Nullable ComprehensiveDataModel Obj);

  @Nullable
  public ComprehensiveDataModel getObj() {
    return mObj;
  }

  @NonNull
  public static FragmentComprehensiveScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to inflateInternal with the default component, so the layout ID and the attach
    // choice are handled by the library in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComprehensiveScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentComprehensiveScoreBinding>inflateInternal(inflater, R.layout.fragment_comprehensive_score, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentComprehensiveScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComprehensiveScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentComprehensiveScoreBinding>inflateInternal(inflater, R.layout.fragment_comprehensive_score, null, false, component);
  }

  public static FragmentComprehensiveScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComprehensiveScoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the library's bind with this layout's ID. The library maps the view to the
    // matching implementation class and the result is cast back to this type.
    return (FragmentComprehensiveScoreBinding)bind(component, view, R.layout.fragment_comprehensive_score);
  }
}
