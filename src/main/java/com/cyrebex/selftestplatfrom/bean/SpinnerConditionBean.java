/*
 * One spinner option: its shown text, an optional id and the inherited selection flag;
 * getCondition returns the text.
 */
package com.cyrebex.selftestplatfrom.bean;

public class SpinnerConditionBean extends BaseSelectableItem
{

    public String item;

    public String id;

    public SpinnerConditionBean(String item)
    {
        // With this constructor, id stays null and isSelected stays false.
        this.item = item;
    }

    public SpinnerConditionBean(String item, String id, boolean isSelected)
    {
        this.item = item;
        this.id = id;
        this.isSelected = isSelected;
    }

    public String getCondition()
    {
        return item;
    }
}
