/*
 * Multi-type list for the project detail page. getViewType maps each BaseBean to view type 1, 2 or
 * 3 by its concrete class, and MultipleItemRvAdapter hands each row to the provider registered for
 * that type. The first provider also receives groupId and the FragmentManager, while the other two
 * receive only the context.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.cyrebex.selftestplatfrom.adapter.projectdetail.ProjectDetailType1Provider;
import com.cyrebex.selftestplatfrom.adapter.projectdetail.ProjectDetailType2Provider;
import com.cyrebex.selftestplatfrom.adapter.projectdetail.ProjectDetailType3Provider;
import com.cyrebex.selftestplatfrom.bean.BaseBean;
import com.cyrebex.selftestplatfrom.bean.ProjectDetailTypeBean1;
import com.cyrebex.selftestplatfrom.bean.ProjectDetailTypeBean2;
import com.cyrebex.selftestplatfrom.bean.ProjectDetailTypeBean3;

import java.util.List;

/**
 * 项目详情页的RecyclerView适配器
 */
public class ProjectDetailRVAdapter extends MultipleItemRvAdapter<BaseBean, BaseViewHolder> {

    /**
     * These constants equal the literal numbers that getViewType returns for the three bean
     * classes.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    private Context context;
    private String groupId;
    private FragmentManager fragmentManager;

    public ProjectDetailRVAdapter(@Nullable List<BaseBean> data, Context context, String groupId, FragmentManager fragmentManager) {
        super(data);
        this.context = context;
        this.groupId = groupId;
        this.fragmentManager = fragmentManager;
        // Must run after the fields are set: finishInitialize calls registerItemProvider, which
        // passes context, groupId and fragmentManager to the providers. Running it before the
        // assignments would hand them nulls.
        finishInitialize();
    }

    @Override
    protected int getViewType(BaseBean baseBean) {
        if (baseBean instanceof ProjectDetailTypeBean1) {
            return 1;
        }else if(baseBean instanceof ProjectDetailTypeBean2){
            return 2;
        }else if(baseBean instanceof ProjectDetailTypeBean3){
            return 3;
        }
        // Any other BaseBean subtype yields 0, and none of the three providers registered below is
        // meant to render it.
        return 0;
    }

    @Override
    public void registerItemProvider() {
        // The delegate picks a provider by matching its view type, so each provider's type must
        // equal the number getViewType returns for its bean class.
        mProviderDelegate.registerProvider(new ProjectDetailType1Provider(context,groupId,fragmentManager));
        mProviderDelegate.registerProvider(new ProjectDetailType2Provider(context));
        mProviderDelegate.registerProvider(new ProjectDetailType3Provider(context));
    }
}
