/*
 * A dialog configured through a Builder and shown as soon as build() runs, with a title, content,
 * a yes button and an optional no button. Text fields left null and colour resources left 0 keep
 * whatever the layout defines, and the title and no button stay hidden unless their flags are set.
 * Yes hides the dialog and then calls OnItemClickListener; no only hides it. Neither back nor an
 * outside touch closes it.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;

public class OneButtonDialog {
    private Context context;
    private AlertDialog dlg;
    private TextView tv_title, tv_content, tv_1_px;
    private Button button_yes, button_no;
    private Window window;
    private OnItemClickListener listener;

    private String title, content, button_yes_conent, button_no_conent;
    private int title_color, content_color, button_yes_color, button_no_color;
    private boolean isHaveTitle, isHaveNo;

    /**
     * Private: instances come only from Builder.build(), which copies every setting here and then
     * builds and shows the dialog through initView.
     */
    private OneButtonDialog(Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.title_color = builder.title_color;
        this.isHaveTitle = builder.isHaveTitle;

        this.content = builder.content;
        this.content_color = builder.content_color;

        this.button_yes_conent = builder.button_yes_conent;
        this.button_yes_color = builder.button_yes_color;
        this.isHaveNo = builder.isHaveNo;
        this.button_no_conent = builder.button_no_conent;
        this.button_no_color = builder.button_no_color;
        this.listener = builder.listener;
        initView();
    }

    private void initView() {
        dlg = new AlertDialog.Builder(context, R.style.MyDialog).create();
        // The dialog is shown before its window's content is replaced, so the custom layout takes
        // over from AlertDialog's own.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_one_button);
        tv_title = window.findViewById(R.id.tv_dialog_title);
        if (title != null) {
            tv_title.setText(title);
        }
        // Colour fields hold colour resource ids resolved through getResources().getColor; 0 means
        // the layout colour is kept.
        if (title_color != 0) {
            tv_title.setTextColor(context.getResources().getColor(title_color));
        }
        // The title's visibility depends only on isHaveTitle, so a title text without the flag
        // stays hidden.
        if (isHaveTitle) {
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        tv_1_px = window.findViewById(R.id.tv_1_px);
        tv_content = window.findViewById(R.id.tv_dialog_content);
        if (content != null) {
            tv_content.setText(content);
        }
        if (content_color != 0) {
            tv_content.setTextColor(context.getResources().getColor(content_color));
        }
        button_yes = window.findViewById(R.id.btn_one_button_yes);
        if (button_yes_conent != null) {
            button_yes.setText(button_yes_conent);
        }
        if (button_yes_color != 0) {
            button_yes.setTextColor(context.getResources().getColor(button_yes_color));
        }
        button_no = window.findViewById(R.id.btn_one_button_no);
        if (button_no_conent != null) {
            button_no.setText(button_no_conent);
        }
        if (button_no_color != 0) {
            button_no.setTextColor(context.getResources().getColor(button_no_color));
        }
        // The no button and the tv_1_px view are shown or hidden together.
        if (isHaveNo) {
            button_no.setVisibility(View.VISIBLE);
            tv_1_px.setVisibility(View.VISIBLE);
        } else {
            button_no.setVisibility(View.GONE);
            tv_1_px.setVisibility(View.GONE);
        }
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        button_yes.setOnClickListener(v -> {
            hide();
            // The listener is called without a null check, so setListener must be used before
            // building.
            listener.OnItemClick();
        });

        button_no.setOnClickListener(v -> {
            hide();
        });
    }

    /**
     * Closes the dialog with hide, cancel and dismiss in that order; dlg is kept, so calling it
     * again is harmless.
     */
    private void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }


    //完成的接口回调
    public interface OnItemClickListener {
        void OnItemClick();
    }

    /**
     * Setters return this for chaining; anything never set keeps the Java default (null, 0 or
     * false), which initView treats as "keep the layout value" or "hidden".
     */
    public static class Builder {
        private Context context;
        private String title, content, button_yes_conent, button_no_conent;
        private int title_color, content_color, button_yes_color, button_no_color;
        private boolean isHaveTitle, isHaveNo;
        private OnItemClickListener listener;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(boolean isHave, String title, int title_color) {
            this.isHaveTitle = isHave;
            this.title = title;
            this.title_color = title_color;
            return this;
        }

        public Builder setContent(String content, int content_color) {
            this.content = content;
            this.content_color = content_color;
            return this;
        }

        /**
         * With isHave false the no button stays hidden whatever text and colour are given.
         */
        public Builder setBtnNo(boolean isHave, String button_no_conent, int button_no_color) {
            this.isHaveNo = isHave;
            this.button_no_conent = button_no_conent;
            this.button_no_color = button_no_color;
            return this;
        }

        public Builder setBtnYes(String button_yes_conent, int button_yes_color) {
            this.button_yes_conent = button_yes_conent;
            this.button_yes_color = button_yes_color;
            return this;
        }

        public Builder setListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public OneButtonDialog build() {
            return new OneButtonDialog(this);
        }
    }
}
