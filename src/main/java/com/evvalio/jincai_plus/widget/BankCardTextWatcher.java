/*
 * Reformats an EditText into space-separated groups of four as the user types. It keeps the cursor
 * behind the same character. Watchers are made only through bind. afterTextChanged counts the
 * characters before the cursor, strips every space, regroups the rest and writes the result back
 * only when it differs. A flag stops the watcher's own rewrite from re-entering it.
 */
package com.evvalio.jincai_plus.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 银行卡号分组: shows the digits in groups of four, e.g. "6222 0212 3456 7890".
 */
public class BankCardTextWatcher implements TextWatcher {

    private final EditText editText;
    /**
     * True only while this watcher replaces the text, so the nested afterTextChanged call returns
     * at once.
     */
    private boolean formatting;

    private BankCardTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public static void bind(EditText editText) {
        editText.addTextChangedListener(new BankCardTextWatcher(editText));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        int cursor = editText.getSelectionEnd();
        // Digits before the cursor, so the cursor stays behind the same digit after regrouping.
        int digitsBefore = 0;
        for (int i = 0; i < Math.min(cursor, text.length()); i++) {
            if (text.charAt(i) != ' ') {
                digitsBefore++;
            }
        }
        String digits = text.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before indices 4, 8, 12 and so on, never before the first character.
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
            // For "12345" with the cursor at 5, digitsBefore is 5. At i=4, sb becomes "1234 5", so
            // newCursor is 6. With no characters before the cursor, newCursor stays 0.
            if (i + 1 == digitsBefore) {
                newCursor = sb.length();
            }
        }
        String formatted = sb.toString();
        // Text that is already grouped is left alone, cursor included, which also ends the cycle
        // after the rewrite.
        if (formatted.equals(text)) {
            return;
        }
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        editText.setSelection(Math.min(newCursor, s.length()));
    }
}
