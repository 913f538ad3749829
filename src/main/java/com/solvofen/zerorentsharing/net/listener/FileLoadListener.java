/*
 * Callback base for uploads with empty default methods, so subclasses override only the events
 * they need; HttpUploadManager hands it to UpLoadProgressInterceptor.
 */
package com.solvofen.zerorentsharing.net.listener;

import com.solvofen.zerorentsharing.bean.ScanCardBean;
import com.solvofen.zerorentsharing.bean.VideoMediaBean;

public abstract class FileLoadListener {


    public void onProgressUpdate(long current, long total, boolean done) {

    }

    public void onStart() {
    }

    public void onImgOrFileSuccess(String url) {
    }

    public void onScanCardSuccess(ScanCardBean bean) {
    }

    public void onVideoSuccess(VideoMediaBean bean) {
    }

    public void onFail() {
    }
}
