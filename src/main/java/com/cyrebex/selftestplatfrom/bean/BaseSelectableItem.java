package com.cyrebex.selftestplatfrom.bean;

/**
 * Base of the beans that a list or spinner can select: the selection flag, and a flag that the
 * "my" menu reads per group.
 */
public class BaseSelectableItem {

    /**
     * Both flags are public and false until set.
     */
    public boolean isSelected;

    public boolean isEnabled;
}
