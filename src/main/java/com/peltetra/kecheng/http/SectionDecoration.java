/*
 * Draws a header above the first item of each group in a RecyclerView and keeps the current header
 * pinned at the top while scrolling. Groups come from the callback: items with equal group ids
 * form one group. getItemOffsets reserves a band mTopGap pixels tall above each group's first
 * item. onDrawOver paints one header per group among the visible children. A header is pushed up
 * when its group's last item scrolls beneath it.
 */
package com.peltetra.kecheng.http;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltetra.kecheng.bean.NameBean;

import java.util.List;

/**
 * 按组给 RecyclerView 画吸顶的分组标题（章节名）
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only its size is used here, to reject adapter positions beyond the data. Group ids and
     * titles come from mCallback.
     */
    private List<NameBean> mDataList;
    private DecorationCallback mCallback;
    private Paint mBackgroundPaint = new Paint();
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTopGap;
    private int mTextLeft;

    public SectionDecoration(List<NameBean> dataList, Context context, DecorationCallback callback) {
        this.mDataList = dataList;
        this.mCallback = callback;
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and converted to pixels, e.g. at density 3 the band is 108 px tall
        // and the text starts 45 px in.
        mTopGap = (int) (36 * density);
        mTextLeft = (int) (15 * density);
        mBackgroundPaint.setColor(0xfff2f2f2);
        mTextPaint.setColor(0xff333333);
        mTextPaint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Positions outside the list, such as -1 for a view being removed, get no offset.
        if (pos < 0 || pos >= mDataList.size()) {
            return;
        }
        if (isFirstInGroup(pos)) {
            outRect.top = mTopGap;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        String preGroupId = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (position < 0 || position >= mDataList.size()) {
                continue;
            }
            String groupId = mCallback.getGroupId(position);
            // Children are visited top to bottom, so only the first visible child of each group
            // draws a header. This relies on a group's items being next to each other.
            if (groupId.equals(preGroupId)) {
                continue;
            }
            preGroupId = groupId;
            String text = mCallback.getGroupFirstLine(position);
            // A group with no title gets no header painted, although getItemOffsets still reserves
            // its gap.
            if (text == null || text.isEmpty()) {
                continue;
            }
            // Clamping to mTopGap pins the header to the top. A child scrolled above the band
            // still draws its header from 0 to mTopGap, while a lower child draws it in the gap
            // just above itself.
            float top = Math.max(mTopGap, view.getTop());
            // When this child is the last item of its group and its bottom lies above the pinned
            // position, the header follows that bottom. The next group's header then appears to
            // push it off screen.
            if (position + 1 < mDataList.size() && !mCallback.getGroupId(position + 1).equals(groupId)
                    && view.getBottom() < top) {
                top = view.getBottom();
            }
            c.drawRect(left, top - mTopGap, right, top, mBackgroundPaint);
            // Centres the text vertically in the band. The band's midpoint is top - mTopGap/2, and
            // subtracting the average of descent and a negative ascent moves the baseline down by
            // half the glyph height.
            float baseline = top - mTopGap / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            c.drawText(text, left + mTextLeft, baseline, mTextPaint);
        }
    }

    private boolean isFirstInGroup(int pos) {
        // Position 0 always starts a group; any other position starts one when its id differs from
        // the previous position's.
        return pos == 0 || !mCallback.getGroupId(pos - 1).equals(mCallback.getGroupId(pos));
    }

    public interface DecorationCallback {
        String getGroupId(int position);

        String getGroupFirstLine(int position);
    }
}
