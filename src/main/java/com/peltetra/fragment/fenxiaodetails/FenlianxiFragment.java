/*
 * Shows contact entries taken from one ContextDTO, which holds parallel string lists of addresses,
 * coordinate pairs, names, titles and phone numbers; the same index in each list belongs to the
 * same entry. The constructor stores the DTO in the arguments, and initData reads it back and
 * hands the five lists to ContactAdapter. Each row can pass its coordinates to
 * GpsUtils.gotoGaodeMap or open the dialer with its number.
 */
package com.peltetra.fragment.fenxiaodetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseFragment;
import com.peltetra.beans.FenxiaoDetialBean;
import com.peltetra.utils.GpsUtils;

import java.io.Serializable;
import java.util.List;

public class FenlianxiFragment extends BaseFragment {
    /**
     * Overwritten in initData from the arguments; the value set by the constructor is not read
     * anywhere else.
     */
    private FenxiaoDetialBean.DataBean.ContextDTO lianxi;
    @BindView(R.id.quesheng)
    ImageView mQuesheng;
    @BindView(R.id.zenshi)
    TextView mZenshi;
    @BindView(R.id.contact_recy)
    RecyclerView contactRecy;

    /**
     * Used by the system when it re-creates the fragment; initData takes lianxi back from the arguments.
     */
    public FenlianxiFragment() {
    }

    /**
     * lianxi should be non-null, or initData leaves the list empty.
     */
    public FenlianxiFragment(FenxiaoDetialBean.DataBean.ContextDTO context) {
        this.lianxi = context;
        // also kept in the arguments, which the system hands back when it re-creates the fragment
        Bundle args = new Bundle();
        // The cast requires the DTO to be Serializable at run time, or a ClassCastException is
        // thrown here.
        args.putSerializable("lianxi", (Serializable) context);
        setArguments(args);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        lianxi = (FenxiaoDetialBean.DataBean.ContextDTO) getArguments().getSerializable("lianxi");
        if (lianxi == null) {
            return;
        }
        List<String> address = lianxi.getAddress();
        List<String> loglnt = lianxi.getLoglnt();
        List<String> name = lianxi.getName();
        List<String> title = lianxi.getTitle();
        List<String> mobile = lianxi.getMobile();


        contactRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        ContactAdapter contactAdapter = new ContactAdapter(getActivity(), address, loglnt, name, title, mobile);
        contactRecy.setAdapter(contactAdapter);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fenlianxi_fragment;
    }

    /**
     * Adapter over five parallel lists. The row count is the size of title, so every other list
     * must have at least that many entries, or binding that row throws IndexOutOfBoundsException.
     */
    private class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<String> address;
        private List<String> loglnt;
        private List<String> name;
        private List<String> title;
        private List<String> mobile;


        /**
         * Keeps the activity as the context used for inflating rows and for the map call.
         */
        public ContactAdapter(FragmentActivity activity, List<String> address, List<String> loglnt, List<String> name, List<String> title, List<String> mobile) {
            this.context = activity;
            this.address = address;
            this.loglnt = loglnt;
            this.name = name;
            this.title = title;
            this.mobile = mobile;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.contact_item_layout, parent, false);
            return new MyContactAdapter(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from onCreateViewHolder as a MyContactAdapter, so this check
            // always passes.
            if (holder instanceof MyContactAdapter) {
                String s = address.get(position);
                // A null address or title skips setText, which leaves the view's current text in
                // place.
                if (s != null) {
                    ((MyContactAdapter) holder).mAddress.setText(s);
                }
                String s1 = title.get(position);
                if (s1 != null) {
                    ((MyContactAdapter) holder).mTitle.setText(s1);
                }
                String s3 = mobile.get(position);
                String s4 = name.get(position);

                // The name line is the name followed directly by the number with no separator: "A"
                // and "100" give "A100". It is set only when both are non-null.
                if (s3 != null && s4 != null) {
                    ((MyContactAdapter) holder).mName.setText(s4 + s3);
                }

                ((MyContactAdapter) holder).mLoglnt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The entry is a comma-separated pair, and the second value is passed
                        // first: "116.4,39.9" gives gotoGaodeMap(context, 39.9, 116.4, title). A
                        // missing second part throws ArrayIndexOutOfBoundsException, and a part
                        // that is not a number throws NumberFormatException.
                        String s = loglnt.get(position);
                        if (s != null) {
                            String[] split = s.split(",");
                            Double aDouble = Double.valueOf(split[0]);
                            String replace = split[1].replace(",", "");
                            Double aDouble1 = Double.valueOf(replace);
                            // s1 is this row's title, captured at bind time, and may be null.
                            GpsUtils.gotoGaodeMap(context,aDouble1,aDouble,s1);
                        }

                    }
                });
                ((MyContactAdapter) holder).mMobile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call; it is started from the fragment's mContext, not from the
                        // adapter's context.
                        Uri uri = Uri.parse("tel:" + mobile.get(position));
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        mContext.startActivity(intent);

                    }
                });

            }

        }

        @Override
        public int getItemCount() {
            return title.size();
        }

        /**
         * Holds the five TextViews of one contact_item_layout row, looked up once per holder so
         * that binding a row does not search the view tree again.
         */
        private class MyContactAdapter extends RecyclerView.ViewHolder {
            private final TextView mTitle;
            private final TextView mName;
            private final TextView mAddress;
            private final TextView mLoglnt;
            private final TextView mMobile;

            public MyContactAdapter(View view) {
                super(view);
                mTitle = view.findViewById(R.id.title);
                mName = view.findViewById(R.id.name);
                mAddress = view.findViewById(R.id.address);
                mLoglnt = view.findViewById(R.id.tx_loglnt);
                mMobile = view.findViewById(R.id.tx_mobile);
            }
        }
    }
}
