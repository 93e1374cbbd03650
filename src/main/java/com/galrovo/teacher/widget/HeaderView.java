/*
 * Builds a title bar in code rather than from a layout: back image, left word, centred title,
 * right text button and right image, all children of a RelativeLayout. Every child routes taps to
 * onClick. onClick hands each tap to the listener, or, for the left side with no listener,
 * finishes the hosting Activity. When the parent does not fix the height, it defaults to 44dp plus
 * padding.
 */
package com.galrovo.teacher.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 标题栏：左侧返回图标、居中标题、右侧文字按钮和右侧图标。
 * 点击事件交给 {@link OnHeaderClickListener}；没有设置监听时，左侧图标直接关闭所在的 Activity。
 */
public class HeaderView extends RelativeLayout implements View.OnClickListener {

    /**
     * Receives the three kinds of tap. onLeftImageClicked also covers the left word. With no
     * listener set, only the left side reacts.
     */
    public interface OnHeaderClickListener {
        void onLeftImageClicked();

        void onRightImageClicked();

        void onRightTextClicked();
    }

    /**
     * Opaque dark grey in ARGB, used for the title, both labels and the default arrow.
     */
    private static final int DEFAULT_TEXT_COLOR = 0xFF333333;

    private ImageView leftImageView;
    private TextView leftLabel;
    private TextView titleLabel;
    private TextView rightLabel;
    private ImageView rightImageView;
    private OnHeaderClickListener onHeaderClickListener;
    /**
     * 44dp in pixels, set in init. onMeasure uses it when the height spec is not exact.
     */
    private int defaultHeight;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The shorter constructors delegate here, so init runs for every construction. init
        // ignores attrs, so the children and their styling come only from code.
        init(context);
    }

    private void init(Context context) {
        // dp needs resources, which are available once super has run.
        defaultHeight = dp(44);
        int sidePadding = dp(12);

        leftImageView = new ImageView(context);
        leftImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        leftImageView.setPadding(sidePadding, 0, sidePadding, 0);
        // The default back image is the stroked arrow class below, 2dp thick, so no drawable
        // resource is needed.
        leftImageView.setImageDrawable(new BackArrowDrawable(DEFAULT_TEXT_COLOR, dp(2)));
        leftImageView.setContentDescription("返回");
        // 44dp wide at full height gives a square tap target at the default height.
        LayoutParams leftParams = new LayoutParams(dp(44), LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftImageView, leftParams);

        titleLabel = new TextView(context);
        titleLabel.setTextColor(DEFAULT_TEXT_COLOR);
        titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleLabel.setSingleLine(true);
        titleLabel.setEllipsize(TextUtils.TruncateAt.END);
        titleLabel.setGravity(Gravity.CENTER);
        titleLabel.getPaint().setFakeBoldText(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // With the title centred in the parent, the 80dp side margins keep a long title clear of
        // the 44dp side buttons, and the end is cut with an ellipsis.
        titleParams.leftMargin = dp(80);
        titleParams.rightMargin = dp(80);
        addView(titleLabel, titleParams);

        rightLabel = new TextView(context);
        rightLabel.setTextColor(DEFAULT_TEXT_COLOR);
        rightLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightLabel.setSingleLine(true);
        rightLabel.setGravity(Gravity.CENTER);
        rightLabel.setPadding(sidePadding, 0, sidePadding, 0);
        // Stays hidden until setRightLabelText receives non-empty text.
        rightLabel.setVisibility(GONE);
        LayoutParams rightLabelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightLabelParams.addRule(ALIGN_PARENT_RIGHT);
        rightLabelParams.addRule(CENTER_VERTICAL);
        addView(rightLabel, rightLabelParams);

        rightImageView = new ImageView(context);
        rightImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightImageView.setPadding(sidePadding, 0, sidePadding, 0);
        rightImageView.setVisibility(GONE);
        LayoutParams rightImageParams = new LayoutParams(dp(44), LayoutParams.MATCH_PARENT);
        rightImageParams.addRule(ALIGN_PARENT_RIGHT);
        rightImageParams.addRule(CENTER_VERTICAL);
        addView(rightImageView, rightImageParams);

        // the word beside a left image set by the screen (its art is a plain shape)
        leftLabel = new TextView(context);
        // The word stays hidden until setLeftImageView is called.
        leftLabel.setText("返回");
        leftLabel.setTextColor(DEFAULT_TEXT_COLOR);
        leftLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftLabel.setGravity(Gravity.CENTER_VERTICAL);
        leftLabel.setVisibility(GONE);
        LayoutParams leftLabelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftLabelParams.addRule(ALIGN_PARENT_LEFT);
        // Starts 40dp from the left edge, beside the back image.
        leftLabelParams.leftMargin = dp(40);
        addView(leftLabel, leftLabelParams);

        // All four children share this one listener, and onClick tells them apart by identity.
        leftImageView.setOnClickListener(this);
        leftLabel.setOnClickListener(this);
        rightLabel.setOnClickListener(this);
        rightImageView.setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY spec is kept as given. Otherwise the height is 44dp plus vertical padding,
        // capped by any AT_MOST limit. Example at density 3: 132px plus 8px padding on each side
        // is 148, and an AT_MOST 120 cuts it to 120.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = defaultHeight + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            // Turning the spec into an exact one lets the MATCH_PARENT children fill this height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        // The left image and the left word act as one button.
        if (v == leftImageView || v == leftLabel) {
            if (onHeaderClickListener != null) {
                onHeaderClickListener.onLeftImageClicked();
            } else {
                // With no listener, back finishes the Activity found by unwrapping the context. If
                // no Activity is found, nothing happens.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        } else if (v == rightLabel) {
            // Right-side taps do nothing unless a listener is set.
            if (onHeaderClickListener != null) {
                onHeaderClickListener.onRightTextClicked();
            }
        } else if (v == rightImageView) {
            if (onHeaderClickListener != null) {
                onHeaderClickListener.onRightImageClicked();
            }
        }
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.onHeaderClickListener = listener;
    }

    public void setTitleLabelText(String text) {
        titleLabel.setText(text);
    }

    /** The title's text as shown. */
    public String getTitleLabelText() {
        // getText returns a CharSequence, and toString drops any styling.
        return titleLabel.getText().toString();
    }

    /** The TextView that shows the title. */
    public TextView getTitleLabel() {
        return titleLabel;
    }

    /** @param colorRes a color resource, e.g. R.color.color_white */
    public void setTitleTextColor(int colorRes) {
        titleLabel.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        // Keeps the left word the same colour as the title.
        leftLabel.setTextColor(titleLabel.getTextColors());
    }

    /** Shows the right text button with this text (hidden when empty). */
    public void setRightLabelText(String text) {
        rightLabel.setText(text);
        // Null or "" hides the button.
        rightLabel.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** @param colorRes a color resource, e.g. R.color.color_4B70EF */
    public void setRightLabelColor(int colorRes) {
        rightLabel.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** @param size text size in sp */
    public void setRightLabelTextSize(float size) {
        rightLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** @param resId drawable/mipmap resource of the left (back) image */
    public void setLeftImageView(int resId) {
        // Setting a custom image also shows the "返回" word beside it, and no method here hides the
        // word again.
        leftImageView.setImageResource(resId);
        leftImageView.setVisibility(VISIBLE);
        leftLabel.setVisibility(VISIBLE);
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.625, 44dp is
        // 115.5, which becomes 116.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Activity findActivity(Context context) {
        // Walks down base contexts until it finds an Activity. The walk ends with null at the
        // first context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Default back arrow "<" drawn with a stroke, so the header needs no image resource. */
    private static class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        /**
         * The intrinsic size is ten stroke widths, which is 20dp for the 2dp stroke used here.
         */
        private final int size;

        BackArrowDrawable(int color, int strokeWidth) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            size = strokeWidth * 10;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // h is 40% of the shorter side, and the chevron is h wide and 2h tall around the
            // centre. For 100x100 bounds, h is 40, giving a shape 40 wide and 80 tall.
            float h = Math.min(b.width(), b.height()) / 2f * 0.8f;
            // The path object is reused, so it is reset on each draw to stop segments from piling
            // up.
            path.reset();
            path.moveTo(cx + h / 2f, cy - h);
            path.lineTo(cx - h / 2f, cy);
            path.lineTo(cx + h / 2f, cy + h);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because only the stroke is painted and the rest stays clear.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
