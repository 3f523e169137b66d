/*
 * Shows the current user's mastered words from MasterWordDAO, first trimming that set to 100
 * entries in getData. getData, run from initData, attaches the adapter and listeners, opens the
 * three DAOs and loads the rows; onResume reloads without trimming again. Tapping a row copies its
 * fields into a WordInfoActivity intent, and a MsgEvent whose object equals "notofo" hides the
 * list. The adapter reads the list field on each call, so swapping it and calling
 * notifyDataSetChanged refreshes the view.
 */
package com.peltetra.vocabulary.fragment;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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

public class HomepagebuttonFragment extends BaseFragment {


    private MasterWordDAO masterWordDAO;
    private NewWordDAO newWordDAO;
    private DifficultWordDAO difficultWordDAO;
    private Intent intent;
    /**
     * Each row map needs "piece" as an Integer plus non-null word, soundmark, explain, example and
     * translate values, since the click handler reads all of them.
     */
    private List<HashMap<String, Object>> list = new ArrayList<>();
    private MyListAdapter listadapter;
    @BindView(R.id.listview)
    ListView mListview;
    private int userid;


    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        mListview.setVisibility(View.VISIBLE);
        // Throws NumberFormatException if the stored user id is not an integer string.
        userid = Integer.parseInt(SPhelper.getString("userid"));
        listadapter = new MyListAdapter();
        mListview.setAdapter(listadapter);
        mListview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition goes through the adapter's getItem, so this is the same map
                // the tapped row was drawn from.
                HashMap<String, Object> hashMap = (HashMap<String, Object>) parent.getItemAtPosition(position);
                intent = new Intent(getActivity(), WordInfoActivity.class);
                // Unboxes piece into an int extra; a missing piece, or a missing text field in the
                // toString calls below, throws NullPointerException.
                intent.putExtra("piece", (Integer) hashMap.get("piece"));
                intent.putExtra("word", hashMap.get("word").toString());
                intent.putExtra("soundmark", hashMap.get("soundmark").toString());
                intent.putExtra("explain", hashMap.get("explain").toString());
                intent.putExtra("example", hashMap.get("example").toString());
                intent.putExtra("translate", hashMap.get("translate").toString());
                intent.putExtra("leixing", "添加到生词本");
                startActivity(intent);
            }
        });


        mListview.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
                contextMenu.add(0, 0, 0, "删除此项");
            }
        });

        mListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getActivity(), "只有难记词才具有编辑删除的功能哦", Toast.LENGTH_LONG).show();

                // Returning true tells the ListView the long press was consumed.
                return true;
            }
        });

        masterWordDAO = new MasterWordDAO(getActivity());
        newWordDAO = new NewWordDAO(getActivity());
        difficultWordDAO = new DifficultWordDAO(getActivity());
        // 熟词超过 100 个时删去多出的部分
        int count = masterWordDAO.getCount(userid);
        // Example: with 130 mastered words deleteSome is asked to remove 30, the excess over 100;
        // at exactly 100 nothing is removed.
        if (count > 100) {
            masterWordDAO.deleteSome(count - 100, userid);
        }
        // Loads after the trim so the list reflects the reduced set.
        list=masterWordDAO.findAll(userid);
    }

    @Override
    public void initListener() {
        // The check stops a second register call when initListener runs again, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {

        // Calls equals on the event's object, so a MsgEvent carrying null throws here.
        if (event.getObject().equals("notofo")) {
            mListview.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The DAO fields are set only in getData, so these closeDB calls need initData to have run
        // first.
        EventBus.getDefault().unregister(this);
        masterWordDAO.closeDB();
        newWordDAO.closeDB();
        difficultWordDAO.closeDB();
    }

    @Override
    public void onResume() {
        super.onResume();
        // reloaded whenever WorkBookFragment reloads its counts
        list=masterWordDAO.findAll(userid);
        // Reloads without the 100-entry trim, which only getData performs; needs listadapter and
        // masterWordDAO from getData.
        listadapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutID() {
        return R.layout.homepagebuttonfragment;
    }


    private class MyListAdapter extends BaseAdapter {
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
            // The position doubles as the id, so ids follow row order.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row inflates the item layout and caches its three text views in the tag; a
            // recycled row takes the holder back from its tag.
            if (convertView == null) {

                holder = new MyHolder();
                convertView = getActivity().getLayoutInflater().inflate(R.layout.wordbook_item, null);
                holder.wordbook_item_word = convertView.findViewById(R.id.word_text);
                holder.wordbook_item_soundmark = convertView.findViewById(R.id.soundmark_text);
                holder.wordbook_item_explain = convertView.findViewById(R.id.explain_text);
                convertView.setTag(holder);


            } else {
                holder = (MyHolder) convertView.getTag();
            }
            holder.wordbook_item_word.setText((CharSequence) list.get(position).get("word"));
            holder.wordbook_item_soundmark.setText((CharSequence) list.get(position).get("soundmark"));
            holder.wordbook_item_explain.setText((CharSequence) list.get(position).get("explain"));

            // Hides the phonetic line for an empty string; the VISIBLE branch resets recycled rows
            // that arrive hidden, and a null soundmark throws here.
            if (list.get(position).get("soundmark").equals("")) {
                holder.wordbook_item_soundmark.setVisibility(View.GONE);
            } else {
                holder.wordbook_item_soundmark.setVisibility(View.VISIBLE);
            }
            return convertView;
        }


        private class MyHolder {
            TextView wordbook_item_word;
            TextView wordbook_item_soundmark;
            TextView wordbook_item_explain;
        }

    }
}
