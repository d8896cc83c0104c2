/*
 * Shows a full-screen two-level area picker made of a top list of areas and a second list. The
 * second list is hidden at first and then shows the children of whichever area was last tapped. A
 * tap at either level stores that bean's value and label, so the last tap wins, and it also moves
 * the check mark. Confirm requires a nonzero value and reports it together with the whole area
 * list. Reset clears every flag and reports value 0.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.CommonDistrictAdapter;
import com.evvalio.jincai_plus.model.CommonDistrictAreaResult;

import java.util.ArrayList;
import java.util.List;

public class SelectCommonDistrictDialog {

    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private TextView tvReset, tvSubmit;
    private RelativeLayout rl_parent;
    private ImageView imgClose;
    private RecyclerView rcv1, rcv2;
    private CommonDistrictAdapter listAdapter, listAdapter2;
    /**
     * Copy made in the constructor, but the beans and their children are the caller's objects, so
     * check flags also change in the caller's data.
     */
    private List<CommonDistrictAreaResult.ListBean> personList = new ArrayList<>();
    private OnSelClickListener onSelClickListener;
    private String label;
    /**
     * Value of the last tapped area or child; 0 means nothing chosen, and reset sets it back to 0.
     */
    private int value;

    public SelectCommonDistrictDialog(Context context, List<CommonDistrictAreaResult.ListBean> addrList) {
        this.mContext = context;
        this.personList.clear();
        this.personList.addAll(addrList);
        initView();
    }

    public void updateList(List<CommonDistrictAreaResult.ListBean> list) {
        this.personList = list;
        listAdapter.updateListView(list, false);
    }

    public void initView() {

        // Shown before the content view is set because showing the AlertDialog installs its own
        // layout, which the next setContentView then replaces.
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_select_common_district);
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tvReset = window.findViewById(R.id.tvReset);
        tvSubmit = window.findViewById(R.id.tvSubmit);
        rl_parent = window.findViewById(R.id.rl_parent);
        imgClose = window.findViewById(R.id.imgClose);
        rcv1 = window.findViewById(R.id.rcv1);
        rcv2 = window.findViewById(R.id.rcv2);
        // Stays hidden until an area is tapped, since until then there are no children to show.
        rcv2.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(manager);
        listAdapter = new CommonDistrictAdapter(mContext);
        rcv1.setAdapter(listAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        rcv2.setLayoutManager(manager1);
        listAdapter2 = new CommonDistrictAdapter(mContext);
        rcv2.setAdapter(listAdapter2);

        listAdapter.setOnAddrActionListener(new CommonDistrictAdapter.OnAddrActionListener() {
            @Override
            public void onClickSelItem(int pos) {
                // Flags are cleared on every area and every child, not just the tapped area's, so
                // after a top-level tap only that area is checked. For areas A (value 10) and B
                // (value 20), tapping B sets value to 20 and the label to B's, even if a child of
                // A was chosen before.
                value = listAdapter.getDataBeanList().get(pos).getValue();
                label = listAdapter.getDataBeanList().get(pos).getLabel();
                for (int i = 0; i < listAdapter.getDataBeanList().size(); i++) {
                    listAdapter.getDataBeanList().get(i).setCheck(false);
                    if (listAdapter.getDataBeanList().get(i).getChildren() != null) {
                        for (int j = 0; j < listAdapter.getDataBeanList().get(i).getChildren().size(); j++) {
                            listAdapter.getDataBeanList().get(i).getChildren().get(j).setCheck(false);
                        }
                    }
                }
                listAdapter.getDataBeanList().get(pos).setCheck(true);
                listAdapter.notifyDataSetChanged();

                // Show the children of the selected area in the second list
                rcv2.setVisibility(View.VISIBLE);
                // rcv2 shows the tapped area's own child beans. Their check flags are cleared on
                // every top-level tap.
                listAdapter2.updateListView(listAdapter.getDataBeanList().get(pos).getChildren(), false);
            }
        });
        listAdapter2.setOnAddrActionListener(new CommonDistrictAdapter.OnAddrActionListener() {
            @Override
            public void onClickSelItem(int pos) {
                // Overrides the parent's value and label with the child's: tapping area 10 and
                // then its child 1001 leaves value at 1001. Only flags in this child list are
                // cleared, so the parent area stays checked.
                value = listAdapter2.getDataBeanList().get(pos).getValue();
                label = listAdapter2.getDataBeanList().get(pos).getLabel();
                for (int i = 0; i < listAdapter2.getDataBeanList().size(); i++) {
                    listAdapter2.getDataBeanList().get(i).setCheck(false);
                }
                listAdapter2.getDataBeanList().get(pos).setCheck(true);
                listAdapter2.notifyDataSetChanged();
            }
        });


        listAdapter.updateListView(personList, false);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // Swallows clicks so touches on the content area do nothing
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A submit with no tap, or after value was reset, shows a toast and keeps the
                // dialog open.
                if (value == 0) {
                    Toast.makeText(mContext, "请选择区域", Toast.LENGTH_LONG).show();
                    return;
                }

                hide();
                if (onSelClickListener != null) {
                    // Passes the full area list with its check flags as the taps left them.
                    onSelClickListener.onConfirmClick(value, label, personList);

                }
            }
        });

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onSelClickListener != null) {
                    // Flags are cleared on personList, which after updateList is the same list the
                    // adapter shows. Flags, value and the fixed label are reset and reported only
                    // when a listener is set, but the dialog hides either way.
                    for (int i = 0; i < personList.size(); i++) {
                        personList.get(i).setCheck(false);
                        if (personList.get(i).getChildren() != null && personList.get(i).getChildren().size() > 0) {
                            for (int j = 0; j < personList.get(i).getChildren().size(); j++) {
                                personList.get(i).getChildren().get(j).setCheck(false);
                            }
                        }
                    }
                    value = 0;
                    label = "全部区域";
                    onSelClickListener.onConfirmClick(value, label, personList);
                }
                hide();
            }
        });
    }

    /**
     * Runs hide, cancel and dismiss in turn; cancel also triggers any cancel listener before the
     * dialog is dismissed.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public boolean isShow() {

        return dlg != null && dlg.isShowing();
    }


    public void setOnSelClickListener(OnSelClickListener onSelTimeClickListener) {
        this.onSelClickListener = onSelTimeClickListener;
    }

    /**
     * Single callback used by both confirm and reset; reset always sends value 0.
     */
    public interface OnSelClickListener {
        void onConfirmClick(int value, String label, List<CommonDistrictAreaResult.ListBean> personList);
    }
}
