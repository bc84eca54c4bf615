/*
 * Shows a grid of picked images followed by an add-more footer that is hidden once nine images are
 * present. items holds only the images. While there are fewer than nine, the footer sits at
 * position items.size(); getItemCount and getItemViewType encode this rule, and appendItems and
 * the delete handler send the matching insert and remove notifications. Image rows load Uri items
 * through Glide, and the footer calls listener.onAddMore, so setOnAddMoreListener must be called
 * before the footer can be tapped.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.holder.NineFooterViewHolder;
import com.cyrebex.selftestplatfrom.holder.NineImageViewHolder;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 自定义适配器管理添加异常图片
 */

public  class NineImageAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Never null. getItems returns this same list, so changes made to it directly skip the adapter
     * notifications.
     */
    private List<T> items = new ArrayList<T>();
    private final String TAG = "NineImageAdapter";
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_FOOTER = 2;
    private OnAddMoreListener listener;

    /**
     * For example, with 3 images plus the footer, appending 2 inserts positions 3–4 and pushes the
     * footer to 5. Reaching exactly 9 removes the footer at position 9. Appending an empty
     * collection sends no notification because addAll returns false.
     */
    public void appendItems(Collection<T> items) {
        int sizeBefore = getItems().size();
        if (getItems().addAll(items)) {
            notifyItemRangeInserted(sizeBefore, items.size());
            // The ninth image takes the add-more footer's place.
            if (getItems().size() == 9) {
                notifyItemRemoved(9);
            }
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // Exactly nine images means no footer slot. Any other non-zero count adds one slot for the
        // footer, and an empty list shows only the footer.
        if (getItems().size() == 9) {
            return 9;
        } else if (getItems() != null && getItems().size() > 0) {

            return getItems().size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With nine images every position is an image. Otherwise the position equal to the image
        // count is the footer, and an empty list has only the footer at 0.
        if (getItems().size() == 9) {
            return TYPE_IMAGE;
        } else if (getItems().size() > 0 && position == getItems().size()) {

            return TYPE_FOOTER;
        } else if (getItems().size() > 0) {
            return TYPE_IMAGE;
        } else if (getItems().size() == 0) {

            return TYPE_FOOTER;
        } else {
            return TYPE_FOOTER;
        }
    }

    /**
     * Clears and refills the same list, then refreshes everything; the footer rule is applied
     * afterwards through getItemCount and getItemViewType.
     */
    public void replaceItems(Collection<T> items) {

        getItems().clear();
        getItems().addAll(items);
        notifyDataSetChanged();
    }

    public void setOnAddMoreListener(OnAddMoreListener listener) {
        this.listener = listener;
    }


    public NineImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NineImageViewHolder) {

            // Only Uri items are loaded; for any other item type a recycled holder keeps whatever
            // image it showed before.
            if (getItems().get(position) instanceof Uri)
                GlideUtils2.loadUriImage((Uri) getItems().get(position), ((NineImageViewHolder) holder).ivSelected);

            ((NineImageViewHolder) holder).ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time. The range change that follows
                    // rebinds the rows after it so their captured positions are refreshed. For
                    // example, deleting index 2 of nine leaves eight images, so the footer is
                    // inserted again at 8.
                    notifyItemRemoved(position);
                    items.remove(position);
                    // Removing one of nine images brings the add-more footer back.
                    if (items.size() == 8) {
                        notifyItemInserted(8);
                    }
                    notifyItemRangeChanged(position, items.size() + 1);
                }
            });
        } else if (holder instanceof NineFooterViewHolder) {

            ((NineFooterViewHolder) holder).ivNewExceptionAddMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each footer tap calls the listener; the adapter adds no images itself.
                    listener.onAddMore();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types returned by getItemViewType reach here; image rows use item_add_image
        // and the footer uses item_delete_image.
        if (viewType == TYPE_IMAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_add_image,
                    parent, false);
            return new NineImageViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_delete_image,
                    parent, false);
            return new NineFooterViewHolder(view);
        }
        return null;
    }

    /**
     * For example, with 5 items, remove(1) rebinds positions 1–3. remove(4) removes the last item,
     * so the range update is skipped.
     */
    public void remove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        if (position != getItems().size()) {
            notifyItemRangeChanged(position, getItems().size() - position);
        }
    }

    public interface OnAddMoreListener {
        void onAddMore();
    }
}
