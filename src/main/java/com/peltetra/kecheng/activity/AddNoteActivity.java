/*
 * Screen for writing a text note on a course and sending it to the server. initData reads the
 * course id, section id, an optional JSON course bean and an optional video id from the intent
 * extras, then fills the chapter list from the bean. Tapping the type row opens a popup over that
 * list, and the chosen item sets the chapter id sent with the note. The toolbar's right action
 * checks the text and the course id, then posts the note with the stored user id and token. A
 * "200" status closes the screen after broadcasting an event.
 */
package com.peltetra.kecheng.activity;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.kecheng.bean.NewCourseListBean;
import com.peltetra.kecheng.bean.NoteaWorkChapterResponse;
import com.peltetra.kecheng.player.PolyvDownloadInfo;
import com.peltetra.kecheng.player.PolyvDownloadSQLiteHelper;
import com.peltetra.kecheng.utils.CommonPopupwindow;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.http.SupportResponse;
import com.peltetra.tiku.utils.SPKeyValuesUtils;
import com.peltetra.tiku.utils.SPUtils;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the popup's item callback so that a selection arrives in onitemClick.
 */
public class AddNoteActivity extends BaseActivity implements CommonPopupwindow.itemClick {
    @BindView(R.id.note_type)
    TextView mNoteTYpe;
    @BindView(R.id.note_switch)
    ToggleButton mNoteSwitch;
    @BindView(R.id.note_type_ly)
    LinearLayout mNoteTypeLy;
    @BindView(R.id.add_note)
    EditText mAddNote;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    /**
     * Created on the first tap of the type row, then reused for every later tap.
     */
    private CommonPopupwindow mNoteTypePopUpWindow;
    private String mCourseId;
    private String mSectionId;
    /**
     * Starts as an empty record and is replaced only when a "vid" extra is present.
     */
    PolyvDownloadInfo model = new PolyvDownloadInfo();
    private NewCourseListBean.DataBean bean;

    private String mChapterId = "";
    private ArrayList<NoteaWorkChapterResponse.mData> mChapterList = new ArrayList<>();
    /**
     * Sent as chapter_id; "0" is the all-lessons entry and also the value until the user picks an
     * item.
     */
    private String currCourseId = "0";

    @Override
    public int getLayoutID() {
        return R.layout.activity_add_note;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }




