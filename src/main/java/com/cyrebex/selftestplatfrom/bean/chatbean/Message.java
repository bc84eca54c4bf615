/*
 * Holds one chat message: sender and target ids, send time, delivery status, message type and a
 * body. The body is typed as the base MsgBody, so a text or an image body fits the same field.
 */
package com.cyrebex.selftestplatfrom.bean.chatbean;

/**
 * One chat message; senderId "right" is the user's own, "left" the doctor's.
 */
public class Message {
    private String uuid;
    private String senderId;
    /**
     * Has a setter but no getter, so nothing outside this class reads it back; sentTime below is
     * the same.
     */
    private String targetId;
    private long sentTime;
    private MsgSendStatus sentStatus;
    private MsgType msgType;
    /**
     * msgType and body are set separately and nothing here keeps them matching, so a reader that
     * casts the body by msgType relies on the caller having set both consistently.
     */
    private MsgBody body;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public MsgSendStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(MsgSendStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public MsgType getMsgType() {
        return msgType;
    }

    public void setMsgType(MsgType msgType) {
        this.msgType = msgType;
    }

    public MsgBody getBody() {
        return body;
    }

    public void setBody(MsgBody body) {
        this.body = body;
    }
}
