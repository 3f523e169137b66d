/*
 * Shows a course catalog as a two-level expandable list, with sections as groups and their lessons
 * as children, all read from one catalog list passed to the constructor. Section rows show an
 * arrow that matches their expanded state. Lesson rows get an icon picked by lesson type, and some
 * get a duration and a trial label. Through the HeaderAdapter methods, the supplied
 * CustomExpandListview is told how to draw a pinned section header. Taps on a trial label reach an
 * optional auditionClick callback with the group and child positions.
 */
package com.peltetra.kecheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltetra.R;
import com.peltetra.kecheng.bean.NewCourseDetailBean;
import com.peltetra.kecheng.utils.CustomExpandListview;

import java.util.List;

public class ExCourseDescListAdapter extends BaseExpandableListAdapter implements CustomExpandListview.HeaderAdapter {
    /**
     * Catalog sections, each holding its lessons in getSon(); every count and lookup reads this
     * list directly, so it must not be null.
     */
    private List<NewCourseDetailBean.DataBean.CourseListBean.CatalogBean> course_list;
    private Context mContext;
    /**
     * Used only to ask whether a group is expanded when working out the header state.
     */
    private CustomExpandListview listview;


    public ExCourseDescListAdapter(Context mContext, List<NewCourseDetailBean.DataBean.CourseListBean.CatalogBean> course_list, CustomExpandListview listview) {
        this.course_list = course_list;
        this.mContext = mContext;
        this.listview = listview;
    }

    @Override
    public int getGroupCount() {
        return course_list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Calls size() on the section's son list directly, so that list must not be null.
        return course_list.get(groupPosition).getSon().size();
    }

    @Override
    public com.peltetra.kecheng.bean.NewCourseDetailBean.DataBean.CourseListBean.CatalogBean getGroup(int groupPosition) {
        return course_list.get(groupPosition);
    }

    @Override
    public com.peltetra.kecheng.bean.NewCourseDetailBean.DataBean.CourseListBean.CatalogBean.SonBean getChild(int groupPosition, int childPosition) {
        return course_list.get(groupPosition).getSon().get(childPosition);

    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Equals the position within the group, so children of different groups share ids;
     * hasStableIds returning false fits this.
     */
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
        // A new row is inflated on every call, so the arrow and title are always set on a fresh
        // view.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_course, null);
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        ImageView iv_jiant = convertView.findViewById(R.id.iv_jiant);
        if (isExpanded) {
            iv_jiant.setImageResource(R.mipmap.cehua_arrow_small_up);
        } else {
            iv_jiant.setImageResource(R.mipmap.cehua_arrow_small_down);
        }
        tv_name.setText(getGroup(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are recycled through the ViewHolder stored as the view's tag.
        ViewHolder holder = null;
        // Final copies of the positions so the click listener below can report them.
        final int groupId = groupPosition;
        final int childIndex = childPosition;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_catalog_content, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final NewCourseDetailBean.DataBean.CourseListBean.CatalogBean.SonBean childElement = getChild(groupPosition, childPosition);
        int content_type = childElement.getType();
        holder.content_title.setText(childElement.getTitle().trim());
        // The trial label and progress icon are hidden on every bind, so a recycled row never
        // keeps them from an earlier lesson; only case 1 can show the label again.
        holder.tv_downType.setVisibility(View.GONE);
        holder.iv_learnPro.setVisibility(View.GONE);
        holder.content_title.setTextColor(mContext.getResources().getColor(R.color.text_color3));
        switch (content_type) {
            case 0:
                holder.content_type.setBackgroundResource(R.mipmap.image_text_flag);
                holder.tv_time.setVisibility(View.GONE);
                break;
            // Type 1 shows a duration in minutes from getLearn_time(), and adds the trial label
            // only when getIs_free() returns 0.
            case 1:
                holder.content_type.setBackgroundResource(R.mipmap.study_icon_lubo);
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_time.setText("时长: " + childElement.getLearn_time() + "分钟");
                if (childElement.getIs_free() == 0) {
                    holder.tv_downType.setVisibility(View.VISIBLE);
                    holder.tv_downType.setText("试听");
                    holder.tv_downType.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tv_downType.setBackgroundResource(R.drawable.shape_blue);
                }
                break;
            case 2:
                holder.content_type.setBackgroundResource(R.mipmap.exercise_pre);
                holder.tv_time.setVisibility(View.GONE);
                break;
            case 3:
                holder.content_type.setBackgroundResource(R.mipmap.image_text_pre);
                holder.tv_time.setVisibility(View.GONE);
        }
        final ViewHolder holderRef = holder;
        // A new listener replaces the old one on each bind, so a recycled row reports its current
        // positions.
        holder.tv_downType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps unless the label currently shows the trial text, which only a type
                // 1 row with is_free 0 sets.
                if (!holderRef.tv_downType.getText().equals("试听")) {
                    return;
                }
                if (mAuditionClick != null)
                    mAuditionClick.onAuditionClick(groupId, childIndex);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Returns 2 for the last child of a group, 0 for a collapsed group's header row
        // (childPosition -1), and 1 otherwise. For example, with 3 children, childPosition 2 gives
        // 2. If a group has no children, childCount - 1 is -1, so childPosition -1 gives 2 even
        // when the group is collapsed.
        final int childCount = getChildrenCount(groupPosition);
        if (childPosition == childCount - 1) {
            return 2;
        }
        if (childPosition == -1 && !listview.isGroupExpanded(groupPosition)) {
            return 0;
        }

        return 1;
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int headerState) {
        // Skips configuration for a negative group position. Otherwise the header takes that
        // section's title and always shows the up arrow.
        if (groupPosition > -1) {
            TextView tv_name = header.findViewById(R.id.tv_name);
            tv_name.setText(course_list.get(groupPosition).getTitle());
            ImageView iv_jiant = header.findViewById(R.id.iv_jiant);
            iv_jiant.setImageResource(R.mipmap.cehua_arrow_small_up);
        }
    }

    /**
     * Optional listener for trial taps; stays null until setAuditionClick is called, and taps are
     * then ignored.
     */
    private auditionClick mAuditionClick;

    public void setAuditionClick(auditionClick auditionClick) {
        this.mAuditionClick = auditionClick;
    }

    public interface auditionClick {
        void onAuditionClick(int groupPosition, int childPosition);
    }


    /**
     * Holds the child row's subviews, looked up once per inflated row; rootView, course_item_ly
     * and ll_parent are found but not used during binding.
     */
    private class ViewHolder {
        public View rootView;
        public ImageView iv_learnPro;
        public TextView content_type;
        public TextView content_title;
        public TextView tv_time;
        public LinearLayout course_item_ly;
        public TextView tv_downType;
        public LinearLayout ll_parent;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.iv_learnPro = rootView.findViewById(R.id.iv_learnPro);
            this.content_type = rootView.findViewById(R.id.content_type);
            this.content_title = rootView.findViewById(R.id.content_title);
            this.tv_time = rootView.findViewById(R.id.tv_time);
            this.course_item_ly = rootView.findViewById(R.id.course_item_ly);
            this.tv_downType = rootView.findViewById(R.id.tv_downType);
            this.ll_parent = rootView.findViewById(R.id.ll_parent);
        }
    }

}
