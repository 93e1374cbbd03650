// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview, not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/** Columns for the fields switched on by setType; the date stays inside setRangDate. */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] columns = new NumberPicker[6];
    private Calendar current;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void fillColumns(LinearLayout row) {
        current = Calendar.getInstance();
        if (mPickerOptions.date != null) {
            current.setTimeInMillis(mPickerOptions.date.getTimeInMillis());
        }
        clampToRange();
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readColumns();
                clampToRange();
                writeColumns();
            }
        };
        boolean[] type = mPickerOptions.type;
        String[] labels = mPickerOptions.timeLabels;
        for (int i = 0; i < 6; i++) {
            columns[i] = null;
            if (type != null && i < type.length && type[i]) {
                columns[i] = addColumn(row, labels != null && i < labels.length ? labels[i] : null);
                columns[i].setOnValueChangedListener(changed);
            }
        }
        writeColumns();
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // Android-PickerView passes the clicked View here; this stub passes null.
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), null);
        }
    }

    private void readColumns() {
        int year = value(0, current.get(Calendar.YEAR));
        int month = value(1, current.get(Calendar.MONTH) + 1) - 1;
        Calendar firstOfMonth = Calendar.getInstance();
        firstOfMonth.clear();
        firstOfMonth.set(year, month, 1);
        int day = Math.min(value(2, current.get(Calendar.DAY_OF_MONTH)), firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        current.set(year, month, day, value(3, current.get(Calendar.HOUR_OF_DAY)),
                value(4, current.get(Calendar.MINUTE)), value(5, current.get(Calendar.SECOND)));
    }

    private int value(int column, int fallback) {
        return columns[column] != null ? columns[column].getValue() : fallback;
    }

    private void writeColumns() {
        int startYear = mPickerOptions.startDate != null ? mPickerOptions.startDate.get(Calendar.YEAR) : 1900;
        int endYear = mPickerOptions.endDate != null ? mPickerOptions.endDate.get(Calendar.YEAR) : 2100;
        int[] min = {startYear, 1, 1, 0, 0, 0};
        int[] max = {endYear, 12, current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            NumberPicker column = columns[i];
            if (column == null) {
                continue;
            }
            column.setMinValue(min[i]);
            column.setMaxValue(Math.max(min[i], max[i]));
            column.setValue(current.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    private void clampToRange() {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }
}
