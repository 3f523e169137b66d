/*
 * Lays out a filter grid in which title rows (any non-zero type) head groups of tab rows (type 0),
 * and keeps each tab's chosen state on its GridItemBean. Tapping a tab either clears it or goes
 * through changeStatus, which finds the group around the tab and applies single-choice or
 * multi-choice rules taken from the group's title row. On first display, tabs are preselected from
 * the region, type and subject names saved in SPhelper. The shaixuan flag stops that restore once
 * the last row has been bound. getMultiChoiceItem and getMultiChoiceItems read a group's selection
 * back as an id or a name.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltetra.R;
import com.peltetra.kecheng.bean.GridItemBean;
import com.peltetra.utils.SPhelper;

import java.util.List;

public class ChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Chosen state is written into these beans and not into the views, so it lasts across rebinds
     * and stays in the caller's list.
     */
    List<GridItemBean> mGridItemBeans;
    public Context mContext;

    public ChoiceAdapter(Context context, List<GridItemBean> gridItemBeans) {
        mContext = context;
        mGridItemBeans = gridItemBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View view = View.inflate(mContext, R.layout.item_choice_tab, null);
            holder = new ChoiceAdapter.TabHolder(view);
        } else {
            View view = View.inflate(mContext, R.layout.item_choice_title, null);
            holder = new ChoiceAdapter.TitleHolders(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any non-zero view type is bound as a title; only type 0 is a tab.
        if (getItemViewType(position) == 0) {
            TabHolder tabHolder = (TabHolder) holder;
            tabHolder.tv_item_tab.setText(mGridItemBeans.get(position).getName());
            //初始化已经选中的位置
            if (!SPhelper.getBoolean("shaixuan")) {
                // The restore runs only while shaixuan is false. getTypes picks which saved name
                // applies: 1 for region, 2 for type, 3 for subject. A tab is marked chosen when
                // its name equals the saved name, and a null or empty saved name marks nothing.
                if (mGridItemBeans.get(position).getTypes() == 1) {
                    if (SPhelper.getString("regionname") != null && SPhelper.getString("regionname").length() > 0) {
                        if (mGridItemBeans.get(position).getName().equals(SPhelper.getString("regionname"))) {
                            mGridItemBeans.get(position).setChoice(true);
                        }
                    }
                }
                if (mGridItemBeans.get(position).getTypes() == 2) {
                    if (SPhelper.getString("typename") != null && SPhelper.getString("typename").length() > 0) {
                        if (mGridItemBeans.get(position).getName().equals(SPhelper.getString("typename"))) {
                            mGridItemBeans.get(position).setChoice(true);
                        }
                    }
                }
                if (mGridItemBeans.get(position).getTypes() == 3) {
                    if (SPhelper.getString("subjectname") != null && SPhelper.getString("subjectname").length() > 0) {
                        if (mGridItemBeans.get(position).getName().equals(SPhelper.getString("subjectname"))) {
                            mGridItemBeans.get(position).setChoice(true);
                        }
                    }
                }
                // The flag is set only when the last position is bound, so rows bound before that
                // can be restored again on a later rebind.
                if (mGridItemBeans.size() == (position + 1)) {
                    SPhelper.save("shaixuan", true);
                }
            }
            //设置按钮的状态
            if (mGridItemBeans.get(position).isChoice()) {
                // The look depends only on isChoice, so calling setChoice and then a notify is all
                // that is needed to redraw a tab.
                tabHolder.tv_item_tab.setBackgroundResource(R.drawable.choice_tab_t);
                tabHolder.image_item_tab.setVisibility(View.VISIBLE);
                tabHolder.tv_item_tab.setTextColor(Color.parseColor("#1E6BFE"));
            } else {
                tabHolder.tv_item_tab.setBackgroundResource(R.drawable.choice_tab_f);
                tabHolder.image_item_tab.setVisibility(View.GONE);
                tabHolder.tv_item_tab.setTextColor(Color.parseColor("#666666"));
            }

            tabHolder.tv_item_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //如果改点击的按钮已经是选中的，则取消选择状态
                    if (mGridItemBeans.get(position).isChoice()) {
                        // Tapping a chosen tab clears only that tab, with no group rules applied,
                        // so a single-choice group can be left with nothing chosen.
                        mGridItemBeans.get(position).setChoice(false);
                        notifyItemChanged(position);

                    } else {
                        //更新之前选择的按钮状态
                        changeStatus(position);
                    }
                }
            });
        } else {
            TitleHolders titleHolders = (TitleHolders) holder;
            titleHolders.tv_item_title.setText(mGridItemBeans.get(position).getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return mGridItemBeans.size();
    }

    /**
     * The bean's type is used as the view type, matching the two holders created in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        //返回对应条目的标签
        return mGridItemBeans.get(position).getType();
    }

    public class TabHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_tab;
        private ImageView image_item_tab;

        public TabHolder(View itemView) {
            super(itemView);
            tv_item_tab = itemView.findViewById(R.id.tv_item_tab);
            image_item_tab = itemView.findViewById(R.id.image_item_tab);
        }
    }

    public class TitleHolders extends RecyclerView.ViewHolder {

        private TextView tv_item_title;

        public TitleHolders(View itemView) {
            super(itemView);
            tv_item_title = itemView.findViewById(R.id.tv_item_title);

        }
    }

    /**
     * 更新item的选中状态
     */
    public final void changeStatus(int position) {
        // start is the nearest non-tab row at or above position, and defaults to 0. end is the
        // next non-tab row after position, and defaults to the list size. For rows title, tab,
        // tab, title, tab and a tap on row 2, start is 0 and end is 3, so the group is rows 0 to
        // 2, including its title.
        int start = 0;//表示上一个标题的索引
        int end = mGridItemBeans.size();//表示下一个标题的索引
        //寻找上一个标题的位置
        for (int i = position; i >= 0; i--) {
            if (mGridItemBeans.get(i).getType() != 0) {
                start = i;
                break;
            }
        }
        //寻找下一个标题的位置
        for (int i = position + 1; i < mGridItemBeans.size(); i++) {
            if (mGridItemBeans.get(i).getType() == 0) {
                continue;
            } else {
                end = i;
                break;
            }

        }
        // isMultiChoice is read from the row at start, which is the group's title whenever a title
        // exists above the tab.
        if (end > start) {
            //如果不是多选，则只需要判断上一个item不是当前标题，且上一个item是被选中的，然后更新状态
            if (!mGridItemBeans.get(start).isMultiChoice()) {
                // Single choice clears the first chosen row found in the group, then chooses the
                // tapped one, and redraws both.
                int i = start;
                for (; i < end; i++) {
                    if (mGridItemBeans.get(i).isChoice()) {
                        //已经被选中的item
                        mGridItemBeans.get(i).setChoice(false);
                        break;
                    }
                }
                notifyItemChanged(i);
                //把被点击的item更改状态
                mGridItemBeans.get(position).setChoice(true);
                notifyItemChanged(position);
            } else {
                //判断是否选择了全部的按钮
                if (mGridItemBeans.get(position).isAllChoice()) {
                    //便利将所有的item置为false
                    for (int i = start; i < end; i++) {
                        // Choosing the all tab clears every row in the group, lights only the all
                        // tab, and then redraws the whole list.
                        mGridItemBeans.get(i).setChoice(false);
                    }
                    //再将当前位置的点亮
                    mGridItemBeans.get(position).setChoice(true);
                    notifyDataSetChanged();

                } else {
                    //遍历取消所有的标记，除了所有的位置的标识
                    for (int i = start; i < end; i++) {
                        // Choosing any other tab clears the group's first all tab, whether or not
                        // it was chosen. Other chosen tabs are left as they are, which is what
                        // lets several be picked.
                        if (mGridItemBeans.get(i).isAllChoice()) {
                            mGridItemBeans.get(i).setChoice(false);
                            notifyItemChanged(i);
                            break;
                        }
                    }
                    //把被点击的item更改状态
                    mGridItemBeans.get(position).setChoice(true);
                    notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * 获取当个item的数据
     *
     * @param type 获取item中选中的项目
     */
    public final void getChoiceItem(int type) {
        int start = 0;
        int stop = mGridItemBeans.size();
        int end = mGridItemBeans.size();
        for (int i = 0; i < end; i++) {
            if (mGridItemBeans.get(i).getType() == type) {
                start = i;
                break;
            }

        }
        for (int i = start + 1; i < mGridItemBeans.size() && mGridItemBeans.get(i).getType() == 0; i++) {
        }

    }

    /**
     * 获取多选中的数据
     */
    private String mMultiData;

    /**
     * start is the first row whose type equals the argument, or 0 if none does; stop is the next
     * non-tab row after it. If the group's all tab is chosen, the result is the id of the last tab
     * in the group that is not the all tab. Otherwise it is the id of the last chosen row, because
     * each match overwrites mMultiData. With nothing chosen, it returns an empty string.
     */
    public final String getMultiChoiceItem(int type) {
        // Reset on every call, so a result from an earlier call never carries over.
        mMultiData = "";
        int start = 0;
        int stop = mGridItemBeans.size();
        int end = mGridItemBeans.size();
        boolean isChoice = false;
        //遍历所有item，找到当前传入类型的开始和结束位置
        for (int i = 0; i < end; i++) {
            if (mGridItemBeans.get(i).getType() == type) {
                start = i;
                break;
            }
        }
        //遍历剩下的item，找到下一个标题位置
        for (int i = start + 1; i < mGridItemBeans.size(); i++) {
            if (mGridItemBeans.get(i).getType() == 0) {
                continue;
            } else {
                //找到不同的type就说明当前已经到了下一个
                stop = i;
                break;
            }
        }
        //判断全选标签是否被选择
        for (int i = start; i < stop; i++) {
            if (mGridItemBeans.get(i).isAllChoice()) {
                isChoice = mGridItemBeans.get(i).isChoice();
                break;
            }
        }
        if (isChoice) {
            //选中了全选，则默认返回所有项目
            for (int i = start; i < stop; i++) {
                if (mGridItemBeans.get(i).getType() == 0)
                    if (!mGridItemBeans.get(i).isAllChoice()) {
                        mMultiData = mGridItemBeans.get(i).getId();
                    }
            }

        } else {
            //返回选中的项目
            for (int i = start; i < stop; i++) {
                if (mGridItemBeans.get(i).isChoice()) {
                    mMultiData = mGridItemBeans.get(i).getId();

                }
            }
        }
        return mMultiData;
    }

    /**
     * 获取多选中的数据
     */
    private String mMultiDatas;

    /**
     * Uses the same group search and rules as getMultiChoiceItem, but returns the row's name
     * instead of its id.
     */
    public final String getMultiChoiceItems(int type) {
        mMultiDatas = "";
        int start = 0;
        int stop = mGridItemBeans.size();
        int end = mGridItemBeans.size();
        boolean isChoice = false;
        //遍历所有item，找到当前传入类型的开始和结束位置
        for (int i = 0; i < end; i++) {
            if (mGridItemBeans.get(i).getType() == type) {
                start = i;
                break;
            }
        }
        //遍历剩下的item，找到下一个标题位置
        for (int i = start + 1; i < mGridItemBeans.size(); i++) {
            if (mGridItemBeans.get(i).getType() == 0) {
                continue;
            } else {
                //找到不同的type就说明当前已经到了下一个
                stop = i;
                break;
            }
        }
        //判断全选标签是否被选择
        for (int i = start; i < stop; i++) {
            if (mGridItemBeans.get(i).isAllChoice()) {
                isChoice = mGridItemBeans.get(i).isChoice();
                break;
            }
        }
        if (isChoice) {
            //选中了全选，则默认返回所有项目
            for (int i = start; i < stop; i++) {
                if (mGridItemBeans.get(i).getType() == 0)
                    if (!mGridItemBeans.get(i).isAllChoice()) {
                        mMultiDatas = mGridItemBeans.get(i).getName();
                    }
            }

        } else {
            //返回选中的项目
            for (int i = start; i < stop; i++) {
                if (mGridItemBeans.get(i).isChoice()) {
                    mMultiDatas = mGridItemBeans.get(i).getName();

                }
            }
        }

        return mMultiDatas;
    }

    /**
     * Clears the chosen state on every row but leaves shaixuan as it is, so saved names are not
     * restored on the next bind.
     */
    public final void clearChoice() {
        for (int i = 0; i < mGridItemBeans.size(); i++) {
            mGridItemBeans.get(i).setChoice(false);
            notifyDataSetChanged();
        }
    }
}
