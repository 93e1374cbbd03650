/*
 * Lists the picture and video URLs of a custom task as cards, one string per row, built on
 * CommonAdapter. Entries whose string contains ".mp4" get a video mark. Tapping one opens
 * VideoPlayerActivity. Tapping any other entry opens ImagePagerActivity on the whole list at that
 * index.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.adapter.CommonAdapter;
import com.galrovo.teacher.base.adapter.ViewHolder;
import com.galrovo.teacher.ui.activity.ImagePagerActivity;
import com.galrovo.teacher.ui.activity.VideoPlayerActivity;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.utils.ViewUtils;

import java.util.List;

public class CheckCustomTaskInfoPicturesAdapter extends CommonAdapter<String> {

    public CheckCustomTaskInfoPicturesAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_check_custom_task_info_pictures_layout);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, int position) {
        // The first row gets a top margin of 16 and the others 10. Only the last row gets a bottom
        // margin of 65. Left and right are 20 on every row. A single-item list gets both 16 and
        // 65.
        ViewUtils.setMargin(viewHolder.itemView, 20, position == 0 ? 16 : 10, 20, position == mData.size() - 1 ? 65 : 0);
        ImageView imageView = (ImageView) viewHolder.getView(R.id.mImageView);
        ImageView videoIv = (ImageView) viewHolder.getView(R.id.video_iv);
        // The check is a plain substring test, so ".mp4" anywhere in the string counts as a video.
        if (mData.get(position).contains(".mp4")) {
            videoIv.setVisibility(View.VISIBLE);
        } else {
            videoIv.setVisibility(View.GONE);
        }
        LoadImageUtils.loadImage(mContext, mData.get(position), imageView);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mData.get(position).contains(".mp4")) {
                    // The same string is passed as both videoUrl and videoCover.
                    mContext.startActivity(new Intent(mContext, VideoPlayerActivity.class)
                            .putExtra("videoUrl", mData.get(position))
                            .putExtra("videoCover", mData.get(position)));
                } else {
                    // Passes the full list, video entries included, so the index into the pager
                    // matches the tapped position.
                    ImagePagerActivity.startImagePagerActivity(mContext, mData, position, null, false);
                }
            }
        });
    }
}
