/*
 * Gives typed access to the six required children of the list items layout, including a submit
 * button, a RecyclerView and the question-text include. The inflate overloads create the tree from
 * the layout resource and delegate to bind. bind resolves each child by ID in declaration order
 * and builds the binding through the private constructor. The first missing view aborts binding
 * with a NullPointerException carrying that view's resource name.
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
 * A view binding for {@code @layout/list_items_fragment}.
 */
public final class ListItemsFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind requires the supplied view to be a
     * LinearLayout to fill it.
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
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textCategoryName;

    @NonNull
    public final TextView textGameName;

    private ListItemsFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull RelativeLayout layoutAnswersData, @NonNull LayoutQuestionTextBinding layoutQuestionText,
            @NonNull RecyclerView recyclerView, @NonNull TextView textCategoryName, @NonNull TextView textGameName) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.layoutAnswersData = layoutAnswersData;
        this.layoutQuestionText = layoutQuestionText;
        this.recyclerView = recyclerView;
        this.textCategoryName = textCategoryName;
        this.textGameName = textGameName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, so the root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false keeps the return value the layout root; the explicit
        // addView below attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_items_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block jumps to the throw below, with id still set to the
        // lookup that failed. For example, a layout without recyclerView fails after the first
        // three succeed, and the message names recyclerView.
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
            // Nested binding of the include; views missing inside it raise that binding's
            // exception before recyclerView is checked.
            LayoutQuestionTextBinding binding_layoutQuestionText = LayoutQuestionTextBinding.bind(layoutQuestionText);

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textCategoryName;
            TextView textCategoryName = rootView.findViewById(id);
            if (textCategoryName == null) {
                break missingId;
            }

            id = R.id.textGameName;
            TextView textGameName = rootView.findViewById(id);
            if (textGameName == null) {
                break missingId;
            }

            return new ListItemsFragmentBinding((LinearLayout) rootView, btnSubmit, layoutAnswersData,
                    binding_layoutQuestionText, recyclerView, textCategoryName, textGameName);
        }
        // getResourceName converts the numeric ID into a package:id/name string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
