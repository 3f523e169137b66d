/*
 * Builds one card per level for CardViewPager, showing the level number and name, the crowns
 * earned out of 3, and whether the level is unlocked. Clicking an unlocked card starts
 * RecruitProblemActivity for that level, while a locked card only shows a toast.
 */
package com.peltetra.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.peltetra.R;
import com.peltetra.tiku.bean.MyBean;
import com.peltetra.tiku.weight.CardViewPager;

/**
 * 关卡卡片：显示关卡名、皇冠数和是否解锁，点击已解锁的关卡进入闯关答题
 */
public class MyCardHandler implements CardViewPager.CardHandler<MyBean.DataBean> {

    @Override
    public View onBind(final Context context, final MyBean.DataBean data, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_point_card, null);
        TextView name = view.findViewById(R.id.card_name);
        TextView crown = view.findViewById(R.id.card_crown);
        TextView state = view.findViewById(R.id.card_state);
        // position is 0-based, so the first card reads 第1关.
        name.setText("第" + (position + 1) + "关 " + data.getName());
        crown.setText("皇冠: " + data.getHave_huangguan() + "/3");
        // Only the exact string "1" unlocks a level, so any other value, including null, shows
        // 未解锁. The result is kept in a final local so the click listener uses the state the card
        // was bound with.
        final boolean open = "1".equals(data.getIs_open());
        state.setText(open ? "开始闯关" : "未解锁");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (open) {
                    Intent intent = new Intent(context, RecruitProblemActivity.class);
                    // RecruitProblemActivity reads "id" as the level id for fetching and
                    // submitting, and "name" as its title.
                    intent.putExtra("id", data.getId());
                    intent.putExtra("name", data.getName());
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "请先通过前面的关卡", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }
}
