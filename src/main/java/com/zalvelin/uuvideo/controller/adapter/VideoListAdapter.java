package com.zalvelin.uuvideo.controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalvelin.uuvideo.R;
import com.zalvelin.uuvideo.beans.VideoListBean;
import com.zalvelin.uuvideo.global.ImageLoaderOptions;
import com.zalvelin.uuvideo.ui.widget.likebutton.LikeButton;
import com.zalvelin.uuvideo.util.CommonUtil;
import com.zalvelin.uuvideo.util.VideoTimeUtil;

import java.util.ArrayList;

/**
 * Binds videos into collection rows with an optional edit mode for picking rows. Outside edit mode
 * the like button is hidden and a row tap goes to the item listener. In edit mode the button
 * shows, and a row tap or a button tap toggles selection through LikeClickListener or
 * LikeListener. Those classes keep selection in step across selectedIds, each item's isLiked flag
 * and the selectAll override. updateData replaces all three sources at once.
 */
public class VideoListAdapter extends BaseAdapter {
    /**
     * Package-private so the listener classes can flip isLiked on items. It may be null, which
     * getCount reports as zero rows.
     */
    ArrayList<VideoListBean.Data> videos;
    private final Context context;

    public VideoListAdapter(Context context, ArrayList<VideoListBean.Data> videos) {
        this.videos = videos;
        this.context = context;
    }

    /**
     * Replaces only the list; selectedIds and selectAll stay, so stored positions now refer to
     * whatever sits at those indexes in the new list.
     */
    public void setVideos(ArrayList<VideoListBean.Data> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return videos == null ? 0 : videos.size();
    }

    /**
     * No item or stable id is exposed here; the listener classes work from the position captured
     * at bind time.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A layout is inflated only when the ListView has no old row to reuse; otherwise the
        // recycled row is rebound below.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_collection, null);
        }
        ViewHolder holder = ViewHolder.from(convertView);

        // The first image is the cover, so every item needs a non-empty image_list or this line
        // throws.
        ImageLoader.getInstance().displayImage(videos.get(position).image_list.get(0).url, holder.coverImage, ImageLoaderOptions.list_options);
        holder.titleText.setText(videos.get(position).title);
        holder.timeText.setText(VideoTimeUtil.formatTime(videos.get(position).video_time));
        holder.countText.setText(CommonUtil.getWtchCount(videos.get(position).watch_count));

        // selectAll wins over the per-item flags. For example, with selectAll true, a row whose
        // isLiked is false is still drawn checked.
        if (selectAll) {
            holder.likeButton.setLiked(true);
        } else {
            if (videos.get(position).isLiked) {
                holder.likeButton.setLiked(true);
            } else {
                holder.likeButton.setLiked(false);
            }
        }

        // Listeners are replaced on every bind because a recycled row's old listeners still hold
        // the previous position.
        holder.likeButton.setOnLikeListener(new LikeListener(this, position));
        if (editMode) {
            holder.likeButton.setVisibility(View.VISIBLE);
            holder.itemLayout.setOnClickListener(new LikeClickListener(this, holder, position));
        } else {
            holder.likeButton.setVisibility(View.GONE);
            holder.itemLayout.setOnClickListener(new ItemClickListener(this, position));
        }
        return convertView;
    }

    /**
     * Caches a row's views in the row's tag, so findViewById runs only once per inflated row.
     */
    static class ViewHolder {
        private final ImageView coverImage;
        private final TextView titleText;
        private final TextView timeText;
        private final TextView countText;
        private final LinearLayout itemLayout;
        final LikeButton likeButton;

        public ViewHolder(View contentView) {

            coverImage = (ImageView) contentView.findViewById(R.id.iv_collection);
            titleText = (TextView) contentView.findViewById(R.id.tv_title);
            timeText = (TextView) contentView.findViewById(R.id.tv_time);
            countText = (TextView) contentView.findViewById(R.id.tv_count);
            likeButton = (LikeButton) contentView.findViewById(R.id.collect_button);
            itemLayout = (LinearLayout) contentView.findViewById(R.id.ll_item);
        }

        /**
         * Returns the holder stored in the row's tag, creating and storing one on first use.
         */
        public static ViewHolder from(View convertView) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }

    public interface OnSelectionChangeListener {
        void onSelectionChange(ArrayList<String> positions, int itemPosition);
    }

    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    OnSelectionChangeListener selectionListener;

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        selectionListener = listener;
    }

    /**
     * Selected positions as decimal strings, so row 4 is "4". Being strings, remove matches
     * entries by equals, not by index.
     */
    ArrayList<String> selectedIds = new ArrayList<String>();

    /**
     * Returns the live list, so the caller sees later toggles.
     */
    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * When true, getView draws every button checked whatever isLiked says; any single toggle
     * clears it again.
     */
    boolean selectAll = false;


    /**
     * Keeps the passed list objects themselves rather than copies, then redraws; later changes the
     * caller makes to them show up here.
     */
    public void updateData(ArrayList<String> selectedIds, ArrayList<VideoListBean.Data> videos, boolean isSelectAll) {
        this.selectAll = isSelectAll;
        this.selectedIds = selectedIds;
        this.videos = videos;
        notifyDataSetChanged();
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    /**
     * The redraw lets getView swap each row's click handler and show or hide the like buttons for
     * the new mode.
     */
    public void setEditMode(boolean edit) {
        this.editMode = edit;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    private boolean editMode = false;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
