/*
 * Binds the views of R.layout.picture_recall_fragment to typed fields, so callers read fields
 * instead of doing their own lookups. inflate loads the layout without attaching it and passes the
 * root to bind. bind finds each child by id in a fixed order, wraps the nested question-text view
 * in a LayoutQuestionTextBinding, and builds an instance whose root is cast to LinearLayout. A
 * missing child stops binding at that point with a NullPointerException that carries its resource
 * name.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

public final class PictureRecallFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imageViewQuestion;

  @NonNull
  public final LinearLayout layoutAnswersData;

  @NonNull
  public final LayoutQuestionTextBinding layoutQuestionText;

  /**
   * Only found here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textGameName;

  /**
   * Private, so instances come only from bind, with every view already checked; the argument order
   * there must match these parameters.
   */
  private PictureRecallFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView imageViewQuestion, @NonNull LinearLayout layoutAnswersData,
      @NonNull LayoutQuestionTextBinding layoutQuestionText, @NonNull RecyclerView recyclerView,
      @NonNull TextView textGameName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imageViewQuestion = imageViewQuestion;
    this.layoutAnswersData = layoutAnswersData;
    this.layoutQuestionText = layoutQuestionText;
    this.recyclerView = recyclerView;
    this.textGameName = textGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureRecallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureRecallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's own root, which bind casts to
    // LinearLayout; attaching, if asked for, is done separately just below.
    View root = inflater.inflate(R.layout.picture_recall_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureRecallFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imageViewQuestion;
      ImageView imageViewQuestion = rootView.findViewById(id);
      if (imageViewQuestion == null) {
        break missingId;
      }

      id = R.id.layoutAnswersData;
      LinearLayout layoutAnswersData = rootView.findViewById(id);
      if (layoutAnswersData == null) {
        break missingId;
      }

      id = R.id.layoutQuestionText;
      View layoutQuestionText = rootView.findViewById(id);
      if (layoutQuestionText == null) {
        break missingId;
      }
      // The nested binding is created only once layoutQuestionText is known to exist, and it is
      // stored in place of the raw View.
      LayoutQuestionTextBinding binding_layoutQuestionText = LayoutQuestionTextBinding.bind(layoutQuestionText);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textGameName;
      TextView textGameName = rootView.findViewById(id);
      if (textGameName == null) {
        break missingId;
      }

      // All children have been found at this point; the cast assumes rootView is this layout's
      // LinearLayout root, and a view of any other type throws ClassCastException here.
      return new PictureRecallFragmentBinding((LinearLayout) rootView, btnSubmit, imageViewQuestion,
          layoutAnswersData, binding_layoutQuestionText, recyclerView, textGameName);
    }
    // id holds the lookup that failed: with imageViewQuestion absent, btnSubmit has already been
    // found, the block is left at the second check, and the message ends in id/imageViewQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
