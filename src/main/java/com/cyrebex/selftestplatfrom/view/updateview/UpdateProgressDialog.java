/*
 * Shows the number progress bar inside a dialog with a transparent window background. The caller
 * passes progress values through setProgress to the bar found in the inflated layout.
 */
package com.cyrebex.selftestplatfrom.view.updateview;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.cyrebex.selftestplatfrom.R;

public class UpdateProgressDialog extends Dialog {
    private NumberProgressBar progressBar;


    public UpdateProgressDialog(Context context) {
        super(context, R.style.Custom_Progress);
        initView();
    }

    // The theme argument is ignored; the dialog always uses Custom_Progress.
    public UpdateProgressDialog(Context context, int theme) {
        super(context, R.style.Custom_Progress);
        initView();
    }

    /**
     * The content view must be set before findViewById can find the bar. The layout must contain a
     * NumberProgressBar with id number_progress, or the cast fails.
     */
    private void initView() {
        setContentView(R.layout.update_progress_layout);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        progressBar = (NumberProgressBar) findViewById(R.id.number_progress);
        // Touches outside the dialog do not close it, so a running update cannot be hidden by
        // mistake.
        setCanceledOnTouchOutside(false);
    }


    public void setProgress(int progress){
        progressBar.setProgress(progress);
    }
}
