/*
 * Shows a full-screen dialog for submitting the given order rows together with photos of a signed
 * confirmation sheet. The constructor shows it immediately and lists the rows vertically through
 * SelOrderSendAdapter. It also sets up a horizontal photo strip of at most three items through
 * GridImageSmellAdapter. Adding photos is handed to the caller through onAddClick, which receives
 * the photo adapter. Nothing in this class adds to the public selectImages, selectImagePaths and
 * files lists. Submit reads selectImages, while the delete callback trims the other two by index.
 * Submitting requires a non-empty selectImages, then calls onSendClick and closes.
 */
package com.evvalio.jincai_plus.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.GridImageSmellAdapter;
import com.evvalio.jincai_plus.adapter.SelOrderSendAdapter;
import com.evvalio.jincai_plus.model.HomeSendListResult;
import com.evvalio.jincai_plus.utils.GlideEngine;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowUpImgOrderDialog {
    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private TextView tvOk, tv_title;
    private RecyclerView rcv;
    private SelOrderSendAdapter modelAdapter;
    private LinearLayout ll_btm;
    private RelativeLayout rl_top_parent;
    private ImageView imgCloseTop;
    private RecyclerView mRecyclerView;
    public GridImageSmellAdapter mAdapter;
    public List<LocalMedia> selectImages = new ArrayList<>();
    public List<String> selectImagePaths = new ArrayList<>();
    public ArrayList<File> files = new ArrayList<>();
    private List<HomeSendListResult.ListBean> selListDate = new ArrayList<>();

    public ShowUpImgOrderDialog(Context context, List<HomeSendListResult.ListBean> data) {
        this.mContext = context;
        this.selListDate = data;
        initView();
    }

    /**
     * tvOk is found in initView, which the constructor runs, so this can be called right after
     * construction.
     */
    public void setSubmitText(String text) {
        tvOk.setText(text);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void initView() {
        // Shown before setContentView because AlertDialog installs its own content on first show
        // and would otherwise replace the custom layout.
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_up_img_order);

        // 全屏显示
        dlg.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        rcv = (RecyclerView) window.findViewById(R.id.rcv);
        tvOk = (TextView) window.findViewById(R.id.tvOk);
        tv_title = window.findViewById(R.id.tv_title);
        ll_btm = window.findViewById(R.id.ll_btm);
        rl_top_parent = window.findViewById(R.id.rl_top_parent);
        imgCloseTop = window.findViewById(R.id.imgCloseTop);
        LinearLayoutManager modelManager = new LinearLayoutManager(mContext);
        //设置为纵向滑动
        modelManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(modelManager);
        modelAdapter = new SelOrderSendAdapter(mContext);
        rcv.setAdapter(modelAdapter);

        // A null list hides the order list. In both branches the adapter still receives the list
        // as given, null included.
        if (null != selListDate) {
            rcv.setVisibility(View.VISIBLE);
            modelAdapter.setNewData(selListDate);
        } else {
            //隐藏列表
            rcv.setVisibility(View.GONE);
            modelAdapter.setNewData(selListDate);
        }
        //初始化上传文件控件
        initRecyclerView();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only selectImages is checked, not the photo adapter's data, so the caller must
                // copy picked media into it for submit to pass. With an empty list a toast asks
                // for the signed confirmation sheet and the dialog stays open.
                if (selectImages == null || selectImages.size() <= 0) {
                    ToastUtil.getInstance(mContext, "请先上传签字确认单").show();
                    return;
                }
                if (onCheckClickListener != null) {
                    onCheckClickListener.onSendClick();
                }
                hide();
            }
        });
        // 点击弹出内容容器,防止点击其他区域消失
        ll_btm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // 点击弹出内容容器上方布局区域,防止点击其他区域消失
        rl_top_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //点击关闭按钮
        imgCloseTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Replaces the rows shown but does not change the list's visibility, so a dialog created with
     * a null list keeps it hidden.
     */
    public void setListData(List<HomeSendListResult.ListBean> data) {
        this.selListDate = data;
        modelAdapter.setNewData(selListDate);
    }

    /**
     * Created during field initialisation, before the constructor body, so it exists when
     * initRecyclerView hands it to the adapter. mAdapter is read only at click time, after it has
     * been assigned.
     */
    private GridImageSmellAdapter.onAddPicClickListener onAddPicClickListener = new GridImageSmellAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (onCheckClickListener != null) {
                onCheckClickListener.onAddClick(mAdapter);
            }
        }
    };
    /**
     * The removed strip position is also removed from selectImagePaths and files, so both must
     * hold entries in the strip's order. For example, paths [a, b, c] with index 1 become [a, c].
     * Nothing happens when selectImagePaths is empty, and selectImages is not changed here.
     */
    private GridImageSmellAdapter.onDeletePicClickListener onDeletePicClickListener = new GridImageSmellAdapter.onDeletePicClickListener() {
        @Override
        public void onDeletePicClick(int index) {
            if (selectImagePaths != null && selectImagePaths.size() > 0) {
                selectImagePaths.remove(index);
                //删除文件列表
                files.remove(index);
            }
        }
    };

    private void initRecyclerView() {
        mRecyclerView = (RecyclerView) window.findViewById(R.id.recycler);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        //水平滑动
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new GridImageSmellAdapter(mContext, onAddPicClickListener, onDeletePicClickListener);
        // Caps the strip at three photos laid out side by side.
        mAdapter.setSelectMax(3);
        mRecyclerView.setAdapter(mAdapter);
        // p is the tapped position in the adapter's data, and the preview opens at that index over
        // the whole list.
        mAdapter.setOnItemClickListener((v, p) -> {
            // 预览图片
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(p);
                PictureMimeType.getMimeType(media.getMimeType());
                int themeId = R.style.picture_default_style;
                // mContext is cast to Activity, so the dialog must be built with an Activity
                // context for the preview to open.
                PictureSelector.create((Activity) mContext).themeStyle(themeId).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isNotPreviewDownload(true).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(p, selectList);

            }
        });
    }

    /**
     * Calls hide, cancel and dismiss in turn; cancel fires any cancel listener before dismiss
     * removes the window.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    /**
     * Reopens the same dialog instance. The photo lists and adapters held in fields are reused,
     * not reset.
     */
    public void show() {
        if (dlg != null) {
            dlg.show();
        }
    }

    /**
     * onAddClick passes the photo adapter so the caller can push picked media into it. onSendClick
     * carries no data, so the caller reads the public lists itself.
     */
    public interface OnCheckClickListener {
        void onAddClick(GridImageSmellAdapter addPhotoAdapter);

        void onSendClick();
    }

    private OnCheckClickListener onCheckClickListener;

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }
}
