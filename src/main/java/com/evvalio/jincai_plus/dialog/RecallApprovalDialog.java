/*
 * Shows a dialog that asks for the reason a request is being withdrawn and passes that reason to a
 * listener supplied by the caller. The constructor builds and shows the dialog at once. The
 * setters for title, content, button text and colour therefore change a window that is already on
 * screen. The listener has to be registered before either button is tapped. Confirm passes the
 * typed text on only when it is non-empty; otherwise a toast asks for a reason. Closing is left to
 * the caller through hide().
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.utils.ToastUtil;

/**
 * 撤回申请理由对话框
 */
public class RecallApprovalDialog {

    /**
     * Both button handlers call this without checking it, so setOnItemClickListener must run
     * before the user can tap.
     */
    private OnItemClickListener listener;

    private TextView tv_title,button_no,button_yes;
    private EditText tv_content;
    private Window window;
    private AlertDialog dlg;

    private Context context;
    /**
     * With a null context nothing is built, and every view field stays null.
     */
    public RecallApprovalDialog(Context context){
        if (context!=null){
            this.context = context;
            initView();
        }
    }

    public void initView(){
        dlg = new AlertDialog.Builder(context,R.style.MyDialog).create();
        // Showing first lets AlertDialog install its own layout, and setContentView below then
        // replaces it. The views are looked up in that replacement layout.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // The back key cancels the dialog, but a tap outside it does not.
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_recall_apply);
        tv_title = (TextView)window.findViewById(R.id.tv_dialog_title);
        tv_content = (EditText) window.findViewById(R.id.tv_dialog_content);
        button_yes = window.findViewById(R.id.send_news_yes_three);
        button_no = window.findViewById(R.id.send_news_no_three);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard open for the EditText inside this
        // dialog.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnCancelItemClick();
            }
        });
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is rejected; a reason made of spaces still goes through.
                if (TextUtils.isEmpty(tv_content.getText().toString())){
                    ToastUtil.getInstance(context,"请输入退回理由").show();
                    return;
                }
                // The dialog stays open after confirming; the listener is expected to call hide().
                listener.OnOkItemClick(tv_content.getText().toString());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public void setTitle(String title){
        if (tv_title!=null){
            tv_title.setText(title);
        }
    }

    /**
     * An empty or null content hides the input field, and the text is still assigned afterwards.
     */
    public void setContent(String content){
        if (TextUtils.isEmpty(content)){
            tv_content.setVisibility(View.GONE);
        }
        if (tv_content!=null){
            tv_content.setText(content);
        }
    }

    /**
     * cancel also runs any cancel listener and dismisses the dialog.
     */
    public void hide(){
        if (dlg!=null){
            dlg.hide();
            dlg.cancel();
        }
    }

    public void setButton(String sure,String fail){
        button_yes.setText(sure);
        button_no.setText(fail);
    }

    public void setButtonSureColor(int rescolor){
        button_yes.setTextColor(rescolor);
    }

    public interface OnItemClickListener{
        void OnOkItemClick(String content);
        void OnCancelItemClick();
    }
}
