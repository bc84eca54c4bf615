/*
 * A plain Dialog that shows the waiting layout with one message line. The message can be set
 * before or after the dialog is created.
 */
package com.cyrebex.selftestplatfrom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.R;

/**
 * 加载状态的dialog样式
 */

public class LoadingDialog extends Dialog{

    private String message;
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }


    //设置文字提示
    public LoadingDialog setMessage(String message) {
        // Stored so that onCreate can apply it, because messageView stays null until the dialog is
        // first shown; returning this allows chained calls.
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
        return this;
    }

    //dialog初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.waiting_dialog, null);
        messageView = (TextView) root.findViewById(R.id.text_content);
        messageView.setText(message);
        setContentView(root);
    }
}
