/*
 * Shows the catalog of the first course in a passed-in course detail as an expandable list with
 * every chapter opened. When that catalog is empty, it shows a no-data view instead. initData
 * builds the adapter and stores the chapter list. The adapter reports audition taps back through
 * onAuditionClick, which uses the stored list to open video playback for the tapped lesson.
 */
package com.peltetra.kecheng.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.kecheng.activity.VideoPlayingActivity;
import com.peltetra.kecheng.adapter.ExCourseDescListAdapter;
import com.peltetra.kecheng.bean.NewCourseDetailBean;
import com.peltetra.kecheng.utils.CustomExpandListview;
import com.peltetra.kecheng.utils.WcHLogUtils;

import java.util.List;

public class NewCourseCatalogFragmnet extends BaseFragment implements ExCourseDescListAdapter.auditionClick {
    @BindView(R.id.ex_list)
    CustomExpandListview ex_list;
    @BindView(R.id.course_no_data)
    LinearLayout mCourseNoData;
    /**
     * Supplied only through a constructor; the no-argument constructor leaves it null.
     */
    private NewCourseDetailBean bean;
    private List<NewCourseDetailBean.DataBean.CourseListBean.CatalogBean> course_list;
    private String mCourseId;
    private String type;

    public NewCourseCatalogFragmnet(NewCourseDetailBean bean) {
        this.bean = bean;
    }

    public NewCourseCatalogFragmnet() {
    }

    public NewCourseCatalogFragmnet(NewCourseDetailBean bean, String type, String mCourseId) {
        this.bean = bean;
        this.type = type;
        this.mCourseId = mCourseId;
    }

    @Override
    public void initData() {
        // Any exception during setup is logged and swallowed. With a null bean or an empty
        // course_list, neither view's visibility is changed here.
        try {
            if (bean.getData() != null) {
                List<NewCourseDetailBean.DataBean.CourseListBean> course_list1 = bean.getData().getCourse_list();
                if (course_list1.get(0).getCatalog() != null && bean.getData().getCourse_list().get(0).getCatalog().size() > 0) {
                    ex_list.setVisibility(View.VISIBLE);
                    mCourseNoData.setVisibility(View.GONE);
                    course_list = bean.getData().getCourse_list().get(0).getCatalog();
                    // Removes the default group arrow.
                    ex_list.setGroupIndicator(null);
                    ExCourseDescListAdapter adapter = new ExCourseDescListAdapter(getActivity(), course_list, ex_list);
                    adapter.setAuditionClick(this);
                    ex_list.setAdapter(adapter);
                    // Expands every chapter so that all lessons show at once.
                    for (int i = 0; i < course_list.size(); i++) {
                        ex_list.expandGroup(i);
                    }
                } else {
                    mCourseNoData.setVisibility(View.VISIBLE);
                    ex_list.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            WcHLogUtils.I(e.toString());
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.sanjiliebiao_layout;
    }

    @Override
    public void onAuditionClick(int course, int son) {
        // course and son index the chapter and its lesson. Nothing happens until initData has
        // stored a non-empty catalog.
        if (course_list != null && course_list.size() > 0) {
            Intent it = new Intent();
            it.setClass(getActivity(), VideoPlayingActivity.class);
            it.putExtra("live_url", course_list.get(course).getSon().get(son).getVideo());
            it.putExtra("free_time", course_list.get(course).getSon().get(son).getFree_time());
            it.putExtra("title", course_list.get(course).getSon().get(son).getTitle());
            // The course id and type are passed only when the three-argument constructor supplied
            // a course id.
            if (mCourseId != null) {
                it.putExtra("course_id", mCourseId);
                it.putExtra("type", type);
            }
            getActivity().startActivity(it);
        }
    }
}