     @Override
    public void initData() {
        mTitlebar .setRightText("确定");
        mTitlebar.setTitle("添加笔记");
        // getExtras() must not be null, so an intent without extras fails here; a missing key
        // falls back to an empty string.
        if (getIntent().getExtras().get("course_id") != null) {
            mCourseId = (String) getIntent().getExtras().get("course_id");
        } else {
            mCourseId = "";
        }
        if (getIntent().getExtras().get("section_id") != null) {
            mSectionId = (String) getIntent().getExtras().get("section_id");
        } else {
            mSectionId = "";
        }
        if (mSectionId != null) {
            if (mSectionId.equals("")) {

            }
        }
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            bean = JSON.parseObject(data, NewCourseListBean.DataBean.class);
        }
        // A downloaded record with a vid overrides the course id from the extras, e.g. a stored
        // course id of 12 becomes "12".
        if (getIntent().getExtras().get("vid") != null) {
            model = PolyvDownloadSQLiteHelper.getInstance(AddNoteActivity.this).getInfo((String) getIntent().getExtras().get("vid"));
            if (model.getVid() != null) {
                mCourseId = model.getCourse_id() + "";
            }
        }
        // This needs bean, which is set only when the "data" extra is present; without it
        // requestShapter lists only the fixed "all lessons" entry.
        requestShapter();
        mTitlebar.setOnRightClickListener(new CustomToolBar.OnRightClickListener() {
            @Override
            public void onRight() {
                // Empty text is checked first; the course id check runs only for non-empty text,
                // and both values are trimmed before sending.
                if (!mAddNote.getText().toString().trim().equals("")) {
                    if (!mCourseId.equals("")) {
                        reuqestAddNote(mAddNote.getText().toString().trim());
                    } else {
                        Toast.makeText(mContext, "请先选择课时", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "笔记内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mNoteTypeLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss listener is attached only when the popup is created, and it unchecks
                // the switch on every later close; the switch is checked whenever the popup opens.
                if (mNoteTypePopUpWindow != null) {
                    if (!mNoteTypePopUpWindow.isShowing()) {
                        mNoteTypePopUpWindow.showFilterPopup(mNoteSwitch);
                        mNoteSwitch.setChecked(true);
                    }
                } else {
                    mNoteTypePopUpWindow = new CommonPopupwindow(AddNoteActivity.this, mChapterList);
                    mNoteTypePopUpWindow.showFilterPopup(mNoteSwitch);
                    mNoteTypePopUpWindow.setitemClick(AddNoteActivity.this);
                    mNoteTypePopUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mNoteSwitch.setChecked(false);
                        }
                    });
                    mNoteSwitch.setChecked(true);
                }
            }
        });
    }


    @Override
    public void initListener() {

    }

    /**
     * 设置屏幕背景透明效果
     *
     * @param bgAlpha 透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, e.g. 0.5f dims it and 1f restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /***
     * 添加笔记
     */
    private void reuqestAddNote(String note) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", (String) SPUtils.getSpValues(SPKeyValuesUtils.SP_USER_ID, 1));
        params.put("course_id", mCourseId);
        params.put("content", note);
        Log.e("TAGS", params.toString());
        // The progress dialog opened here is closed inside paseData after the response is parsed.
        GloableConstant.getInstance().startProgressDialog(AddNoteActivity.this);
        // The user id and token come from SPhelper; currCourseId carries the popup selection as
        // chapter_id.
        OkHttpUtils.post().url(ApiUrl.MYCOURSENOTEADD)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("course_id", mCourseId + "")
                .addParams("chapter_id", currCourseId + "")
                .addParams("content", note + "")
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("AddNoteES", s);
                Log.d("AddNoteES", currCourseId);
                SupportResponse supportResponse = JSON.parseObject(s, SupportResponse.class);
                GloableConstant.getInstance().stopProgressDialog1();
                // Only the string "200" counts as success; the event string goes to EventBus
                // subscribers before the screen closes.
                if (supportResponse.getStatus_code().equals("200")) {
                    Toast.makeText(AddNoteActivity.this.mContext, "添加笔记成功", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post("添加笔记成功");
                    finish();
                } else {
                    Toast.makeText(AddNoteActivity.this.mContext, "请选择课程", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * 课时列表
     */
    public void requestShapter() {
        // Rebuilds the list from scratch with the all-lessons entry first; chapters are marked "s"
        // and each chapter's sons follow it with an empty mark. Two chapters with three sons each
        // give 1 + 2 + 6 = 9 entries.
        mChapterList = new ArrayList<>();
        NoteaWorkChapterResponse.mData data1 = new NoteaWorkChapterResponse.mData();
        data1.setId("0");
        data1.setTitle("全部课时");
        data1.setPractices("s");
        mChapterList.add(data1);
        // Only the first course in the list is read. An empty course_list is skipped; a catalog
        // item whose son list is null throws.
        if (bean != null && bean.getCourse_list().size() > 0 && bean.getCourse_list().get(0).getCatalog() != null) {
            if (bean.getCourse_list().get(0).getCatalog().size() > 0) {
                for (int i = 0; i < bean.getCourse_list().get(0).getCatalog().size(); i++) {
                    NoteaWorkChapterResponse.mData data = new NoteaWorkChapterResponse.mData();
                    data.setId(bean.getCourse_list().get(0).getCatalog().get(i).getId() + "");
                    data.setTitle(bean.getCourse_list().get(0).getCatalog().get(i).getTitle());
                    data.setPractices("s");
                    mChapterList.add(data);
                    for (int j = 0; j < bean.getCourse_list().get(0).getCatalog().get(i).getSon().size(); j++) {
                        NoteaWorkChapterResponse.mData son = new NoteaWorkChapterResponse.mData();
                        son.setId(bean.getCourse_list().get(0).getCatalog().get(i).getSon().get(j).getId() + "");
                        son.setTitle(bean.getCourse_list().get(0).getCatalog().get(i).getSon().get(j).getTitle());
                         son.setPractices("");
                        mChapterList.add(son);
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start here and the page end in onPause share one page name, so each visit is
        // recorded as a pair.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("添加笔记");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("添加笔记");
        MobclickAgent.onPause(this);
    }

    /**
     * A null item is ignored. Otherwise the label shows the title and the id becomes the chapter
     * id, so "0" and any other id are stored as given. An open popup is closed and the switch
     * unchecked.
     */
    @Override
    public void onitemClick(int position, NoteaWorkChapterResponse.mData data) {
        if (data != null) {
            mNoteTYpe.setText(data.getTitle());
            if (data.getId().equals("0")) {
                currCourseId = "0";
            } else {
                currCourseId = data.getId();
            }
            if (mNoteTypePopUpWindow != null) {
                if (mNoteTypePopUpWindow.isShowing()) {
                    mNoteTypePopUpWindow.dismiss();
                    mNoteSwitch.setChecked(false);
                }
            }
        }
    }
}
