/*
 * Shows a dialog that asks for the reason an approval request is rejected and passes that reason
 * to a listener supplied by the caller. The constructor builds and shows the dialog at once.
 * setType, setTitle and the other setters then adjust the window while it is on screen. setType
 * only swaps the input hint between payment and invoicing wording. The listener must be registered
 * before either button is tapped. Confirm passes the text on only when it is non-empty; otherwise
 * a toast asks for a reason. The caller closes the dialog with hide().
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
 * 拒绝申请理由对话框
 */
public class RefuseApprovalDialog {

    /**
     * Neither button handler checks this for null, so it must be set before the user can tap.
     */
    private OnItemClickListener listener;

    private TextView tv_title,button_no,button_yes;
    private EditText tv_content;
    private Window window;
    private AlertDialog dlg;

    private Context context;
    /**
     * A null context skips initView, which leaves every view null and makes the setters unusable.
     */
    public RefuseApprovalDialog(Context context){
        if (context!=null){
            this.context = context;
            initView();
        }
    }

    /**
     * Only type 1 selects the payment wording; every other value, 0 included, gets the invoicing
     * hint. This needs tv_content, which initView creates.
     */
    public void setType(int type){
        if (type==1){
            //付款审批
            tv_content.setHint("请输入驳回本次付款申请的理由");
        }else {
            //开票审批
            tv_content.setHint("请输入驳回本次开票申请的理由");
        }
    }

    public void initView(){
        dlg = new AlertDialog.Builder(context,R.style.MyDialog).create();
        // The dialog is shown before its content is replaced, so the custom layout overrides
        // AlertDialog's own.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // Back cancels; an outside tap is ignored.
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_refuse_apply);
        tv_title = (TextView)window.findViewById(R.id.tv_dialog_title);
        tv_content = (EditText) window.findViewById(R.id.tv_dialog_content);
        button_yes = window.findViewById(R.id.send_news_yes_three);
        button_no = window.findViewById(R.id.send_news_no_three);
        // This lets the keyboard open for the reason field.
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
                // A blank-only reason is not rejected; only an empty string is.
                if (TextUtils.isEmpty(tv_content.getText().toString())){
                    ToastUtil.getInstance(context,"请输入驳回理由").show();
                    return;
                }
                // The dialog stays visible; closing is up to the listener.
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
     * Empty or null content hides the input field before the text is set.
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
     * cancel also notifies any cancel listener and dismisses the window.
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
