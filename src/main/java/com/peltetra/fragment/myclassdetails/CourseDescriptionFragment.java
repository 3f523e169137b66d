/*
 * Loads the detail record for the course whose id was saved under "videoid", cuts the first ".png"
 * image address out of its introduce HTML and shows that image alone in the WebView. initData only
 * starts the request. All parsing and WebView setup happen inside the callback, so nothing is
 * shown until the response arrives, and nothing at all if no image address is found.
 */
package com.peltetra.fragment.myclassdetails;

import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.KeChengdetailsBean;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class CourseDescriptionFragment extends BaseFragment {

    @BindView(R.id.xiangqing_webview)
    WebView xiangqingWebview;
    private DisplayImageOptions options;

    @Override
    public void initData() {

        getData();


    }

    private void getData() {
        // The id comes from the "videoid" key, which the item clicks in MyCoursesFragment and
        // StudentsEnjoyOnlyFragment save before opening a course; uid comes from "userid".
        OkHttpUtils.post().url(ApiUrl.KECHENGDETAILS).addParams("id", SPhelper.getString("videoid"))
                .addParams("uid", SPhelper.getString("userid")).build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        KeChengdetailsBean keChengdetailsBean = JSON.parseObject(response, KeChengdetailsBean.class);
                        List<KeChengdetailsBean.ResultBean> result = keChengdetailsBean.getResult();
                        // Only the first result entry is read, so the response must hold at least
                        // one.
                        String introduce = result.get(0).getIntroduce();
                        // Extract the protocol-relative image URL from the introduction HTML
                        int start = introduce.indexOf("//");
                        int end = introduce.indexOf(".png");
                        // Gives up when there is no "//" or when the first ".png" comes before the
                        // first "//"; both searches find first occurrences only.
                        if (start < 0 || end < start) {
                            return;
                        }
                        // The end index adds 4 to keep the extension: with "//" at 13 and ".png"
                        // at 20, substring(13, 24) ends just after "png".
                        String s = introduce.substring(start, end + 4);
                        Log.d("CourseDescriptionFragme", s);

                        // Prefixing "http:" turns the protocol-relative address into a full one.
                        xiangqingWebview.loadUrl("http:" + s);
                        WebSettings settings = xiangqingWebview.getSettings();
                        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
                        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
                        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    }
                });
    }


    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.coursedescription_fragment;
    }
}
