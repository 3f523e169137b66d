package com.peltetra.beans;

import java.util.List;

public class ClockSubjectBean {

    public static class DataBean {

        public static class ClockconfinfoBean {

            public static class ConfBean {

                private String name;
                private int clock;
                private boolean comment;
                private List<SubButtonBean> sub_button;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getClock() {
                    return clock;
                }

                public void setClock(int clock) {
                    this.clock = clock;
                }

                public boolean isComment() {
                    return comment;
                }

                public void setComment(boolean comment) {
                    this.comment = comment;
                }

                public List<SubButtonBean> getSub_button() {
                    return sub_button;
                }

                public void setSub_button(List<SubButtonBean> sub_button) {
                    this.sub_button = sub_button;
                }

                public static class SubButtonBean {

                    private int showstatus;
                    private String addtime;
                    private int begintime;
                    private int endtime;

                    public int getShowstatus() {
                        return showstatus;
                    }

                    public void setShowstatus(int showstatus) {
                        this.showstatus = showstatus;
                    }

                    public String getAddtime() {
                        return addtime;
                    }

                    public void setAddtime(String addtime) {
                        this.addtime = addtime;
                    }

                    public int getBegintime() {
                        return begintime;
                    }

                    public void setBegintime(int begintime) {
                        this.begintime = begintime;
                    }

                    public int getEndtime() {
                        return endtime;
                    }

                    public void setEndtime(int endtime) {
                        this.endtime = endtime;
                    }
                }
            }
        }
    }
}
