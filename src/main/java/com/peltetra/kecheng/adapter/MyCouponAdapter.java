/*
 * Binds coupon records to list rows, reading the list and context inherited from MBaseAdapter.
 * Each row shows the coupon's amount, spending threshold, name, scope and use time. The row is
 * styled as usable or used according to is_use. When a coupon names the categories it applies to,
 * the row gets an arrow, and tapping the detail area shows or hides a sentence listing those
 * categories.
 */
package com.peltetra.kecheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltetra.R;
import com.peltetra.kecheng.bean.MyCouponResponse;
import com.peltetra.tiku.base.MBaseAdapter;

import java.util.List;

public class MyCouponAdapter extends MBaseAdapter<MyCouponResponse.DataBean> {

    /**
     * Created once in the constructor and reused for every row that is inflated.
     */
    private LayoutInflater mLayoutInflater;

    public MyCouponAdapter(Context context) {
        super(context);
        mLayoutInflater = LayoutInflater.from(context);
    }
    /**
     * Caches the row's subviews in the row's tag, so findViewById runs only when a row is first
     * inflated.
     */
    class ViewHolder {
        TextView mCouponName;
        TextView mCouponMinPrice;
        TextView mCouponPrice;
        TextView mCouponEndTime;
        TextView mCouponScope;
        LinearLayout mItem;
        LinearLayout mLlCouponPrice;
        LinearLayout mLlCouponTitle;
        ImageView mIvArrow;
        LinearLayout mLlTicketDetail;
        TextView mTicketRules;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_coupons, null);
            mHolder = new ViewHolder();
            mHolder.mCouponName = convertView.findViewById(R.id.coupon_name);
            mHolder.mCouponMinPrice = convertView.findViewById(R.id.coupon_min_price);
            mHolder.mCouponPrice = convertView.findViewById(R.id.coupon_price);
            mHolder.mCouponEndTime = convertView.findViewById(R.id.coupon_end_time);
            mHolder.mCouponScope = convertView.findViewById(R.id.coupon_scope);
            mHolder.mItem = convertView.findViewById(R.id.layout);
            mHolder.mLlCouponPrice = convertView.findViewById(R.id.ll_coupon_price);
            mHolder.mLlCouponTitle = convertView.findViewById(R.id.ll_coupon_title);
            mHolder.mIvArrow = convertView.findViewById(R.id.iv_arrow);
            mHolder.mLlTicketDetail = convertView.findViewById(R.id.ll_ticket_detail);
            mHolder.mTicketRules = convertView.findViewById(R.id.ticket_rules);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // Appending an empty string turns the price into text whatever its type.
        mHolder.mCouponPrice.setText(mList.get(position).getPrice()+"");
        // Builds the threshold line from min_price and price; for example, min_price 100 and price
        // 20 give "满100减20".
        mHolder.mCouponMinPrice.setText("满" + mList.get(position).getMin_price() + "减" + mList.get(position).getPrice());
        mHolder.mCouponName.setText(mList.get(position).getName());
        mHolder.mCouponScope.setText(mList.get(position).getType());
        mHolder.mCouponEndTime.setText(mList.get(position).getUse_time());

        // An is_use of 0 gets the normal backgrounds and text_color3. Any other value gets the
        // "over" backgrounds, a gray scope gradient and text_color6.
        if(mList.get(position).getIs_use()==0){
            mHolder.mLlCouponPrice.setBackgroundResource(R.mipmap.kjuan_bg_left);
            mHolder.mLlCouponTitle.setBackgroundResource(R.mipmap.kjuan_bg_right);
            mHolder.mCouponScope.setBackgroundResource(R.drawable.ticket_gradation);
            mHolder.mCouponName.setTextColor(mContext.getResources().getColor(R.color.text_color3));
            mHolder.mCouponEndTime.setTextColor(mContext.getResources().getColor(R.color.text_color3));
        }else{
            mHolder.mLlCouponPrice.setBackgroundResource(R.mipmap.kjuan_bg_over_left);
            mHolder.mLlCouponTitle.setBackgroundResource(R.mipmap.kjuan_bg_over_right);
            mHolder.mCouponScope.setBackgroundResource(R.drawable.ticket_gradation_gray);
            mHolder.mCouponName.setTextColor(mContext.getResources().getColor(R.color.text_color6));
            mHolder.mCouponEndTime.setTextColor(mContext.getResources().getColor(R.color.text_color6));
        }

        //适用类型
        String rules = "";
        // Captured as final so the click listener below reads the categories of this row's current
        // coupon.
        final List<String> cname = mList.get(position).getC_name();
        if(cname!=null&&cname.size()>0){
            mHolder.mIvArrow.setVisibility(View.VISIBLE);
            // The rules text starts hidden on every bind, so a recycled row never stays expanded
            // from an earlier coupon.
            mHolder.mTicketRules.setVisibility(View.GONE);
            for (int j=0;j<cname.size();j++){
                rules+= cname.get(j)+"、";
            }
            // Each name is followed by "、", and substring then drops the last separator. For
            // example, ["A","B"] becomes "A、B、" and then "A、B", shown as "仅限A、B可用". The list is
            // non-empty here, so rules has at least one character.
            mHolder.mTicketRules.setText("仅限"+rules.substring(0,rules.length()-1)+"可用");
        }else{
            mHolder.mIvArrow.setVisibility(View.GONE);
            mHolder.mTicketRules.setVisibility(View.GONE);
        }
        final ViewHolder finalHolder = mHolder;
        // A new listener is set on each bind and replaces the one from any earlier coupon shown in
        // this recycled row.
        mHolder.mLlTicketDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing for coupons with no category list, because those rows have no
                // rules text to show.
                if(cname!=null&&cname.size()>0){
                    // Toggles on the current visibility: a shown text is hidden with the down
                    // arrow, and a hidden text is shown with the up arrow.
                    if(finalHolder.mTicketRules.getVisibility() == View.VISIBLE){
                        finalHolder.mIvArrow.setImageResource(R.mipmap.cehua_arrow_small_down);
                        finalHolder.mTicketRules.setVisibility(View.GONE);
                    }else{
                        finalHolder.mIvArrow.setImageResource(R.mipmap.cehua_arrow_small_up);
                        finalHolder.mTicketRules.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        return convertView;
    }
}
