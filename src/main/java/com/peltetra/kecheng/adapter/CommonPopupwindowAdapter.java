/*
 * Feeds NoteaWorkChapterResponse.mData items to a list view, drawing each as either a group row or
 * a child row by its practices value. One position may be marked selected through setSelect, which
 * stores it in clickIndex. getView colors that row's text purple4 and checks its radio button,
 * while other rows get text_color3 and are unchecked. setSelect does not redraw, so the change
 * shows when rows are next bound.
 */
package com.peltetra.kecheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.peltetra.R;
import com.peltetra.kecheng.bean.NoteaWorkChapterResponse;

import java.util.List;

public class CommonPopupwindowAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<NoteaWorkChapterResponse.mData> mDatas;
	private Context context;
	/**
	 * -1 means no row selected; while it stays -1, getView sets no text color or checked state.
	 */
	private int clickIndex = (-1);

	
	public CommonPopupwindowAdapter(Context context, List<NoteaWorkChapterResponse.mData> mDatas) {
		this.context = context;
		this.mDatas = mDatas;
		mInflater = LayoutInflater.from(context);
	}
	
	
	@Override
	public int getCount() {
		return mDatas.size();
	}
	

	@Override
	public NoteaWorkChapterResponse.mData getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// The holder's six views are looked up only when a row is first inflated, then stored in
		// its tag for reuse.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_commonl_popupwindow, null);
			holder.mTextView = convertView.findViewById(R.id.pop_name);
			holder.mImageView = convertView.findViewById(R.id.pop_img);
			holder.pop_names = convertView.findViewById(R.id.pop_names);
			holder.pop_imgs = convertView.findViewById(R.id.pop_imgs);
			holder.groups = convertView.findViewById(R.id.groups);
			holder.childs=convertView.findViewById(R.id.childs);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}

		// Every row holds both the groups and childs layouts; an item whose practices equals "s"
		// shows groups with pop_name and pop_img, any other value shows childs with pop_names and
		// pop_imgs.
		if(mDatas.get(position).getPractices().equals("s")){
			holder.groups.setVisibility(View.VISIBLE);
			holder.childs.setVisibility(View.GONE);
			holder.mTextView.setText(mDatas.get(position).getTitle());

			// E.g. with clickIndex 2, row 2 gets purple4 text and a checked button, every other
			// row text_color3 and an unchecked one.
			if (clickIndex > -1) {
				if (clickIndex==position) {
					holder.mTextView.setTextColor(ContextCompat.getColor(context, R.color.purple4));
					holder.mImageView.setChecked(true);
				} else {
					holder.mTextView.setTextColor(ContextCompat.getColor(context, R.color.text_color3));
					holder.mImageView.setChecked(false);
				}
			}
		}else{
			holder.groups.setVisibility(View.GONE);
			holder.childs.setVisibility(View.VISIBLE);
			holder.pop_names.setText(mDatas.get(position).getTitle());
			if (clickIndex > -1) {
				if (clickIndex==position) {
					holder.pop_names.setTextColor(ContextCompat.getColor(context, R.color.purple4));
					holder.pop_imgs.setChecked(true);
				} else {
					holder.pop_names.setTextColor(ContextCompat.getColor(context, R.color.text_color3));
					holder.pop_imgs.setChecked(false);
				}
			}
		}
		//判断是否显示item右侧选项
		if (clickIndex > -1) {//判断是否点击了,显示选中图标
			if (clickIndex==position) {
				holder.mTextView.setTextColor(ContextCompat.getColor(context, R.color.purple4));
				holder.mImageView.setChecked(true);
			} else {
				holder.mTextView.setTextColor(ContextCompat.getColor(context, R.color.text_color3));
				holder.mImageView.setChecked(false);
			}
		}
		return convertView;
	}
	
	//设置选中的索引
	public void setSelect(int index){
		// Only stores the index; the caller's list must rebind rows before the selection shows.
		clickIndex = index;
	}
	
	
	
	/**
	 * Fields are package-visible and filled directly in getView.
	 */
	public class ViewHolder{
		TextView mTextView;
		RadioButton mImageView;
		TextView pop_names;
		RadioButton pop_imgs;
		LinearLayout groups,childs;
	}

}
