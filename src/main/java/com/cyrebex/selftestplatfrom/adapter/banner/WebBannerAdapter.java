/*
 * Supplies the rows of a banner carousel. Each row inflates the given layout, loads one image URL
 * into its rounded image view with a placeholder, and reports clicks by list index to an optional
 * listener. The listener is read only when a click happens, so setOnItemClickListener can be
 * called before or after rows are bound.
 */
package com.cyrebex.selftestplatfrom.adapter.banner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.view.recyclerbanner.BannerLayout;

import java.util.List;

/**
 * 使用网络图片
 */
public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.BannerViewHolder> {
    /**
     * Kept by reference and read on every bind and count, so changes to this list appear once the
     * RecyclerView is told to refresh.
     */
    private List<String> imageUrls;
    private Context context;
    private BannerLayout.OnBannerItemClickListener itemClickListener;
    /**
     * Layout inflated for every banner row; it must contain a RoundedImageView with id image for
     * the holder to find.
     */
    private int layoutId;
    private int placeholderResId;

    public WebBannerAdapter(Context context, int layoutId, int placeholderResId, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.layoutId = layoutId;
        this.placeholderResId = placeholderResId;
    }

    @Override
    public void onBindViewHolder(BannerViewHolder bannerViewHolder, int i) {
        // With no URLs the row is left unbound, which also avoids dividing by zero in the modulo
        // below.
        if (imageUrls == null || imageUrls.isEmpty()) {
            return;
        }

        // Wraps the adapter position into the list: with five URLs, position 7 maps to index 2.
        // The click handler reports this wrapped index.
        final int position = i % imageUrls.size();
        String imageUrl = imageUrls.get(position);
        // 加载图片
        ImageView imageView = bannerViewHolder.imageView;
        GlideUtils2.loadImageWithPlaceholder(imageUrl, imageView, placeholderResId);
        // 条目点击事件
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BannerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false));
    }

    /**
     * 设置条目点击事件
     */
    public void setOnItemClickListener(BannerLayout.OnBannerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;

        BannerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
