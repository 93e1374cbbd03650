/*
 * Shows a grid of image or video thumbnails that can be viewed, deleted or added to. The adapter
 * reads a list of path strings. In view-only mode (usertype 2) there is one cell per path.
 * Otherwise a trailing "add" cell follows the paths until the list reaches size. Cells load from
 * local files or from URLs depending on isLocal, and show a video mark when isVideo is set. Clicks
 * pass through a fast-double-click guard and then reach the listener with action 1 (delete), 2
 * (open cover) or 3 (add).
 */
package com.galrovo.teacher.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galrovo.teacher.R;
import com.galrovo.teacher.utils.ButtonUtils;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.widget.SquaredMLImageView;

import java.io.File;
import java.util.List;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.AddImageHolder> {

    private Activity context;
    private List<String> filePaths;
    private MyItemClickListener myItemClickListener;
    /**
     * Maximum number of entries. Once the list holds this many, the add cell is no longer counted.
     */
    private int size;
    /**
     * True means each path is a local file loaded with Glide from a file Uri. False means it goes
     * through LoadImageUtils with a placeholder.
     */
    private boolean isLocal = false;
    /**
     * Applies to every cell at once: the video mark is shown on all item cells or on none.
     */
    private boolean isVideo;
    private int usertype;//2: 只查看，不能添加或删除

    public AddImageAdapter(Activity context, List<String> filePaths, int usertype, int size, boolean isLocal, boolean isVideo) {
        this.context = context;
        this.filePaths = filePaths;
        this.usertype = usertype;
        this.size = size;
        this.isLocal = isLocal;
        this.isVideo = isVideo;
    }

    public List<String> getMyResults() {
        return filePaths;
    }

    class AddImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover_iv)
        SquaredMLImageView coverIv;
        @BindView(R.id.video_iv)
        ImageView videoIv;
        @BindView(R.id.delete_iv)
        ImageView deleteIv;
        @BindView(R.id.tip_tv)
        TextView tipTv;

        public AddImageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public AddImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_image_view, parent, false);
        return new AddImageHolder(view);
    }

    @Override
    public void onBindViewHolder(AddImageHolder holder, final int position) {
        // View-only mode shows no delete button and no tip. Every position is a real path, because
        // getItemCount adds no extra cell.
        if (usertype == 2) {
            holder.deleteIv.setVisibility(View.GONE);
            holder.tipTv.setVisibility(View.GONE);
            holder.coverIv.setVisibility(View.VISIBLE);
            if (isVideo) {
                holder.videoIv.setVisibility(View.VISIBLE);
            } else {
                holder.videoIv.setVisibility(View.GONE);
            }
            if (isLocal) {
                Glide.with(context).load(Uri.fromFile(new File(filePaths.get(position)))).into(holder.coverIv);
            } else {
                LoadImageUtils.loadCenterCropImage(context, filePaths.get(position), holder.coverIv,
                        R.mipmap.default_image_2);
            }

            holder.coverIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks that ButtonUtils reports as too quick are dropped before they reach
                    // the listener. The same guard appears on every handler here.
                    if (ButtonUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (myItemClickListener != null) {
                        myItemClickListener.onItemClick(view, 2, position);
                    }
                }
            });
        } else {

            // The position one past the last path is the add cell. With 3 paths and a size of 9,
            // there are 4 cells and position 3 takes this branch.
            if (position == filePaths.size()) {
                // The tip reads "添加照片" ("add photo") once something has been added, and "照片/视频"
                // ("photo/video") while the list is empty.
                if (filePaths.size() > 0) {
                    holder.tipTv.setText("添加照片");
                } else {
                    holder.tipTv.setText("照片/视频");
                }
                holder.deleteIv.setVisibility(View.GONE);
                holder.tipTv.setVisibility(View.VISIBLE);
                holder.coverIv.setVisibility(View.VISIBLE);
                // The add cell shows the add_img resource in place of a loaded cover.
                holder.coverIv.setImageResource(R.mipmap.add_img);
                holder.coverIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ButtonUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (myItemClickListener != null) {
                            myItemClickListener.onItemClick(view, 3, position);
                        }
                    }
                });
            } else {
                // A real item cell shows the delete button and hides the tip, which the add cell
                // may have left visible on this recycled holder.
                holder.tipTv.setVisibility(View.GONE);
                holder.deleteIv.setVisibility(View.VISIBLE);
                holder.coverIv.setVisibility(View.VISIBLE);
                if (isVideo) {
                    holder.videoIv.setVisibility(View.VISIBLE);
                } else {
                    holder.videoIv.setVisibility(View.GONE);
                }
                if (isLocal) {
                    Glide.with(context).load(Uri.fromFile(new File(filePaths.get(position)))).into(holder.coverIv);
                } else {
                    LoadImageUtils.loadCenterCropImage(context, filePaths.get(position), holder.coverIv,
                            R.mipmap.default_image_2);
                }

                // Action 1 asks the listener to delete the entry at position. The adapter does not
                // change the list itself.
                holder.deleteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ButtonUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (myItemClickListener != null) {
                            myItemClickListener.onItemClick(view, 1, position);
                        }
                    }
                });

                // Action 2 reports a tap on an existing cover, the same action used in view-only
                // mode.
                holder.coverIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ButtonUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (myItemClickListener != null) {
                            myItemClickListener.onItemClick(view, 2, position);
                        }
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        if (usertype == 2) {
            return filePaths.size();
        } else {
            // For example, with a size of 9: 9 paths give 9 cells and no add cell, while 3 paths
            // give 4 cells. With a size of 0 and an empty list the count is 0, because 0 > -1.
            return filePaths.size() > size - 1 ? filePaths.size() : filePaths.size() + 1;
        }
    }

    /**
     * 条目点击接口
     */
    public interface MyItemClickListener {
        /**
         * The action is 1 for delete, 2 for a cover tap and 3 for the add cell. position is the
         * adapter position that was bound.
         */
        void onItemClick(View v, int action, int position);
    }

    /**
     * 条目点击监听器
     *
     * @param myItemClickListener
     */
    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
