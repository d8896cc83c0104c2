/*
 * A centred, full-width input dialog with a title, a text field and cancel/confirm buttons, used
 * here to edit a numeric quantity. The constructor inflates the layout, wires every listener in
 * init and sizes the window, so the setters can be called right after construction. Confirm
 * validates the trimmed text (blank, literal zero spellings, numeric value above maxNumber) and
 * only on success dismisses and hands the text to OnTextSendListener. A layout-change listener
 * watches the visible frame to detect the soft keyboard closing and dismisses the dialog then;
 * mLastDiff carries the previous keyboard height between layout passes and dismiss resets it.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.utils.CashierInputFilter;
import com.evvalio.jincai_plus.utils.MyLog;

public class InputTextMsgDialog extends AppCompatDialog {
    private EditText messageTextView;
    private TextView tv_title;
    private TextView tv_cancel;
    private TextView tv_ok;
    private InputMethodManager imm;
    private Context mContext;
    /**
     * Keyboard height measured on the previous layout pass; a positive value means the keyboard
     * was open, and dismiss puts it back to 0 so the next show starts from "closed".
     */
    private int mLastDiff = 0;
    /**
     * Besides being the field's hint, this text is the toast shown when the confirmed value
     * exceeds maxNumber, so setHint should describe the limit.
     */
    private String hintMsg;
    private OnTextSendListener mOnTextSendListener;
    /**
     * Upper bound used two ways: the confirm button compares the parsed numeric value against it,
     * while the editor action compares the character count.
     */
    private int maxNumber = 200;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    /**
     * Null, empty or the literal "null" is shown as "0"; uname is only logged. Each call switches
     * the field to decimal number input and installs a fresh filter.
     */
    public void setNumMsg(String num, String uname) {
        MyLog.i("编辑单位：" + uname);
        if (TextUtils.isEmpty(num) || "null".equals(num)) {
            num = "0";
        }
        messageTextView.setText(num);
        messageTextView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        CashierInputFilter cashierInputFilter = new CashierInputFilter();
        cashierInputFilter.setPOINTER_LENGTH(5);
        InputFilter[] filters = new InputFilter[]{cashierInputFilter};
        // setFilters replaces the field's whole filter array, so only this filter is active
        // afterwards.
        messageTextView.setFilters(filters);
        if (!TextUtils.isEmpty(num)) {
            // num is non-empty here, so the cursor always lands after the last character and
            // typing appends.
            messageTextView.setSelection(num.length());
        }
    }

    public void setHint(String msg) {
        hintMsg = msg;
        messageTextView.setHint(msg);
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setTitle(String tyStr) {
        tv_title.setText(tyStr);
    }

    public void setConfirmText(String ok) {
        tv_ok.setText(ok);
    }


    /**
     * Runs once from the constructor; setContentView must come first because every findViewById
     * below looks in that layout.
     */
    private void init() {
        setContentView(R.layout.dialog_input_text_msg);
        messageTextView = findViewById(R.id.edt_num);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        LinearLayout layout = (LinearLayout) findViewById(R.id.tv_dialog_lay);
        messageTextView.setEnabled(true);
        messageTextView.setFocusable(true);
        messageTextView.setFocusableInTouchMode(true);
        // Focus is requested so that, with SOFT_INPUT_STATE_VISIBLE set in setLayout, the keyboard
        // opens on the field when shown.
        messageTextView.requestFocus();
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);


        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // SEND just dismisses, with no validation and no listener call. DONE and the ENTER
                // constant check for blank text or more than maxNumber characters and keep the
                // dialog open with a toast; otherwise they hide the keyboard and dismiss, also
                // without calling the listener. Returning true consumes the action.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        dismiss();
                        break;
                    case EditorInfo.IME_ACTION_DONE:
                    case KeyEvent.KEYCODE_ENTER:
                        if (TextUtils.isEmpty(messageTextView.getText().toString().trim())) {
                            Toast.makeText(mContext, "请输入文字", Toast.LENGTH_LONG).show();
                            return true;
                        } else if (messageTextView.getText().length() > maxNumber) {
                            Toast.makeText(mContext, "超过最大字数限制", Toast.LENGTH_LONG).show();
                            return true;
                        }
                        if (messageTextView.getText().length() > 0) {
                            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                            dismiss();
                        } else {
                            Toast.makeText(mContext, "请输入文字", Toast.LENGTH_LONG).show();
                        }
                        return true;
                    default:
                        return false;
                }
                return false;
            }
        });

        // Returning false lets every key reach the field's normal handling.
        messageTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
        layout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Worked example: screen height 2000, visible frame bottom 1200, so
                // keyboardHeight is 800. When the keyboard closes, r.bottom returns to about 2000
                // and the height drops to 0 or below.
                Rect r = new Rect();

                // The visible display frame excludes the area covered by the soft keyboard, so its
                // bottom rises while the keyboard is open.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                //获得屏幕整体的高度

                int hight = mContext.getResources().getDisplayMetrics().heightPixels;

                //获得键盘高度

                int keyboardHeight = hight - r.bottom;

                // Dismisses only on the transition from open to closed: 800 then 0 dismisses, but
                // 0 then 0 (the first passes before the keyboard appears) does not.
                if (keyboardHeight <= 0 && mLastDiff > 0) {
                    dismiss();
                }
                mLastDiff = keyboardHeight;
            }
        });
        // A click handled by the container layout itself hides the keyboard and closes the dialog.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                dismiss();
            }
        });
        // The first back press (repeat count 0) dismisses; returning false leaves the event to the
        // dialog's normal back handling.
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation uses the trimmed text, but the listener receives the untrimmed field
                // text.
                String msg = messageTextView.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(mContext, "请输入数量", Toast.LENGTH_LONG).show();
                } else if (msg.equals("0") || msg.equals("0.0") || msg.equals("0.00")) {
                    Toast.makeText(mContext, "请输入有效数量", Toast.LENGTH_LONG).show();
                } else if (Double.valueOf(msg) > maxNumber) {
                    Toast.makeText(mContext, hintMsg, Toast.LENGTH_LONG).show();
                } else {
                    // The dialog is dismissed before the listener runs, so the callback sees it
                    // already closed.
                    dismiss();
                    if (mOnTextSendListener != null)
                        mOnTextSendListener.onTextSend(messageTextView.getText().toString());
                }
            }
        });
    }

    /**
     * Centres the window and stretches it to full width with content height; the soft-input mode
     * asks for the keyboard to be visible when the dialog gets focus.
     */
    private void setLayout() {
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度
        window.setAttributes(p);
        setCancelable(true);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    public void setmOnTextSendListener(
            OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    /**
     * Resetting mLastDiff keeps a stale "keyboard open" value from triggering a dismiss on the
     * first layout pass of the next show.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mLastDiff = 0;
    }

    @Override
    public void show() {
        super.show();
    }
}
