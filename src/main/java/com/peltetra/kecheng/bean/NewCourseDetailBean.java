/*
 * Holds a course detail record as a tree of plain data holders. The outer object carries an int
 * status code and one DataBean. That DataBean owns the course's scalar fields, a LastLearnBean, an
 * ActivityBean list (each entry with its own CouponsInfoBean list) and a CourseListBean list that
 * nests CatalogBean and then SonBean. No type here computes, validates or converts anything, and
 * each getter returns exactly what its setter last stored. Every field starts at Java's default (0
 * for int, null for String, List and nested beans), so a caller walking data, then course_list,
 * then catalog, then son must null-check each level.
 */
package com.peltetra.kecheng.bean;

import java.util.List;

/**
 * Top-level wrapper holding only the status code and the DataBean; it never creates a DataBean
 * itself, so getData returns null until setData is called.
 */
public class NewCourseDetailBean {

    /**
     * Stored as an int here, so it compares with ==; several sibling response classes keep the
     * same status field as a String, which needs equals instead.
     */
    private int status_code;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer NewCourseDetailBean instance; it
     * holds one course's fields and the three nested collections.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String image;
        private String despic;
        private String description;
        private String days;
        /**
         * price is an int while market_price below is a String, so comparing or subtracting them
         * needs market_price parsed first, which this class does not do.
         */
        private int price;
        private String market_price;
        private String sale_num;
        /**
         * Kept as an int here, while the list bean's per-section learn_percent is a String, so one
         * cannot be assigned to the other without conversion.
         */
        private int learn_percent;
        /**
         * is_buy, buy_type and collect_status are int codes passed through as stored; nothing in
         * this class maps them to named states, so any meaning lives in the code that reads them.
         */
        private int is_buy;
        private int buy_type;
        private String course_type;
        private int collect_status;
        private String share_url;
        private String kf_url;
        private String tel;
        /**
         * Each collection field holds the List reference handed to its setter, and the getter
         * returns that same reference, so adding or removing elements through a getter changes the
         * bean's contents too.
         */
        private List<String> tag_list;
        /**
         * Null until setLast_learn is called; the nested bean carries only a section_name.
         */
        private LastLearnBean last_learn;
        private List<ActivityBean> activity;
        private List<CourseListBean> course_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDespic() {
            return despic;
        }

        public void setDespic(String despic) {
            this.despic = despic;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getSale_num() {
            return sale_num;
        }

        public void setSale_num(String sale_num) {
            this.sale_num = sale_num;
        }

        public int getLearn_percent() {
            return learn_percent;
        }

        public void setLearn_percent(int learn_percent) {
            this.learn_percent = learn_percent;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getBuy_type() {
            return buy_type;
        }

        public void setBuy_type(int buy_type) {
            this.buy_type = buy_type;
        }

        public String getCourse_type() {
            return course_type;
        }

        public void setCourse_type(String course_type) {
            this.course_type = course_type;
        }

        public int getCollect_status() {
            return collect_status;
        }

        public void setCollect_status(int collect_status) {
            this.collect_status = collect_status;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getKf_url() {
            return kf_url;
        }

        public void setKf_url(String kf_url) {
            this.kf_url = kf_url;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public List<String> getTag_list() {
            return tag_list;
        }

        public void setTag_list(List<String> tag_list) {
            this.tag_list = tag_list;
        }

        public LastLearnBean getLast_learn() {
            return last_learn;
        }

        public void setLast_learn(LastLearnBean last_learn) {
            this.last_learn = last_learn;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public List<CourseListBean> getCourse_list() {
            return course_list;
        }

        public void setCourse_list(List<CourseListBean> course_list) {
            this.course_list = course_list;
        }

        /**
         * Single-field holder for a section name, reached only through DataBean.last_learn.
         */
        public static class LastLearnBean {

            private String section_name;

            public String getSection_name() {
                return section_name;
            }

            public void setSection_name(String section_name) {
                this.section_name = section_name;
            }
        }

        /**
         * One entry of DataBean.activity; type is an int and type_name a String, kept side by side
         * with no code tying one to the other.
         */
        public static class ActivityBean {

            private int type;
            private String type_name;
            private String activity_name;
            private String icon;
            /**
             * Null when not set; its entries are CouponsInfoBean, nested inside this class, so the
             * full name is NewCourseDetailBean.DataBean.ActivityBean.CouponsInfoBean.
             */
            private List<CouponsInfoBean> coupons_info;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getActivity_name() {
                return activity_name;
            }

            public void setActivity_name(String activity_name) {
                this.activity_name = activity_name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public List<CouponsInfoBean> getCoupons_info() {
                return coupons_info;
            }

            public void setCoupons_info(List<CouponsInfoBean> coupons_info) {
                this.coupons_info = coupons_info;
            }

            /**
             * Coupon entry whose id, type, price and min_price are all Strings, unlike DataBean's
             * int price, so a numeric check such as price against min_price needs parsing by the
             * caller.
             */
            public static class CouponsInfoBean {

                private String id;
                private String name;
                private String type;
                private String price;
                private String min_price;
                private String use_time;
                /**
                 * The only int in the coupon entry; it reads 0 when never set, the same as an
                 * explicit 0.
                 */
                private int is_receive;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getMin_price() {
                    return min_price;
                }

                public void setMin_price(String min_price) {
                    this.min_price = min_price;
                }

                public String getUse_time() {
                    return use_time;
                }

                public void setUse_time(String use_time) {
                    this.use_time = use_time;
                }

                public int getIs_receive() {
                    return is_receive;
                }

                public void setIs_receive(int is_receive) {
                    this.is_receive = is_receive;
                }
            }
        }

        /**
         * Wraps a single catalog list, so a course reaches its sections through two list levels,
         * course_list and then catalog.
         */
        public static class CourseListBean {

            private List<CatalogBean> catalog;

            public List<CatalogBean> getCatalog() {
                return catalog;
            }

            public void setCatalog(List<CatalogBean> catalog) {
                this.catalog = catalog;
            }

            /**
             * A titled group whose son list holds the sections under it; unlike the list bean's
             * CatalogBean of the same simple name, it has no id field.
             */
            public static class CatalogBean {

                private String title;
                private List<SonBean> son;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public List<SonBean> getSon() {
                    return son;
                }

                public void setSon(List<SonBean> son) {
                    this.son = son;
                }

                /**
                 * Leaf of the course tree; it is a different type from NewCourseListBean's
                 * SonBean, which has a String learn_percent and other fields, so the two are not
                 * interchangeable despite the shared simple name.
                 */
                public static class SonBean {

                    private String title;
                    private int type;
                    private String video;
                    /**
                     * is_free and free_time are separate ints; nothing here links a free_time
                     * value to whether is_free is set.
                     */
                    private int is_free;
                    private int free_time;
                    /**
                     * learn_time is a String while free_time above is an int, so comparing them
                     * needs conversion first.
                     */
                    private String learn_time;

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public String getVideo() {
                        return video;
                    }

                    public void setVideo(String video) {
                        this.video = video;
                    }

                    public int getIs_free() {
                        return is_free;
                    }

                    public void setIs_free(int is_free) {
                        this.is_free = is_free;
                    }

                    public int getFree_time() {
                        return free_time;
                    }

                    public void setFree_time(int free_time) {
                        this.free_time = free_time;
                    }

                    public String getLearn_time() {
                        return learn_time;
                    }

                    public void setLearn_time(String learn_time) {
                        this.learn_time = learn_time;
                    }
                }
            }
        }
    }
}
