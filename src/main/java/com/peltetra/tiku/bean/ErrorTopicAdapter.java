/*
 * Feeds an ExpandableListView of wrong-answer counts. Each group row shows an entry's name and its
 * count followed by "道", and each child row shows the same for one of the group's children.
 * Tapping a child opens ErrorTopicDetailActivity with that child's id and name. The adapter reads
 * the ErrorTopicResponse lists directly and keeps no copy of them.
 */
package com.peltetra.tiku.bean;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.peltetra.R;
import com.peltetra.tiku.activity.ErrorTopicDetailActivity;

import java.util.List;

/**
 * 错题本：组为考点，子项为关卡，点击子项查看该关卡的错题
 */
public class ErrorTopicAdapter extends BaseExpandableListAdapter {
    private List<ErrorTopicResponse.mData> mList;
    private Context mContext;

    public ErrorTopicAdapter(List<ErrorTopicResponse.mData> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getGroupCount() {
        // A null list gives no groups, so the list never asks the other methods for a group.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ErrorTopicResponse.mChild> child = mList.get(groupPosition).getChild();
        // A null child list counts as zero children, so getChild and getChildView are never asked
        // about that group.
        return child == null ? 0 : child.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and only their texts are reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_error_topic_group, parent, false);
        }
        ErrorTopicResponse.mData data = mList.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.error_name)).setText(data.getName());
        ((TextView) convertView.findViewById(R.id.error_num)).setText(data.getError_num() + "道");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_error_topic_child, parent, false);
        }
        final ErrorTopicResponse.mChild child = mList.get(groupPosition).getChild().get(childPosition);
        ((TextView) convertView.findViewById(R.id.error_name)).setText(child.getName());
        ((TextView) convertView.findViewById(R.id.error_num)).setText(child.getError_num() + "道");
        // The listener is replaced on every bind, so a recycled row opens the child it now shows
        // rather than the one it was built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ErrorTopicDetailActivity.class);
                intent.putExtra("id", child.getId());
                intent.putExtra("name", child.getName());
                // Started from mContext, the context given to the constructor.
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows be selected.
        return true;
    }
}
