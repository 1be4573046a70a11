/*
 * Lists the user's saved addresses so one can be picked and handed back to the hosting activity.
 * initPrepare sets a NestFullListView adapter over the addressdata list. Each onResume refetches
 * the addresses, clears addressdata, refills it and calls updateUI, so the adapter and the request
 * work on that one list. Tapping a row puts its name, area, mobile, address and id into an Intent,
 * sets it as the activity's OK result and finishes the activity. The add button opens
 * TransparentActivity, and returning from it runs onResume and so a fresh load.
 */
package com.android.paipaiguoji.fragment.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.mine.TransparentActivity;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.member.AddressListData;
import com.android.paipaiguoji.model.member.AddressListDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class Fragment_Order_Address extends BaseLazyFragment {
    @BindView(R.id.listView)
    NestFullListView listView;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_address)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    private boolean networkConnected;
    private FragmentActivity mcontext;
    private View view;
    private String token;
    private LayoutInflater inflater;
    /**
     * The request fills this list and then calls listView.updateUI. Row clicks read from it by
     * position.
     */
    ArrayList<AddressListData.AddressData> addressdata = new ArrayList<>();
    private String getid;

    public static Fragment_Order_Address newInstance() {
        Fragment_Order_Address fragment = new Fragment_Order_Address();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPrepare() {
        initUI();
    }

    @Override
    protected void onInvisible() {
    }

    /**
     * Loading is done in onResume rather than in this hook.
     */
    @Override
    protected void initData() {
    }


    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_mine_address, container, false);
        mcontext = getActivity();
        // This fills the @BindView fields and wires the @OnClick method; they stay null until this
        // line.
        ButterKnife.bind(this, view);
        return view;
    }


    private void initUI() {
        // The token is read once here and reused as the TOKEN header by each later GetDataListData
        // call.
        token = LoginState.getInstance().getUserInfo(mcontext, 2);
        listView.setAdapter(new NestFullListViewAdapter<AddressListData.AddressData>(R.layout.item_list_mine_address, addressdata) {
            @Override
            public void onBind(int pos, AddressListData.AddressData addressData, NestFullViewHolder holder) {
                holder.setText(R.id.item_list_mine_address_name, addressData.getName()+"("+addressData.getMobile()+")");
                holder.setText(R.id.item_list_mine_address_address, addressData.getArea()+addressData.getAddress());
                // Only the text "1" checks the default box. The box is set in both branches so
                // each row shows its own state.
                if (addressData.getIs_default().equals("1")){
                    holder.setChecked(R.id.item_list_mine_address_check,true);
                }else {
                    holder.setChecked(R.id.item_list_mine_address_check,false);
                }
            }
        });
        listView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                if (addressdata.get(position) != null) {
                    Intent data = new Intent();
                    data.putExtra("name",addressdata.get(position).getName());
                    data.putExtra("area",addressdata.get(position).getArea());
                    data.putExtra("mobile",addressdata.get(position).getMobile());
                    data.putExtra("address",addressdata.get(position).getAddress());
                    data.putExtra("id",addressdata.get(position).getId());
                    // RESULT_OK with these extras goes back to whatever started the activity for a
                    // result, and finish then closes the picker.
                    getActivity().setResult(Activity.RESULT_OK,data);
                    getActivity().finish();
                }
            }
        });
    }
    @OnClick({R.id.click_resetnetwork_refresh,R.id.address_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                // GetDataNet gets code 3 before the list is reloaded.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetDataListData();
                break;
            case R.id.address_add:
                // TransparentActivity reads show_type 0 and number 2. No result is expected; the
                // list reloads in onResume on return.
                Intent intent = new Intent(mcontext, TransparentActivity.class);
                intent.putExtra("show_type", 0);
                intent.putExtra("number", 2);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        GetDataListData();
    }

    private void GetDataListData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://shop.example/api/member/addressList";
        MyLog.e("地址", address);
        if (networkConnected) {
            // The headers are built here by hand: UID from LoginState and TOKEN from the value
            // read in initUI.
            HashMap<String, String> header = new HashMap<String, String>();
            getid = LoginState.getInstance().getid(mcontext);
            header.put("UID", getid);
            header.put("TOKEN", token);
            // The params are null, so the list request carries no query values.
            HttpUtils.get(address, header, null, new AddressListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(AddressListData response, int i) {
                    // The list is cleared before the code check, so old rows are dropped on every
                    // reply: success, null data or an error code.
                    addressdata.clear();
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (0 == response.getCode()) {
                        if (response.getData()!=null){
                            noData.setVisibility(View.GONE);
                            addressdata.addAll(response.getData());
                            listView.updateUI();
                        }else {
                           // Null data counts as no addresses: the empty view shows and updateUI
                           // redraws the now empty list.
                           noData.setVisibility(View.VISIBLE);
                           listView.updateUI();
                        }
                    } else {
                        // On a server error, updateUI redraws the empty list and the msg from the
                        // reply is shown.
                        noData.setVisibility(View.VISIBLE);
                        listView.updateUI();
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // Offline: GetDataNet gets code 4 and a toast is shown, while addressdata and the list
            // are left as they were.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }
}
