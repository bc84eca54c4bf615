/*
 * Six message kinds; ordinals follow declaration order, starting with TEXT at 0.
 */
package com.cyrebex.selftestplatfrom.bean.chatbean;

public enum MsgType {
    TEXT,
    AUDIO,
    VIDEO,
    IMAGE,
    FILE,
    LOCATION
}
