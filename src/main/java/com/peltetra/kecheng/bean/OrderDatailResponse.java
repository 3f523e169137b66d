/*
 * Holds one order's details: a String status code and a DataBean with order, delivery address,
 * shipping and money fields, plus an ExpressCheckInfoBean, a GoodsBean list and an mGive_Books
 * list. Every field, including prices and counts, is a String, so arithmetic such as totalling
 * goods needs parsing by the caller. mGive_Books is nested in the outer class while its list lives
 * in DataBean, so code building that list refers to it as OrderDatailResponse.mGive_Books. No
 * method does more than store or return a field, and lists come back as the same references passed
 * in.
 */
package com.peltetra.kecheng.bean;

import java.util.List;

public class OrderDatailResponse {

    /**
     * A String, so comparing it to a code needs equals rather than ==.
     */
    private String status_code;
    private DataBean data;

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String order_sn;
        private String type;
        /**
         * type, status and pay_type are Strings holding codes that nothing here interprets, so
         * comparisons must use equals.
         */
        private String status;
        private String pay_type;
        private String consignee;
        private String mobile;
        /**
         * province, city, county and address are separate fields with no joining method, so a
         * caller showing a full address must concatenate them and handle any null part.
         */
        private String province;
        private String city;
        private String county;
        private String address;
        private String express_company;
        private String invoice_no;
        /**
         * coupons_money, integral, shipping_price and pay_price are all Strings; none is derived
         * from the others here, and each holds only the value given to its setter.
         */
        private String coupons_money;
        private String integral;
        private String remark;
        private String shipping_price;
        private String pay_price;
        /**
         * A single object rather than a list, so it carries one context and time pair; null when
         * not set.
         */
        private ExpressCheckInfoBean express_check_info;
        /**
         * Null until setGoods is called, so callers iterating it must guard for that; an empty
         * list is stored as given.
         */
        private List<GoodsBean> goods;
        /**
         * The element type is the outer class's nested mGive_Books, not a DataBean member, even
         * though only DataBean refers to it.
         */
        private List<mGive_Books> give_books;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getExpress_company() {
            return express_company;
        }

        public void setExpress_company(String express_company) {
            this.express_company = express_company;
        }

        public String getInvoice_no() {
            return invoice_no;
        }

        public void setInvoice_no(String invoice_no) {
            this.invoice_no = invoice_no;
        }

        public String getCoupons_money() {
            return coupons_money;
        }

        public void setCoupons_money(String coupons_money) {
            this.coupons_money = coupons_money;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getShipping_price() {
            return shipping_price;
        }

        public void setShipping_price(String shipping_price) {
            this.shipping_price = shipping_price;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public ExpressCheckInfoBean getExpress_check_info() {
            return express_check_info;
        }

        public void setExpress_check_info(ExpressCheckInfoBean express_check_info) {
            this.express_check_info = express_check_info;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public List<mGive_Books> getGive_books() {
            return give_books;
        }

        public void setGive_books(List<mGive_Books> give_books) {
            this.give_books = give_books;
        }

        /**
         * Pairs a context text with a time, both Strings; the time is not parsed.
         */
        public static class ExpressCheckInfoBean {

            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * One ordered item; price, market_price and goods_num are Strings, so a line total, such
         * as price "12.5" times goods_num "2" giving 25, needs both parsed first.
         */
        public static class GoodsBean {

            private String goods_name;
            private String images;
            private String price;
            private String market_price;
            private String goods_num;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }
        }
    }

    /**
     * Static nested in the outer class and used as the element type of DataBean.give_books; its
     * price is a String like the goods prices.
     */
    public static class mGive_Books {

        private String book_name;
        private String images;
        private String price;

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
