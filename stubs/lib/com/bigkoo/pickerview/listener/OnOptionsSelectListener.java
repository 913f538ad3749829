// Stand-in for Android-PickerView 4.x's OnOptionsSelectListener: only the member this project uses.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Called when the user confirms; the indexes of the chosen item at each level (0 if a level is empty). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
