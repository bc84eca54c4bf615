/*
 * Holds a status code and a list of chat entries, each entry a plain record of five fields; all
 * access goes through getters and setters with no checks, copies or defaults beyond Java's own.
 */
package com.cyrebex.selftestplatfrom.bean.chatbean;

import java.util.List;

public class ChatHistoryBean {

    private int status;
    /**
     * Null until setChatsList is called; the getter hands back this same list object, so edits
     * made through it change the bean's contents.
     */
    private List<ChatsListBean> chatsList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ChatsListBean> getChatsList() {
        return chatsList;
    }

    public void setChatsList(List<ChatsListBean> chatsList) {
        this.chatsList = chatsList;
    }

    /**
     * Static nested type, so entries can be built without an outer ChatHistoryBean; bisdoctorsend
     * and ismstype are ints and read as 0 until set, while the String fields read as null.
     */
    public static class ChatsListBean {

        private int bisdoctorsend;
        private String dchattime;
        private String id;
        private int ismstype;
        private String schatcontent;

        public int getBisdoctorsend() {
            return bisdoctorsend;
        }

        public void setBisdoctorsend(int bisdoctorsend) {
            this.bisdoctorsend = bisdoctorsend;
        }

        public String getDchattime() {
            return dchattime;
        }

        public void setDchattime(String dchattime) {
            this.dchattime = dchattime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsmstype() {
            return ismstype;
        }

        public void setIsmstype(int ismstype) {
            this.ismstype = ismstype;
        }

        public String getSchatcontent() {
            return schatcontent;
        }

        public void setSchatcontent(String schatcontent) {
            this.schatcontent = schatcontent;
        }
    }
}
