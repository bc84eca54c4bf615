package com.cyrebex.selftestplatfrom.bean;

/**
 * A selectable row that shows one text value.
 */
public class CommonSpinnerItem extends BaseSelectableItem
{

    public String item;

    /**
     * Stores the text as given. Null is not rejected.
     */
    public CommonSpinnerItem(String item)
    {
        this.item = item;
    }
}
