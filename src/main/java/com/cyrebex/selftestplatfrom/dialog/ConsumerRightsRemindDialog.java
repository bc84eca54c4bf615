/*
 * Inflates one layout and wires its confirm button. Confirm first restores the caller's panel and
 * then dismisses this dialog, so the panel is back before the notice leaves.
 */
package com.cyrebex.selftestplatfrom.dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrebex.selftestplatfrom.R;

/**
 * 消费者权益提醒: shown over BuyKindSelectDialog, which hid its panel for it; closing brings that
 * panel back.
 */
public class ConsumerRightsRemindDialog extends DialogFragment {
    /**
     * Null when the no-argument constructor was used, which is also the one the framework calls
     * when it recreates a fragment from saved state; in that case confirm only dismisses.
     */
    private BuyKindSelectDialog buyKindSelectDialog;

    /**
     * Lint flags fragment constructors that take arguments, because recreation bypasses them; this
     * annotation silences that warning.
     */
    @SuppressLint("ValidFragment")
    public ConsumerRightsRemindDialog(BuyKindSelectDialog buyKindSelectDialog) {
        this.buyKindSelectDialog = buyKindSelectDialog;
    }

    public ConsumerRightsRemindDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_consumer_rights_remind, container, false);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyKindSelectDialog != null) {
                    buyKindSelectDialog.showRootLayout();
                }
                // Dismiss runs whether or not a panel was restored.
                dismiss();
            }
        });
        return view;
    }
}
