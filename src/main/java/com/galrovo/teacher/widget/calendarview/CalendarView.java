/*
 * Builds a Sunday-first calendar from a weekday header, a one-row week strip and a six-row month
 * grid, and redraws every cell from the selected date in refresh(). The cells share the selection
 * (selYear/selMonth/selDay), the allowed range (minKey..maxKey as yyyymmdd integers) and the
 * scheme map. A tap goes DayCell.onClick → select, a swipe goes PagerLayout → page → select, and
 * scrollToCalendar also ends in select. select redraws before it notifies, so listeners see the
 * updated view, and the month listener fires before the select listener. Months are 1-12 here and
 * are converted at each java.util.Calendar call, whose months are 0-based.
 */
package com.galrovo.teacher.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Calendar with a one-week strip ({@link #getWeekViewPager()}) and a month grid
 * ({@link #getMonthViewPager()}); the host shows one of them. Weeks start on Sunday.
 * Tapping a day selects it; swiping left/right pages to the next/previous week or month and selects
 * the same weekday (week) or the 1st / today (month). Days of {@link #setSchemeDate} get a dot.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /** A day outside {@link #setRange} was tapped. */
        void onCalendarOutOfRange(Calendar calendar);

        /** A day was selected; isClick is true when the user tapped it. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        /** month is 1-12 */
        void onMonthChange(int year, int month);
    }

    /**
     * One header label per column, in the same Sunday-first order that refresh lays the days out
     * in.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Fills the selected day's circle and also colours today's number while today is not the
     * selected day.
     */
    private static final int SELECTED_COLOR = 0xFF4B70EF;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int OTHER_MONTH_COLOR = 0xFFBBBBBB;
    private static final int OUT_OF_RANGE_COLOR = 0xFFE0E0E0;
    private static final int GRAY_SCHEME_COLOR = 0xFFCCCCCC;

    private final PagerLayout weekViewPager;
    private final PagerLayout monthViewPager;
    /**
     * Strip cells, index 0 = Sunday.
     */
    private final DayCell[] weekCells = new DayCell[7];
    /**
     * Six rows of seven, filled row by row by newRow, so index r * 7 + c is row r, column c.
     */
    private final DayCell[] monthCells = new DayCell[42];
    /**
     * Kept so refresh can hide the rows that a month does not need.
     */
    private final LinearLayout[] monthRows = new LinearLayout[6];

    /**
     * Today is read once in the constructor, so these values do not change while the view lives,
     * even past midnight.
     */
    private final int curYear, curMonth, curDay;
    private int selYear, selMonth, selDay;
    /**
     * Bounds as yyyymmdd keys. The defaults 0 and Integer.MAX_VALUE make every date selectable
     * until setRange is called.
     */
    private int minKey = 0, maxKey = Integer.MAX_VALUE;
    /**
     * Holds copies of the entries given to setSchemeDate. refresh and build look entries up by the
     * day's key.
     */
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener calendarSelectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        // Calendar.MONTH is 0-based, so +1 keeps curMonth in 1-12.
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        selYear = curYear;
        selMonth = curMonth;
        selDay = curDay;

        LinearLayout weekBar = new LinearLayout(context);
        for (String name : WEEK_NAMES) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(0xFF999999);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            weekBar.addView(tv, new LinearLayout.LayoutParams(0, dp(28), 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The week pager holds the single strip row. The month pager holds the six grid rows and
        // starts GONE, so only the strip shows until the host changes the visibility.
        weekViewPager = new PagerLayout(context, true);
        weekViewPager.addView(newRow(context, weekCells, 0));
        addView(weekViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        monthViewPager = new PagerLayout(context, false);
        for (int r = 0; r < 6; r++) {
            monthRows[r] = newRow(context, monthCells, r * 7);
            monthViewPager.addView(monthRows[r]);
        }
        monthViewPager.setVisibility(GONE);
        addView(monthViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Binds today's week and month before any listener can be registered, so no callback fires
        // during construction.
        refresh();
    }

    /**
     * Creates seven equal-weight cells in a 44dp row and stores them in cells from offset on. The
     * month grid calls it with offsets 0, 7 … 35.
     */
    private LinearLayout newRow(Context context, DayCell[] cells, int offset) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        for (int i = 0; i < 7; i++) {
            DayCell cell = new DayCell(context);
            cells[offset + i] = cell;
            row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        return row;
    }

    public View getWeekViewPager() {
        return weekViewPager;
    }

    public View getMonthViewPager() {
        return monthViewPager;
    }

    public int getCurYear() {
        return curYear;
    }

    /** Today's month, 1-12. */
    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** Selectable days, bounds included (months 1-12). */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        // Example: key(2000, 1, 15) = 2000 * 10000 + 1 * 100 + 15 = 20000115. The current
        // selection is kept even if it now lies outside; refresh only recolours the cells.
        minKey = key(minYear, minMonth, minDay);
        maxKey = key(maxYear, maxMonth, maxDay);
        refresh();
    }

    /** Registers the listener and reports the currently selected day (today at first) to it. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
        // Nothing is reported when the selected day lies outside the range.
        if (listener != null && isInRange(selYear, selMonth, selDay)) {
            listener.onCalendarSelect(build(selYear, selMonth, selDay), false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Marks days: keys are {@link Calendar#toString()} ("yyyyMMdd"). */
    public void setSchemeDate(Map<String, Calendar> map) {
        // Clearing first means a null map removes all marks. Entries are copied, so later edits to
        // the caller's map show only after another setSchemeDate call.
        schemes.clear();
        if (map != null) {
            schemes.putAll(map);
        }
        refresh();
    }

    /** Selects that day (month 1-12), shows it and reports it with isClick = false. */
    public void scrollToCalendar(int year, int month, int day) {
        // GregorianCalendar is lenient by default and normalises overflow. Example: (2000, 2, 30)
        // becomes 2000-03-01, because February 2000 has 29 days.
        GregorianCalendar c = new GregorianCalendar(year, month - 1, day);
        select(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH), false);
    }

    private void select(int year, int month, int day, boolean isClick) {
        // A rejected day changes nothing. Only a tap reports it; rejected swipes and
        // scrollToCalendar calls are dropped silently.
        if (!isInRange(year, month, day)) {
            if (isClick && calendarSelectListener != null) {
                calendarSelectListener.onCalendarOutOfRange(build(year, month, day));
            }
            return;
        }
        // Compared before the fields are overwritten, because afterwards the old month is lost.
        boolean monthChanged = year != selYear || month != selMonth;
        selYear = year;
        selMonth = month;
        selDay = day;
        refresh();
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(build(year, month, day), isClick);
        }
    }

    /** Swipe: next (+1) or previous (-1) week or month. */
    private void page(boolean week, int direction) {
        GregorianCalendar c = new GregorianCalendar(selYear, selMonth - 1, selDay);
        if (week) {
            // Moving ±7 days keeps the weekday, e.g. from a Tuesday to the next Tuesday.
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
        } else {
            // Pinning the 1st before adding the month makes the result always the 1st of the new
            // month.
            c.set(java.util.Calendar.DAY_OF_MONTH, 1);
            c.add(java.util.Calendar.MONTH, direction);
            // Paging into the current month selects today instead of the 1st.
            if (c.get(java.util.Calendar.YEAR) == curYear && c.get(java.util.Calendar.MONTH) + 1 == curMonth) {
                c.set(java.util.Calendar.DAY_OF_MONTH, curDay);
            }
        }
        int y = c.get(java.util.Calendar.YEAR), m = c.get(java.util.Calendar.MONTH) + 1, d = c.get(java.util.Calendar.DAY_OF_MONTH);
        if (!isInRange(y, m, d)) {
            // the new page may be only partly selectable: then select its first/last selectable day
            GregorianCalendar bound = fromKey(key(y, m, d) < minKey ? minKey : maxKey);
            boolean samePage = week ? sameWeek(bound, c)
                    : bound.get(java.util.Calendar.YEAR) == y && bound.get(java.util.Calendar.MONTH) + 1 == m;
            if (!samePage) {
                return;
            }
            y = bound.get(java.util.Calendar.YEAR);
            m = bound.get(java.util.Calendar.MONTH) + 1;
            d = bound.get(java.util.Calendar.DAY_OF_MONTH);
        }
        select(y, m, d, false);
    }

    /**
     * Moves a copy of each date back to its Sunday (DAY_OF_WEEK is 1 on Sunday) and compares year
     * and day-of-year. The clones leave the callers' calendars unchanged.
     */
    private static boolean sameWeek(GregorianCalendar a, GregorianCalendar b) {
        GregorianCalendar sa = (GregorianCalendar) a.clone();
        sa.add(java.util.Calendar.DAY_OF_MONTH, 1 - sa.get(java.util.Calendar.DAY_OF_WEEK));
        GregorianCalendar sb = (GregorianCalendar) b.clone();
        sb.add(java.util.Calendar.DAY_OF_MONTH, 1 - sb.get(java.util.Calendar.DAY_OF_WEEK));
        return sa.get(java.util.Calendar.YEAR) == sb.get(java.util.Calendar.YEAR)
                && sa.get(java.util.Calendar.DAY_OF_YEAR) == sb.get(java.util.Calendar.DAY_OF_YEAR);
    }

    /**
     * Rebinds all 49 cells on every call, including those in hidden rows.
     */
    private void refresh() {
        // week strip: Sunday..Saturday around the selected day
        GregorianCalendar c = new GregorianCalendar(selYear, selMonth - 1, selDay);
        // Steps back DAY_OF_WEEK - 1 days to Sunday, e.g. a Wednesday (4) goes back 3 days.
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        for (DayCell cell : weekCells) {
            bind(cell, c, true);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        // month grid: the weeks covering the selected month
        c = new GregorianCalendar(selYear, selMonth - 1, 1);
        // leading counts the grid cells before the 1st. rows is the ceiling of (leading + days) /
        // 7. Example: a 31-day month starting on a Saturday gives (6 + 31 + 6) / 7 = 6 rows; a
        // 28-day February starting on a Sunday gives 34 / 7 = 4 rows.
        int leading = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int rows = (leading + c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -leading);
        for (int i = 0; i < monthCells.length; i++) {
            // Cells before the 1st and after the month's end show the neighbouring months' days in
            // OTHER_MONTH_COLOR. The strip passes true, so it never uses that colour.
            bind(monthCells[i], c, c.get(java.util.Calendar.MONTH) + 1 == selMonth);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        for (int r = 0; r < monthRows.length; r++) {
            monthRows[r].setVisibility(r < rows ? VISIBLE : GONE);
        }
    }

    private void bind(DayCell cell, GregorianCalendar c, boolean inMonth) {
        cell.year = c.get(java.util.Calendar.YEAR);
        cell.month = c.get(java.util.Calendar.MONTH) + 1;
        cell.day = c.get(java.util.Calendar.DAY_OF_MONTH);
        cell.selected = cell.year == selYear && cell.month == selMonth && cell.day == selDay;
        // Looked up again on every bind, so cells show the scheme map as it stands after
        // setSchemeDate.
        cell.scheme = schemes.get(Calendar.key(cell.year, cell.month, cell.day));
        cell.setText(String.valueOf(cell.day));
        int color;
        // The checks run in order: the selected day is white (on its circle), then out-of-range
        // days, then today, then in-month versus other-month days.
        if (cell.selected) {
            color = 0xFFFFFFFF;
        } else if (!isInRange(cell.year, cell.month, cell.day)) {
            color = OUT_OF_RANGE_COLOR;
        } else if (cell.year == curYear && cell.month == curMonth && cell.day == curDay) {
            color = SELECTED_COLOR;
        } else {
            color = inMonth ? TEXT_COLOR : OTHER_MONTH_COLOR;
        }
        cell.setTextColor(color);
        // onDraw reads selected and scheme, which setText alone does not redraw when the day
        // number is unchanged.
        cell.invalidate();
    }

    /**
     * Returns a new object that takes the scheme's marking fields, rather than the map's own
     * instance.
     */
    private Calendar build(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar scheme = schemes.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
            calendar.setSchemeColor(scheme.getSchemeColor());
            calendar.setType(scheme.getType());
        }
        return calendar;
    }

    private boolean isInRange(int year, int month, int day) {
        // Because month and day are each below 100, comparing the keys as numbers gives the same
        // order as the dates.
        int k = key(year, month, day);
        return k >= minKey && k <= maxKey;
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private static GregorianCalendar fromKey(int key) {
        // Inverse of key: 20000115 gives year 2000, month index 15 % 100... more exactly 20000115
        // / 100 % 100 - 1 = 0 (January) and day 15.
        return new GregorianCalendar(key / 10000, key / 100 % 100 - 1, key % 100);
    }

    private int dp(float value) {
        // Converts dp to pixels, rounding to the nearest pixel with the + 0.5f.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** One day: its number, a filled circle when selected and a dot when it has a scheme. */
    private class DayCell extends TextView implements View.OnClickListener {
        /**
         * Set by bind. onClick and onDraw read them, so a cell always acts for the date it
         * currently shows.
         */
        int year, month, day;
        boolean selected;
        Calendar scheme;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DayCell(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps report isClick = true. A tap on an out-of-range day produces
            // onCalendarOutOfRange instead.
            select(year, month, day, true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            if (selected) {
                // Drawn before super.onDraw so the number lies on top of the circle. The radius is
                // half the smaller side less 4dp.
                paint.setColor(SELECTED_COLOR);
                canvas.drawCircle(cx, cy, Math.min(getWidth(), getHeight()) / 2f - dp(4), paint);
            }
            super.onDraw(canvas);
            if (scheme != null) {
                // Type 3 is drawn gray. Otherwise the scheme's colour is used, with a fixed
                // fallback colour when schemeColor is 0.
                int color = scheme.getType() == 3 ? GRAY_SCHEME_COLOR
                        : (scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : 0xFFFDB13F);
                // On the selected day the dot is white so it shows against the filled circle.
                paint.setColor(selected ? 0xFFFFFFFF : color);
                canvas.drawCircle(cx, cy + dp(11), dp(2.5f), paint);
            }
        }
    }

    /** Container of the week strip or of the month grid that turns horizontal swipes into paging. */
    private class PagerLayout extends LinearLayout {
        /**
         * Decides whether page() moves by a week or by a month.
         */
        private final boolean week;
        private final int touchSlop;
        private float downX, downY;
        private boolean swiping;

        PagerLayout(Context context, boolean week) {
            super(context);
            this.week = week;
            setOrientation(VERTICAL);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private boolean checkSwipe(MotionEvent ev) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            // The swipe latches once the horizontal move exceeds touch slop and 1.5 times the
            // vertical move. Example: slop 24, dx 30, dy 15 gives 30 > 24 and 30 > 22.5. The
            // parent is then told not to intercept, so a vertically scrolling parent cannot take
            // the gesture.
            if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) * 1.5f) {
                swiping = true;
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
            return swiping;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                // DOWN is never intercepted, so a tap still reaches the DayCell. Once a MOVE
                // latches the swipe, intercepting routes the rest of the gesture to onTouchEvent
                // here.
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    swiping = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    return checkSwipe(ev);
                default:
                    return swiping;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    swiping = false;
                    // Claiming DOWN keeps the following events coming when a touch starts on this
                    // layout itself.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    checkSwipe(ev);
                    return true;
                case MotionEvent.ACTION_UP:
                    float dx = ev.getX() - downX;
                    // A swipe must also travel more than 40dp. A leftward swipe (dx < 0) goes
                    // forward.
                    if (swiping && Math.abs(dx) > dp(40)) {
                        page(week, dx < 0 ? 1 : -1);
                    }
                    swiping = false;
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    swiping = false;
                    return true;
                default:
                    return true;
            }
        }
    }
}
