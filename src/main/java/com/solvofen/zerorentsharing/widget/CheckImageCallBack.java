package com.solvofen.zerorentsharing.widget;

import java.util.List;

/**
 * Tap on an image of MultTypeImageLayout / MultTypeImageLayout2: all urls, the tapped position and
 * a type.
 */
public interface CheckImageCallBack {
    void imageCallBack(List<String> imageUrls, int position, int type);
}
