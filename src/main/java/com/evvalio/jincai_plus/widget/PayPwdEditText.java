/*
 * Shows a PIN-style password entry: a transparent EditText holds the digits, and a row of TextView
 * boxes drawn over it mirrors them as dots. init builds the two layers and a TextWatcher that
 * refreshes the boxes and reports completion. initStyle must then be called to set the length and
 * create the boxes; until then the box array is empty and the length is 0, so nothing is mirrored
 * and nothing is reported. Every text change, whether from the keyboard, clearText or getEditText,
 * passes through that one watcher.
 */
package com.evvalio.jincai_plus.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 支付密码输入框: one box per digit, each typed digit shown as a dot. When the last box is filled
 * the listener gets the whole password.
 */
public class PayPwdEditText extends RelativeLayout {

    private EditText editText;
    private LinearLayout boxes;
    /**
     * Starts empty so the watcher's loop runs zero times before initStyle builds the boxes.
     */
    private TextView[] textViews = new TextView[0];
    /**
     * Number of digits set by initStyle; it stays 0 until then, which keeps onFinish from firing.
     */
    private int pwdLength;
    private OnTextFinishListener onTextFinishListener;

    public interface OnTextFinishListener {
        void onFinish(String str);
    }

    public PayPwdEditText(Context context) {
        super(context);
        init(context);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The typed text lives in a hidden EditText below the boxes, which takes the touches and
     * the keyboard.
     */
    private void init(Context context) {
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setBackground(null);
        // With the text colour transparent and the cursor hidden, the typed digits never show;
        // only the dots in the boxes do.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        // Added after the EditText, so the boxes are drawn on top of it.
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < textViews.length; i++) {
                    // Box i shows a dot once at least i+1 digits are typed. For example, 3 digits
                    // of 6 fill boxes 0 to 2 and blank boxes 3 to 5; deleting clears the trailing
                    // boxes the same way.
                    textViews[i].setText(i < s.length() ? "●" : "");
                }
                // Fires each time the length reaches pwdLength, so deleting and retyping the last
                // digit reports again.
                if (pwdLength > 0 && s.length() == pwdLength && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    /**
     * @param bgdrawable     drawable resource behind the boxes
     * @param pwdlength      number of digits
     * @param splilinewidth  width of the lines between boxes, in dp
     * @param splilinecolor  colour resource of those lines
     * @param pwdcolor       colour resource of the dots
     * @param pwdsize        size of the dots, in sp
     */
    public void initStyle(int bgdrawable, int pwdlength, float splilinewidth, int splilinecolor, int pwdcolor, int pwdsize) {
        pwdLength = pwdlength;
        // Caps the hidden text at pwdlength, so the watcher never sees more digits than there are
        // boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdlength)});
        // Drops the boxes from an earlier call, so initStyle can run again with a new length.
        boxes.removeAllViews();
        boxes.setBackgroundResource(bgdrawable);
        // Converts dp to pixels and keeps at least 1 pixel, so a width that rounds to 0 still
        // shows a line.
        int lineWidth = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, splilinewidth,
                getResources().getDisplayMetrics()));
        textViews = new TextView[pwdlength];
        for (int i = 0; i < pwdlength; i++) {
            // A line goes before every box but the first, so 6 digits give 6 boxes and 5 lines.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), splilinecolor));
                boxes.addView(line, new LinearLayout.LayoutParams(lineWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(getContext(), pwdcolor));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdsize);
            // Width 0 with weight 1 makes the boxes share the width left after the lines equally.
            boxes.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            textViews[i] = textView;
        }
        // Clears any old text through the watcher, so the new boxes start blank.
        editText.setText("");
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    /**
     * Puts the focus in the field and opens the number keyboard.
     */
    public void setFocus() {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void clearText() {
        // Empties the boxes through the watcher; onFinish is not called, because length 0 never
        // matches a pwdLength above 0.
        editText.setText("");
    }

    public EditText getEditText() {
        return editText;
    }
}
