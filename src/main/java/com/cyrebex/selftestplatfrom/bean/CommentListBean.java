/*
 * Public fields pair a status and error message with a CommentBean list.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.ArrayList;

public class CommentListBean
{

    public String errorMsg;
    public int status;
    public ArrayList<CommentBean> doctorCommentList;

}
