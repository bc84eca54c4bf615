/*
 * Holds the two image views of a picked-image cell, the picture and its delete button, found once
 * when the holder is built so each bind reaches them without a lookup.
 */
package com.cyrebex.selftestplatfrom.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cyrebex.selftestplatfrom.R;

/**
 * A picked image in NineImageAdapter's grid (item_delete_image), with its delete button.
 */
public class NineImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivSelected;
    public ImageView ivDelete;

    public NineImageViewHolder(View itemView) {
        super(itemView);
        ivSelected = itemView.findViewById(R.id.iv_selected);
        ivDelete = itemView.findViewById(R.id.iv_delete);
    }
}
