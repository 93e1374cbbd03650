/*
 * Decodes the image at the "imagePath" extra and cuts the largest centered region with the
 * aspectX:aspectY ratio (both default to 1), then shows it. The header's right label saves the
 * crop as a JPEG in the cache directory and returns its path under "select_result" with RESULT_OK.
 * The left header image finishes without a result. If decoding fails, the activity shows a toast
 * and closes before cropping.
 */
package com.galrovo.teacher.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.ICropImageView;
import com.galrovo.teacher.widget.HeaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 裁剪图片：按 aspectX:aspectY 取图片imagePath中间最大的区域，点"完成"保存后以 select_result 返回裁剪后的图片路径
 */
public class CropImageActivity extends BaseHeaderActivity<BasePresenter> implements ICropImageView, HeaderView.OnHeaderClickListener {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.crop_iv)
    ImageView cropIv;

    /**
     * Set in initView and read when the right label is tapped.
     */
    private Bitmap cropped;

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("裁剪图片");
        headerView.setRightLabelText("完成");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        // The presenter is initialised but not kept, since this screen never calls it.
        new BasePresenter<ICropImageView>(this, this).init();
    }

    @Override
    public void initView() {
        Bitmap source = BitmapFactory.decodeFile(getIntent().getStringExtra("imagePath"));
        if (source == null) {
            showToast("获取图片失败");
            finish();
            return;
        }
        int aspectX = getIntent().getIntExtra("aspectX", 1);
        int aspectY = getIntent().getIntExtra("aspectY", 1);
        // Width is the smaller of the image width and the width that fits the full height; for a
        // 4000x3000 image at 1:1, min(4000, 3000)=3000, giving x offset 500 and y offset 0.
        int width = Math.min(source.getWidth(), source.getHeight() * aspectX / aspectY);
        // Integer division rounds down; for a 1000x1000 image at 16:9, width is min(1000,
        // 1777)=1000, height is 1000*9/16=562, and the y offset is (1000-562)/2=219.
        int height = width * aspectY / aspectX;
        cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        cropIv.setImageBitmap(cropped);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_crop_image;
    }

    @Override
    public void onRightTextClicked() {
        // The millisecond timestamp in the name makes each save a new file.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            // JPEG at quality 100 is the highest setting, but the format is still lossy.
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } catch (IOException e) {
            // On a write failure the activity stays open so the user can try again.
            showToast("裁剪失败，请重试");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("select_result", file.getAbsolutePath()));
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
