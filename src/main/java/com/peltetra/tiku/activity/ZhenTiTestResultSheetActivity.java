/*
 * Shows a graded answer sheet for the question list passed in the "list" extra. initData splits
 * the list by question type into up to eight groups of header, grid and divider, hides the groups
 * that have no questions, and then showResult writes the right and wrong totals. NumberAdapter
 * draws each cell, cellColor colours it, and tapping a cell returns that question's index as
 * "position" with RESULT_OK. showResult and cellColor are protected, so a subclass can change the
 * summary and the colours while keeping the grouping.
 */
package com.peltetra.tiku.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.tiku.bean.QuestionResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡：按题型分组列出题号，对的题绿色、错的题红色，点题号回到该题。
 * extra "list"：试题列表（QuestionResponse.mData）；返回 "position"
 */
public class ZhenTiTestResultSheetActivity extends BaseActivity {
    @BindView(R.id.single_topic_text1)
    TextView mSingleText1;
    @BindView(R.id.single_topic_recycleview1)
    RecyclerView mSingleRecycleView1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.short_answer_text2)
    TextView mShortText2;
    @BindView(R.id.short_answer_recycle2)
    RecyclerView mShortRecycleView2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.analysis_topic_text3)
    TextView mAnalysisText3;
    @BindView(R.id.analysis_topic_recycle3)
    RecyclerView mAnalysisRecycleView3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.essay_topic_text4)
    TextView mEssayText4;
    @BindView(R.id.essay_topic_recycleview4)
    RecyclerView mEssayRecycleView4;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.write_topic_text5)
    TextView mWriteText5;
    @BindView(R.id.write_topic_recycleview5)
    RecyclerView mWriteRecycleView5;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.material_topic_text6)
    TextView mMaterialText6;
    @BindView(R.id.material_topic_recycleview6)
    RecyclerView mMaterialRecycl6;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.teacher_topic_text8)
    TextView mTeachText8;
    @BindView(R.id.teacher_topic_recycleview8)
    RecyclerView mTeachRecycleView8;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.activity_topic_text9)
    TextView mActivityText9;
    @BindView(R.id.activity_topic_recycleview9)
    RecyclerView mActivityRecycleView9;
    @BindView(R.id.result)
    TextView mResult;
    @BindView(R.id.back_im)
    TextView mBackIm;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_submenu)
    TextView mToolbarSubmenu;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * The full question list; grid cells refer to questions by their index in it.
     */
    protected List<QuestionResponse.mData> mList;

    @Override
    public int getLayoutID() {
        return R.layout.activity_answer_sheet;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        mToolbarTitle.setText("答题卡");
        mToolbarSubtitle.setText("");
        mToolbarSubmenu.setText("");
        mList = (List<QuestionResponse.mData>) getIntent().getSerializableExtra("list");
        // A missing extra is treated as an empty paper: every group is hidden and the summary
        // reads 0 right and 0 wrong.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // The four arrays are parallel by index, so a type code, its header, its grid and its
        // divider must be added or removed together; no group exists for type "7", so such
        // questions appear in no grid but still count in the summary.
        String[] types = {"1", "2", "3", "4", "5", "6", "8", "9"};
        TextView[] texts = {mSingleText1, mShortText2, mAnalysisText3, mEssayText4, mWriteText5, mMaterialText6, mTeachText8, mActivityText9};
        RecyclerView[] lists = {mSingleRecycleView1, mShortRecycleView2, mAnalysisRecycleView3, mEssayRecycleView4, mWriteRecycleView5, mMaterialRecycl6, mTeachRecycleView8, mActivityRecycleView9};
        // The last group has no divider view, hence the null check below.
        View[] lines = {view1, view2, view3, view4, view5, view6, view8, null};
        for (int i = 0; i < types.length; i++) {
            // Collects indexes into mList: with type ids ["1","2","1"], group "1" gets [0, 2] and
            // its cells read 1 and 3.
            List<Integer> positions = new ArrayList<>();
            for (int p = 0; p < mList.size(); p++) {
                if (types[i].equals(mList.get(p).getTixing_id())) {
                    positions.add(p);
                }
            }
            int visibility = positions.isEmpty() ? View.GONE : View.VISIBLE;
            texts[i].setVisibility(visibility);
            lists[i].setVisibility(visibility);
            if (lines[i] != null) {
                lines[i].setVisibility(visibility);
            }
            if (!positions.isEmpty()) {
                // The header text is taken from the group's first question.
                texts[i].setText(mList.get(positions.get(0)).getTixing());
                // Six cells per row.
                lists[i].setLayoutManager(new GridLayoutManager(mContext, 6));
                lists[i].setAdapter(new NumberAdapter(positions));
            }
        }
        showResult();
    }

    /**
     * 底部文字：答对和答错的题数
     */
    protected void showResult() {
        // Anything other than "1" in is_right, null included, counts as wrong: 10 questions with 7
        // marked "1" show 7 right and 3 wrong.
        int right = 0;
        for (QuestionResponse.mData data : mList) {
            if ("1".equals(data.getIs_right())) {
                right++;
            }
        }
        mResult.setText("答对" + right + "题，答错" + (mList.size() - right) + "题");
    }

    /**
     * 题号格子的颜色
     */
    protected int cellColor(QuestionResponse.mData data) {
        // Uses the same "1" test as showResult, so a cell's colour always agrees with the totals:
        // green for right, red otherwise.
        return "1".equals(data.getIs_right()) ? Color.rgb(0x4c, 0xaf, 0x50) : Color.rgb(0xf4, 0x43, 0x36);
    }

    @Override
    public void initListener() {
        mBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Non-static, so it can read mList and mContext and call setResult and finish on the activity.
     */
    class NumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Integer> mPositions;

        NumberAdapter(List<Integer> positions) {
            mPositions = positions;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_sheet_number, parent, false);
            // An empty anonymous subclass, since RecyclerView.ViewHolder cannot be instantiated
            // directly.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final int index = mPositions.get(position);
            // Assumes the root view of item_sheet_number is a TextView; any other root fails this
            // cast.
            TextView number = (TextView) holder.itemView;
            number.setText(String.valueOf(index + 1));
            number.setBackgroundColor(cellColor(mList.get(index)));
            number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Returns the zero-based index into mList, while the cell shows index + 1.
                    intent.putExtra("position", index);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mPositions.size();
        }
    }
}
