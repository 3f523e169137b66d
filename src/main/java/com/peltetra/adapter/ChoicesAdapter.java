/*
 * Shows a filter grid in which header rows (getType not 0) split the list into groups of
 * selectable tabs (getType 0), and each tab's chosen flag is kept on the beans themselves. On the
 * first binding pass, while the stored "shaixuan" flag is false, tabs whose name matches a stored
 * region, type or subject name are preselected. Binding the last row then saves that flag, so
 * later passes keep the user's choices. Tapping a tab either unselects it or runs changeStatus,
 * which applies the group's single or multi choice rule. getMultiChoiceItem and
 * getMultiChoiceItems read back one id or name for a group, and clearChoice resets every flag.
 */
package com.peltetra.adapter;

import android.content.Context;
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

public class ChoicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to inflate the item layouts in onCreateViewHolder.
     */
    public Context mContext;
    /**
     * The caller's list itself is kept, not a copy. Chosen flags set here are seen by whoever
     * holds that list, and getType tells header rows from tabs.
     */
    List<GridItemBean> mGridItemBeans;

    public ChoicesAdapter(Context mContexts, List<GridItemBean> gridItemBeans) {
        this.mContext = mContexts;
        this.mGridItemBeans = gridItemBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // View type 0 is a tab; every other value, which getItemViewType returns for headers, gets
        // the title layout.
        if (viewType == 0) {
            view = View.inflate(mContext, R.layout.item_choice_tab, null);
            holder = new TabHolder(view);
        } else {
            view = View.inflate(mContext, R.layout.item_choice_titles, null);
            holder = new TitleHolders(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Tabs get their text, chosen state and a click handler; header rows only get their title
        // set and are then hidden.
        if (getItemViewType(position) == 0) {
            TabHolder tabHolder = (TabHolder) holder;
            tabHolder.tv_item_tab.setText(mGridItemBeans.get(position).getName());
            // Preselection runs only until "shaixuan" is saved as true. Each tab's getTypes value
            // picks the stored name it is compared with: 1 for region, 2 for type, 3 for subject.
            // An absent or empty stored name preselects nothing for that kind.
            if (!SPhelper.getBoolean("shaixuan")){
                if (mGridItemBeans.get(position).getTypes() == 1&&(SPhelper.getString("regionname") != null && SPhelper.getString("regionname").length() > 0)){
                    if (mGridItemBeans.get(position).getName().equals(SPhelper.getString("regionname"))){
                        mGridItemBeans.get(position).setChoice(true);
                    }
                }
                if (mGridItemBeans.get(position).getTypes() == 2&&(SPhelper.getString("typename") != null && SPhelper.getString("typename").length() > 0)){
                    if (mGridItemBeans.get(position).getName().equals(SPhelper.getString("typename"))){
                        mGridItemBeans.get(position).setChoice(true);
                    }
                }
                if (mGridItemBeans.get(position).getTypes() == 3&&(SPhelper.getString("subjectname") != null && SPhelper.getString("subjectname").length() > 0)){
                    if (mGridItemBeans.get(position).getName().equals(SPhelper.getString("subjectname"))){
                        mGridItemBeans.get(position).setChoice(true);
                    }
                }
                // The flag is saved when the last row is bound as a tab, so preselection happens
                // on one pass only. For a list of 10 rows this fires when position 9 is bound. A
                // last row that is a header never reaches this branch.
                if (mGridItemBeans.size() == position+1) {
                    SPhelper.save("shaixuan", true);

                }
            }
            // The chosen flag alone decides the background and whether the marker image shows.
            // Both branches set both values, so a recycled holder does not keep the previous row's
            // look.
            if (mGridItemBeans.get(position).isChoice()) {
                tabHolder.tv_item_tab.setBackgroundResource(R.drawable.choice_tab_t);
                tabHolder.mImage.setVisibility(View.VISIBLE);
            } else {
                tabHolder.tv_item_tab.setBackgroundResource(R.drawable.choice_tab_f);
                tabHolder.mImage.setVisibility(View.GONE);
            }
            // The listener captures the position given at bind time. A chosen tab is simply
            // unselected; an unchosen one goes through changeStatus so that the group's rule is
            // applied.
            tabHolder.tv_item_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mGridItemBeans.get(position).isChoice()) {
                        mGridItemBeans.get(position).setChoice(false);
                        notifyItemChanged(position);
                    } else {
                        changeStatus(position);
                    }
                }
            });
        } else {
            TitleHolders titleHolders = (TitleHolders) holder;
            titleHolders.tv_item_title.setText(mGridItemBeans.get(position).getTitle());
            // The header's title is set, but the view is then hidden, so headers show no text.
            titleHolders.tv_item_title.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mGridItemBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's getType is used as the view type: 0 for a tab, anything else for a header
        // that opens a group.
        return mGridItemBeans.get(position).getType();
    }

    /**
     * Selects the tab at position while keeping its group consistent. A group runs from the
     * nearest header at or before position up to the next header, or to the end of the list.
     * Example: for rows H0 T1 T2 H3 T4 and position 2, groupStart is 0 and groupEnd is 3.
     */
    public final void changeStatus(int position) {
        int groupStart = 0;
        int groupEnd = mGridItemBeans.size();
        for (int i = position; i >= 0; i--) {
            if (mGridItemBeans.get(i).getType() != 0) {
                groupStart = i;
                break;
            }
        }
        for (int i = position + 1; i < groupEnd; i++) {
            if (mGridItemBeans.get(i).getType() != 0) {
                groupEnd = i;
                break;
            }
        }

        // groupEnd lies past position and groupStart at or before it, so this holds whenever
        // position is in range.
        if (groupEnd > groupStart) {
            // The header row's isMultiChoice flag sets the rule for the whole group. In a single
            // choice group, the first chosen row found is unselected and refreshed before the
            // tapped tab is marked chosen.
            if (!mGridItemBeans.get(groupStart).isMultiChoice()) {//不能多选
                int i = groupStart;
                for (; i < groupEnd; i++) {
                    if (mGridItemBeans.get(i).isChoice()) {
                        mGridItemBeans.get(i).setChoice(false);
                        break;
                    }
                }
                notifyItemChanged(i);
                mGridItemBeans.get(position).setChoice(true);
                notifyItemChanged(position);
            } else {
                // In a multi choice group, picking an ordinary tab unselects the group's first all
                // item, if there is one. Picking the all item unselects every row in the group and
                // leaves only that item chosen, which needs a full refresh because many rows may
                // change.
                if (!mGridItemBeans.get(position).isAllChoice()) {
                    for (int i = groupStart; i < groupEnd; i++) {
                        if (mGridItemBeans.get(i).isAllChoice()) {
                            mGridItemBeans.get(i).setChoice(false);
                            notifyItemChanged(i);
                            break;
                        }
                    }
                    mGridItemBeans.get(position).setChoice(true);
                    notifyItemChanged(position);
                } else {
                    for (int i = groupStart; i < groupEnd; i++) {
                        mGridItemBeans.get(i).setChoice(false);
                    }
                    mGridItemBeans.get(position).setChoice(true);
                    notifyDataSetChanged();
                }

            }
        }

    }

    public final void getChoiceItem(int type) {
        int groupStart = 0;
        int groupEnd = mGridItemBeans.size();
        for (int i = 0; i < mGridItemBeans.size(); i++) {
            if (mGridItemBeans.get(i).getType() == type) {
                groupStart = i;
                break;
            }
        }
        groupStart++;
        for (int i = groupStart; i < mGridItemBeans.size(); i++) {
            if (mGridItemBeans.get(i).getType() != 0) {
                groupEnd = i;
                break;
            }
        }

    }

    /**
     * Holds the last result of getMultiChoiceItem; each call resets it to an empty string first.
     */
    private String mMultiData;

    /**
     * Returns one id for the group that starts at the first row whose getType equals type and ends
     * before the next header. If the group's all item is chosen, the result is the id of the last
     * ordinary tab in the group; otherwise it is the id of the last chosen row. With nothing
     * chosen the result is an empty string, and if no row has that type the search starts at row
     * 0.
     */
    public final String getMultiChoiceItem(int type) {
        mMultiData = "";
        int groupStart = 0;
        int groupEnd = mGridItemBeans.size();
        for (int i = 0; i < mGridItemBeans.size(); i++) {
            if (mGridItemBeans.get(i).getType() == type) {
                groupStart = i;
                break;
            }
        }
        for (int i = groupStart + 1; i < mGridItemBeans.size(); i++) {
            if (mGridItemBeans.get(i).getType() != 0) {
                groupEnd = i;
                break;
            }
        }

        boolean allChoice = false;
        // Only the first all item in the group is checked, and its chosen flag decides which of
        // the two loops below runs.
        for (int i = groupStart; i < groupEnd; i++) {
            if (mGridItemBeans.get(i).isAllChoice()) {
                allChoice = mGridItemBeans.get(i).isChoice();
                break;
            }
        }
        if (allChoice) {
            for (int i = groupStart; i < groupEnd; i++) {
                // Each later match overwrites the earlier one, so after the loop the value comes
                // from the last matching row.
                if (mGridItemBeans.get(i).getType() == 0 && !mGridItemBeans.get(i).isAllChoice()) {
                    mMultiData = mGridItemBeans.get(i).getId();
                }
            }
        } else {
            for (int i = groupStart; i < groupEnd; i++) {
                if (mGridItemBeans.get(i).isChoice()) {
                    mMultiData = mGridItemBeans.get(i).getId();
                }
            }
        }

        return mMultiData;
    }

    /**
     * Plays the same role as mMultiData, for getMultiChoiceItems.
     */
    private String mMultiDatas;

    /**
     * Walks the group exactly as getMultiChoiceItem does, but returns the matching row's name
     * instead of its id.
     */
    public final String getMultiChoiceItems(int type) {
        mMultiDatas = "";
        int groupStart = 0;
        int groupEnd = mGridItemBeans.size();
        for (int i = 0; i < mGridItemBeans.size(); i++) {
            if (mGridItemBeans.get(i).getType() == type) {
                groupStart = i;
                break;
            }
        }
        for (int i = groupStart + 1; i < mGridItemBeans.size(); i++) {
            if (mGridItemBeans.get(i).getType() != 0) {
                groupEnd = i;
                break;
            }
        }

        boolean allChoice = false;
        for (int i = groupStart; i < groupEnd; i++) {
            if (mGridItemBeans.get(i).isAllChoice()) {
                allChoice = mGridItemBeans.get(i).isChoice();
                break;
            }
        }
        if (allChoice) {
            for (int i = groupStart; i < groupEnd; i++) {
                if (mGridItemBeans.get(i).getType() == 0 && !mGridItemBeans.get(i).isAllChoice()) {
                    mMultiDatas = mGridItemBeans.get(i).getName();
                }
            }
        } else {
            for (int i = groupStart; i < groupEnd; i++) {
                if (mGridItemBeans.get(i).isChoice()) {
                    mMultiDatas = mGridItemBeans.get(i).getName();
                }
            }
        }

        return mMultiDatas;
    }

    /**
     * Unselects every row, headers and tabs alike, and asks the list to redraw all rows.
     */
    public final void clearChoice() {
        for (int i = 0; i < mGridItemBeans.size(); i++) {
            mGridItemBeans.get(i).setChoice(false);
            notifyDataSetChanged();
        }
    }

    /**
     * Holder for tab rows: the label and the image that shows when the tab is chosen.
     */
    public class TabHolder extends RecyclerView.ViewHolder {

        private TextView tv_item_tab;
        private ImageView mImage;

        public TabHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_tab = itemView.findViewById(R.id.tv_item_tab);
            mImage = itemView.findViewById(R.id.image_item_tab);
        }
    }

    /**
     * Holder for header rows; its text view is hidden on every bind.
     */
    public class TitleHolders extends RecyclerView.ViewHolder {

        private TextView tv_item_title;

        public TitleHolders(@NonNull View itemView) {
            super(itemView);
            tv_item_title = itemView.findViewById(R.id.tv_item_title);
        }
    }
}
