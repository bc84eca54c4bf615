/*
 * Body of a text chat message: it holds only the text, which is null until set.
 */
package com.cyrebex.selftestplatfrom.bean.chatbean;

public class TextMsgBody extends MsgBody {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
