// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview, not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** The values the builders collect and the picker views read. */
public class PickerOptions {
    public Context context;
    public String textContentTitle = "";
    public int textColorTitle;
    public int textColorConfirm;
    public int textColorCancel;
    public int dividerColor;
    public int textColorCenter;
    public int textSizeContent;

    // options picker
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public int option1;
    public int option2;
    public boolean restoreItem;
    public boolean centerLabel;
    public String label1;
    public String label2;
    public String label3;

    // time picker
    public OnTimeSelectListener timeSelectListener;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] timeLabels = new String[]{"年", "月", "日", "时", "分", "秒"};
}
