/*
 * Six-digit code entry widget. It stacks a horizontal row of bordered TextView boxes under a
 * full-size EditText whose text and cursor are invisible. The user types into the EditText, and
 * its TextWatcher copies each character into the matching box. After every change it calls
 * onInput(), and it calls onSucess(code) when six digits are present.
 */
package com.solvofen.zerorentsharing.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * SMS code entry: a row of digit boxes over which lies a transparent EditText that takes the
 * typing. Each change calls onInput(); once all boxes are filled onSucess(code) gets the code.
 */
public class Verificationcode extends RelativeLayout {
    /**
     * Number of boxes and the maximum input length; both the box array and the length filter use
     * it.
     */
    private static final int CODE_LENGTH = 6;
    /**
     * Boxes are filled by index from the typed text, so box i shows character i.
     */
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private EditText editText;
    private OnInputListener onInputListener;

    public interface OnInputListener {
        void onSucess(String code);

        void onInput();
    }

    public Verificationcode(Context context) {
        this(context, null);
    }

    public Verificationcode(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so init() runs once however the view is created.
     */
    public Verificationcode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * Builds the children in code; no layout resource is used.
     */
    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#121121"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // The border stroke is at least 1 px, so it stays visible on low-density screens.
            border.setStroke(Math.max(1, (int) density), Color.parseColor("#CCCCCC"));
            border.setCornerRadius(4 * density);
            box.setBackground(border);
            // Width 0 with weight 1 gives the six boxes equal widths across the row; the margins
            // leave 5 dp on each side of every box.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            int margin = (int) (5 * density);
            lp.setMargins(margin, 0, margin, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        // The row is added first and the EditText after it, so the EditText lies on top and
        // receives every touch and key.
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        editText = new EditText(context);
        editText.setBackground(null);
        // Transparent text and a hidden cursor leave only the boxes visible, while the EditText
        // still holds the real value.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Number input type brings up the numeric keyboard.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops input at six characters, so the text can never run past the last
        // box.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole text is re-read on each change, so paste, deletion and typing all
                // update the boxes the same way.
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // E.g. "123" fills boxes 0–2 and clears boxes 3–5; clearing matters after a
                    // deletion.
                    boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // Boxes are updated even with no listener; onInput fires on every change,
                // deletions included.
                if (onInputListener != null) {
                    onInputListener.onInput();
                    // onSucess fires each time the text reaches exactly six digits, so deleting a
                    // digit and typing it again reports the code again.
                    if (code.length() == CODE_LENGTH) {
                        onInputListener.onSucess(code);
                    }
                }
            }
        });
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
