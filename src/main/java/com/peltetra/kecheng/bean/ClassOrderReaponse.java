/*
 * Nested data holder: an integer status_code and a list of order entries, each of which may carry
 * its own list of gift book entries. Data leaves only through getters: a caller reads getData(),
 * walks each DataBean, then walks its getGive_books(). No field is defaulted or checked, so both
 * lists stay null until set, and callers must test for null before iterating. Prices are strings,
 * so comparing or adding them needs parsing first.
 */
package com.peltetra.kecheng.bean;

import java.util.List;

public class ClassOrderReaponse {

    /**
     * As an int it reads 0 when never set, so an unset code cannot be told apart from a real 0.
     */
    private int status_code;
    private List<DataBean> data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so entries can be built without an enclosing ClassOrderReaponse
     * instance.
     */
    public static class DataBean {

        /**
         * order_id, type and status are ints that read 0 when unset.
         */
        private int order_id;
        private int type;
        private int status;
        private String goods_name;
        private String invoice_no;
        private String created_at;
        private String images;
        /**
         * price, market_price and pay_price are three independent strings; no relation between
         * them is computed or enforced here.
         */
        private String price;
        private String market_price;
        private String pay_price;
        private List<GiveBooksBean> give_books;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getInvoice_no() {
            return invoice_no;
        }

        public void setInvoice_no(String invoice_no) {
            this.invoice_no = invoice_no;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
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

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        /**
         * Returns the stored list itself, so a change a caller makes to it is seen by every holder
         * of this DataBean.
         */
        public List<GiveBooksBean> getGive_books() {
            return give_books;
        }

        public void setGive_books(List<GiveBooksBean> give_books) {
            this.give_books = give_books;
        }

        /**
         * Each gift entry holds only a name, an image string and a price string, all null until
         * set.
         */
        public static class GiveBooksBean {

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
}
