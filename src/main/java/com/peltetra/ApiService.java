/*
 * Declares Retrofit HTTP endpoints as methods that return an unexecuted Call carrying the raw
 * ResponseBody, which the caller must parse. Most of them POST form-encoded fields and take the
 * Authorization header as an argument on each call.
 */
package com.peltetra;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    //获取签到日历
    @FormUrlEncoded
    @POST("attendance/clockcalendar")
    Call<ResponseBody> getCLOCKINCALENDAR(@Field("id") String id, @Field("month") String month);

    //获取题库列表
    @FormUrlEncoded
    @POST("tiku_list?")
    Call<ResponseBody> getQUESTIONBANK(@Header("Authorization") String Authorization,@Field("user_id") String user_id, @Field("page")  String page, @Field("page_size") String page_size);

    /**
     * Posts to error_del; the parameter named id is sent as guanqia_id and the one named page_size
     * as shiti_id, so the annotation names, not the Java names, set the request fields.
     */
    @FormUrlEncoded
    @POST("error_del?")
    Call<ResponseBody> getREMOVEQUESTION(@Header("Authorization") String Authorization,@Field("user_id") String user_id, @Field("guanqia_id") String id, @Field("shiti_id") String page_size);

    /**
     * The parameter named page_size is sent as shiti_id.
     */
    @FormUrlEncoded
    @POST("shiti_collect_del?")
    Call<ResponseBody> getSHITICANCELCOLLECTION(@Header("Authorization") String Authorization,@Field("user_id") String user_id,  @Field("shiti_id") String page_size);


    /**
     * The routing values sit in the fixed query string, and Retrofit appends id after them as one
     * more query parameter.
     */
    @GET("index.php?m=dbsource&c=call&a=get")
    Call<ResponseBody> getkecheng(@Query("id") int id);


    /**
     * Uses the same header and user_id pattern as the cancel call, plus tiku_id; page_size again
     * carries shiti_id.
     */
    @FormUrlEncoded
    @POST("shiti_collect?")
    Call<ResponseBody> getSHITICOLLECTION(@Header("Authorization") String Authorization, @Field("user_id") String user_id, @Field("tiku_id") String tiku_id, @Field("shiti_id") String page_size);




}
