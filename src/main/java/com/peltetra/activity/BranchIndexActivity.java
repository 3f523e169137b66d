/*
 * Lists branch schools for a region with an alphabetical side index and a search box. getData()
 * requests the branches for the stored region, gives each item an index key from the first
 * character of its title, sorts the list and shows it. Only then are the side-bar and text
 * listeners attached, so both work on the loaded mData. Typing filters that list into a fresh
 * adapter, clearing the box restores it, and touching a letter scrolls to the first matching item.
 * getSchool() opens a region picker whose choice reloads the list through getDatas().
 */
package com.peltetra.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dlong.rep.dlsidebar.DLSideBar;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.adapter.BranchSchoolAdapter;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.BranchSchoolBean;
import com.peltetra.beans.DiQuBean;
import com.peltetra.utils.CharacterParser;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BranchIndexActivity extends BaseActivity {


    @BindView(R.id.re_school)
    RecyclerView mReSchool;
    @BindView(R.id.sb_index)
    DLSideBar mSbIndex;
    @BindView(R.id.fenxiao_ed)
    EditText mFenxiaoEd;
    @BindView(R.id.quxiao_iv)
    ImageView mQuxiaoIv;
    @BindView(R.id.weijieguo)
    TextView mWeijieguo;
    @BindView(R.id.customToolBar)
    CustomToolBar mCustomToolBar;
    private BranchSchoolAdapter mBranchSchoolAdapter;
    private BranchSchoolBean mSchoolBeans;
    /**
     * Filled by each branch request. The side-bar listener, the filter and the text watcher all
     * read this list, and it is replaced, not merged, when another region loads.
     */
    private List<BranchSchoolBean.DataBean> mData;


    @Override
    public int getLayoutID() {
        return R.layout.activity_branch_index;
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Scans from the top for the first item whose index key equals the touched letter, ignoring
     * case. For example, touching "b" scrolls to the first item keyed "B"; if nothing matches, the
     * list does not scroll.
     */
    private DLSideBar.OnTouchingLetterChangedListener mSBTouchListener = new DLSideBar.OnTouchingLetterChangedListener() {


        @Override
        public void onTouchingLetterChanged(String s) {


            if (mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getEn().compareToIgnoreCase(s) == 0) {
                        mReSchool.scrollToPosition(i);
                        // Stops at the first hit so the scroll lands on the earliest matching
                        // position.
                        break;
                    }
                }
            }
        }


    };


    private void getData() {
        // The toolbar title and the region id sent as parameter "p" both come from saved
        // preferences, so the list follows the stored region.
        mCustomToolBar.setTitle(SPhelper.getString("regionnames"));
        OkHttpUtils.get().url(ApiUrl.MYBRANCH).addParams("p", SPhelper.getString("regionids")).build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String data) {
                Log.d("BranchSchoolFragment", data);

                mSchoolBeans = JSON.parseObject(data, BranchSchoolBean.class);
                mData = mSchoolBeans.getData();
                for (int i = 0; i < mData.size(); i++) {
                    // some first characters get a fixed index letter instead of the parser's one
                    String substring = mData.get(i).getTitle().substring(0, 1);
                    if (substring.equals("\u6fee")) {
                        mData.get(i).setEn("P");
                    } else if (substring.equals("漯")) {
                        mData.get(i).setEn("L");
                    }else if (substring.equals("\u6f8d")) {
                        mData.get(i).setEn("S");
                    } else {
                        // Every other first character is spelled out by CharacterParser and
                        // reduced to a key by getSortKey(). That key drives the side index, the
                        // filter and the sort.
                        String sortKey = CharacterParser.getSortKey(CharacterParser.getInstance().getSelling(substring));
                        mData.get(i).setEn(sortKey);
                    }
                }


                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                mBranchSchoolAdapter = new BranchSchoolAdapter(mContext, mData);
                mReSchool.setOverScrollMode(View.OVER_SCROLL_NEVER);
                mReSchool.setLayoutManager(manager);
                mReSchool.setAdapter(mBranchSchoolAdapter);


                // The sort runs after the adapter is built on mData, and notifyDataSetChanged()
                // then redraws the list in sorted order.
                Collections.sort(mData, new BranchSchoolBean.ComparatorPY());
                mBranchSchoolAdapter.notifyDataSetChanged();
                // The listeners are attached only once data exists, because both read mData, which
                // is still null before the first response.
                mSbIndex.setOnTouchingLetterChangedListener(mSBTouchListener);


                mFenxiaoEd.addTextChangedListener(mTextWatcher);


            }
        });


    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Whitespace-only input counts as empty. A non-empty query filters the list, shows the
            // clear icon and hides the side bar, whose scroll targets are indexes into the full
            // mData.
            if (!"".equals(s.toString().trim())) {
                filterContacts(s.toString().trim());
                mSbIndex.setVisibility(View.GONE);
                mQuxiaoIv.setVisibility(View.VISIBLE);
                // Tapping the clear icon empties the box, which re-enters this method with empty
                // text and restores the full list.
                mQuxiaoIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mFenxiaoEd.setText("");
                    }
                });

            } else {
                mSbIndex.setVisibility(View.VISIBLE);
                mQuxiaoIv.setVisibility(View.GONE);
                mReSchool.setVisibility(View.VISIBLE);
                mWeijieguo.setVisibility(View.GONE);
                // A new adapter over the whole mData replaces the filtered one. It keeps the
                // sorted order because mData itself was sorted in place.
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                mBranchSchoolAdapter = new BranchSchoolAdapter(mContext, mData);
                mReSchool.setLayoutManager(manager);
                mReSchool.setAdapter(mBranchSchoolAdapter);


            }
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };

    /**
     * Keeps items whose index key contains the query ignoring case, or whose title contains it
     * exactly. For example, "l" matches an item keyed "L", and a query made of title characters
     * matches through the title.
     */
    private void filterContacts(String s) {
        ArrayList<BranchSchoolBean.DataBean> dataBeans = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (isStrInString(mData.get(i).getEn(), s) || mData.get(i).getTitle().contains(s) || isStrInString(mData.get(i).getEn(), s)) {
                dataBeans.add(mData.get(i));
            }
        }
        // With no match, the list is hidden and the empty-result view is shown instead. Filtering
        // never changes mData.
        if (dataBeans.size() == 0) {
            mWeijieguo.setVisibility(View.VISIBLE);
            mReSchool.setVisibility(View.GONE);

        } else {
            mWeijieguo.setVisibility(View.GONE);
            mReSchool.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            mBranchSchoolAdapter = new BranchSchoolAdapter(mContext, dataBeans);
            mReSchool.setLayoutManager(manager);
            mReSchool.setAdapter(mBranchSchoolAdapter);
        }
    }

    /**
     * Both strings are upper-cased before contains(), so isStrInString("L", "l") is true and an
     * empty second argument always matches.
     */
    public boolean isStrInString(String string, String number) {
        string = string.toUpperCase();
        number = number.toUpperCase();
        return string.contains(number);
    }


    /**
     * Builds a full-width drop-down under the toolbar that lists regions from a separate request.
     * The popup is shown at once, and the list fills in when the response arrives.
     */
    private void getSchool() {
        View view = View.inflate(mContext, R.layout.pop_fenschoollei, null);
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout layout = view.findViewById(R.id.xiaoshi);

        mPopupWindow.setContentView(view);
        RecyclerView fenxiao_diqu = view.findViewById(R.id.fenxiao_diqu);
        OkHttpUtils.get().url(ApiUrl.MYPROVICE).build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String json) {

                DiQuBean diQuBean = JSON.parseObject(json, DiQuBean.class);
                final List<DiQuBean.DataBean> data = diQuBean.getData();
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                MyAdpter adpter = new MyAdpter(R.layout.diqu_recycler, data);
                fenxiao_diqu.setLayoutManager(manager);
                fenxiao_diqu.setAdapter(adpter);
                adpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // The chosen region's id becomes the "p" parameter for getDatas(), and its
                        // name becomes the toolbar title, before the popup closes.
                        getDatas(data.get(position).getId() + "");
                        mCustomToolBar.setTitle(data.get(position).getName());

                        mPopupWindow.dismiss();
                    }
                });
            }
        });
        // Together with the focusable flag passed to the constructor, these settings let touches
        // outside the popup dismiss it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);


        mPopupWindow.showAsDropDown(mCustomToolBar);

        // Tapping the xiaoshi area inside the popup also dismisses it.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {


            }
        });


    }

    /**
     * Loads branches for region id p and prepares them the same way getData() does: an index key
     * per item, a new adapter, an in-place sort, then the listeners. Two first characters get
     * fixed letters here, and every other title goes through the parser.
     */
    private void getDatas(String p) {


        OkHttpUtils.get().url(ApiUrl.MYBRANCH).addParams("p", p).build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String data) {

                mSchoolBeans = JSON.parseObject(data, BranchSchoolBean.class);
                mData = mSchoolBeans.getData();
                for (int i = 0; i < mData.size(); i++) {
                    String substring = mData.get(i).getTitle().substring(0, 1);
                    if (substring.equals("\u6fee")) {
                        mData.get(i).setEn("P");
                    } else if (substring.equals("漯")) {
                        mData.get(i).setEn("L");
                    } else {


                        String sortKey = CharacterParser.getSortKey(CharacterParser.getInstance().getSelling(substring));
                        mData.get(i).setEn(sortKey);
                    }
                }

                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                mBranchSchoolAdapter = new BranchSchoolAdapter(mContext, mData);
                mReSchool.setOverScrollMode(View.OVER_SCROLL_NEVER);
                mReSchool.setLayoutManager(manager);
                mReSchool.setAdapter(mBranchSchoolAdapter);


                Collections.sort(mData, new BranchSchoolBean.ComparatorPY());
                mBranchSchoolAdapter.notifyDataSetChanged();
                mSbIndex.setOnTouchingLetterChangedListener(mSBTouchListener);


                mFenxiaoEd.addTextChangedListener(mTextWatcher);


            }
        });


    }

    /**
     * Row adapter for the region picker. Each row shows the region's name in R.id.name of the
     * diqu_recycler layout.
     */
    class MyAdpter extends BaseQuickAdapter<DiQuBean.DataBean, BaseViewHolder> {

        public MyAdpter(int layoutResId, List<DiQuBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DiQuBean.DataBean item) {
            helper.setText(R.id.name, item.getName());
        }
    }

}
