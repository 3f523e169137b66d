package com.peltetra.beans;

public class BannerBean {

    public static class DataBean {
    }
}
