/*
 * Loads images through Glide, both for the app's own views and for PictureSelector's ImageEngine
 * callbacks. Every entry point first runs canLoad, which unwraps the context down to an Activity
 * where it can. The preview overload decodes to a Bitmap so it can read the pixel size and choose
 * between a plain ImageView and a SubsamplingScaleImageView for long images. It reports loading
 * state through the picker's callback. One shared instance is handed out by createGlideEngine.
 */
package com.solvofen.zerorentsharing.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide image loading, used by the screens and as PictureSelector's image engine. Loads for a null
 * or destroyed activity context are skipped (Glide would throw).
 */
public class GlideEngine implements ImageEngine {
    /**
     * Created on the first createGlideEngine call and then kept for the life of the process.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    private static boolean canLoad(Context context) {
        // Walks down wrapper contexts until it reaches an Activity, so a wrapped or themed
        // activity context is still checked for destruction.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            // Stops at a wrapper with no base or one that wraps itself, either of which would
            // otherwise end or loop the walk badly.
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed();
        }
        // Contexts that are not activities, such as the application context, are always allowed.
        return true;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // No override is given, so Glide sizes the request to the ImageView.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview: long images go to the SubsamplingScaleImageView, others to imageView.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        if (!canLoad(context)) {
            return;
        }
        // Decoded as a Bitmap rather than a Drawable so the width and height are known before the
        // target view is chosen.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    // Shows the picker's loading indicator; the failure and success paths both
                    // hide it again.
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // The indicator is hidden before the null check, so a null bitmap cannot leave it
                // showing.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                // Without a long view every image counts as normal, which also keeps the later
                // longImageView calls from running on null.
                boolean isLongImage = longImageView != null
                        && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                if (longImageView != null) {
                    longImageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
                }
                // Exactly one of the two views is left visible.
                imageView.setVisibility(isLongImage ? View.GONE : View.VISIBLE);
                if (isLongImage) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    // With center-crop as the minimum scale, the smallest zoom still fills the
                    // view, so a long image cannot shrink to a thin strip.
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    // The start state has scale 0, is centred on point (0,0) and has orientation
                    // 0.
                    longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // Folder covers are decoded at 180x180 and cropped, so a large photo is never loaded at
        // full size for a small thumbnail.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // Grid cells use the same crop at 200x200.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    /**
     * Cell image of MultTypeImageLayout / MultTypeImageLayout2, cropped to fill.
     */
    public static void loadImageView(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // No override is given, so the size comes from the ImageView's measured layout.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * Avatar / shop logo, without a cross-fade (CircleImageView cannot draw one).
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }

    /**
     * The image becomes the layout's background.
     */
    public static void loadBackgroundForRelativeLayout(Context context, String url, final RelativeLayout layout) {
        if (!canLoad(context)) {
            return;
        }
        // A CustomTarget created without a size loads the image at its original dimensions.
        Glide.with(context).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                layout.setBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Called when the request is cleared. The old drawable must not stay on screen,
                // because Glide may reuse its bitmap, so the placeholder (null here, since none is
                // set) replaces it.
                layout.setBackground(placeholder);
            }
        });
    }
}
