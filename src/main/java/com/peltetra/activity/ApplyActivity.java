/*
 * Collects a course application form (name, phone, QQ, school, major, graduation year) and posts
 * it to the server with the course id that started the screen. initData starts three asynchronous
 * requests that fill the major, school and graduation-year lists. Until each request succeeds, its
 * list field stays null and the matching picker shows no rows. The major and school pickers are
 * bottom dialogs whose search box filters the loaded list into a shared buffer on every edit. The
 * graduation years appear in an anchored popup. The submit button runs a fixed chain of checks and
 * only sends the request if every check passes; a success reply closes the screen.
 */
package com.peltetra.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.ResultBean2;
import com.peltetra.beans.SchoolBean;
import com.peltetra.beans.SchoolYearBean;
import com.peltetra.beans.SpecialtyNameBean;
import com.peltetra.tiku.http.SupportResponse;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.SPhelper;
import com.peltetra.widget.CommonPopupWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApplyActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.fanhuichongzhi)
    LinearLayout mFanhuichongzhi;
    @BindView(R.id.yuyuebaoming)
    Button mYuyuebaoming;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.qq)
    EditText mQq;
    @BindView(R.id.major)
    TextView mMajor;
    @BindView(R.id.major_ll)
    LinearLayout mMajorLl;
    @BindView(R.id.academy)
    TextView mAcademy;
    @BindView(R.id.academy_ll)
    LinearLayout mAcademyLl;
    @BindView(R.id.biye)
    TextView mBiye;
    @BindView(R.id.iv_gengduo)
    RelativeLayout mIvGengduo;
    @BindView(R.id.sssss)
    View mSssss;
    private ResultBean2 mResultBean2;
    private String mCourse_id;
    /**
     * Assigned only when the major request returns status 200 with a non-empty list; otherwise it
     * keeps its previous value, which is null at start.
     */
    private List<String> beanData;//专业数据
    /**
     * Graduation-year options shown by getDialog; filled under the same status-200 and non-empty
     * rule as beanData.
     */
    private List<String> shoolYearList;
    /**
     * Stays null until the school request parses a non-empty list; the school dialog reads it on
     * every open and every keystroke.
     */
    private List<SchoolBean.DataBean> schoolList;//院校数据
    /**
     * One buffer reused by every major dialog: cleared and refilled on each edit, then handed to
     * the adapter by reference, so the adapter always shows its current contents.
     */
    private List<String> list;//过滤之后的专业数据
    /**
     * School counterpart of list, with the same clear-and-refill use on every search edit.
     */
    private List<SchoolBean.DataBean> schoolListData;//过滤掉之后的数据

    @Override
    public int getLayoutID() {
        return R.layout.activity_apply;
    }

    @Override
    public void initView() {

        setImmBar(false);//取消修改状态栏
    }

    /**
     * getdata only wires the buttons, so it can run before any data arrives. The three requests
     * are asynchronous, so a picker opened before they return shows an empty list. The two filter
     * buffers must exist before either picker's TextWatcher can fire, because both call clear() on
     * them.
     */
    @Override
    public void initData() {


        // May be null if the intent lacks the extra. getBaoMing appends "" to it, which turns a
        // null into the text "null" in the request.
        mCourse_id = getIntent().getStringExtra("course_id");

        getdata();

        // The argument is sent as the request's list parameter, as the string "1".
        getSpecialtyName(1);

        getSchool();

        getSchoolYear();

        list = new ArrayList<>();

        schoolListData = new ArrayList<>();

        /*
        专业选择
         */
        mMajorLl.setOnClickListener(new View.OnClickListener() {
            // Kept as a field of the listener rather than a local so the TextWatcher and pick
            // callback created below can reach it; it is reassigned on every tap.
            private SpecialtyNameAdapter schoolAdapter;

            @Override
            public void onClick(View v) {

                // A new dialog is built on every tap. The school_layout view is shared with the
                // school picker and only the title and hint differ.
                final Dialog dialog = new Dialog(ApplyActivity.this, R.style.DialogTheme);
                View view = View.inflate(ApplyActivity.this, R.layout.school_layout, null);
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                // The animation is set on the window attributes before show() so it applies to
                // this dialog's entrance.
                attributes.windowAnimations = R.style.Popupwindow;
                RecyclerView schoolRecy = view.findViewById(R.id.school_recy);
                EditText schoolEdit = view.findViewById(R.id.school_edit);
                TextView title = view.findViewById(R.id.school_title);
                TextView text = view.findViewById(R.id.school_text);
                dialog.setContentView(view);
                Window window = dialog.getWindow();
                // Bottom gravity plus a full-width, wrap-content layout makes the dialog a sheet
                // pinned to the screen bottom.
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                title.setText("请选择专业");
                schoolEdit.setHint("请输入想搜索的专业");


                schoolRecy.setLayoutManager(new LinearLayoutManager(ApplyActivity.this));
                //专业名称
                schoolAdapter = new SpecialtyNameAdapter(ApplyActivity.this);
                schoolRecy.setAdapter(schoolAdapter);
                // Opens with the unfiltered major list and an empty query; if beanData is still
                // null, getItemCount yields zero rows.
                schoolAdapter.setData(beanData, "");

                schoolEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Matching is a case-sensitive substring test on the trimmed query. For
                        // example, typing " art " keeps every major whose name contains "art",
                        // while "Art" would not match it.
                        String sdd = s.toString();
                        // The buffer is cleared before the null check, so with no data loaded the
                        // adapter receives an empty list.
                        list.clear();
                        if (beanData == null) {
                            schoolAdapter.setData(list, sdd);
                            return;
                        }
                        if (sdd != null && sdd.trim().length() != 0) {

                            for (int i = 0; i < beanData.size(); i++) {
                                if (beanData.get(i).contains(sdd.trim())) {
                                    list.add(beanData.get(i));
                                }
                            }

                        } else {

                            // An empty or whitespace-only query shows the full major list again;
                            // beanData is not null here, as that case returned above.
                            list.addAll(beanData);
                        }
                        // The untrimmed query text is handed over together with the filtered
                        // buffer; the adapter stores both and redraws.
                        schoolAdapter.setData(list, sdd);

                    }
                });

                // This text view closes the dialog without changing the chosen major.
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // A tapped row writes its name into mMajor, which is the value the submit checks
                // later read.
                schoolAdapter.getClick(new SpecialtyNameAdapter.getName() {
                    @Override
                    public void setName(String name) {

                        mMajor.setText(name);
                        dialog.dismiss();
                    }
                });

            }
        });
        /*
        院校选择
         */
        mAcademyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same construction as the major picker, but rows are school records, matched and
                // shown by title.
                final Dialog dialog = new Dialog(ApplyActivity.this, R.style.DialogTheme);
                View view = View.inflate(ApplyActivity.this, R.layout.school_layout, null);
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                attributes.windowAnimations = R.style.Popupwindow;
                RecyclerView schoolRecy = view.findViewById(R.id.school_recy);
                EditText schoolEdit = view.findViewById(R.id.school_edit);
                TextView text = view.findViewById(R.id.school_text);
                TextView title = view.findViewById(R.id.school_title);
                dialog.setContentView(view);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                title.setText("请选择院校");
                schoolEdit.setHint("请输入想搜索的院校");

                schoolRecy.setLayoutManager(new LinearLayoutManager(ApplyActivity.this));
                // Declared final so the anonymous TextWatcher and pick callback below can capture
                // it.
                final SChoolAdapter sChoolAdapter = new SChoolAdapter(ApplyActivity.this);
                schoolRecy.setAdapter(sChoolAdapter);
                // The adapter keeps the schoolList reference itself here, not a copy; later
                // filtering swaps in schoolListData instead.
                sChoolAdapter.setData(schoolList);

                schoolEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        String sdd = s.toString();
                        schoolListData.clear();
                        if (schoolList == null) {
                            sChoolAdapter.setData(schoolListData);
                            return;
                        }
                        if (sdd != null && sdd.trim().length() != 0) {

                            for (int i = 0; i < schoolList.size(); i++) {
                                // Case-sensitive substring match on each record's title against
                                // the trimmed query.
                                if (schoolList.get(i).getTitle().contains(sdd.trim())) {
                                    schoolListData.add(schoolList.get(i));
                                }
                            }

                        } else {

                            // schoolList stays null until the school request succeeds with at
                            // least one entry; that case returned above.
                            schoolListData.addAll(schoolList);
                        }
                        sChoolAdapter.setData(schoolListData);

                    }
                });

                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // A chosen school's title goes into mAcademy, which the submit checks read.
                sChoolAdapter.getClick(new SChoolAdapter.getName() {
                    @Override
                    public void setName(String name) {

                        mAcademy.setText(name);
                        dialog.dismiss();
                    }
                });

            }
        });


    }

    /**
     * Wires the submit button, which validates and sends, and the reset button, which clears all
     * six inputs.
     */
    private void getdata() {
        mYuyuebaoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All values are read at click time, so whatever the pickers last wrote is what
                // gets checked.
                String name = mName.getText().toString();
                String phone = mPhone.getText().toString();
                String academy = mAcademy.getText().toString();
                String major = mMajor.getText().toString();
                String biye = mBiye.getText().toString();
                String qq = mQq.getText().toString();
                // The checks run in a fixed order and the first failure shows a toast and stops;
                // only when all pass is getBaoMing called. QQ is never checked, so it may be
                // empty.
                if (TextUtils.isEmpty(name)
                        || TextUtils.isEmpty(phone)
                        || TextUtils.isEmpty(academy)
                        || TextUtils.isEmpty(major)) {
                    Toast.makeText(getApplicationContext(), "报名信息不完整，请完善报名信息", Toast.LENGTH_LONG).show();
                } else {
                    // A 21-character name is rejected here, while 20 characters passes.
                    if (name.length() > 20) {
                        Toast.makeText(getApplicationContext(), "姓名过长或为空", Toast.LENGTH_LONG).show();
                    } else {
                        // The phone must fully match checkPhone's pattern; a number with spaces or
                        // a country prefix fails.
                        if (!checkPhone(phone)) {
                            Toast.makeText(getApplicationContext(), "请输入正确手机号", Toast.LENGTH_LONG).show();
                        } else {
                            // School and major names longer than 50 characters are rejected, 50
                            // exactly is allowed.
                            if (academy.length() > 50) {

                                Toast.makeText(getApplicationContext(), "院校长度过长，请加以修正", Toast.LENGTH_LONG).show();
                            } else {
                                if (major.length() > 50) {
                                    Toast.makeText(getApplicationContext(), "专业长度过长，请加以修正", Toast.LENGTH_LONG).show();
                                } else {
                                    // The graduation year can only be set through the popup in
                                    // getDialog, so an empty value means no year was picked.
                                    if (biye == null || biye.length() <= 0) {
                                        Toast.makeText(getApplicationContext(), "请选择毕业年份", Toast.LENGTH_LONG).show();
                                    } else {

                                        // A value equal to this prompt text counts as no choice;
                                        // the isEmpty check above cannot catch it because the text
                                        // is not empty.
                                        if (academy.equals("请选择您就读的学校")) {
                                            Toast.makeText(getApplicationContext(), "请选择您就读的学校", Toast.LENGTH_LONG).show();
                                        } else {
                                            if (major.equals("请选择您所学专业")) {
                                                Toast.makeText(getApplicationContext(), "请选择您所学专业", Toast.LENGTH_LONG).show();
                                            } else {
                                                getBaoMing(name, phone, academy, major, biye, qq);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // After a reset, school and major are empty rather than prompt text, so a later submit
        // stops at the isEmpty check.
        mFanhuichongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mName.setText("");
                mPhone.setText("");
                mAcademy.setText("");
                mMajor.setText("");
                mBiye.setText("");
                mQq.setText("");
            }
        });

    }

    /**
     * The teacher argument carries the graduation year and is sent as the jiebie parameter. The
     * user id and token come from SPhelper storage; each value gets "" appended, so a null becomes
     * "null".
     */
    private void getBaoMing(String name, String phone, String academy, String major, String teacher, String qq) {

        OkHttpUtils.post()
                .url(ApiUrl.MYCOURSEAPPLICATION)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("course_id", mCourse_id + "")
                .addParams("name", name + "")
                .addParams("mobile", phone + "")
                .addParams("qq", qq + "")
                .addParams("school", academy + "")
                .addParams("jiebie", teacher + "")
                .addParams("major", major + "")
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext, ApiUrl.MYCOURSEAPPLICATION) {
                    @Override
                    public void paseData(String name) {
                        Log.d("CourseFragmentES", name);
                        // The reply is parsed with fastjson and its status code is compared as the
                        // string "200". On success the activity finishes; otherwise the server's
                        // message is shown and the form stays open.
                        SupportResponse resultBean = JSON.parseObject(name, SupportResponse.class);
                        if (resultBean.getStatus_code().equals("200")) {
                            Toast.makeText(mContext, "报名成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            Toast.makeText(mContext, resultBean.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListener() {

    }


    /**
     * String-list adapter used both by the major dialog and by the graduation-year popup. It keeps
     * the caller's list by reference and reports a tapped row through a single callback.
     */
    private static class SpecialtyNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<String> list;
        private String name;
        private getName getName;

        public SpecialtyNameAdapter(ApplyActivity context) {
            this.context = context;
        }

        /**
         * Because the list is held by reference, the shared filter buffer's clear() and add()
         * calls change what the adapter draws. notifyDataSetChanged here redraws after each
         * refill.
         */
        public void setData(List<String> list, String name) {
            this.list = list;
            this.name = name;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.school_adapter_layout, parent, false);
            return new MySchoolAdapter(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            // The click listener reads the row at the position passed to this bind call and
            // reports that string.
            if (holder instanceof MySchoolAdapter) {
                ((MySchoolAdapter) holder).mName.setText("" + list.get(position));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (getName != null) {

                            getName.setName(list.get(position));
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives zero rows, which is what a picker shows before its
            // request has filled the data.
            if (list != null && list.size() > 0) {
                return list.size();
            }
            return 0;
        }

        /**
         * Holds only one callback; calling it again replaces the previous one.
         */
        private void getClick(getName getName) {
            this.getName = getName;

        }

        public interface getName {

            void setName(String name);

        }

        private class MySchoolAdapter extends RecyclerView.ViewHolder {
            private final TextView mName;

            public MySchoolAdapter(View itemView) {
                super(itemView);
                mName = itemView.findViewById(R.id.school_adapter_name);
            }
        }
    }


    /**
     * Same shape as SpecialtyNameAdapter, but rows are school records and both the display and the
     * reported name use getTitle().
     */
    private static class SChoolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private List<SchoolBean.DataBean> list;
        private getName getName;

        public SChoolAdapter(ApplyActivity context) {
            this.context = context;
        }

        public void setData(List<SchoolBean.DataBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.school_adapter_layout, parent, false);
            return new MySchoolAdapter(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof MySchoolAdapter) {
                ((MySchoolAdapter) holder).mName.setText("" + list.get(position).getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getName != null) {
                            getName.setName(list.get(position).getTitle());
                        }
                    }
                });
            }
        }


        @Override
        public int getItemCount() {
            if (list != null && list.size() > 0) {
                return list.size();
            }
            return 0;
        }

        private void getClick(getName getName) {
            this.getName = getName;
        }

        //院校
        public interface getName {

            void setName(String name);
        }

        private class MySchoolAdapter extends RecyclerView.ViewHolder {
            private final TextView mName;

            public MySchoolAdapter(View itemView) {
                super(itemView);
                mName = itemView.findViewById(R.id.school_adapter_name);
            }
        }
    }

    /**
     * Requires exactly 11 digits: a 1, then 3, 5, 7, 8 or 9, then nine more digits. For example,
     * "13812345678" matches, while "12812345678" fails on the second digit and "1381234567" is one
     * digit short.
     */
    public boolean checkPhone(String cellphone) {
        String phoneRegex = "^1[35789][0-9]{9}$";
        Pattern pattern = Pattern.compile(phoneRegex);
        Matcher matcher = pattern.matcher(cellphone);
        return matcher.matches();

    }

    /**
     * Builds a non-cancelable centered dialog of 248 by 138 dp. Tapping its image closes both the
     * dialog and the activity.
     */
    private void showEditNickDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.apply_yes, null);
        dialog.setContentView(inflate);
        ImageView imageView = inflate.findViewById(R.id.xxxxxx);
        //设置状态栏
        if (Build.VERSION.SDK_INT < 19) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {

            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        // With cancel disabled, the back key and outside taps do not close it, so the image is the
        // only way out.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        // Both sizes are given in dp and converted to pixels through DensityUtil before being set
        // on the window attributes.
        lp.width = DensityUtil.dip2px(mContext, 248);//自定义宽度
        lp.height = DensityUtil.dip2px(mContext, 138);
        window.setAttributes(lp);

        window.setWindowAnimations(R.style.popwin_anim_style);
        dialog.show();

    }

    /**
     * ButterKnife routes taps on iv_gengduo here to open the graduation-year popup.
     */
    @OnClick({R.id.iv_gengduo})
    public void onViewClicked() {
        getDialog();
    }

    /**
     * Shows shoolYearList in a popup anchored on mIvGengduo, reusing the string adapter. A pick
     * writes the year into mBiye and closes the popup, and tapping view_layput also closes it. A
     * null list shows no rows.
     */
    private void getDialog() {

        View view1 = LayoutInflater.from(mContext).inflate(R.layout.pop_xuanzebiye, null);
        RecyclerView schoolYearRecy = view1.findViewById(R.id.school_year_recy);
        View viewLayput = view1.findViewById(R.id.view_layput);
        schoolYearRecy.setLayoutManager(new LinearLayoutManager(this));
        final CommonPopupWindow commonPopupWindow = new CommonPopupWindow(mContext, view1, mIvGengduo);
        commonPopupWindow.showPop();
        final SpecialtyNameAdapter nameAdapter = new SpecialtyNameAdapter(this);
        schoolYearRecy.setAdapter(nameAdapter);
        nameAdapter.setData(shoolYearList, "");
        nameAdapter.getClick(new SpecialtyNameAdapter.getName() {
            @Override
            public void setName(String name) {
                mBiye.setText(name);
                commonPopupWindow.dismissPop();
            }
        });
        viewLayput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismissPop();
            }
        });


    }

    /**
     * Gson parses the reply and the status code is compared as the int 200. beanData changes only
     * on a 200 reply with a non-empty list, so any other reply leaves it null.
     */
    private void getSpecialtyName(int i) {
        OkHttpUtils
                .post()
                .url(ApiUrl.SPECIALTNAME)
                .addParams("list", i + "")
                .build()
                .execute(new MyCallback(mContext, ApiUrl.SPECIALTNAME) {
                    @Override
                    public void paseData(String result) {
                        if (result != null) {
                            SpecialtyNameBean specialtyNameBean = new Gson().fromJson(result, SpecialtyNameBean.class);
                            if (specialtyNameBean != null && specialtyNameBean.getStatus_code() == 200) {
                                if (specialtyNameBean.getData() != null && specialtyNameBean.getData().size() != 0) {
                                    beanData = specialtyNameBean.getData();
                                }
                            }
                        }
                    }

                });
    }


    private void getSchool() {

        OkHttpUtils
                .get()
                .url(ApiUrl.SCHOOLNAME)
                .build()
                .execute(new MyCallback(mContext, ApiUrl.SCHOOLNAME) {
                    @Override
                    public void paseData(String result) {
                        if (result != null) {
                            // The response body is wrapped as {"data": body} so SchoolBean can
                            // read it as its data field. For example, a body [{...}] becomes
                            // {"data":[{...}]}. No status code is checked on this path.
                            String all = "{\"data\":" + result + "}";
                            SchoolBean schoolBean = new Gson().fromJson(all, SchoolBean.class);
                            if (schoolBean != null && schoolBean.getData() != null && schoolBean.getData().size() != 0) {

                                schoolList = schoolBean.getData();
                            }
                        }
                    }
                });

    }

    /*
获取学年
 */
    private void getSchoolYear() {
        // Follows the same pattern as the major request: Gson parse, status 200, and a non-empty
        // list before shoolYearList is replaced.
        OkHttpUtils
                .get()
                .url(ApiUrl.SCHOOLYEAR)
                .build()
                .execute(new MyCallback(mContext, ApiUrl.SCHOOLNAME) {
                    @Override
                    public void paseData(String result) {
                        if (result != null) {

                            SchoolYearBean schoolYearBean = new Gson().fromJson(result, SchoolYearBean.class);
                            if (schoolYearBean != null && schoolYearBean.getStatus_code() == 200) {
                                if (schoolYearBean.getData() != null && schoolYearBean.getData().size() > 0) {

                                    shoolYearList = schoolYearBean.getData();
                                }
                            }
                        }
                    }
                });


    }
}
