/*
 * Loads the course category list from ApiUrl.SELECTCOURSE once, when initData runs, and shows it
 * through SelectCourseAdapter. The reply is parsed as a JSON array of SelectCourseBean. Tapping a
 * row opens VipXiLieActivity with that row's fields as extras. There is no paging or refresh, and
 * each reply builds a new adapter.
 */
package com.peltetra.fragment.course;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.activity.VipXiLieActivity;
import com.peltetra.adapter.SelectCourseAdapter;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.SelectCourseBean;
import com.peltetra.utils.DensityUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class CourseAtClassFragment extends BaseFragment {

    @BindView(R.id.selectcourse_recy)
    RecyclerView mSelectcourseRecy;

    @Override
    public void initData() {
        getData();

    }

    @Override
    public void initListener() {

    }

    private void getData() {
        // The request sends no parameters, so the whole list arrives in one reply.
        OkHttpUtils.post()
                .url(ApiUrl.SELECTCOURSE)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Gson gson=new Gson();
                        // fastjson's parseArray expects the reply to be a top-level JSON array.
                        // The list it returns is both the adapter's data and the lookup source for
                        // clicks.
                        List<SelectCourseBean> selectCourseBeans = JSONArray.parseArray(s, SelectCourseBean.class);
                        LinearLayoutManager manager=new LinearLayoutManager(mContext);
                        SelectCourseAdapter adapter=new SelectCourseAdapter(R.layout.course_recycler,selectCourseBeans);
                        mSelectcourseRecy.setLayoutManager(manager);
                        mSelectcourseRecy.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                                // The activity starts only when DensityUtil.isFastClick() returns
                                // true; otherwise the tap is ignored.
                                if (DensityUtil.isFastClick()) {
                                    Intent intent = new Intent(mContext, VipXiLieActivity.class);
                                    // position indexes selectCourseBeans directly, which lines up
                                    // because the adapter was built from that same list.
                                    intent.putExtra("id", selectCourseBeans.get(position).getCatid());
                                    intent.putExtra("num", selectCourseBeans.get(position).getNum());
                                    intent.putExtra("image", selectCourseBeans.get(position).getImagexq());
                                    intent.putExtra("description", selectCourseBeans.get(position).getDescription());
                                    intent.putExtra("name", selectCourseBeans.get(position).getCatname());
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    }
                });

    }

    @Override
    public int getLayoutID() {
        return R.layout.courseatclass_fragment;
    }

}
