package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evvalio.jincai_plus.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * GridImageSmellAdapter with the full-size tile layout. Here the list is public as well, because
 * UpBillPicActivity reads it directly; it is always the list that the grid shows.
 */
public class GridImageAdapter extends GridImageSmellAdapter {
    public List<LocalMedia> list = getData();

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener,
                            onDeletePicClickListener mOndeletePicClickListener) {
        super(context, mOnAddPicClickListener, mOndeletePicClickListener);
    }

    @Override
    public void setList(List<LocalMedia> list) {
        super.setList(list);
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gv_filter_image, viewGroup, false));
    }
}
