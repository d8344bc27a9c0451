/*
 * Gives typed, direct references to the views of the patient progress screen, so callers read
 * fields instead of calling findViewById themselves. Either inflate overload loads
 * R.layout.patient_progress_fragment and passes the inflated root to bind. bind finds every
 * required child by id, stops at the first one that is absent, and otherwise builds an instance
 * through the private constructor. The result exposes the root ScrollView through getRoot and the
 * children as final public fields: buttons, divider views, LinearLayout rows and
 * LinearProgressIndicator bars. Nothing is looked up again after bind returns, so the fields keep
 * pointing at the views of that one inflated tree.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class PatientProgressFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and reached only through getRoot, which returns it typed
   * as ScrollView rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Twelve Button fields follow, each found under the R.id entry of the same spelling; like every
   * field here they are assigned once in the constructor and are never null once bind has
   * returned.
   */
  @NonNull
  public final Button btnComprehensiveScreenStart;

  @NonNull
  public final Button btnEndEpisode;

  @NonNull
  public final Button btnFamilyMembers;

  @NonNull
  public final Button btnGameList;

  @NonNull
  public final Button btnHealthData;

  @NonNull
  public final Button btnInitialAssessmentStart;

  @NonNull
  public final Button btnLegalInfoStart;

  @NonNull
  public final Button btnOrientation;

  @NonNull
  public final Button btnPatientComplete;

  @NonNull
  public final Button btnPostAssessmentStart;

  @NonNull
  public final Button btnTherapy;

  @NonNull
  public final Button btnTherapyNotes;

  /**
   * The three divider fields are typed as plain View, so bind accepts any view class under these
   * ids and callers get no widget-specific methods on them.
   */
  @NonNull
  public final View dividerGameList;

  @NonNull
  public final View dividerPostAssesments;

  @NonNull
  public final View dividerTherapy;

  /**
   * Twelve LinearLayout fields, each found under the R.id entry of exactly the same spelling, such
   * as R.id.layoutInitialAssesment for layoutInitialAssesment.
   */
  @NonNull
  public final LinearLayout layoutComprehensiveScreen;

  @NonNull
  public final LinearLayout layoutEndEpisode;

  @NonNull
  public final LinearLayout layoutFamilyMembers;

  @NonNull
  public final LinearLayout layoutGameList;

  @NonNull
  public final LinearLayout layoutHealthData;

  @NonNull
  public final LinearLayout layoutInitialAssesment;

  @NonNull
  public final LinearLayout layoutLegalInfo;

  @NonNull
  public final LinearLayout layoutOrientation;

  @NonNull
  public final LinearLayout layoutPatientComplete;

  @NonNull
  public final LinearLayout layoutPostAssesment;

  @NonNull
  public final LinearLayout layoutTherapy;

  @NonNull
  public final LinearLayout layoutTherapyNotes;

  /**
   * Eleven LinearProgressIndicator fields, one fewer than the buttons and layouts: there is no
   * indicator to match btnEndEpisode and layoutEndEpisode.
   */
  @NonNull
  public final LinearProgressIndicator progressComprehensiveScreen;

  @NonNull
  public final LinearProgressIndicator progressFamilyMembers;

  @NonNull
  public final LinearProgressIndicator progressGameList;

  @NonNull
  public final LinearProgressIndicator progressHealthData;

  @NonNull
  public final LinearProgressIndicator progressInitialAssessment;

  @NonNull
  public final LinearProgressIndicator progressLegalInfo;

  @NonNull
  public final LinearProgressIndicator progressOrientation;

  @NonNull
  public final LinearProgressIndicator progressPatientComplete;

  @NonNull
  public final LinearProgressIndicator progressPostAssessment;

  @NonNull
  public final LinearProgressIndicator progressTherapy;

  @NonNull
  public final LinearProgressIndicator progressTherapyNotes;

  /**
   * Private, so an instance can only come from bind, where every argument has already been checked
   * non-null. Many parameters share a type, so the argument order in bind's return statement must
   * match this list exactly; a swap would still compile and would wire the wrong view to a field.
   */
  private PatientProgressFragmentBinding(@NonNull ScrollView rootView,
      @NonNull Button btnComprehensiveScreenStart, @NonNull Button btnEndEpisode,
      @NonNull Button btnFamilyMembers, @NonNull Button btnGameList, @NonNull Button btnHealthData,
      @NonNull Button btnInitialAssessmentStart, @NonNull Button btnLegalInfoStart,
      @NonNull Button btnOrientation, @NonNull Button btnPatientComplete,
      @NonNull Button btnPostAssessmentStart, @NonNull Button btnTherapy,
      @NonNull Button btnTherapyNotes, @NonNull View dividerGameList,
      @NonNull View dividerPostAssesments, @NonNull View dividerTherapy,
      @NonNull LinearLayout layoutComprehensiveScreen, @NonNull LinearLayout layoutEndEpisode,
      @NonNull LinearLayout layoutFamilyMembers, @NonNull LinearLayout layoutGameList,
      @NonNull LinearLayout layoutHealthData, @NonNull LinearLayout layoutInitialAssesment,
      @NonNull LinearLayout layoutLegalInfo, @NonNull LinearLayout layoutOrientation,
      @NonNull LinearLayout layoutPatientComplete, @NonNull LinearLayout layoutPostAssesment,
      @NonNull LinearLayout layoutTherapy, @NonNull LinearLayout layoutTherapyNotes,
      @NonNull LinearProgressIndicator progressComprehensiveScreen,
      @NonNull LinearProgressIndicator progressFamilyMembers,
      @NonNull LinearProgressIndicator progressGameList,
      @NonNull LinearProgressIndicator progressHealthData,
      @NonNull LinearProgressIndicator progressInitialAssessment,
      @NonNull LinearProgressIndicator progressLegalInfo,
      @NonNull LinearProgressIndicator progressOrientation,
      @NonNull LinearProgressIndicator progressPatientComplete,
      @NonNull LinearProgressIndicator progressPostAssessment,
      @NonNull LinearProgressIndicator progressTherapy,
      @NonNull LinearProgressIndicator progressTherapyNotes) {
    // Plain stores with no copying or checks; each field is the very view object found in the
    // tree, so changes made through it show on screen directly.
    this.rootView = rootView;
    this.btnComprehensiveScreenStart = btnComprehensiveScreenStart;
    this.btnEndEpisode = btnEndEpisode;
    this.btnFamilyMembers = btnFamilyMembers;
    this.btnGameList = btnGameList;
    this.btnHealthData = btnHealthData;
    this.btnInitialAssessmentStart = btnInitialAssessmentStart;
    this.btnLegalInfoStart = btnLegalInfoStart;
    this.btnOrientation = btnOrientation;
    this.btnPatientComplete = btnPatientComplete;
    this.btnPostAssessmentStart = btnPostAssessmentStart;
    this.btnTherapy = btnTherapy;
    this.btnTherapyNotes = btnTherapyNotes;
    this.dividerGameList = dividerGameList;
    this.dividerPostAssesments = dividerPostAssesments;
    this.dividerTherapy = dividerTherapy;
    this.layoutComprehensiveScreen = layoutComprehensiveScreen;
    this.layoutEndEpisode = layoutEndEpisode;
    this.layoutFamilyMembers = layoutFamilyMembers;
    this.layoutGameList = layoutGameList;
    this.layoutHealthData = layoutHealthData;
    this.layoutInitialAssesment = layoutInitialAssesment;
    this.layoutLegalInfo = layoutLegalInfo;
    this.layoutOrientation = layoutOrientation;
    this.layoutPatientComplete = layoutPatientComplete;
    this.layoutPostAssesment = layoutPostAssesment;
    this.layoutTherapy = layoutTherapy;
    this.layoutTherapyNotes = layoutTherapyNotes;
    this.progressComprehensiveScreen = progressComprehensiveScreen;
    this.progressFamilyMembers = progressFamilyMembers;
    this.progressGameList = progressGameList;
    this.progressHealthData = progressHealthData;
    this.progressInitialAssessment = progressInitialAssessment;
    this.progressLegalInfo = progressLegalInfo;
    this.progressOrientation = progressOrientation;
    this.progressPatientComplete = progressPatientComplete;
    this.progressPostAssessment = progressPostAssessment;
    this.progressTherapy = progressTherapy;
    this.progressTherapyNotes = progressTherapyNotes;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use ScrollView methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Form for a root with no parent: no layout params are resolved from a parent and nothing is
   * attached.
   */
  @NonNull
  public static PatientProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only to resolve the root's layout params; attaching,
   * when asked for, happens afterwards through addView. attachToParent true with a null parent
   * fails with a NullPointerException at addView, before bind runs.
   */
  @NonNull
  public static PatientProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the inflated root itself
    // rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.patient_progress_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws, the new root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each view by id under rootView in a fixed order and either returns a fully populated
   * binding or throws. A NullPointerException names the first missing id. A ClassCastException
   * follows if a found view, or the root itself, is not of the declared type.
   */
  @NonNull
  public static PatientProgressFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first absence: if both btnTherapy and progressTherapy were missing, id
      // would hold R.id.btnTherapy at the break and only that name would be reported.
      id = R.id.btnComprehensiveScreenStart;
      // findViewById searches rootView itself and all its descendants, so these views need not be
      // direct children of the ScrollView.
      Button btnComprehensiveScreenStart = rootView.findViewById(id);
      if (btnComprehensiveScreenStart == null) {
        break missingId;
      }

      id = R.id.btnEndEpisode;
      Button btnEndEpisode = rootView.findViewById(id);
      if (btnEndEpisode == null) {
        break missingId;
      }

      id = R.id.btnFamilyMembers;
      Button btnFamilyMembers = rootView.findViewById(id);
      if (btnFamilyMembers == null) {
        break missingId;
      }

      id = R.id.btnGameList;
      Button btnGameList = rootView.findViewById(id);
      if (btnGameList == null) {
        break missingId;
      }

      id = R.id.btnHealthData;
      Button btnHealthData = rootView.findViewById(id);
      if (btnHealthData == null) {
        break missingId;
      }

      id = R.id.btnInitialAssessmentStart;
      Button btnInitialAssessmentStart = rootView.findViewById(id);
      if (btnInitialAssessmentStart == null) {
        break missingId;
      }

      id = R.id.btnLegalInfoStart;
      Button btnLegalInfoStart = rootView.findViewById(id);
      if (btnLegalInfoStart == null) {
        break missingId;
      }

      id = R.id.btnOrientation;
      Button btnOrientation = rootView.findViewById(id);
      if (btnOrientation == null) {
        break missingId;
      }

      id = R.id.btnPatientComplete;
      Button btnPatientComplete = rootView.findViewById(id);
      if (btnPatientComplete == null) {
        break missingId;
      }

      id = R.id.btnPostAssessmentStart;
      Button btnPostAssessmentStart = rootView.findViewById(id);
      if (btnPostAssessmentStart == null) {
        break missingId;
      }

      id = R.id.btnTherapy;
      Button btnTherapy = rootView.findViewById(id);
      if (btnTherapy == null) {
        break missingId;
      }

      id = R.id.btnTherapyNotes;
      Button btnTherapyNotes = rootView.findViewById(id);
      if (btnTherapyNotes == null) {
        break missingId;
      }

      // Declared as View, so this check only proves that some view carries the id; any view class
      // passes.
      id = R.id.dividerGameList;
      View dividerGameList = rootView.findViewById(id);
      if (dividerGameList == null) {
        break missingId;
      }

      id = R.id.dividerPostAssesments;
      View dividerPostAssesments = rootView.findViewById(id);
      if (dividerPostAssesments == null) {
        break missingId;
      }

      id = R.id.dividerTherapy;
      View dividerTherapy = rootView.findViewById(id);
      if (dividerTherapy == null) {
        break missingId;
      }

      id = R.id.layoutComprehensiveScreen;
      LinearLayout layoutComprehensiveScreen = rootView.findViewById(id);
      if (layoutComprehensiveScreen == null) {
        break missingId;
      }

      id = R.id.layoutEndEpisode;
      LinearLayout layoutEndEpisode = rootView.findViewById(id);
      if (layoutEndEpisode == null) {
        break missingId;
      }

      id = R.id.layoutFamilyMembers;
      LinearLayout layoutFamilyMembers = rootView.findViewById(id);
      if (layoutFamilyMembers == null) {
        break missingId;
      }

      id = R.id.layoutGameList;
      LinearLayout layoutGameList = rootView.findViewById(id);
      if (layoutGameList == null) {
        break missingId;
      }

      id = R.id.layoutHealthData;
      LinearLayout layoutHealthData = rootView.findViewById(id);
      if (layoutHealthData == null) {
        break missingId;
      }

      id = R.id.layoutInitialAssesment;
      LinearLayout layoutInitialAssesment = rootView.findViewById(id);
      if (layoutInitialAssesment == null) {
        break missingId;
      }

      id = R.id.layoutLegalInfo;
      LinearLayout layoutLegalInfo = rootView.findViewById(id);
      if (layoutLegalInfo == null) {
        break missingId;
      }

      id = R.id.layoutOrientation;
      LinearLayout layoutOrientation = rootView.findViewById(id);
      if (layoutOrientation == null) {
        break missingId;
      }

      id = R.id.layoutPatientComplete;
      LinearLayout layoutPatientComplete = rootView.findViewById(id);
      if (layoutPatientComplete == null) {
        break missingId;
      }

      id = R.id.layoutPostAssesment;
      LinearLayout layoutPostAssesment = rootView.findViewById(id);
      if (layoutPostAssesment == null) {
        break missingId;
      }

      id = R.id.layoutTherapy;
      LinearLayout layoutTherapy = rootView.findViewById(id);
      if (layoutTherapy == null) {
        break missingId;
      }

      id = R.id.layoutTherapyNotes;
      LinearLayout layoutTherapyNotes = rootView.findViewById(id);
      if (layoutTherapyNotes == null) {
        break missingId;
      }

      // LinearProgressIndicator comes from the Material Components library; the view under each of
      // these ids must be that class or a subclass, or the assignment throws ClassCastException.
      id = R.id.progressComprehensiveScreen;
      LinearProgressIndicator progressComprehensiveScreen = rootView.findViewById(id);
      if (progressComprehensiveScreen == null) {
        break missingId;
      }

      id = R.id.progressFamilyMembers;
      LinearProgressIndicator progressFamilyMembers = rootView.findViewById(id);
      if (progressFamilyMembers == null) {
        break missingId;
      }

      id = R.id.progressGameList;
      LinearProgressIndicator progressGameList = rootView.findViewById(id);
      if (progressGameList == null) {
        break missingId;
      }

      id = R.id.progressHealthData;
      LinearProgressIndicator progressHealthData = rootView.findViewById(id);
      if (progressHealthData == null) {
        break missingId;
      }

      id = R.id.progressInitialAssessment;
      LinearProgressIndicator progressInitialAssessment = rootView.findViewById(id);
      if (progressInitialAssessment == null) {
        break missingId;
      }

      id = R.id.progressLegalInfo;
      LinearProgressIndicator progressLegalInfo = rootView.findViewById(id);
      if (progressLegalInfo == null) {
        break missingId;
      }

      id = R.id.progressOrientation;
      LinearProgressIndicator progressOrientation = rootView.findViewById(id);
      if (progressOrientation == null) {
        break missingId;
      }

      id = R.id.progressPatientComplete;
      LinearProgressIndicator progressPatientComplete = rootView.findViewById(id);
      if (progressPatientComplete == null) {
        break missingId;
      }

      id = R.id.progressPostAssessment;
      LinearProgressIndicator progressPostAssessment = rootView.findViewById(id);
      if (progressPostAssessment == null) {
        break missingId;
      }

      id = R.id.progressTherapy;
      LinearProgressIndicator progressTherapy = rootView.findViewById(id);
      if (progressTherapy == null) {
        break missingId;
      }

      // Last check; getting past it means all 38 child lookups succeeded.
      id = R.id.progressTherapyNotes;
      LinearProgressIndicator progressTherapyNotes = rootView.findViewById(id);
      if (progressTherapyNotes == null) {
        break missingId;
      }

      // The root is cast rather than looked up: bind assumes rootView is the ScrollView at the top
      // of this layout. Any other view type passed in throws ClassCastException here, after all
      // child lookups have passed.
      return new PatientProgressFragmentBinding((ScrollView) rootView, btnComprehensiveScreenStart,
          btnEndEpisode, btnFamilyMembers, btnGameList, btnHealthData, btnInitialAssessmentStart,
          btnLegalInfoStart, btnOrientation, btnPatientComplete, btnPostAssessmentStart, btnTherapy,
          btnTherapyNotes, dividerGameList, dividerPostAssesments, dividerTherapy,
          layoutComprehensiveScreen, layoutEndEpisode, layoutFamilyMembers, layoutGameList,
          layoutHealthData, layoutInitialAssesment, layoutLegalInfo, layoutOrientation,
          layoutPatientComplete, layoutPostAssesment, layoutTherapy, layoutTherapyNotes,
          progressComprehensiveScreen, progressFamilyMembers, progressGameList, progressHealthData,
          progressInitialAssessment, progressLegalInfo, progressOrientation, progressPatientComplete,
          progressPostAssessment, progressTherapy, progressTherapyNotes);
    }
    // Reached only through a break, so id holds the id of the failed lookup; getResourceName turns
    // it into package:type/entry form, ending for example in id/progressGameList when that
    // indicator is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends that resource name to the fixed prefix, so the message reads Missing required
    // view with ID: followed by the package:type/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
