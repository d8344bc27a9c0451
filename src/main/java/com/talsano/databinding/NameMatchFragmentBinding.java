/*
 * Gives typed access to the fifteen required children of the name match layout. These include
 * question and option images, a scrollable answers area, a RecyclerView, the question-text include
 * and audio controls with a play/pause image, a seek bar and time labels. Both inflate overloads
 * build the tree from the layout resource and delegate to bind. bind resolves every child by ID in
 * declaration order and passes them all to the private constructor. Binding stops at the first
 * missing view with a NullPointerException naming its ID.
 */
package com.talsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * A view binding for {@code @layout/name_match_fragment}.
 */
public final class NameMatchFragmentBinding implements ViewBinding {
    /**
     * Root of the layout; only bind sets it, by casting the supplied view to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnOptionNext;

    /**
     * currentAudioTimeTv and totalAudioTimeTv are typed AppCompatTextView, so the layout must
     * declare that class or a subclass under these IDs. Otherwise the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView currentAudioTimeTv;

    @NonNull
    public final ImageView imageOptions;

    @NonNull
    public final ImageView imageQuestion;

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
     * Only bind calls this, after every looked-up view has passed its null check. Each public
     * field is then set once and never reassigned.
     */
    private NameMatchFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnOptionNext,
            @NonNull AppCompatTextView currentAudioTimeTv, @NonNull ImageView imageOptions,
            @NonNull ImageView imageQuestion, @NonNull AppCompatImageView imgLogo,
            @NonNull NestedScrollView layoutAnswersOptions, @NonNull LinearLayout layoutAudioPlayer,
            @NonNull LayoutQuestionTextBinding layoutQuestionText, @NonNull LinearLayout layoutQuestionsData,
            @NonNull AppCompatImageView playPauseButton, @NonNull RecyclerView recyclerView, @NonNull SeekBar seekBar,
            @NonNull LinearLayout seekBarWrapper, @NonNull TextView textGameName,
            @NonNull AppCompatTextView totalAudioTimeTv) {
        this.rootView = rootView;
        this.btnOptionNext = btnOptionNext;
        this.currentAudioTimeTv = currentAudioTimeTv;
        this.imageOptions = imageOptions;
        this.imageQuestion = imageQuestion;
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
        // Returns the LinearLayout that bind received, the same view inflate added to the parent
        // when asked.
        return rootView;
    }

    @NonNull
    public static NameMatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment, so the root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NameMatchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the layout root rather than the parent. Because
        // attaching happens afterwards via addView, attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.name_match_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NameMatchFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below assigns id first, so a break out of this block leaves id at the view
        // that was not found and skips the remaining lookups.
        missingId: {
            id = R.id.btnOptionNext;
            Button btnOptionNext = rootView.findViewById(id);
            if (btnOptionNext == null) {
                break missingId;
            }

            id = R.id.currentAudioTimeTv;
            AppCompatTextView currentAudioTimeTv = rootView.findViewById(id);
            if (currentAudioTimeTv == null) {
                break missingId;
            }

            id = R.id.imageOptions;
            ImageView imageOptions = rootView.findViewById(id);
            if (imageOptions == null) {
                break missingId;
            }

            id = R.id.imageQuestion;
            ImageView imageQuestion = rootView.findViewById(id);
            if (imageQuestion == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            AppCompatImageView imgLogo = rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.layoutAnswersOptions;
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
            // The include gets its own binding from the found view; missing views inside it fail
            // there before layoutQuestionsData is looked up.
            LayoutQuestionTextBinding binding_layoutQuestionText = LayoutQuestionTextBinding.bind(layoutQuestionText);

            id = R.id.layoutQuestionsData;
            LinearLayout layoutQuestionsData = rootView.findViewById(id);
            if (layoutQuestionsData == null) {
                break missingId;
            }

            id = R.id.playPauseButton;
            // playPauseButton is typed AppCompatImageView; a view of another class under this ID
            // fails the cast on assignment rather than the null check.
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

            // The cast needs the root to be a LinearLayout; other root types throw
            // ClassCastException instead of the missing-ID exception.
            return new NameMatchFragmentBinding((LinearLayout) rootView, btnOptionNext, currentAudioTimeTv,
                    imageOptions, imageQuestion, imgLogo, layoutAnswersOptions, layoutAudioPlayer,
                    binding_layoutQuestionText, layoutQuestionsData, playPauseButton, recyclerView, seekBar,
                    seekBarWrapper, textGameName, totalAudioTimeTv);
        }
        // Only reachable through a break. For example, a layout lacking seekBarWrapper passes the
        // first twelve lookups, and the message ends in id/seekBarWrapper.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
