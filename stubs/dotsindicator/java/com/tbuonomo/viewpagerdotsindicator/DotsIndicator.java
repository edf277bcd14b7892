/*
 * Draws one round dot per adapter item, rebuilding on adapter changes and fading all but the
 * pager's current page.
 */
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Stands in for DotsIndicator of the com.tbuonomo:dotsindicator library, whose version with
 * attachTo(ViewPager2) can't be resolved here. A row of small round dots, one per page of the
 * attached pager's adapter; the current page's dot is dark, the others are faded.
 */
public class DotsIndicator extends LinearLayout {

    private ViewPager2 viewPager;

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void attachTo(ViewPager2 pager) {
        viewPager = pager;
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    refreshDots();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    refreshDots();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    refreshDots();
                }
            });
        }
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                markCurrent();
            }
        });
        refreshDots();
    }

    private void refreshDots() {
        removeAllViews();
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Dot size, color and spacing are fixed here and XML attributes are ignored, unlike the
        // library, which styles dots from them.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.DKGRAY);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        markCurrent();
    }

    private void markCurrent() {
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(i == current ? 1f : 0.3f);
        }
    }
}
