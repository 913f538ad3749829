/*
 * Shows picked image urls in a grid, plus one "add" cell after them while fewer than max are held.
 * The adapter keeps its own copy of the urls. A tap on a cell goes to the item listener, and a tap
 * on an image's delete icon goes to the delete listener with that image's index. The host replaces
 * the content through setImages, which redraws every cell.
 */
package com.solvofen.zerorentsharing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked image urls with a trailing "add" cell while fewer than max are held. A tap on the
 * add cell reports position -1.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {

    private Context mContext;
    private List<String> images;
    private int max;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnDelClickListener delClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnDelClickListener {
        void onDelClick(int position);
    }

    public ImagePickerAdapter(Context context, List<String> images, int max) {
        this.mContext = context;
        this.max = max;
        setImages(images);
    }

    public void setImages(List<String> images) {
        // The list is copied, so later changes to the caller's list are not shown until setImages
        // is called again.
        this.images = new ArrayList<>(images);
        notifyDataSetChanged();
    }

    public List<String> getImages() {
        // This returns the adapter's own copy; editing it changes what is bound, but nothing is
        // redrawn until a notify is called.
        return images;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnDelClickListener(OnDelClickListener listener) {
        this.delClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With max 9 and 3 images there are 4 cells, the last being the add cell; with 9 images
        // there are 9 cells and no add cell.
        return images.size() < max ? images.size() + 1 : images.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The add cell is the one just past the last image, and it exists only while fewer than
        // max images are held.
        boolean isAdd = position == images.size();
        if (isAdd) {
            holder.ivImage.setImageResource(android.R.drawable.ic_input_add);
        } else {
            GlideEngine.createGlideEngine().loadImage(mContext, images.get(position), holder.ivImage);
        }
        // The add cell hides its delete icon, so onDelClick only receives an index into images.
        holder.ivDelete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // position is fixed when the cell is bound, so it stays correct only while every
                // content change redraws all cells, as setImages does.
                itemClickListener.onItemClick(v, isAdd ? -1 : position);
            }
        });
        holder.ivDelete.setOnClickListener(v -> {
            if (delClickListener != null) {
                delClickListener.onDelClick(position);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView ivDelete;

        ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.ivImage);
            ivDelete = view.findViewById(R.id.ivDelete);
        }
    }
}
