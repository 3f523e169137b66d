/*
 * Search screen. As the user types, the results of dimFindWord for the trimmed input are shown in
 * a two-line list of word and explanation, and tapping a row opens WordInfoActivity with that
 * entry's fields. The list field is the one data source shared by the text watcher, the adapter
 * and the click listener: the watcher replaces it and then notifies the adapter. The DAO is
 * created in initData and closed in onDestroy.
 */
package com.peltetra.vocabulary.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.vocabulary.dao.WordListDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查单词：输入单词开头，列出词库中匹配的单词，点击进入单词详情
 */
public class ReciteWordEdittextActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.search_edit)
    EditText mSearchEdit;
    @BindView(R.id.listview)
    ListView mListview;
    private WordListDAO wordListDAO;
    /**
     * Replaced, never modified in place, on each text change. The adapter and the click handler
     * read this field when they run, so they always see the current results.
     */
    private List<HashMap<String, Object>> list = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_recite_word_edittext;
    }

    @Override
    public void initView() {
        setImmBar(true);
        mTitlebar.setTitle("查单词");
    }

    @Override
    public void initData() {
        wordListDAO = new WordListDAO(this);
        adapter = new MyAdapter();
        mListview.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String word = s.toString().trim();
                // Blank input, including input that is only spaces, empties the list without
                // querying the DAO.
                if (word.length() == 0) {
                    list = new ArrayList<>();
                } else {
                    list = wordListDAO.dimFindWord(word);
                }
                // Needed because the adapter reads list directly; without it the ListView keeps
                // showing the old rows.
                adapter.notifyDataSetChanged();
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the current list, which matches the rows the adapter drew.
                // Every key read below must hold a non-null value or toString throws, and piece
                // must be a non-null Integer so it can unbox.
                HashMap<String, Object> map = list.get(position);
                Intent intent = new Intent(mContext, WordInfoActivity.class);
                intent.putExtra("piece", (Integer) map.get("piece"));
                intent.putExtra("word", map.get("word").toString());
                intent.putExtra("soundmark", map.get("soundmark").toString());
                intent.putExtra("explain", map.get("explain").toString());
                intent.putExtra("example", map.get("example").toString());
                intent.putExtra("translate", map.get("translate").toString());
                intent.putExtra("leixing", "添加到生词本");
                startActivity(intent);
            }
        });
    }

    /**
     * Has no data of its own: it reads the outer list field, so every replacement of that field
     * needs notifyDataSetChanged.
     */
    private class MyAdapter extends BaseAdapter {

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
            // Rows are recycled. A view is inflated only when none is passed in, and both text
            // lines are always reset, so a reused row never shows old text.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            TextView word = convertView.findViewById(android.R.id.text1);
            TextView explain = convertView.findViewById(android.R.id.text2);
            word.setText(list.get(position).get("word").toString());
            explain.setText(list.get(position).get("explain").toString());
            return convertView;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the DAO created in initData.
        wordListDAO.closeDB();
    }
}
