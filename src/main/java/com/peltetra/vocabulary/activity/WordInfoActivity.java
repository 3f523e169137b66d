/*
 * Shows one word's details passed in through Intent extras and lets the user either add it to the
 * new-word book or delete it from the difficult-word list. initData copies the extras into a
 * shared map via packageData, fills the text views and wires text-to-speech on the sound row.
 * addWord later reads that map and picks its action from the label text, which was set from the
 * "leixing" extra. Both DAOs are opened in initData and closed in onDestroy; a dp-sized dialog
 * confirms an addition, while a confirmed deletion closes the screen.
 */
package com.peltetra.vocabulary.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.SetTooBarHeightUtil;
import com.peltetra.vocabulary.dao.DifficultWordDAO;
import com.peltetra.vocabulary.dao.NewWordDAO;
import com.peltetra.vocabulary.utils.MyTTS;

import java.util.HashMap;

public class WordInfoActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.backss)
    TextView mBackss;
    @BindView(R.id.shengciben)
    TextView mShengciben;
    @BindView(R.id.tootbar)
    LinearLayout mTootbar;
    @BindView(R.id.word_text)
    TextView mWordText;
    @BindView(R.id.soundmark_text)
    TextView mSoundmarkText;
    @BindView(R.id.sound_view)
    LinearLayout mSoundView;
    @BindView(R.id.explain_text)
    TextView mExplainText;
    @BindView(R.id.example_text)
    TextView mExampleText;
    @BindView(R.id.translate_text)
    TextView mTranslateText;
    @BindView(R.id.example_view)
    LinearLayout mExampleView;

    private MediaPlayer mediaPlayer;
    private Intent intent;
    private AssetManager am;
    private int userid;
    private MyTTS myTTS;
    private NewWordDAO newWordDAO;
    private DifficultWordDAO mDifficultWordDAO;
    /**
     * Holds userid, piece and the word fields; it is both the source for the labels and the record
     * passed to NewWordDAO.insert, so packageData must fill it before either use.
     */
    private HashMap<String, Object> map = new HashMap<String, Object>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_word_info;
    }

    @Override
    public void initView() {
        setImmBar(true);

        // From API 21 on, the toolbar's top margin becomes toobarHeight dp converted to pixels;
        // the cast assumes the toolbar's parent is a RelativeLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTootbar.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dip2px(mContext, SetTooBarHeightUtil.toobarHeight);
            mTootbar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void initData() {
        newWordDAO = new NewWordDAO(this);
        mDifficultWordDAO=new DifficultWordDAO(this);
        // userid and intent are assigned before packageData, which copies both into the map.
        userid = Integer.parseInt(SPhelper.getString("userid"));
        myTTS = MyTTS.getInstance(this);
        am = getAssets();
        intent = getIntent();
        packageData();


        // This label text doubles as the mode switch that addWord compares against.
        String leixing = intent.getStringExtra("leixing");

        mShengciben.setText(leixing);
        // Calling toString() on each value means every one of these extras must be present; a
        // missing one gives null and throws NullPointerException.
        mWordText.setText(map.get("word").toString());
        mSoundmarkText.setText(map.get("soundmark").toString());
        mExplainText.setText(map.get("explain").toString());
        mExampleText.setText(map.get("example").toString());
        mTranslateText.setText(map.get("translate").toString());
        mSoundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myTTS.isSupportCN()){
                    // The four-argument speak exists from API 21, so older devices stay silent;
                    // QUEUE_ADD queues repeated taps instead of cutting off the current utterance.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        myTTS.getTts().speak(map.get("word").toString().trim(), TextToSpeech.QUEUE_ADD, null, null);
                    }
                }
            }
        });
        // An empty example or soundmark hides its view so no blank block is left on screen.
        if (map.get("example").equals("")){
            mExampleView.setVisibility(View.GONE);
        }else {
            mExampleView.setVisibility(View.VISIBLE);
        }
        if (map.get("soundmark").equals("")){
            mSoundmarkText.setVisibility(View.GONE);
        }else {
            mSoundmarkText.setVisibility(View.VISIBLE);
        }
    }
    private void packageData() {
        map.clear();
        map.put("userid", userid);
        // piece falls back to 1 when the extra is absent.
        map.put("piece", intent.getIntExtra("piece", 1));
        map.put("word", intent.getStringExtra("word"));
        map.put("soundmark", intent.getStringExtra("soundmark"));
        map.put("explain", intent.getStringExtra("explain"));
        map.put("example", intent.getStringExtra("example"));
        map.put("translate", intent.getStringExtra("translate"));
    }

    @Override
    public void initListener() {

    }

    /**
     * With the label "添加到生词本" it inserts the map only when the word is not already in the new-word
     * book and then shows the success dialog, otherwise it toasts that the word exists. With
     * "删除难记词" it deletes the user's difficult-word entry and verifies the deletion. Any other
     * label does nothing.
     */
    public void addWord(View view) {

        Boolean aBoolean = newWordDAO.wordExist(map.get("word").toString());
        String leixing=mShengciben.getText().toString();
        if (leixing.equals("添加到生词本")){
            if (aBoolean == false) {
                newWordDAO.insert(map);
                showEditNickDialog();
            } else {
                Toast.makeText(this, "生词本已存在", Toast.LENGTH_SHORT).show();
            }
        }else if (leixing.equals("删除难记词")){
            mDifficultWordDAO.delete(userid,map.get("word").toString());
            getDiffdele();
        }
    }
    /**
     * Confirms the deletion by querying again. If the word is gone, that counts as success and the
     * screen closes; otherwise a failure toast is shown and the screen stays open.
     */
    private void getDiffdele() {
        Boolean aBoolean = mDifficultWordDAO.wordExist(map.get("word").toString());
        if (aBoolean == false){
            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
            finish();
        }else{
            Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both DAOs are created in initData, so they are closed here after the base teardown.
        newWordDAO.closeDB();
        mDifficultWordDAO.closeDB();
    }

    @OnClick({R.id.back, R.id.backss})
    public void onViewClicked(View view) {
        // The back icon and the back text both just close the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.backss:
                finish();
                break;
        }
    }
    /**
     * 生词表添加成功提示框
     */
    private void showEditNickDialog() {


        // The custom layout is inflated with no parent and set as content before the window flags
        // and size are applied.
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.wordinforchenggong, null);
        //自定义布局应该在这里添加，要在dialog.show()的前面
        dialog.setContentView(view);
        WindowManager.LayoutParams lp;
        /**
         * 沉浸式状态栏适配
         */
        if (Build.VERSION.SDK_INT < 19) {  // 19表示4.4
            // Below API 19 the dialog window goes fullscreen; from 19 on, the status and
            // navigation bars are made translucent instead.
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            //透明状态栏
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 透明导航栏
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        ImageView quxiao = view.findViewById(R.id.quxiao);
        LinearLayout wordinfochenggongbu = view.findViewById(R.id.wordinfo_tiao);

        // The close icon is the button inside the dialog that dismisses it.
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.setCancelable(false);
        //得到加载view的布局参数 ，设置宽高
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Zero padding lets the inflated layout fill the window at the fixed size set below.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //点击dialog之外可关闭dialog
        dialog.setCanceledOnTouchOutside(true);
        lp = dialogWindow.getAttributes();


        // A fixed 236 by 147 dp box, converted to pixels for the device's density.
        lp.width = DensityUtil.dip2px(mContext, 236f);
        lp.height = DensityUtil.dip2px(mContext, 147f);
        dialogWindow.setAttributes(lp);
        //加入动画
        dialogWindow.setWindowAnimations(R.style.popwin_anim_style);

        //加载dialog

        dialog.show();
    }
}
