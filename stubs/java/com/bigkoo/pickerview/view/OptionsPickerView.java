// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview, not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/** One column, or 2/3 cascading columns; item text is the item's toString(). */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int index1;
    private int index2;
    private int index3;
    private NumberPicker column1;
    private NumberPicker column2;
    private NumberPicker column3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        index1 = mPickerOptions.option1;
        index2 = options2Items == null ? 0 : mPickerOptions.option2;
        index3 = 0;
        clampIndexes();
    }

    @Override
    protected void fillColumns(LinearLayout row) {
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                boolean restore = mPickerOptions.restoreItem;
                if (picker == column1) {
                    index1 = newVal;
                    if (restore) {
                        index2 = 0;
                        index3 = 0;
                    }
                } else if (picker == column2) {
                    index2 = newVal;
                    if (restore) {
                        index3 = 0;
                    }
                } else {
                    index3 = newVal;
                }
                clampIndexes();
                refreshColumns();
                if (mPickerOptions.optionsSelectChangeListener != null) {
                    mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(index1, index2, index3);
                }
            }
        };
        column1 = addColumn(row, mPickerOptions.label1);
        column1.setOnValueChangedListener(changed);
        column2 = null;
        column3 = null;
        if (options2Items != null) {
            column2 = addColumn(row, mPickerOptions.label2);
            column2.setOnValueChangedListener(changed);
        }
        if (options3Items != null) {
            column3 = addColumn(row, mPickerOptions.label3);
            column3.setOnValueChangedListener(changed);
        }
        refreshColumns();
    }

    @Override
    protected void returnData() {
        // Unlike Android-PickerView, which calls the listener whenever it is set and passes the
        // clicked View, this stub skips the call when the first list is null or empty and passes
        // null for the View.
        if (mPickerOptions.optionsSelectListener != null && options1Items != null && !options1Items.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(index1, index2, index3, null);
        }
    }

    private void refreshColumns() {
        setItems(column1, texts(options1Items), index1);
        if (column2 != null) {
            setItems(column2, texts(level2()), index2);
        }
        if (column3 != null) {
            setItems(column3, texts(level3()), index3);
        }
    }

    private List<T> level2() {
        return options2Items != null && index1 < options2Items.size() ? options2Items.get(index1) : null;
    }

    private List<T> level3() {
        if (options3Items == null || index1 >= options3Items.size()) {
            return null;
        }
        List<List<T>> lists = options3Items.get(index1);
        return lists != null && index2 < lists.size() ? lists.get(index2) : null;
    }

    private void clampIndexes() {
        index1 = clamp(index1, options1Items);
        index2 = clamp(index2, level2());
        index3 = clamp(index3, level3());
    }

    private static int clamp(int index, List<?> items) {
        int size = items == null ? 0 : items.size();
        return Math.max(0, Math.min(index, size - 1));
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item == null ? "" : item.toString();
        }
        return texts;
    }
}
