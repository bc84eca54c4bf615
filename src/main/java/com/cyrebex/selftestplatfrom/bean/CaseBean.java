/*
 * Holds a list of SexFJudicatureBean.CasesBean items plus an int status and error message in
 * public fields.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.ArrayList;

public class CaseBean {
    public ArrayList<SexFJudicatureBean.CasesBean> caselist;

    // 网络状态
    public int status;
    // 回传的错误信息
    public String errorMsg;
}
