/*
 * Builds a busy overlay: a vertical, centred layout inflated from progress_view_layout, with a
 * spinner tinted in the brand colour and a line of text. It starts GONE and, being clickable,
 * takes the touches that land on it while shown. show() makes it visible when its fade-in starts,
 * and hide() makes it GONE once its fade-out ends or is cancelled. Each call builds a fresh
 * animator that drops its listener when finished.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media.camera;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvedex.android.streeteasy.industry.R;

/**
 * Generic progress view that can be swapped in for showing a progress view within an app
 *
 * Use the {@link #setProgressText(int)}, {@link #show()} and {@link #hide()} to set and update the state of this View
 */
public class ProgressView extends LinearLayout {

    private static final int ANIMATION_DURATION_MS = 300;
    private TextView progressTextView;

    public ProgressView(Context context, final AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.progress_view_layout, this, true);

        progressTextView = findViewById(R.id.progressTextView);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setBackgroundResource(R.color.black);
        // Only a starting value; show() animates alpha from 0 to 1 regardless, so the view ends
        // fully opaque after showing.
        setAlpha(0.2f);
        setVisibility(View.GONE);

        ProgressBar progressBarSpinner = findViewById(R.id.progressBarSpinner);

        progressBarSpinner.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.brand)));
    }

    /**
     * Hide the view with an alpha animation
     */
    public void hide() {
        // Starts from 1 whatever the current alpha, so a hide during a fade-in jumps to fully
        // opaque before fading.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this, View.ALPHA, 1, 0);
        fadeOut.setDuration(ANIMATION_DURATION_MS);
        fadeOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ProgressView.this.setVisibility(View.GONE);
                fadeOut.removeAllListeners();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled fade still ends with the view GONE, so the overlay does not stay
                // visible and touch-blocking after a cancel.
                ProgressView.this.setVisibility(View.GONE);
                fadeOut.removeAllListeners();
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }
        });
        fadeOut.start();
    }

    /**
     * Update the text in the progress view
     *
     * @param newText new text string resId
     */
    public void setProgressText(final int newText) {
        // Takes a string resource id, not literal text.
        progressTextView.setText(newText);
    }

    /**
     * Show the view with an alpha animation
     */
    public void show() {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this, View.ALPHA, 0, 1);
        fadeIn.setDuration(ANIMATION_DURATION_MS);
        fadeIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility changes only once the animation starts, so the view appears at alpha
                // 0 and fades in.
                ProgressView.this.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                fadeIn.removeAllListeners();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                fadeIn.removeAllListeners();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fadeIn.start();
    }
}
