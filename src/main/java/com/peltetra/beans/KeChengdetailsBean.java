/*
 * Holds a result list whose entries each carry one introduce string. The list is null until set
 * and is returned by reference, not copied.
 */
package com.peltetra.beans;

import java.util.List;

public class KeChengdetailsBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String introduce;

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }
}
