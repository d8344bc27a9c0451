/*
 * Gives typed access to the eight required children of the memory card layout. These include a
 * submit button, the question-text include, a score container, click and score text views and a
 * RecyclerView. Inflation always ends in bind, which finds each child by ID in the order the
 * fields are declared and hands them to the private constructor. Each looked-up view is checked
 * for null before it is used. A missing child stops binding with a NullPointerException naming its
 * ID.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

/**
 * A view binding for {@code @layout/memory_card_fragment}.
 */
public final class MemoryCardFragmentBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; bind fills it by casting the given view to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final RelativeLayout layoutAnswersData;

    @NonNull
    public final LayoutQuestionTextBinding layoutQuestionText;

    @NonNull
    public final LinearLayout layoutScore;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textClicks;

    @NonNull
    public final TextView textGameName;

    @NonNull
    public final TextView textScore;

    private MemoryCardFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull RelativeLayout layoutAnswersData, @NonNull LayoutQuestionTextBinding layoutQuestionText,
            @NonNull LinearLayout layoutScore, @NonNull RecyclerView recyclerView, @NonNull TextView textClicks,
            @NonNull TextView textGameName, @NonNull TextView textScore) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.layoutAnswersData = layoutAnswersData;
        this.layoutQuestionText = layoutQuestionText;
        this.layoutScore = layoutScore;
        this.recyclerView = recyclerView;
        this.textClicks = textClicks;
        this.textGameName = textGameName;
        this.textScore = textScore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemoryCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemoryCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is passed as false here so inflate returns the layout root itself;
        // attaching happens afterwards via addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.memory_card_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemoryCardFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup break straight to the shared throw. Because id
        // is assigned before every findViewById, it names the view that was missing.
        missingId: {
            id = R.id.btnSubmit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.layoutAnswersData;
            RelativeLayout layoutAnswersData = rootView.findViewById(id);
            if (layoutAnswersData == null) {
                break missingId;
            }

            id = R.id.layoutQuestionText;
            View layoutQuestionText = rootView.findViewById(id);
            if (layoutQuestionText == null) {
                break missingId;
            }
            // Binding the include validates its inner views before layoutScore and the rest are
            // looked up.
            LayoutQuestionTextBinding binding_layoutQuestionText = LayoutQuestionTextBinding.bind(layoutQuestionText);

            id = R.id.layoutScore;
            LinearLayout layoutScore = rootView.findViewById(id);
            if (layoutScore == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textClicks;
            TextView textClicks = rootView.findViewById(id);
            if (textClicks == null) {
                break missingId;
            }

            id = R.id.textGameName;
            TextView textGameName = rootView.findViewById(id);
            if (textGameName == null) {
                break missingId;
            }

            id = R.id.textScore;
            TextView textScore = rootView.findViewById(id);
            if (textScore == null) {
                break missingId;
            }

            // All eight lookups passed; the cast requires the root to be a LinearLayout, else
            // ClassCastException is thrown.
            return new MemoryCardFragmentBinding((LinearLayout) rootView, btnSubmit, layoutAnswersData,
                    binding_layoutQuestionText, layoutScore, recyclerView, textClicks, textGameName, textScore);
        }
        // Example: if textScore, the last lookup, is absent, every earlier view was found and the
        // message ends in id/textScore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
