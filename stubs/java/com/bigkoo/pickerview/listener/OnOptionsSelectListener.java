// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview, not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Called when the user confirms; the indexes of the chosen item on each level (0 for unused levels). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
