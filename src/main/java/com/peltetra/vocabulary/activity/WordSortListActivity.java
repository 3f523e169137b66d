/*
 * Lists the vocabulary as numbered units of plan words each and shows per-unit progress from
 * SortWordDao. A unit's recite screen opens only when the unit before it is finished. getData
 * reads the user's plan and the total word count, builds the adapter and click listener, and runs
 * again whenever an EventBus "discount" message arrives. Every row draw requests a "0" progress
 * record for its unit before reading progress back. The activity registers for EventBus in
 * initListener and unregisters in onDestroy.
 */
package com.peltetra.vocabulary.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.peltetra.vocabulary.dao.SortWordDao;
import com.peltetra.vocabulary.dao.UserInfoDAO;
import com.peltetra.vocabulary.dao.WordListDAO;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordSortListActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.listview)
    ListView mListview;
    /**
     * Number of unit rows; getCount returns it.
     */
    private int sortCount;
    private int plan;
    private int piece;
    /**
     * Progress of the row currently being drawn, overwritten on each getView call.
     */
    private int mWord;
    private TextView piece_name;
    private TextView wordNum_record_text;
    private WordListDAO wordListDAO;
    private UserInfoDAO userInfoDAO;
    private HashMap<String, Object> userInfo = new HashMap<String, Object>();
    private int userid;
    private String oldwordsort;
    private ListView listView;
    private String[] temp;
    private MyAdapter adapter;
    private String sort_word;
    private SortWordDao mSortWordDao;
    private HashMap<String, Object> sortword = new HashMap<String, Object>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_word_list;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initListener() {
        // The guard stops a repeated initListener call from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void getData() {
        wordListDAO = new WordListDAO(this);
        userInfoDAO = new UserInfoDAO(this);
        mSortWordDao = new SortWordDao(this);
        userid = Integer.parseInt(SPhelper.getString("userid"));

        // Plan row id 1, the one WordActivity inserts on first entry; its "plan" value must be an
        // Integer for the cast below.
        userInfo = userInfoDAO.findUserInfo(userid, 1);
        sortword = mSortWordDao.findAll(userid);
        piece = 1;

        plan = (int) userInfo.get("plan");
        int allWordNum = wordListDAO.getAllCount();
        // The unit count rounds up: a last, partial unit gets its own row; a plan of 0 would throw.
        sortCount = (allWordNum + plan - 1) / plan;

        if (userInfo.get("oldwordsort") != null) {
            oldwordsort = userInfo.get("oldwordsort").toString();
        } else {
            oldwordsort = ",";
        }
        temp = oldwordsort.split(",");
        listView = findViewById(R.id.listview);
        // Each getData call builds a fresh adapter and listener, so a refresh event redraws every
        // row with the current plan and counts.
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        //禁用越界回弹效果
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Taps on rows with no record for their unit are ignored. The first unit always
                // opens; any later unit checks the progress stored for the previous unit number,
                // which is position rather than position + 1.
                if (mSortWordDao.sortExist(userid, (position + 1) + "")) {
                    // Both branches open ReciteWordActivity with flag 1 and the 1-based unit
                    // number as sort.
                    if (position == 0) {
                        if (!mSortWordDao.sortExist(userid, (position + 1) + "")) {
                            Intent v = new Intent(WordSortListActivity.this, ReciteWordActivity.class);
                            v.putExtra("flag", 1);
                            v.putExtra("sort", position + 1);
                            startActivity(v);
                        } else {
                            Intent v = new Intent(WordSortListActivity.this, ReciteWordActivity.class);
                            v.putExtra("flag", 1);
                            v.putExtra("sort", position + 1);
                            startActivity(v);
                        }
                    } else {
                        // Example: tapping Word List 3 (position 2) reads unit "2". With a plan of
                        // 20, a value of 20 opens unit 3, 0 asks the user to recite in order, and
                        // 1 to 19 asks them to finish the previous unit. Values outside 0 to plan
                        // do nothing, and parseInt throws if the stored value is not numeric.
                        int word = Integer.parseInt(mSortWordDao.findWord(userid, position + ""));
                        if (word == plan) {
                            if (!mSortWordDao.sortExist(userid, (position + 1) + "")) {
                                Intent v = new Intent(WordSortListActivity.this, ReciteWordActivity.class);
                                v.putExtra("flag", 1);
                                v.putExtra("sort", position + 1);
                                startActivity(v);
                            }else {
                                Intent v = new Intent(WordSortListActivity.this, ReciteWordActivity.class);
                                v.putExtra("flag", 1);
                                v.putExtra("sort", position + 1);
                                startActivity(v);
                            }
                        } else if (word == 0) {
                            Toast.makeText(mContext, "请按顺序背诵", Toast.LENGTH_SHORT).show();
                        } else if (word > 0 && word < plan) {
                            Toast.makeText(mContext, "请将上一单元背诵完毕", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

    }

    private class MyAdapter extends BaseAdapter {
        private MyHolder holder;
        public MyAdapter() {

        }

        @Override
        public int getCount() {
            return sortCount;
        }

        @Override
        public Object getItem(int i) {
            return i + 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new holder and layout are created on every call and convertView is not reused, so
            // the holder field only ever points at the latest row.
            holder = new MyHolder();

            convertView = getLayoutInflater().inflate(R.layout.wordsortlist_item, null);
            holder.sort_name = convertView.findViewById(R.id.sort_name);  //目录名字
            holder.wordlist_item_flag_img = convertView.findViewById(R.id.wordlist_item_flag_img);  //标志图片
            holder.yiwancheng = convertView.findViewById(R.id.yiwancheng);  //已完成文字
            holder.roundProgressBar = convertView.findViewById(R.id.roundProgressBar);  //圆环
            holder.jindu = convertView.findViewById(R.id.jindu);  //进度条
            holder.baifenbi = convertView.findViewById(R.id.baifenbi);
            // Requests a record with value "0" for this unit on every draw, before its progress is
            // read below.
            mSortWordDao.insert(userid, (position + 1) + "", "0");
            convertView.setTag(holder);

            if (mSortWordDao.sortExist(userid, (position + 1) + "")) {
                mWord = Integer.parseInt(mSortWordDao.findWord(userid, (position + 1) + ""));
                // Progress is measured out of plan, so the ring is full once the unit's stored
                // count equals the plan.
                holder.roundProgressBar.setMax(plan);
                holder.roundProgressBar.setProgress(mWord);
                if (mWord!=0){
                    // Example: 7 of 20 gives 0.35, shown as 35%; the int cast truncates, so 10 of
                    // 30 shows 33%. A count of 0 leaves the percentage text as the layout set it.
                    float fraction = (float) mWord / plan;
                    int percent = (int) (fraction * 100);
                    holder.baifenbi.setText(percent + "%");
                }
                // Any progress shows the bar and the label "进行中"; reaching the plan switches the
                // label to "已完成" and shows the flag image.
                if (mWord > 0) {
                    holder.jindu.setVisibility(View.VISIBLE);
                    holder.yiwancheng.setText("进行中");
                    if (mWord == plan) {
                        holder.wordlist_item_flag_img.setVisibility(View.VISIBLE);
                        holder.yiwancheng.setText("已完成");
                    }
                }
            }
            // Rows are titled by their 1-based unit number.
            holder.sort_name.setText("Word List " + (position + 1));
            return convertView;
        }

        private class MyHolder {
            private ProgressBar roundProgressBar;
            private TextView sort_name;
            private ImageView wordlist_item_flag_img;
            private TextView yiwancheng;
            private RelativeLayout jindu;
            private TextView baifenbi;
        }
    }

    /**
     * Eventbus接收返回
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent msg) {
        // Only the "discount" message reloads the list; equals is called on getObject(), so a null
        // object would throw.
        if (msg.getObject().equals("discount")) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the word-list and user-info DAOs opened by getData, then stops EventBus delivery
        // to this activity.
        wordListDAO.closeDB();
        userInfoDAO.closeDB();
        EventBus.getDefault().unregister(this);
    }

}
