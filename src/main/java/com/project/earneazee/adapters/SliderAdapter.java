/*
 * Feeds a RecyclerView-based pager with one page per string in the list. Each page's image view is
 * filled by Glide from that string, and a placeholder drawable shows until the load finishes.
 */
package com.project.earneazee.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.earneazee.R;
import com.project.earneazee.databinding.ItemSliderBinding;

import java.util.List;

/**
 * Pages of the home slider: one image per URL, loaded with Glide.
 */
public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderViewHolder> {

    /**
     * Used both to inflate page layouts and as Glide's lifecycle scope for every load.
     */
    private final Context context;
    /**
     * Held by reference; getItemCount reads its size on each call, so the page count follows the
     * list.
     */
    private final List<String> imageList;

    public SliderAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSliderBinding binding = ItemSliderBinding.inflate(LayoutInflater.from(context), parent, false);
        return new SliderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SliderViewHolder holder, int position) {
        // Position indexes the list directly, so it must lie between 0 and getItemCount minus one.
        // A recycled holder gets a fresh load into the same image view.
        Glide.with(context).load(imageList.get(position)).placeholder(R.drawable.image_placeholder).into(holder.binding.sliderImage);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public static class SliderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can reach sliderImage without a view lookup.
         */
        ItemSliderBinding binding;

        public SliderViewHolder(@NonNull ItemSliderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
