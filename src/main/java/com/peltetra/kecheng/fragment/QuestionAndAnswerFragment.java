/*
 * Shows one course's questions page by page. initData reads the course id from the arguments,
 * binds a recycler adapter to the shared mList and calls askList, which posts the user id, course
 * id, mPage and a page size of 10 to the ask-list endpoint. The reply's rows replace mList on page
 * 1 and are added to it on later pages. Pull-to-refresh resets mPage to 1 and pull-up advances it
 * by one. A confirmed return from the ask screen (request code 1) reloads page 1. Tapping a row
 * opens the question detail with its id, and the floating button opens the ask screen with the
 * course id.
 */
package com.peltetra.kecheng.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.ViewStatus;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.base.MyCallback;
import com.peltetra.kecheng.activity.PutQuestionsActivity;
import com.peltetra.kecheng.activity.QuestionDetialActivity;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.SPhelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

// 课程问答列表
public class QuestionAndAnswerFragment extends BaseFragment {

    @BindView(R.id.question_answer_list)
    RecyclerView mQuestionAnswerList;
    @BindView(R.id.pulltorefresh)
    PullToRefreshLayoutRewrite mPullToRefresh;
    @BindView(R.id.scroll)
    NestedScrollView NestedScrollView;

    /**
     * Sent with every list request and handed to the ask screen; initData overwrites it with the
     * value from the arguments.
     */
    private String mCourseId;
    /**
     * 1-based number of the page last asked for; paseData reads it to choose between replacing and
     * appending, and takes it back by one when a later page comes back empty.
     */
    private int mPage = 1;
    /**
     * Given to the adapter in initData and after that only changed in place with clear and addAll,
     * each followed by notifyDataSetChanged.
     */
    private List<JSONObject> mList = new ArrayList<>();

    public QuestionAndAnswerFragment() {
    }

    public QuestionAndAnswerFragment(String courseId) {
        this.mCourseId = courseId;
        // also kept in the arguments, which the system hands back when it re-creates the fragment
        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        setArguments(args);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_question_and_answer;
    }

    @Override
    public void initData() {
        // Needs arguments holding course_id: the no-argument constructor sets none, so
        // getArguments() returns null here unless setArguments was called elsewhere.
        mCourseId = getArguments().getString("course_id");
        mQuestionAnswerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mQuestionAnswerList.setAdapter(new CommonAdapter<JSONObject>(getActivity(), R.layout.item_question_answer, mList) {
            @Override
            protected void convert(ViewHolder holder, final JSONObject item, int position) {
                holder.setText(R.id.content, item.getString("content"));
                holder.setText(R.id.nickname, item.getString("nick_name"));
                holder.setText(R.id.time, item.getString("created_at"));
                // getIntValue gives 0 when count is missing, so such a row reads "0个回答".
                holder.setText(R.id.answer_num, item.getIntValue("count") + "个回答");
                // The listener is set again on every bind, so a recycled row view opens the
                // question it shows now rather than the one it showed before.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), QuestionDetialActivity.class);
                        intent.putExtra("ask_id", item.getString("id"));
                        startActivity(intent);
                    }
                });
            }
        });
        mPullToRefresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Going back to page 1 makes paseData clear the list before filling it again.
                mPage = 1;
                askList();
            }

            @Override
            public void loadMore() {
                // Advanced before the request goes out; if that page turns out empty, paseData
                // moves it back.
                mPage++;
                askList();
            }
        });
        askList();
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.float_action_btn)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), PutQuestionsActivity.class);
        intent.putExtra("course_id", mCourseId);
        // The request code 1 is the value onActivityResult checks before reloading.
        startActivityForResult(intent, 1);
    }

    //提问成功后刷新
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads; backing out of the ask screen leaves the list and mPage
        // unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Resetting to page 1 makes paseData replace the list, so the new question shows at
            // its place in the first page.
            mPage = 1;
            askList();
        }
    }

    private void askList() {
        // page_size is fixed at 10. The + "" conversions turn a null user id or course id into the
        // text "null" instead of failing.
        OkHttpUtils.post().url(ApiUrl.MYCOURSEASKLIST)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("course_id", mCourseId + "")
                .addParams("page", mPage + "")
                .addParams("page_size", "10")
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                // Both spinners are stopped and the content view restored first, whichever of
                // refresh or load-more started this request.
                mPullToRefresh.finishRefresh();
                mPullToRefresh.finishLoadMore();
                mPullToRefresh.showView(ViewStatus.CONTENT_STATUS);
                JSONObject result = JSON.parseObject(s);
                // A reply without a data array counts as an empty page.
                List<JSONObject> data = result.getJSONArray("data") == null ? new ArrayList<JSONObject>()
                        : result.getJSONArray("data").toJavaList(JSONObject.class);
                if (mPage == 1) {
                    mList.clear();
                }
                mList.addAll(data);
                mQuestionAnswerList.getAdapter().notifyDataSetChanged();
                // Empty reply: on load-more (mPage went from 2 to 3 and page 3 is empty) mPage
                // drops back to 2 and a toast says there is no more; on page 1 the empty view
                // replaces the content view shown just above.
                if (data.isEmpty()) {
                    if (mPage > 1) {
                        mPage--;
                        Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        mPullToRefresh.showView(ViewStatus.EMPTY_STATUS);
                    }
                }
            }
        });
    }
}
