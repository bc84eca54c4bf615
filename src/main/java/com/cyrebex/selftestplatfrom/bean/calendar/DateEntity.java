/*
 * Mutable date record with every field public and written directly by callers; toString prints
 * each field except mReservationState.
 */
package com.cyrebex.selftestplatfrom.bean.calendar;

/**
 *
 * @Description 日期数据模型
 */
public class DateEntity  {
   /**
    * Public and unchecked like every field here; a long that reads 0 until assigned.
    */
   public long million;

   public  String weekName;
   public  int  weekNum;
   public  String date;
   public  boolean isToday;
   public String day;
   public String luna;
    /**
     * Left null unless assigned; otherwise holds one of the three ReservationState values.
     */
    public ReservationState mReservationState;


    @Override
    public String toString() {
        return "DateEntity{" +
                "million=" + million +
                ", weekName='" + weekName + '\'' +
                ", weekNum=" + weekNum +
                ", date='" + date + '\'' +
                ", isToday=" + isToday +
                ", day='" + day + '\'' +
                ", luna='" + luna + '\'' +
                '}';
    }

    public enum ReservationState{
        ALL,MORNING,AFTERNOON
    }
}
