/*
 * Shows the current user's difficult-word rows, read through DifficultWordDAO, in a ListView, and
 * lets the user open or delete each one. initData wires the tap, long-press and context-menu
 * handlers, opens the DAOs and loads the rows. onResume reloads the rows and onDestroy closes
 * every DAO. A tap sends the row's fields to WordInfoActivity. A long press stores the row's word
 * and position, which onContextItemSelected reads to delete it from the table and from the list.
 * An EventBus message can hide the list.
 */
package com.peltetra.vocabulary.fragment;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.peltetra.vocabulary.activity.WordInfoActivity;
import com.peltetra.vocabulary.dao.DifficultWordDAO;
import com.peltetra.vocabulary.dao.MasterWordDAO;
import com.peltetra.vocabulary.dao.NewWordDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BranchbuttonFragment extends BaseFragment {

    /**
     * Each map is one row keyed by "word", "soundmark", "explain", "example", "translate" and
     * "piece"; the adapter reads this field on each call, so reassigning it shows after
     * notifyDataSetChanged.
     */
    private List<HashMap<String, Object>> list =new ArrayList<>();//存储表中的内容

    private MyListAdapter listadapter;
    @BindView(R.id.listview)
    ListView mListview;
    private int userid;

    @Override
    public void initData() {
        getData();
    }

    private Intent intent;
    private void getData() {
        mListview.setVisibility(View.VISIBLE);
        // A missing or non-numeric stored value makes parseInt throw NumberFormatException.
        userid=Integer.parseInt(SPhelper.getString("userid"));
        //将要显示的字段 绑定到 wordbook_item 相对应的控件上，显示到ListView
        listadapter=new MyListAdapter();
        // The adapter is attached before the rows are loaded at the end of this method; because it
        // reads the list field lazily, the loaded rows appear once the ListView lays out.
        mListview.setAdapter(listadapter);
        mListview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This is the same map held in list, returned by the adapter's getItem.
                HashMap<String,Object> map=(HashMap<String, Object>) parent.getItemAtPosition(position);//获取该位置的条目
                intent=new Intent(getActivity(), WordInfoActivity.class);
                // The cast unboxes, so "piece" must hold an Integer; each toString below throws
                // NullPointerException if its key is absent.
                intent.putExtra("piece",(int)(map.get("piece")));
                intent.putExtra("word",map.get("word").toString());
                intent.putExtra("soundmark",map.get("soundmark").toString());
                intent.putExtra("explain",map.get("explain").toString());
                intent.putExtra("example",map.get("example").toString());
                intent.putExtra("translate",map.get("translate").toString());
                // The same fixed label is sent under "leixing" for every tapped row.
                intent.putExtra("leixing","删除难记词");
                startActivity(intent);
            }
        });
        // 长按菜单显示内容
        mListview.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v,
                                            ContextMenu.ContextMenuInfo menuInfo) {
                // Item id 0 is the id onContextItemSelected checks before deleting.
                menu.add(0, 0, 0, "删除此项");
            }
        });

        // 长按ListView的事件，在长按ListView的对应条目时获取当前条目对应的word
        mListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {

                // The word and position are kept for the menu handler, which runs after the menu
                // shown below is closed.
                m_Word=list.get(position).get("word").toString();

                m_Position=position;

                mListview.showContextMenu();//显示长按菜单

                // Returning true consumes the long press so the tap listener does not also fire.
                return true;
            }
        });
        masterWordDAO = new MasterWordDAO(getActivity());
        newWordDAO=new NewWordDAO(getActivity());
        difficultWordDAO=new DifficultWordDAO(getActivity());
        // findAll replaces the list with rows for this user only.
        list=difficultWordDAO.findAll(userid);
    }

    /**
     * Both hold the row from the most recent long press until the next one.
     */
    private int m_Position;
    private String m_Word;
    private MasterWordDAO masterWordDAO;
    private NewWordDAO newWordDAO;
    private DifficultWordDAO difficultWordDAO;

    @Override
    public void initListener() {
        // EventBus throws if the same subscriber registers twice, so repeated initListener calls
        // are guarded.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * MAIN delivery runs on the UI thread, so the view can be changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent msgEvent) {
        // Only this message hides the list; getData is what makes it visible again.
        if (msgEvent.getObject().equals("notofo")) {
            mListview.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            // The row is deleted from the table first, then removed by its remembered position so
            // the list matches the table.
            difficultWordDAO.delete(userid,m_Word);
            list.remove(m_Position);
            listadapter.notifyDataSetChanged();
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        masterWordDAO.closeDB();
        newWordDAO.closeDB();
        difficultWordDAO.closeDB();
    }

    @Override
    public void onResume() {
        super.onResume();
        // reloaded whenever WorkBookFragment reloads its counts
        list=difficultWordDAO.findAll(userid);
        listadapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutID() {
        return R.layout.homepagebuttonfragment;
    }

    private class MyListAdapter  extends BaseAdapter {
        private MyHolder holder;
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A view is inflated only when none is recycled; its holder is kept in the tag to skip
            // findViewById later.
            if (convertView==null){
                holder = new MyHolder();
                convertView=getActivity().getLayoutInflater().inflate(R.layout.wordbook_item,null);
                holder.wordbook_item_word=convertView.findViewById(R.id.word_text);
                holder.wordbook_item_soundmark=convertView.findViewById(R.id.soundmark_text);
                holder.wordbook_item_explain=convertView.findViewById(R.id.explain_text);
                convertView.setTag(holder);
            }else {
                holder = (MyHolder) convertView.getTag();
            }
            holder.wordbook_item_word.setText((CharSequence) list.get(position).get("word"));
            holder.wordbook_item_soundmark.setText((CharSequence)list.get(position).get("soundmark"));
            holder.wordbook_item_explain.setText((CharSequence)list.get(position).get("explain"));
            // An empty soundmark hides its TextView; the else branch restores it because a
            // recycled view may still be GONE from an earlier row.
            if (list.get(position).get("soundmark").equals("")){
                holder.wordbook_item_soundmark.setVisibility(View.GONE);
            }else {
                holder.wordbook_item_soundmark.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
        private class MyHolder{
            TextView wordbook_item_word;
            TextView wordbook_item_soundmark;
            TextView wordbook_item_explain;
        }
    }
}
