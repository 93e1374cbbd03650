/*
 * Full-screen image viewer. startImagePagerActivity puts a list of URLs or local paths and a start
 * index into the intent. The pager creates one ImageView per page on demand and loads it through
 * LoadImageUtils, and a "current/total" label follows the selected page. Tapping any image
 * finishes the activity.
 */
package com.galrovo.teacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseActivity;
import com.galrovo.teacher.bean.ImageSize;
import com.galrovo.teacher.ui.iView.ImagePagerIView;
import com.galrovo.teacher.ui.presenter.ImagePagerPresenter;
import com.galrovo.teacher.utils.LoadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览：左右滑动查看，点击图片关闭
 */
public class ImagePagerActivity extends BaseActivity<ImagePagerPresenter> implements ImagePagerIView {
    /**
     * Intent keys shared by the static starter and initView.
     */
    private static final String INTENT_IMG_URLS = "img_urls";
    private static final String INTENT_POSITION = "position";

    @BindView(R.id.m_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.indicator_tv)
    TextView indicatorTv;

    private ImagePagerPresenter presenter;

    /**
     * @param imgUrls   图片地址（网络地址或本地路径，Glide都可加载）
     * @param position  首先显示第几张
     * @param imageSize 缩略图尺寸（大图全屏显示，不使用）
     * @param isLocal   是否本地图片（Glide按路径自动区分，不使用）
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize, boolean isLocal) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The list is copied into an ArrayList because the extra requires one; a null list throws
        // here.
        intent.putStringArrayListExtra(INTENT_IMG_URLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        context.startActivity(intent);
    }

    /**
     * @param flag1 调用方均传false，本页不使用
     * @param flag2 调用方均传false，本页不使用
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize,
                                               boolean flag1, boolean flag2, boolean isLocal) {
        startImagePagerActivity(context, imgUrls, position, imageSize, isLocal);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initPresenter() {
        presenter = new ImagePagerPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        final List<String> imgUrls = getIntent().getStringArrayListExtra(INTENT_IMG_URLS);
        // Falls back to the first page when no position was passed.
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);
        mViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing list gives an empty pager rather than a crash in the adapter.
                return imgUrls == null ? 0 : imgUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key is the ImageView that instantiateItem returns, so identity
                // comparison matches a page to its view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new view is built each time a page is instantiated, and destroyItem removes
                // pages the pager drops, so an image loads again when its page is rebuilt.
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The page must be added to the container here, because ViewPager expects
                // instantiateItem to attach it.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                LoadImageUtils.loadImage(ImagePagerActivity.this, imgUrls.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fires only when the page changes, so the first label is set separately below.
                showIndicator(position, imgUrls.size());
            }
        });
        if (imgUrls != null && !imgUrls.isEmpty()) {
            // Jumps without animation; ViewPager clamps an out-of-range index to the last page.
            mViewpager.setCurrentItem(position, false);
            // Reads the pager's current item back instead of the extra, so the label matches the
            // clamped page; position 7 with 5 images shows "5/5".
            showIndicator(mViewpager.getCurrentItem(), imgUrls.size());
        }
    }

    private void showIndicator(int position, int count) {
        // Shows a 1-based index, so index 0 of 3 shows "1/3".
        indicatorTv.setText((position + 1) + "/" + count);
    }
}
