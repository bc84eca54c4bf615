/*
 * Shows a join-group reminder whose OK button sends a join request for the stored group and then
 * closes at once. The request is asynchronous. If the reply's status field equals "0", a
 * GroupJoinedEvent is posted on the default EventBus for subscribers elsewhere, and a network
 * failure shows a toast. groupId and groupCode come from the two-argument constructor or from the
 * saved bundle and otherwise stay null.
 */
package com.cyrebex.selftestplatfrom.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.d.GroupJoinedEvent;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.util.JsonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 加群提醒
 */

public class JoinGroupRemindDialog extends DialogFragment {
    /**
     * Set by the two-argument constructor; saved in onSaveInstanceState and restored when the
     * system recreates the fragment through the empty constructor.
     */
    private String groupId;
    private String groupCode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_join_group_remind, null, false);
        // On first creation savedInstanceState is null, so the values set by the constructor stay
        // untouched.
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getString("groupId");
            groupCode = savedInstanceState.getString("groupCode");
        }
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        TextView tvPrice2 = (TextView) view.findViewById(R.id.tv_price2);
        TextView tvLaterPay = (TextView) view.findViewById(R.id.tv_later_pay);
        RelativeLayout rlOk = (RelativeLayout) view.findViewById(R.id.rl_ok);

        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // groupId and groupCode are passed as stored, while the literal "2", the user id
                // from SpUtils and the literal "500" each go through ParamEncoder.encode first.
                RetrofitClient.getApiService().joinGroup(groupId, ParamEncoder.encode("2"), groupCode, ParamEncoder.encode(SpUtils.getUserId()), ParamEncoder.encode("500"))
                        .enqueue(new Callback<String>() {
                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                // 回调时对话框已关闭，使用视图的Context取字符串
                                ToastUtils.showToast(v.getContext().getString(R.string.network_access_failed));
                            }

                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                // Putting the constant first means a null result from JsonUtils
                                // does not throw; any status other than "0" is ignored without
                                // feedback.
                                if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new GroupJoinedEvent());
                                }
                            }
                        });
                // Runs right after enqueue, so the dialog is already gone before either callback
                // fires, and the callbacks must not rely on the fragment still being attached.
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // super is called first so DialogFragment saves its own state before the two keys are
        // added; the key names must match those read in onCreateView.
        super.onSaveInstanceState(outState);
        outState.putString("groupId", groupId);
        outState.putString("groupCode", groupCode);
    }

    /**
     * Data goes in through the constructor rather than arguments, so the lint warning is
     * suppressed; the values are kept in the saved instance state if the fragment is recreated.
     */
    @SuppressLint("ValidFragment")
    public JoinGroupRemindDialog(String groupId, String groupCode) {
        this.groupId = groupId;
        this.groupCode = groupCode;
    }
    /**
     * Lets the system recreate the fragment; the fields then start null and are filled only from
     * the saved bundle.
     */
    public JoinGroupRemindDialog(){}
}
