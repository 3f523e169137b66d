/*
 * Lists the user's saved addresses and returns a picked one to the caller as an activity result.
 * initData binds a CommonAdapter to mList and then loads it. getAddress refills that same list in
 * place and notifies the adapter, so the adapter must be set before any response arrives. A new
 * address is typed into a three-field dialog and posted by addAddress. On success, the list is
 * reloaded from the server rather than changed locally. Addresses stay raw JSONObject rows, read
 * by key.
 */
package com.peltetra.kecheng.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

// 收货地址：点选一条地址后带回给确认订单页
public class AddressListActivity extends BaseActivity {

    @BindView(R.id.address_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout)
    RelativeLayout mAdd_adress;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;

    /**
     * The adapter holds this exact reference, so the list is only cleared and refilled, never
     * replaced.
     */
    private List<JSONObject> mList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        mTitlebar.setTitle("收货地址");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new CommonAdapter<JSONObject>(this, R.layout.item_address, mList) {
            @Override
            protected void convert(ViewHolder holder, final JSONObject item, int position) {
                holder.setText(R.id.name, item.getString("consignee"));
                holder.setText(R.id.phone, item.getString("mobile"));
                // The detail line is built by getDetail, the same method used for the returned
                // result, so both always match.
                holder.setText(R.id.detail, getDetail(item));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The result carries address_id, name, phone and detail under fixed keys,
                        // and the caller must read the same names.
                        Intent intent = new Intent();
                        intent.putExtra("address_id", item.getString("id"));
                        intent.putExtra("name", item.getString("consignee"));
                        intent.putExtra("phone", item.getString("mobile"));
                        intent.putExtra("detail", getDetail(item));
                        // RESULT_OK plus finish returns the choice to the starting screen. Leaving
                        // with back returns no address data.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
        getAddress();
    }

    @Override
    public void initListener() {
        mAdd_adress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddDialog();
            }
        });
    }

    /**
     * Joins province, city, county and address with no separator and skips missing keys. For
     * example, "A", no city, "C", "D" gives "ACD".
     */
    private String getDetail(JSONObject item) {
        StringBuilder detail = new StringBuilder();
        for (String key : new String[]{"province", "city", "county", "address"}) {
            if (item.getString(key) != null) {
                detail.append(item.getString(key));
            }
        }
        return detail.toString();
    }

    private void getAddress() {
        OkHttpUtils.post().url(ApiUrl.SELECTADDRESSZSB)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                JSONObject result = JSON.parseObject(s);
                // The status is read with getString and compared as text, so a numeric 200 in the
                // JSON matches too. Any other status leaves the old list on screen.
                if ("200".equals(result.getString("status_code")) && result.getJSONArray("data") != null) {
                    // Clear then addAll keeps the adapter's list reference valid while replacing
                    // its contents.
                    mList.clear();
                    mList.addAll(result.getJSONArray("data").toJavaList(JSONObject.class));
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    private void showAddDialog() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText name = new EditText(this);
        name.setHint("收货人");
        final EditText phone = new EditText(this);
        phone.setHint("手机号码");
        final EditText address = new EditText(this);
        address.setHint("详细地址");
        layout.addView(name);
        layout.addView(phone);
        layout.addView(address);
        new AlertDialog.Builder(this).setTitle("新增收货地址").setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // All three fields are required. A failed check only shows a toast, and
                        // the dialog still closes because a positive button dismisses it.
                        if (TextUtils.isEmpty(name.getText()) || TextUtils.isEmpty(phone.getText()) || TextUtils.isEmpty(address.getText())) {
                            Toast.makeText(mContext, "请填写完整的地址信息", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        addAddress(name.getText().toString(), phone.getText().toString(), address.getText().toString());
                    }
                }).show();
    }

    /**
     * Only consignee, mobile and the free-text address are sent; province, city and county are not
     * sent from here.
     */
    private void addAddress(String name, String phone, String address) {
        OkHttpUtils.post().url(ApiUrl.ADDADDRESSZSB)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("consignee", name)
                .addParams("mobile", phone)
                .addParams("address", address)
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                JSONObject result = JSON.parseObject(s);
                if ("200".equals(result.getString("status_code"))) {
                    // Reloads the whole list from the server instead of inserting the new row
                    // locally.
                    getAddress();
                } else {
                    Toast.makeText(mContext, "添加失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
