/*
 * Draws a column of 27 index letters, A to Z and #, and turns touches on it into letter choices.
 * onDraw splits the padded height into equal cells, one per letter, and highlights the chosen one.
 * dispatchTouchEvent maps the finger's y to the same cells, stores the chosen index and reports
 * each new letter to the listener and the hint view. chosenIndex is their shared state, where -1
 * means no letter is chosen.
 */
package com.galnenia.chat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A-Z index bar drawn at the edge of a contact list. Touching or dragging over a letter reports it
 * to the listener and shows it in the hint TextView; lifting the finger hides the hint again.
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Receives the letter under the finger, once per change of letter.
     */
    public interface OnTouchingLetterChangedListener {
        void scrollToLetter(String letter);
    }

    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    private int chosenIndex = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = getWidth();
        if (height <= 0) {
            return;
        }
        // One equal cell per letter: a padded height of 540 gives 540 / 27 = 20 per letter.
        float cell = height / (float) LETTERS.length;
        float density = getResources().getDisplayMetrics().density;
        // Text takes 80% of a cell but never more than 12dp, so a short bar shrinks the letters
        // and a tall bar keeps them at 12dp.
        paint.setTextSize(Math.min(cell * 0.8f, 12 * density));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosenIndex ? Color.parseColor("#008681") : Color.parseColor("#666666"));
            paint.setTypeface(i == chosenIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the glyph sits centred in its cell.
            float y = getPaddingTop() + cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], width / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Uses the same cell split as onDraw. With a padded height of 540 and no top padding, y =
        // 100 gives (int) (100 / 540 * 27) = 5, the letter F. A point a little above the top
        // truncates toward zero and still maps to A.
        int index = height <= 0 ? -1
                : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 lets the next touch on the same letter report it again.
                chosenIndex = -1;
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Indexes outside the bar are ignored, and repeating the current index sends
                // nothing, so a drag within one cell calls the listener once.
                if (index >= 0 && index < LETTERS.length && index != chosenIndex) {
                    chosenIndex = index;
                    if (listener != null) {
                        listener.scrollToLetter(LETTERS[index]);
                    }
                    if (textView != null) {
                        textView.setText(LETTERS[index]);
                        textView.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Consuming every event keeps the move and up events of the gesture coming to this view.
        return true;
    }
}
