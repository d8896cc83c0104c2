/*
 * Shows a full-screen subject list as soon as it is constructed, and reports the chosen subject's
 * id and name through OnSelClickListener. The constructor copies the given list and calls
 * initView, which creates the AlertDialog and wires the ChangeSubjectAdapter and the buttons.
 * After construction, setSelId can mark a preselected entry. Item taps and setSelId both write the
 * shared selId/selName pair. The submit button hides the dialog and then hands that pair to the
 * listener.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.ChangeSubjectAdapter;
import com.evvalio.jincai_plus.model.UserDistriInfoResult;

import java.util.ArrayList;
import java.util.List;

public class ChangeSubjectDialog {

    private RecyclerView rcv1;
    private RelativeLayout rl_parent;
    private OnSelClickListener onSelClickListener;
    private Window window;
    private AlertDialog dlg;
    private Context mContext;
    private TextView tvSubmit;
    private ChangeSubjectAdapter listAdapter;
    private ImageView imgClose;
    /**
     * Private copy of the caller's list. Because the constructor clears and refills it, later adds
     * or removes on the caller's list object do not reach the adapter.
     */
    private List<UserDistriInfoResult.SubjectBean> personList = new ArrayList<>();
    /**
     * Current selection. It starts at 0, so the adapter is marked with 0 until setSelId or an item
     * tap changes it.
     */
    private int selId;
    /**
     * Name paired with selId. It stays null until an item tap or a matching setSelId lookup fills
     * it, and it is passed as is to onConfirmClick.
     */
    private String selName;

    public ChangeSubjectDialog(Context context, List<UserDistriInfoResult.SubjectBean> personList) {
        this.mContext = context;
        this.personList.clear();
        this.personList.addAll(personList);
        initView();
    }

    /**
     * Searches the adapter's list for the first entry whose subject_id equals selId and copies its
     * name into selName. If nothing matches, selName keeps its previous value, but the adapter is
     * still told the new id.
     */
    public void setSelId(int selId) {
        this.selId = selId;
        if (listAdapter!=null){
            if (listAdapter.getDataBeanList().size()>0){
                for (int i=0;i<listAdapter.getDataBeanList().size();i++){
                    if (selId == listAdapter.getDataBeanList().get(i).getSubject_id()){
                        selName = listAdapter.getDataBeanList().get(i).getSubject_name();
                        break;
                    }
                }
            }
            listAdapter.setSelId(selId);
        }
    }

    public void initView() {
        // The dialog is shown inside the constructor path. Back and outside taps are disabled,
        // which leaves imgClose and tvSubmit as the only ways to close it.
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_change_subject);                // 为确认框设置内容
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets views in this window bring up the input method.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tvSubmit = window.findViewById(R.id.tvSubmit);
        rl_parent = window.findViewById(R.id.rl_parent);
        imgClose = window.findViewById(R.id.imgClose);
        rcv1 = window.findViewById(R.id.rcv1);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(manager);
        listAdapter = new ChangeSubjectAdapter();
        listAdapter.setSelId(selId);
        rcv1.setAdapter(listAdapter);
        listAdapter.setOnAddrActionListener(new ChangeSubjectAdapter.OnAddrActionListener() {
            @Override
            public void onClickSelItem(int position) {
                // A tap only records the choice; nothing is reported until tvSubmit is pressed.
                selId = listAdapter.getDataBeanList().get(position).getSubject_id();
                selName = listAdapter.getDataBeanList().get(position).getSubject_name();

            }
        });

        // The copied list is loaded only after the tap listener is attached.
        listAdapter.updateListView(personList,false);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });

        // 拦截背景点击, 不关闭弹框
        rl_parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Hides first, then reports. A listener registered after construction is still
                // used, because the field is read at click time.
                hide();
                if (onSelClickListener != null) {
                    onSelClickListener.onConfirmClick(selId,selName);
                }
            }
        });
    }




    /**
     * 隐藏控件
     */
    public void hide() {
        // Runs hide, cancel and dismiss in turn on the same dialog; no method here shows it again.
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    /**
     * 判断弹框是否显示
     *
     * @return
     */
    public boolean isShow() {
        // True only while the AlertDialog is on screen; after hide() it returns false.
        if (dlg != null && dlg.isShowing()) {
            return true;
        }
        return false;
    }

    public void setOnSelClickListener(OnSelClickListener onSelTimeClickListener) {
        this.onSelClickListener = onSelTimeClickListener;
    }

    public interface OnSelClickListener {
        void onConfirmClick(int subId,String subName);
    }
}
