package com.cyrebex.selftestplatfrom.bean.chatbean;

/**
 * Body of a chat Message: TextMsgBody or ImageMsgBody.
 */
public class MsgBody {
}
