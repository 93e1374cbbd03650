// Stand-in for XTabLayout 1.1 (com.androidkun.xtablayout, not served by any registry): only the members this app calls.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of TextView tabs with an indicator line under the selected one. Selecting a tab
 * notifies the OnTabSelectedListener; setupWithViewPager builds the tabs from the adapter's page
 * titles and keeps the selected tab and the pager's current page in step both ways.
 */
public class XTabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selectedTab;
    private OnTabSelectedListener onTabSelectedListener;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        private final XTabLayout parent;
        private final TextView view;
        private CharSequence text;
        private int position = -1;

        Tab(XTabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            int pad = parent.indicatorHeight * 6;
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this);
        }

        public boolean isSelected() {
            return parent.selectedTab == this;
        }
    }

    public XTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Only LinearLayout's own attributes are read from attrs, whereas XTabLayout reads its xTab
     * styling attributes such as indicator colour and height. Here the indicator is always 2dp
     * tall and starts in the theme's colorAccent when that resolves.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density + 0.5f);
        TypedValue accent = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)) {
            indicatorPaint.setColor(accent.data);
        }
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /** Adds the tab at the end; the first tab added becomes the selected one. */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        // Tabs share the width equally in a plain LinearLayout and never scroll, unlike
        // XTabLayout, which is a HorizontalScrollView with a scrollable mode.
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (selectedTab == null) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        for (Tab tab : tabs) {
            tab.position = -1;
        }
        tabs.clear();
        selectedTab = null;
        removeAllViews();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        removeAllTabs();
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)));
            }
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != selectedTab) {
                    selectTab(tab);
                }
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        Tab current = getTabAt(pager.getCurrentItem());
        if (current != null && current != selectedTab) {
            selectTab(current);
        }
    }

    void selectTab(@NonNull Tab tab) {
        if (tab.parent != this || tab.position < 0) {
            return;
        }
        if (tab == selectedTab) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(tab);
            }
            return;
        }
        Tab old = selectedTab;
        selectedTab = tab;
        if (old != null) {
            old.view.setSelected(false);
        }
        tab.view.setSelected(true);
        invalidate();
        if (onTabSelectedListener != null) {
            if (old != null) {
                onTabSelectedListener.onTabUnselected(old);
            }
            onTabSelectedListener.onTabSelected(tab);
        }
        if (viewPager != null && viewPager.getAdapter() != null && tab.position < viewPager.getAdapter().getCount()
                && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selectedTab != null && selectedTab.view.getWidth() > 0) {
            View v = selectedTab.view;
            // The indicator jumps to the new tab at the next draw, without the sliding animation
            // XTabLayout shows.
            canvas.drawRect(v.getLeft(), getHeight() - indicatorHeight, v.getRight(), getHeight(), indicatorPaint);
        }
    }
}
