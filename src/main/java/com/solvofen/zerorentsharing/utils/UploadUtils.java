/*
 * Uploads one image file as a multipart form and reports the outcome through a FileLoadListener.
 * The request comes from HttpUploadManager; it runs on the io scheduler and its results are
 * observed on the Android main thread. Because of that, every listener callback can touch views
 * directly.
 */
package com.solvofen.zerorentsharing.utils;

import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.bean.UploadBean;
import com.solvofen.zerorentsharing.net.HttpUploadManager;
import com.solvofen.zerorentsharing.net.listener.FileLoadListener;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads a picture and reports to the listener: onStart, then onImgOrFileSuccess with the URL
 * the server gives back, or onFail.
 */
public class UploadUtils {

    public static void uploadHeadFile(File file, final FileLoadListener listener) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        // The server reads the part from the form field "file", with the file's own name as its
        // filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // The listener and body are passed to the manager along with the request itself.
        HttpUploadManager.getInstance(listener, fileBody).upload(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UploadBean>() {
                    @Override
                    public void onStart() {
                        listener.onStart();
                    }

                    // The Disposable is not kept, so this method offers no way to cancel a running
                    // upload.
                    @Override
                    public void onDisposable(Disposable d) {
                    }

                    @Override
                    public void onSuccess(UploadBean uploadBean) {
                        // A reply without a bean, or with blank data, counts as failure; only a
                        // non-blank data string is passed on as the uploaded file's URL.
                        if (uploadBean == null || StringUtils.isEmpty(uploadBean.getData())) {
                            listener.onFail();
                        } else {
                            listener.onImgOrFileSuccess(uploadBean.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        listener.onFail();
                    }
                });
    }
}
