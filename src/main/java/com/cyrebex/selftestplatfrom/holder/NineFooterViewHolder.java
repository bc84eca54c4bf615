/*
 * Holds the footer cell's add-more image, found once when the holder is built so binding code can
 * reach it without searching the layout again.
 */
package com.cyrebex.selftestplatfrom.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cyrebex.selftestplatfrom.R;

/**
 * The add-more cell closing NineImageAdapter's grid (item_add_image).
 */
public class NineFooterViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivNewExceptionAddMore;

    public NineFooterViewHolder(View itemView) {
        super(itemView);
        ivNewExceptionAddMore = itemView.findViewById(R.id.iv_new_exception_add_more);
    }
}
