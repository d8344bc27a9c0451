/*
 * Gives typed access to the views of the letter tap layout. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up the three required children by ID, wraps the
 * question-text include in its own LayoutQuestionTextBinding and passes them all to the private
 * constructor. A lookup that fails ends binding with an exception that names the missing ID.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

/**
 * A view binding for {@code @layout/letter_tap_fragment}.
 */
public final class LetterTapFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutQuestionTextBinding layoutQuestionText;

    @NonNull
    public final TextView textGameName;

    @NonNull
    public final ViewFlipper viewFlipper;

    private LetterTapFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutQuestionTextBinding layoutQuestionText, @NonNull TextView textGameName,
            @NonNull ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.layoutQuestionText = layoutQuestionText;
        this.textGameName = textGameName;
        this.viewFlipper = viewFlipper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LetterTapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LetterTapFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done by hand below, so a
        // non-null parent is required whenever attachToParent is true.
        View root = inflater.inflate(R.layout.letter_tap_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LetterTapFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the first ID not found
        // and skips the remaining lookups.
        missingId: {
            id = R.id.layoutQuestionText;
            View layoutQuestionText = rootView.findViewById(id);
            if (layoutQuestionText == null) {
                break missingId;
            }
            // The include is checked by its own bind here, before textGameName is looked up, so a
            // view missing inside it fails first.
            LayoutQuestionTextBinding binding_layoutQuestionText = LayoutQuestionTextBinding.bind(layoutQuestionText);

            id = R.id.textGameName;
            TextView textGameName = rootView.findViewById(id);
            if (textGameName == null) {
                break missingId;
            }

            id = R.id.viewFlipper;
            ViewFlipper viewFlipper = rootView.findViewById(id);
            if (viewFlipper == null) {
                break missingId;
            }

            // The cast means a root that is not a LinearLayout throws ClassCastException instead
            // of the missing-ID exception.
            return new LetterTapFragmentBinding((LinearLayout) rootView, binding_layoutQuestionText, textGameName,
                    viewFlipper);
        }
        // Reached only through a break; getResourceName turns the numeric id into a
        // package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
