/*
 * Pages a fixed list of prebuilt views. instantiateItem attaches the view for a position to the
 * container and returns that same view as the page key, isViewFromObject matches by identity, and
 * destroyItem detaches the view again. Views are never recreated, so each one must have no other
 * parent when it is added.
 */
package com.cyrebex.selftestplatfrom.adapter.project_classify;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ProjectViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    public ProjectViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    // 返回视图数目
    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    // 视图销毁
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    // 视图实例化
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    // 判断视图是否为同一个
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
