/*
 * A full-screen popup at the bottom of the screen that asks the user to confirm one action: it
 * shows a title, one action text in a color the caller chooses, and a close text. Callers set it
 * up through Builder, and build() constructs it. The constructor inflates the layout, binds the
 * views and shows the window at once, so there is no separate show call. Tapping the action text
 * calls OnSexPoplistener.isWoman and then dismisses. Tapping the close text or the pop_lay_sex
 * area only dismisses.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvalio.jincai_plus.R;

public class CancelCatchPopWindow extends PopupWindow {
    private OnSexPoplistener poplistener;
    private RelativeLayout pop_lay_sex;

    private Context context;
    private View parentView;
    private String title;
    private String woman;
    private TextView pop_tv_title, pop_tv_woman, pop_tv_close;
    private int button_no_color;
    private View view;

    /**
     * The order matters: the layout must be inflated before initview looks up its views, and init,
     * which shows the popup, runs last so the texts are already set when it appears.
     */
    private CancelCatchPopWindow(Builder builder) {
        this.context = builder.context;
        this.parentView = builder.parentView;
        this.title = builder.title;
        this.woman = builder.woman;
        this.button_no_color = builder.button_no_color;
        this.poplistener = builder.listener;
        view = LayoutInflater.from(context).inflate(R.layout.pop_layout_cancel_catch, null);
        initview();
        init();
    }

    /**
     * popupwindow
     */
    private void init() {
        setContentView(view);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take focus and receive key events such as Back.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(33000000));
        // This second call replaces the first, so the popup background ends up fully transparent.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Shows the popup in parentView's window, centered at the bottom. setParentView has to be
        // called before build().
        showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    private void initview() {
        pop_tv_title = (TextView) view.findViewById(R.id.pop_tv_title);
        pop_tv_title.setText(title);
        pop_tv_woman = (TextView) view.findViewById(R.id.pop_tv_woman);
        pop_tv_woman.setText(woman);
        // The stored color goes through getResources().getColor, so it must be a color resource id
        // such as R.color.x, not a color int.
        pop_tv_woman.setTextColor(context.getResources().getColor(button_no_color));
        pop_tv_close = (TextView) view.findViewById(R.id.pop_tv_close);
        pop_lay_sex = (RelativeLayout) view.findViewById(R.id.pop_lay_sex);
        pop_lay_sex.setOnClickListener(view -> {
            dismiss();
        });
        pop_tv_woman.setOnClickListener(view -> {
            poplistener.isWoman();
            dismiss();
        });
        pop_tv_close.setOnClickListener(view -> {
            dismiss();
        });
    }

    public static class Builder {
        private Context context;
        private View parentView;
        private String title;
        private String woman;
        private String man;
        private int button_no_color;
        private int button_yes_color;
        private OnSexPoplistener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setParentView(View parentView) {
            this.parentView = parentView;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Sets the text and color of the single action text. The stored color is treated as a
         * resource id when the popup is built.
         */
        public Builder setBtnNo(String button_no_conent, int button_no_color) {
            this.woman = button_no_conent;
            this.button_no_color = button_no_color;
            return this;
        }

        public Builder setListener(OnSexPoplistener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Building also shows the popup, because the constructor calls showAtLocation.
         */
        public CancelCatchPopWindow build() {
            return new CancelCatchPopWindow(this);
        }
    }

    public interface OnSexPoplistener {
        void isWoman();
    }
}
