package com.zenvalio.lexiangwuxian.ui.bookmarker.bean;

import java.util.List;

/**
 * 账本明细：按天分组的收支记录
 */
public class RecordDetailBean {

    /**
     * One day: its date ("yyyyMMdd"), the day's income and expense totals in cents as text, and
     * the day's records.
     */
    public static class DaylistBean {
        private String date;
        private String dayIn;
        private String dayOut;
        private List<RecordBean> list;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDayIn() {
            return dayIn;
        }

        public void setDayIn(String dayIn) {
            this.dayIn = dayIn;
        }

        public String getDayOut() {
            return dayOut;
        }

        public void setDayOut(String dayOut) {
            this.dayOut = dayOut;
        }

        public List<RecordBean> getList() {
            return list;
        }

        public void setList(List<RecordBean> list) {
            this.list = list;
        }
    }
}
