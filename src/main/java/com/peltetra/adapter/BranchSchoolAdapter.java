/*
 * Shows a list of branch schools grouped under first-letter headers. On a tap it stores the chosen
 * school's id and title in SPhelper, then opens FenXiaoDetails2Activity. The list given to the
 * constructor is read on every bind, so its order decides the headers: each row's letter is
 * compared with the row above it.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltetra.R;
import com.peltetra.activity.FenXiaoDetails2Activity;
import com.peltetra.beans.BranchSchoolBean;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.SPhelper;

import java.util.List;

public class BranchSchoolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as the same list that was passed in. getItemCount and every bind read it directly, so
     * changes the caller makes to that list show up on the next bind.
     */
    List<BranchSchoolBean.DataBean> mBranchSchoolBeans;
    public Context mContext;

    public BranchSchoolAdapter(Context context, List<BranchSchoolBean.DataBean> branchSchoolBeans) {
        mContext = context;
        mBranchSchoolBeans = branchSchoolBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.branchschool_recycleview, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holders, final int position) {
        ViewHolder holder = (ViewHolder) holders;
        // The click listener below captures this bind's position, so a tap always refers to the
        // row as it was when it was last bound.
        holder.school.setText(mBranchSchoolBeans.get(position).getTitle());
        //点击展开
        holder.dianjizhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save-and-open steps run only when DensityUtil.isFastClick returns true;
                // otherwise the tap does nothing.
                if (DensityUtil.isFastClick()) {
                    if (mBranchSchoolBeans.get(position).getId() + "" != null) {
                        SPhelper.save("fenxiaoid", mBranchSchoolBeans.get(position).getId() + "");
                    } else {
                        SPhelper.save("fenxiaoid", "");
                    }
                    // A null title is stored as an empty string, so the fenxiaoname key is always
                    // rewritten and never keeps a previous school's name.
                    if (mBranchSchoolBeans.get(position).getTitle() != null) {
                        SPhelper.save("fenxiaoname", mBranchSchoolBeans.get(position).getTitle());
                    } else {
                        SPhelper.save("fenxiaoname", "");
                    }
                    Intent intent = new Intent(mContext, FenXiaoDetails2Activity.class);
                    mContext.startActivity(intent);
                }

            }
        });

        // The header letter is the first character of the upper-cased en value; an empty en makes
        // substring throw StringIndexOutOfBoundsException.
        String s = mBranchSchoolBeans.get(position).getEn().toUpperCase();
        Log.d("BranchSchoolAdapter", s);
        // Row 0 always shows its letter, and later rows hide it when it matches the previous row's
        // letter. For example, beijing, baoding, chengdu show B, nothing, C. This means the list
        // must be ordered by en to get one header per letter.
        String substring = s.substring(0, 1);

        // 首字母与上一项相同时隐藏字母标题
        if (position == 0) {
            holder.abcd.setVisibility(View.VISIBLE);
            holder.abcd.setText(substring);
        } else {
            String substring1 = mBranchSchoolBeans.get(position - 1).getEn().toUpperCase().substring(0, 1);
            if (substring.equals(substring1)) {
                holder.abcd.setVisibility(View.GONE);
            } else {
                holder.abcd.setVisibility(View.VISIBLE);
                holder.abcd.setText(substring);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mBranchSchoolBeans.size();
    }

    /**
     * Looks up the row's views once so that each bind can reuse them without searching the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView school, abcd;
        private LinearLayout dianjizhankai;
        private View convention_view;

        public ViewHolder(View itemview) {
            super(itemview);
            school = itemview.findViewById(R.id.school);
            abcd = itemview.findViewById(R.id.abcd);
            dianjizhankai = itemview.findViewById(R.id.dianjizhankai);
            convention_view = itemView.findViewById(R.id.convention_view);
        }
    }
}
