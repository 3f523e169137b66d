/*
 * Shows the outcome of a finished level from the RecruitPostAnswerResponse.mData passed as the
 * "data" extra. initData picks pass or fail styling from is_pass, writes the totals and lights
 * zero to three crowns. The pass state is stored in flag, which onClick reads: the buttons open
 * the answer notes, replay the level or move to the next level. Click listeners are attached only
 * when the data extra is present, so onClick only runs with mData set.
 */
package com.peltetra.tiku.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.tiku.bean.RecruitPostAnswerResponse;
import com.peltetra.utils.SPhelper;

public class ConfirmResultActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.top)
    LinearLayout mTop;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.start1)
    ImageView mStar1;
    @BindView(R.id.start2)
    ImageView mStar2;
    @BindView(R.id.start3)
    ImageView mStar3;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.share)
    TextView mShare;
    @BindView(R.id.check)
    TextView mCheck;
    @BindView(R.id.repaly)
    TextView mRepaly;
    @BindView(R.id.next)
    TextView mNext;
    /**
     * Set only when the "data" extra is present; read again by every button handler.
     */
    private RecruitPostAnswerResponse.mData mData;
    /**
     * "1" after a pass, "0" after a fail; gates the next-level button.
     */
    private String flag;
    /**
     * A single Intent is reused by every button, so extras put by an earlier click, such as
     * tiku_id from the check button, stay on it for later ones.
     */
    private Intent intent;
    /**
     * Defaults to "" when the launching intent has no id; passed on unchanged when the level is
     * replayed.
     */
    private String id;

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        intent = new Intent();
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        } else {
            id = "";
        }
        if (getIntent().getExtras().get("data") != null) {
            mData = (RecruitPostAnswerResponse.mData) (getIntent().getExtras().get("data"));
            // A next-level id of "0" clears the next button's label.
            if (mData.getGuanqia_next_id().equals("0")) {
                mNext.setText("");
            } else {
                mNext.setText("下一关");
            }
            if (mData.getIs_pass().equals("1")) {
                flag = "1";
                mShare.setText("炫耀一下");
                mTop.setBackgroundResource(R.mipmap.shunlitongguan_png_bg);
                mImage.setImageResource(R.mipmap.img_victory);
                mContent.setText("共" + mData.getTotal_score() + "道题,答对" + mData.getPass_score() + "道题,答错" + mData.getError_score() + "道题");
                Log.d("*********", "initView: ");
                // have_huangguan "1", "2" or "3" lights that many crowns from the left; any other
                // value, such as "0", leaves all three unlit.
                if (mData.getHave_huangguan().equals("1")) {
                    mStar1.setImageResource(R.mipmap.crown_select);
                    mStar2.setImageResource(R.mipmap.crown_normal);
                    mStar3.setImageResource(R.mipmap.crown_normal);
                } else if (mData.getHave_huangguan().equals("2")) {
                    mStar1.setImageResource(R.mipmap.crown_select);
                    mStar2.setImageResource(R.mipmap.crown_select);
                    mStar3.setImageResource(R.mipmap.crown_normal);
                } else if (mData.getHave_huangguan().equals("3")) {
                    mStar1.setImageResource(R.mipmap.crown_select);
                    mStar2.setImageResource(R.mipmap.crown_select);
                    mStar3.setImageResource(R.mipmap.crown_select);
                } else {
                    mStar1.setImageResource(R.mipmap.crown_normal);
                    mStar2.setImageResource(R.mipmap.crown_normal);
                    mStar3.setImageResource(R.mipmap.crown_normal);
                }
            } else {
                // On a fail all three crowns use the failure image and the next button's text
                // color is changed, whatever have_huangguan holds.
                flag = "0";
                mShare.setText("求安慰");

                mNext.setTextColor(ContextCompat.getColor(mContext, R.color.text_color10));
                mTop.setBackgroundResource(R.mipmap.chuangguanshibai_png_bg);
                mImage.setImageResource(R.mipmap.img_defeat);
                mContent.setText("共" + mData.getTotal_score() + "道题,答对" + mData.getPass_score() + "道题,答错" + mData.getError_score() + "道题");
                mStar1.setImageResource(R.mipmap.chuangguanshibai_png_crown_middle);
                mStar2.setImageResource(R.mipmap.chuangguanshibai_png_crown_middle);
                mStar3.setImageResource(R.mipmap.chuangguanshibai_png_crown_middle);

            }
            mShare.setOnClickListener(this);
            mCheck.setOnClickListener(this);
            mRepaly.setOnClickListener(this);
            mNext.setOnClickListener(this);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_confirm_result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The share button has no action.
            case R.id.share:

                break;
            case R.id.check:
                // Opens the answer notes for this level, using the level id and name from the
                // result and the tiku_sid preference.
                intent.setClass(this, MyPracticeNoteDetailActivity.class);
                intent.putExtra("id", mData.getId());
                intent.putExtra("name", mData.getName());
                intent.putExtra("tiku_id", SPhelper.getString("tiku_sid"));
                startActivity(intent);
                break;
            case R.id.repaly:
                // Restarts the same level with the id from the launching intent and tag "1", then
                // finishes so this screen leaves the back stack.
                intent.setClass(mContext, RecruitProblemActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", mData.getName());
                intent.putExtra("tag", "1");
                startActivity(intent);
                finish();
                break;
            case R.id.next:
                // Only a passed level may go on; it opens RecruitProblemActivity with
                // guanqia_next_id, otherwise a toast is shown and the screen stays.
                if (flag.equals("1")) {
                    intent.setClass(mContext, RecruitProblemActivity.class);
                    intent.putExtra("id", mData.getGuanqia_next_id());
                    intent.putExtra("name", mData.getName());
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(mContext, "您还未通关", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
