// Stand-in for com.hsalf.smilerating's SmileRating (the real AAR cannot be used here): a row of five faces
// (coloured circles with a word under each); tapping face i reports level i (1..5) to the listener.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileRating extends LinearLayout {
    private static final String[] WORDS = {"Terrible", "Bad", "Okay", "Good", "Great"};
    private static final int[] COLORS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF7CB342, 0xFF43A047};

    private OnRatingSelectedListener listener;
    private int selected;

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < WORDS.length; i++) {
            final int level = i + 1;
            LinearLayout face = new LinearLayout(context);
            face.setOrientation(VERTICAL);
            face.setGravity(Gravity.CENTER_HORIZONTAL);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(COLORS[i]);
            View head = new View(context);
            head.setBackground(circle);
            face.addView(head, new LayoutParams(size, size));
            TextView word = new TextView(context);
            word.setText(WORDS[i]);
            face.addView(word);
            face.setOnClickListener(v -> select(level));
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Selection comes only from taps here; the library can also set it with setSelectedSmile and
     * read it with getRating, which this stub lacks.
     */
    private void select(int level) {
        boolean reselected = level == selected;
        selected = level;
        if (listener != null) {
            listener.onRatingSelected(level, reselected);
        }
    }

    public interface OnRatingSelectedListener {
        void onRatingSelected(int level, boolean reselected);
    }
}
