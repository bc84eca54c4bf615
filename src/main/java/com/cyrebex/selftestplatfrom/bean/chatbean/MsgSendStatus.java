/*
 * Four send states; declaration order fixes each ordinal, so reordering them changes those values.
 */
package com.cyrebex.selftestplatfrom.bean.chatbean;

public enum MsgSendStatus {
    DEFAULT,
    SENDING,
    FAILED,
    SENT
}
