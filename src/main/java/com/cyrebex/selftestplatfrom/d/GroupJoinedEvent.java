package com.cyrebex.selftestplatfrom.d;

/**
 * 加群成功事件
 */

public class GroupJoinedEvent {
}
