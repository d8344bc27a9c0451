/*
 * Gives typed access to the thirteen required children of the name recall layout. These are the
 * same views as NameMatchFragmentBinding except the two image views imageOptions and
 * imageQuestion. The inflate overloads build the tree and delegate to bind. bind resolves each
 * child by ID in declaration order and builds the binding through the private constructor. The
 * first missing view ends binding with a NullPointerException that names its ID.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsano.R;

/**
 * A view binding for {@code @layout/name_recall_fragment}.
 */
public final class NameRecallFragmentBinding implements ViewBinding {
    /**
     * Root LinearLayout handed out by getRoot; bind fills it by casting its argument.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnOptionNext;

    @NonNull
    public final AppCompatTextView currentAudioTimeTv;

    @NonNull
    public final AppCompatImageView imgLogo;

    @NonNull
    public final NestedScrollView layoutAnswersOptions;

    @NonNull
    public final LinearLayout layoutAudioPlayer;

    @NonNull
    public final LayoutQuestionTextBinding layoutQuestionText;

    @NonNull
    public final LinearLayout layoutQuestionsData;

    @NonNull
    public final AppCompatImageView playPauseButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final LinearLayout seekBarWrapper;

    @NonNull
    public final TextView textGameName;

    @NonNull
    public final AppCompatTextView totalAudioTimeTv;

    /**
     * Reached only from bind once all thirteen lookups have passed; the fields are final, so a
     * binding never changes which views it points to.
     */
    private NameRecallFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnOptionNext,
            @NonNull AppCompatTextView currentAudioTimeTv, @NonNull AppCompatImageView imgLogo,
            @NonNull NestedScrollView layoutAnswersOptions, @NonNull LinearLayout layoutAudioPlayer,
            @NonNull LayoutQuestionTextBinding layoutQuestionText, @NonNull LinearLayout layoutQuestionsData,
            @NonNull AppCompatImageView playPauseButton, @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBar,
            @NonNull LinearLayout seekBarWrapper, @NonNull TextView textGameName,
            @NonNull AppCompatTextView totalAudioTimeTv) {
        this.rootView = rootView;
        this.btnOptionNext = btnOptionNext;
        this.currentAudioTimeTv = currentAudioTimeTv;
        this.imgLogo = imgLogo;
        this.layoutAnswersOptions = layoutAnswersOptions;
        this.layoutAudioPlayer = layoutAudioPlayer;
        this.layoutQuestionText = layoutQuestionText;
        this.layoutQuestionsData = layoutQuestionsData;
        this.playPauseButton = playPauseButton;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.seekBarWrapper = seekBarWrapper;
        this.textGameName = textGameName;
        this.totalAudioTimeTv = totalAudioTimeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view given to bind, which inflate has already added to the parent when
        // attachToParent was true.
        return rootView;
    }

    @NonNull
    public static NameRecallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is not added to any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NameRecallFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is told not to attach so it returns the layout root. addView then does the
        // attaching and dereferences parent, which must be non-null in that case.
        View root = inflater.inflate(R.layout.name_recall_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NameRecallFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check below jumps past the return to the throw, with id already set to
        // the ID whose view was absent.
        missingId: {
            id = R.id.btnOptionNext;
            Button btnOptionNext = rootView.findViewById(id);
            if (btnOptionNext == null) {
                break missingId;
            }

            id = R.id.currentAudioTimeTv;
            // The declared type must match the view's class: a view under this ID that is not an
            // AppCompatTextView fails with ClassCastException on assignment.
            AppCompatTextView currentAudioTimeTv = rootView.findViewById(id);
            if (currentAudioTimeTv == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            AppCompatImageView imgLogo = rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.layoutAnswersOptions;
            // layoutAnswersOptions is typed NestedScrollView, so the layout must declare that
            // class or a subclass under this ID.
            NestedScrollView layoutAnswersOptions = rootView.findViewById(id);
            if (layoutAnswersOptions == null) {
                break missingId;
            }

            id = R.id.layoutAudioPlayer;
            LinearLayout layoutAudioPlayer = rootView.findViewById(id);
            if (layoutAudioPlayer == null) {
                break missingId;
            }

            id = R.id.layoutQuestionText;
            View layoutQuestionText = rootView.findViewById(id);
            if (layoutQuestionText == null) {
                break missingId;
            }
            // The include's own bind runs here and can fail first, before layoutQuestionsData and
            // later IDs are looked up.
            LayoutQuestionTextBinding binding_layoutQuestionText = LayoutQuestionTextBinding.bind(layoutQuestionText);

            id = R.id.layoutQuestionsData;
            LinearLayout layoutQuestionsData = rootView.findViewById(id);
            if (layoutQuestionsData == null) {
                break missingId;
            }

            id = R.id.playPauseButton;
            AppCompatImageView playPauseButton = rootView.findViewById(id);
            if (playPauseButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = rootView.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.seekBarWrapper;
            LinearLayout seekBarWrapper = rootView.findViewById(id);
            if (seekBarWrapper == null) {
                break missingId;
            }

            id = R.id.textGameName;
            TextView textGameName = rootView.findViewById(id);
            if (textGameName == null) {
                break missingId;
            }

            id = R.id.totalAudioTimeTv;
            AppCompatTextView totalAudioTimeTv = rootView.findViewById(id);
            if (totalAudioTimeTv == null) {
                break missingId;
            }

            // Every check passed; the root cast requires a LinearLayout and throws
            // ClassCastException otherwise.
            return new NameRecallFragmentBinding((LinearLayout) rootView, btnOptionNext, currentAudioTimeTv, imgLogo,
                    layoutAnswersOptions, layoutAudioPlayer, binding_layoutQuestionText, layoutQuestionsData,
                    playPauseButton, recyclerView, seekBar, seekBarWrapper, textGameName, totalAudioTimeTv);
        }
        // Example: if only totalAudioTimeTv is absent, all twelve earlier lookups succeed and the
        // message names id/totalAudioTimeTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
