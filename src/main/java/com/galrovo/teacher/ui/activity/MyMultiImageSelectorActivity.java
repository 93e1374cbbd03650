/*
 * Lets the user pick images from the device's media store in a three-column grid and returns the
 * chosen file paths to the caller. initPresenter reads the limit from the intent, loads every
 * image path newest first into images, and binds an adapter whose item taps toggle paths in
 * selected. The header's right label shows the running count, and tapping it sets the result and
 * finishes, refusing an empty selection.
 */
package com.galrovo.teacher.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.base.adapter.CommonAdapter;
import com.galrovo.teacher.base.adapter.ViewHolder;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册多选：列出手机里的图片，最多选max_select_count张，点"完成"以select_result返回图片路径
 */
public class MyMultiImageSelectorActivity extends BaseHeaderActivity<BasePresenter> implements HeaderView.OnHeaderClickListener {
    /**
     * 最大可选张数
     */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    /**
     * 选择模式：0单选，1多选
     */
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    /**
     * 返回的图片路径 ArrayList<String>
     */
    public static final String EXTRA_RESULT = "select_result";

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Image file paths from the media store, newest first; the adapter uses this list as its data.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Paths picked so far, in tap order, never more than maxCount; this list is what goes into the
     * result intent.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_multi_image_selector;
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("选择图片");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        // Mode 0 forces a limit of one; any other mode uses the count extra, default 9. With no
        // extras the mode defaults to 1, so the limit is 9.
        maxCount = getIntent().getIntExtra(EXTRA_SELECT_MODE, 1) == 0 ? 1 : getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        updateDoneText();

        // Queries only the DATA column for every image, sorted by DATE_ADDED descending; a null
        // cursor just leaves the grid empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is DATA, the only column in the projection.
                images.add(cursor.getString(0));
            }
            cursor.close();
        }

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(new CommonAdapter<String>(this, images, R.layout.item_multi_image_selector) {
            @Override
            protected void bindData(ViewHolder holder, int position) {
                final String path = mData.get(position);
                LoadImageUtils.loadCenterCropImage(mContext, path, holder.getView(R.id.image_iv));
                // The check mark follows membership in selected, so refreshing one cell is enough
                // to redraw its state.
                holder.getView(R.id.check_tv).setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A selected image is deselected; an unselected one is added only while
                        // fewer than maxCount are chosen. Otherwise a toast shows and nothing
                        // changes, e.g. with maxCount 1 and one image chosen, tapping another only
                        // shows the toast.
                        if (selected.contains(path)) {
                            selected.remove(path);
                        } else if (selected.size() < maxCount) {
                            selected.add(path);
                        } else {
                            showToast("最多只能选择" + maxCount + "张图片");
                            return;
                        }
                        // Redraws just the tapped cell, then the count in the header.
                        notifyItemChanged(position);
                        updateDoneText();
                    }
                });
            }
        });
    }

    /**
     * Example: 2 chosen with a limit of 9 shows (2/9) after the label.
     */
    private void updateDoneText() {
        headerView.setRightLabelText("完成(" + selected.size() + "/" + maxCount + ")");
    }

    @Override
    public void onRightTextClicked() {
        // An empty selection is refused with a toast, so a RESULT_OK result always carries at
        // least one path.
        if (selected.isEmpty()) {
            showToast("请选择图片");
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, selected));
        finish();
    }

    @Override
    public void onLeftImageClicked() {
        finish();
    }

    @Override
    public void onRightImageClicked() {
    }
}
