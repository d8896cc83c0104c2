/*
 * Shows uploaded pictures as a RecyclerView grid: each URL tile loads its image with Glide and has
 * a delete button, and a trailing add tile calls the add listener. The add tile is always the
 * position equal to the list size, which getItemCount and isShowAddItem both rely on. A delete
 * removes the URL from the shared list, notifies the view and only then reports the index to the
 * delete listener. After setList or setSelectMax the caller must notify the adapter, because
 * neither method does so.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evvalio.jincai_plus.R;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Like GridImageAdapter, but the items are already uploaded pictures given as URLs. One trailing
 * "add" tile shows while fewer than selectMax URLs are held. Both click listeners passed to the
 * constructor are called without null checks.
 */
public class GridImageOnlineAdapter extends RecyclerView.Adapter<GridImageOnlineAdapter.ViewHolder> {
    /**
     * Both types inflate the same layout, so the type only decides what onBindViewHolder sets on
     * the tile.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private onAddPicClickListener mOnAddPicClickListener;
    private onDeletePicClickListener mOndeletePicClickListener;

    private List<String> list = new ArrayList<>();
    /**
     * With the default of 9, nine URLs fill the grid and the add tile disappears.
     */
    private int selectMax = 9;

    private LayoutInflater mInflater;

    private OnItemClickListener mItemClickListener;

    public GridImageOnlineAdapter(Context context, onAddPicClickListener mOnAddPicClickListener,
                                  onDeletePicClickListener mOndeletePicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.mOndeletePicClickListener = mOndeletePicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list itself, so deletes made here change it too. Call a notify method
     * afterwards.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    /**
     * The held list itself (callers cast it to ArrayList); an empty list while none is held.
     */
    public List<String> getData() {
        return list == null ? new ArrayList<String>() : list;
    }

    @Override
    public int getItemCount() {
        int size = list == null ? 0 : list.size();
        // Example: 3 URLs with selectMax 9 give 4 items, the last being the add tile; 9 URLs give
        // 9 items and no add tile. A null list counts as empty, giving just the add tile.
        return size < selectMax ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        // Once the list reaches selectMax the count equals the size, so no position matches and
        // every tile is a picture.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.gv_filter_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // 少于最大数量时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.ic_up_img);
            viewHolder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // The click handler of a recycled picture tile must not stay on the add tile.
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mIvDel.setVisibility(View.VISIBLE);
            // A recycled add tile still has its add handler on the image, so it is cleared here.
            viewHolder.mImg.setOnClickListener(null);
            viewHolder.mImg.setClickable(false);
            viewHolder.mIvDel.setOnClickListener(view -> {
                // Reads the live position at click time. The listener receives the index after
                // removal.
                int index = viewHolder.getAdapterPosition();
                // NO_POSITION occurs while a removal is still being laid out, and the size check
                // ignores a second tap on a tile whose URL is already gone.
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds the tiles after the removed one, so their delete handlers and the
                    // add tile reflect the shorter list.
                    notifyItemRangeChanged(index, list.size());
                    mOndeletePicClickListener.onDeletePicClick(index);
                }
            });
            // Safe to index because the add tile, the only position not below the size, took the
            // other branch.
            String url = list.get(position);
            if (!TextUtils.isEmpty(url)) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_f1f1f1)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(viewHolder.itemView.getContext())
                        .load(url)
                        .apply(options)
                        .into(viewHolder.mImg);
            }
            // 点击
            if (mItemClickListener != null) {
                // The position is read at click time, so a tile moved by an earlier delete reports
                // its current index.
                viewHolder.itemView.setOnClickListener(v -> {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }
        }
    }

    private boolean isShowAddItem(int position) {
        int size = list == null ? 0 : list.size();
        return position == size;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
        }
    }

    /**
     * Only tiles bound after this call get the click handler, because onBindViewHolder attaches it
     * only while the listener is set.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface onDeletePicClickListener {
        void onDeletePicClick(int position);
    }
}
