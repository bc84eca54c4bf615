/*
 * Stand-in for Android-PickerView's OptionsPickerView: picks an item from a list, or an item and
 * then one of its sub-items (the second wheel follows the first); items show their
 * IPickerViewData text, else toString().
 */
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> items1;
    private List<List<T>> items2;
    private NumberPicker wheel1;
    private NumberPicker wheel2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        items1 = options1Items;
        items2 = options2Items;
    }

    @Override
    protected void initWheels(LinearLayout wheels) {
        wheel1 = wheel(wheels, 0, Math.max(items1.size() - 1, 0), textOf(items1));
        if (items2 != null) {
            wheel2 = wheel(wheels, 0, Math.max(items2.get(0).size() - 1, 0), textOf(items2.get(0)));
            wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    List<T> subItems = items2.get(newVal);
                    wheel2.setFormatter(textOf(subItems));
                    wheel2.setValue(0);
                    wheel2.setMaxValue(Math.max(subItems.size() - 1, 0));
                    wheel2.invalidate();
                }
            });
        }
    }

    private NumberPicker.Formatter textOf(final List<T> items) {
        return new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                if (value >= items.size()) {
                    return "";
                }
                T item = items.get(value);
                return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
        };
    }

    @Override
    protected void returnData() {
        // The view argument is always null and the third position always 0 here, whereas the
        // library passes the clicked view and the third wheel's position.
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(), 0, null);
    }
}
