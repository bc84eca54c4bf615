/*
 * Holds a status string and a list of ChartListBean points, each pairing a month string with a
 * float score, with no logic beyond field access.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class MyTreatChartBean {

    private String status;
    private List<ChartListBean> chartList;

    public List<ChartListBean> getChartList() {
        return chartList;
    }

    public String getStatus() {
        return status;
    }

    public void setChartList(List<ChartListBean> chartList) {
        this.chartList = chartList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class ChartListBean {

        private String month;
        /**
         * Primitive float, so an unset score reads as 0.0f and can never be null.
         */
        private float score;

        public String getMonth() {
            return month;
        }

        public float getScore() {
            return score;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setScore(float score) {
            this.score = score;
        }
    }
}
