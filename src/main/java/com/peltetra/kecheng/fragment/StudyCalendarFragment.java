/*
 * Lists the signed-in user's study records for one course. initData takes the course id from the
 * arguments, binds a recycler adapter over mList and calls learnRecord once. learnRecord posts the
 * user id and course id with the token header, and the reply's data array replaces the whole list;
 * each row shows created_at, section_name and chapter_name. Nothing here pages or refreshes, so a
 * newer record only shows in a newly created fragment.
 */
package com.peltetra.kecheng.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.utils.SPhelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

// 学习日历：本课程的学习记录
public class StudyCalendarFragment extends BaseFragment {

    @BindView(R.id.study_calendar_listview)
    RecyclerView mRecyclerView;

    private String mCourseId;
    /**
     * The adapter is given this list once, so every reply changes it in place rather than
     * assigning a new one.
     */
    private List<JSONObject> mList = new ArrayList<>();

    public StudyCalendarFragment() {
    }

    public StudyCalendarFragment(String courseId) {
        this.mCourseId = courseId;
        // also kept in the arguments, which the system hands back when it re-creates the fragment
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        setArguments(args);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_study_calendar;
    }

    @Override
    public void initData() {
        // Needs arguments holding course_id; a fragment made with the no-argument constructor has
        // none unless setArguments was called.
        mCourseId = getArguments().getString("course_id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(new CommonAdapter<JSONObject>(getActivity(), R.layout.item_study_calendar, mList) {
            @Override
            protected void convert(ViewHolder holder, JSONObject item, int position) {
                holder.setText(R.id.time, item.getString("created_at"));
                holder.setText(R.id.title, item.getString("section_name"));
                holder.setText(R.id.content, item.getString("chapter_name"));
            }
        });
        learnRecord();
    }

    @Override
    public void initListener() {

    }

    private void learnRecord() {
        OkHttpUtils.post().url(ApiUrl.STUDYCALEND)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("course_id", mCourseId + "")
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                JSONObject result = JSON.parseObject(s);
                // The list is cleared before the data check, so a reply without a data array
                // leaves it empty rather than keeping older rows.
                mList.clear();
                if (result.getJSONArray("data") != null) {
                    mList.addAll(result.getJSONArray("data").toJavaList(JSONObject.class));
                }
                // Redraws after both clearing and filling, including when the result is empty.
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
