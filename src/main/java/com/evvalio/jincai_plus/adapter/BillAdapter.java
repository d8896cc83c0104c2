package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bill pictures uploaded for one purchase order, one picture URL per row. Tapping a picture opens
 * the viewer at that picture with all bills to page through.
 */
public class BillAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BillAdapter(Context context) {
        super(R.layout.item_detail_img);
        this.mContext = context;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", new ArrayList<String>(getData()));
                bundle.putInt("position", position);
                UIUtils.intentActivity(SeeImageActivity.class, bundle);
            }
        });
    }

    /**
     * With isAdd the URLs are appended; otherwise they replace the current ones.
     */
    public void updateListView(List<String> list, boolean isAdd) {
        if (isAdd) {
            addData(list);
        } else {
            setNewData(list);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideDisplay.display(mContext, (ImageView) helper.getView(R.id.img_logo), item, R.mipmap.default_image);
    }
}
