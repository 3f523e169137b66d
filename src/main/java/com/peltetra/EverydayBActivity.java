/*
 * Shows the logged-in user's past questions from OldSubjectDAO in a pull-to-refresh list, marking
 * each correct option green and a wrong user choice red. The user id comes from the "userInfo"
 * preferences, and every load replaces the shared list field before the adapter is notified. A
 * long press stores the row's database id and position, then opens the context menu, whose handler
 * deletes either that row or all of the user's rows. A footer pull moves the load offset forward
 * by 5, a header pull resets it to 0, and the DAO is closed in onDestroy.
 */
package com.peltetra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.peltetra.entity.OldSubject;
import com.peltetra.util.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class EverydayBActivity extends Activity implements PullToRefreshView.OnHeaderRefreshListener,
		 PullToRefreshView.OnFooterRefreshListener{
	/**
	 * The adapter reads the activity's list field on every call, so reassigning list and then
	 * notifying it is enough to show new rows.
	 */
	private MyAdapter adapter;
	/**
	 * Offset passed to dao.findAll on footer refresh; it starts at 0, matching the offset that
	 * onCreate and header refresh load with.
	 */
	private int itemPosition = 0;
	/**
	 * Total row count for the user from dao.getCount, refreshed at the start of each footer pull
	 * and compared against itemPosition + 5.
	 */
	private int itemCount;
	PullToRefreshView mPullToRefreshView;
	private ListView oldsubject_view;
	/**
	 * Opened in onCreate and closed in onDestroy; every load and delete goes through it.
	 */
	private OldSubjectDAO dao;
	/**
	 * Holds -1 when no user id is saved, in which case onCreate loads nothing and later refreshes
	 * still pass -1 to the DAO.
	 */
	private int userId;
	/**
	 * Rows currently shown; fillData2 replaces it with the DAO result, and deletes trim it in
	 * place.
	 */
	private List<OldSubject> list = new ArrayList<OldSubject>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pulltorefreshview_listview);
		// The DAO must exist before fillData2 runs at the end of onCreate.
		dao = new OldSubjectDAO(this);//创建数据库访问对象
		oldsubject_view = this.findViewById(R.id.listview);
		mPullToRefreshView = findViewById(R.id.main_pull_refresh_view);  
		mPullToRefreshView.setOnHeaderRefreshListener(this);  
		mPullToRefreshView.setOnFooterRefreshListener(this); 
		// The adapter is set before any load because fillData2 calls notifyDataSetChanged on it.
		adapter = new MyAdapter();
		oldsubject_view.setAdapter(adapter);
		// Menu item ids 0 and 1 match the cases handled in onContextItemSelected.
		oldsubject_view.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {	
			@Override
			public void onCreateContextMenu(ContextMenu menu, View v,
					ContextMenu.ContextMenuInfo menuInfo) {
					menu.setHeaderTitle("编辑");
					menu.add(0, 0, 0, "删除此项");
				    menu.add(0, 1, 0, "删除所有");	
			}
		});
		// The long click records the selection before opening the menu itself, and returning true
		// consumes the event.
		oldsubject_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				//得到当前列表项的ID
				 m_Id = list.get(position).getId();//唯一ID
                 //当前点击列表项后的位置
                 m_Position = position;
                 //显示当前列表项上下文关联菜单
                 oldsubject_view.showContextMenu();				
				return true;
			}
		});	
		SharedPreferences preferences = this.getSharedPreferences("userInfo", MODE_PRIVATE);
		// The -1 default marks a missing login and chooses the toast branch below.
		userId = preferences.getInt("userId", -1);
		if(userId != -1){
			//在初始化数据时向数据库中获取所属用户的数据
			fillData2(userId, 0);
		}else{
			Toast.makeText(this.getApplicationContext(),"数据获取异常，请重新登陆再试", Toast.LENGTH_SHORT).show();
		}	
		
	}
	 //定义用户选择的列表项ID和位置
	        private int m_Id;
	        private int m_Position;
	   @Override
	   public boolean onContextItemSelected(MenuItem item) {
		    switch(item.getItemId()){
		    case 0:  //当用户选择删除列表项时触发的事件
                 // Deletes the row by its database id, then removes the same position from the
                 // in-memory list so the view matches without a reload.
                 dao.delete(m_Id);
                 list.remove(m_Position);
                 adapter.notifyDataSetChanged(); 
                 break;
		    case 1:
		    	// Removes every row the DAO holds for this user, not only the page on screen, then
		    	// empties the list.
		    	dao.deleteAll(userId);
			     list.clear();
			     adapter.notifyDataSetChanged(); 
			break;
		    }
		return super.onContextItemSelected(item);
	}
	/**
	 * Rows come straight from list; getItemId returns the position rather than a database id,
	 * which is why the long-click handler reads the id from list.
	 */
	private class MyAdapter extends BaseAdapter{
	      private MyHolder holder;
	      private OldSubject oldSubject;
		public MyAdapter() {}
		@Override
		   public int getCount() {
			return list.size();
		}
		@Override
		public Object getItem(int position) {
			return list.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@SuppressLint({ "InflateParams", "ViewHolder" })
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row view is inflated on every call instead of reusing convertView, so green or
			// red styling from another row never carries over.
			holder = new MyHolder();
			 convertView = getLayoutInflater().inflate(R.layout.oldsubject_item, null);			
			 holder.answer_time = convertView.findViewById(R.id.answer_time);
			 holder.item_timu = convertView.findViewById(R.id.item_timu);	
			 holder.answerA = convertView.findViewById(R.id.answerA);	
			 holder.answerB = convertView.findViewById(R.id.answerB);
			 holder.answerC = convertView.findViewById(R.id.answerC);
			 holder.answerD = convertView.findViewById(R.id.answerD);
			 
			 holder.answerAImg = convertView.findViewById(R.id.answerAImg);
			 holder.answerBImg = convertView.findViewById(R.id.answerBImg);
			 holder.answerCImg = convertView.findViewById(R.id.answerCImg);
			 holder.answerDImg = convertView.findViewById(R.id.answerDImg);
			 
			 holder.answerAText = convertView.findViewById(R.id.answerAText);
			 holder.answerBText = convertView.findViewById(R.id.answerBText);
			 holder.answerCText = convertView.findViewById(R.id.answerCText);
			 holder.answerDText = convertView.findViewById(R.id.answerDText);	
			 holder.item_explain_content= convertView.findViewById(R.id.item_explain_content);	
			 oldSubject = list.get(position);
			 holder.answer_time.setText(oldSubject.getAnswerTime());
			 holder.item_timu.setText(oldSubject.getSubject());
			 holder.answerAText.setText(oldSubject.getAnswerA());
		     holder.answerBText.setText(oldSubject.getAnswerB());
		     holder.answerCText.setText(oldSubject.getAnswerC());
		     holder.answerDText.setText(oldSubject.getAnswerD());
		     holder.item_explain_content.setText(oldSubject.getExplain());
		     // The correct option gets the tick image and green text; for example, an answer of
		     // "B" styles only option B this way.
		     if(oldSubject.getAnswer().equals("A")){
		    	 holder.answerAImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_t));
		    	 holder.answerAText.setTextColor(getResources().getColor(R.color.green));
		     }else if(oldSubject.getAnswer().equals("B")){
		    	 holder.answerBImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_t));
		    	 holder.answerBText.setTextColor(getResources().getColor(R.color.green));
		     }else if(oldSubject.getAnswer().equals("C")){
		    	 holder.answerCImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_t));
		    	 holder.answerCText.setTextColor(getResources().getColor(R.color.green));
		     }else if(oldSubject.getAnswer().equals("D")){
		    	 holder.answerDImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_t));
		    	 holder.answerDText.setTextColor(getResources().getColor(R.color.green));
		     }
		     // Red marks the user's choice only when it differs from the answer. With answer "B"
		     // and user answer "C", B turns green and C red; with user answer "B", only B is
		     // green; a user answer outside A–D adds no red.
		     if(oldSubject.getUserAnswer().equals("A") && !oldSubject.getAnswer().equals("A")){
		    	 holder.answerAImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_f));
		    	 holder.answerAText.setTextColor(getResources().getColor(R.color.red1));
		     }else if(oldSubject.getUserAnswer().equals("B") && !oldSubject.getAnswer().equals("B")){
		    	 holder.answerBImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_f));
		    	 holder.answerBText.setTextColor(getResources().getColor(R.color.red1));
		     }else if(oldSubject.getUserAnswer().equals("C") && !oldSubject.getAnswer().equals("C")){
		    	 holder.answerCImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_f));
		    	 holder.answerCText.setTextColor(getResources().getColor(R.color.red1));
		     }else if(oldSubject.getUserAnswer().equals("D") && !oldSubject.getAnswer().equals("D")){
		    	 holder.answerDImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_f));
		    	 holder.answerDText.setTextColor(getResources().getColor(R.color.red1));
		     }
		     // The option rows are made non-clickable, so the list only displays past answers.
		     holder.answerA.setClickable(false);
		     holder.answerB.setClickable(false);
		     holder.answerC.setClickable(false);
		     holder.answerD.setClickable(false);
		    
			 return convertView;
		 }
		private class MyHolder{
			  TextView answer_time;
		      TextView item_timu;
		      TextView answerAText;
		      TextView answerBText;
		      TextView answerCText;
		      TextView answerDText;
		      TextView item_explain_content;
		      LinearLayout answerA;
		      LinearLayout answerB;
		      LinearLayout answerC;
		      LinearLayout answerD;
		      
		      ImageView answerAImg;
		      ImageView answerBImg;
		      ImageView answerCImg;
		      ImageView answerDImg;
		}
	}	
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		   // The count is read before the delay, and the delayed runnable compares against this
		   // value.
		   itemCount = dao.getCount(userId);
	       // Loading runs after 1000 ms, and onFooterRefreshComplete is called in both branches so
	       // the footer indicator stops either way.
	       mPullToRefreshView.postDelayed(new Runnable() {  
	           @Override  
	           public void run() {  
	                // For example, with itemPosition 0 and itemCount 7, 5 < 7 holds, so the list
	                // loads from offset 5. With itemCount 5, 5 < 5 fails and the toast is shown
	                // instead.
	                if(itemPosition + 5 < itemCount){
	                	itemPosition = itemPosition + 5;
		                fillData2(userId, itemPosition);	                	
	                }else{
	                	Toast.makeText(EverydayBActivity.this.getApplicationContext(), "当前没有更多数据", Toast.LENGTH_SHORT).show();
	                }
	               mPullToRefreshView.onFooterRefreshComplete();  
	           }  
	       }, 1000);  
	   }  
	
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Uses the same 1000 ms delay as the footer before reloading the first page.
		mPullToRefreshView.postDelayed(new Runnable() {  
            @Override  
            public void run() {  
            	// A header pull reloads from offset 0 and resets itemPosition, so the next
            	// footer pull continues from the first page.
            	itemPosition = 0;
            	fillData2(userId, 0);
                mPullToRefreshView.onHeaderRefreshComplete();  
            }  
        }, 1000); 
	}
	/**
	 * The parameter itemPosition shadows the field and leaves it unchanged, so callers set the
	 * field themselves before calling.
	 */
	public void fillData2(int userId, int itemPosition){
		list = dao.findAll(userId,itemPosition);
		adapter.notifyDataSetChanged();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		dao.closeDB();
	}



}
