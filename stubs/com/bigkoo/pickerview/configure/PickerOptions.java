/* Stand-in for Android-PickerView's PickerOptions: the settings a picker builder gives the picker it builds. */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentTitle = "";
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public int textSizeTitle = 18;
    public int textSizeSubmitCancel = 17;
    public int textSizeContent = 18;
    public int textColorTitle = 0xFF000000;
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5;
    public boolean cancelable = true;
    public boolean cyclic;
    public boolean isDialog;
    public boolean isCenterLabel;
    /** Which of year, month, day, hour, minute and second the time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
