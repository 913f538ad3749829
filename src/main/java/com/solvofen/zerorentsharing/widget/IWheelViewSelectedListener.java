package com.solvofen.zerorentsharing.widget;

import java.util.List;

/**
 * Called while the wheel scrolls, with the position now in the middle and the wheel's data.
 */
public interface IWheelViewSelectedListener {
    void onItemSelected(int position, List<?> data);
}
