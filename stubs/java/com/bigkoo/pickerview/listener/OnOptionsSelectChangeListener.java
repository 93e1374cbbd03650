// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview, not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    /** Called each time the user turns a column, before confirming. */
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
