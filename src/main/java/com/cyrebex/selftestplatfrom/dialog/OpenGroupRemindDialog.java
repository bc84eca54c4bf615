/*
 * Shows an open-group reminder from its layout. Unlike JoinGroupRemindDialog, the OK button only
 * dismisses the dialog, sending no request and posting no event.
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

/**
 * 开群提醒
 */

public class OpenGroupRemindDialog extends DialogFragment {
    private String groupId;
    private String groupCode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_open_group_remind, null, false);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        TextView tvPrice2 = (TextView) view.findViewById(R.id.tv_price2);
        TextView tvLaterPay = (TextView) view.findViewById(R.id.tv_later_pay);
        RelativeLayout rlOk = (RelativeLayout) view.findViewById(R.id.rl_ok);

        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Same constructor pattern as JoinGroupRemindDialog, but these values are not saved, so they
     * do not survive the fragment being recreated.
     */
    @SuppressLint("ValidFragment")
    public OpenGroupRemindDialog(String groupId, String groupCode) {
        this.groupId = groupId;
        this.groupCode = groupCode;
    }

    /**
     * Used when the system recreates the fragment; groupId and groupCode are then null.
     */
    public OpenGroupRemindDialog() {
    }
}
