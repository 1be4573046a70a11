/*
 * Lists the member's delivery addresses, lets the user mark one as default through its checkbox,
 * and opens TransparentActivity to edit a tapped address or add a new one. The rows are read from
 * the addressdata list, which the adapter shares. GetDataListData refills that list from the
 * server on every onResume and after each set-default request, then redraws the list. initPrepare
 * installs the adapter and click handlers, so it relies on the views bound in initView.
 */
package com.android.paipaiguoji.fragment.member;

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
import com.android.paipaiguoji.model.data;
import com.android.paipaiguoji.model.dataCallback;
import com.android.paipaiguoji.model.member.AddressListData;
import com.android.paipaiguoji.model.member.AddressListDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 收货地址：列表、设为默认（勾选“默认”）、修改（点击地址）、新增
 * 确认订单页显示的是默认地址，所以从订单页进来选地址就是在这里设默认
 */
public class Fragment_Mine_Address extends BaseLazyFragment {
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
    /**
     * Set from getActivity() in initView. The click handlers and network callbacks all use it as
     * their Context.
     */
    private FragmentActivity mcontext;
    private View view;
    /**
     * The adapter is given this same list object. It is cleared and refilled in place, followed by
     * updateUI(), so the adapter never has to be replaced.
     */
    ArrayList<AddressListData.AddressData> addressdata = new ArrayList<>();

    // need_id：调用方没有传入的，页面不用它
    public static Fragment_Mine_Address newInstance(String need_id) {
        // need_id is neither stored nor put into arguments, so every instance is identical.
        Fragment_Mine_Address fragment = new Fragment_Mine_Address();
        return fragment;
    }

    @Override
    protected void initPrepare() {
        // The adapter and item clicks are set up here rather than in initView. The list starts
        // empty until the first GetDataListData response arrives.
        initUI();
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_address, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    private void initUI() {
        listView.setAdapter(new NestFullListViewAdapter<AddressListData.AddressData>(R.layout.item_list_mine_address, addressdata) {
            @Override
            public void onBind(int pos, final AddressListData.AddressData addressData, NestFullViewHolder holder) {
                holder.setText(R.id.item_list_mine_address_name, addressData.getName() + "(" + addressData.getMobile() + ")");
                holder.setText(R.id.item_list_mine_address_address, addressData.getArea() + addressData.getAddress());
                // Only the exact string "1" checks the box. Any other value, including null,
                // leaves it unchecked.
                holder.setChecked(R.id.item_list_mine_address_check, "1".equals(addressData.getIs_default()));
                holder.getView(R.id.item_list_mine_address_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap only sends the request. The checked state the user ends up
                        // seeing comes from the list that SetDefault reloads afterwards, not from
                        // the tap itself.
                        SetDefault(addressData.getId());
                    }
                });
            }
        });
        listView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                //修改地址
                AddressListData.AddressData addressData = addressdata.get(position);
                // number is 1 here and 2 in the add branch of onClick, which is how the two
                // launches differ. For editing, the address's fields and its id are passed along
                // as well.
                Intent intent = new Intent(mcontext, TransparentActivity.class);
                intent.putExtra("show_type", 0);
                intent.putExtra("number", 1);
                intent.putExtra("name", addressData.getName());
                intent.putExtra("phone", addressData.getMobile());
                intent.putExtra("city", addressData.getArea());
                intent.putExtra("cityid", addressData.getZone());
                intent.putExtra("address", addressData.getAddress());
                intent.putExtra("id", addressData.getId());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.click_resetnetwork_refresh, R.id.address_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                // Across this file, GetDataNet receives 3 before a manual retry, 1 after a
                // response, 2 after a request error and 4 when offline.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetDataListData();
                break;
            case R.id.address_add:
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
        // 新增、修改地址返回后重新加载
        GetDataListData();
    }

    private void GetDataListData() {
        String address = "https://shop.example/api/member/addressList";
        MyLog.e("地址", address);
        // When there is no connection, no request is sent. The list keeps its current rows, and
        // the offline state plus a toast are shown.
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, new AddressListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(AddressListData response, int i) {
                    // The list is cleared before the code is checked, so any non-success response
                    // leaves the list empty and shows the no-data view.
                    addressdata.clear();
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Success needs code 0 and a non-empty list. A code-0 reply with an empty or
                    // null list falls through to the no-data branch.
                    if (0 == response.getCode() && response.getData() != null && response.getData().size() > 0) {
                        noData.setVisibility(View.GONE);
                        addressdata.addAll(response.getData());
                    } else {
                        // Code 40001 starts reLogin, and the empty state is still shown behind it.
                        if (response.getCode() == 40001) {
                            ObjectUtils.reLogin(mcontext);
                        }
                        noData.setVisibility(View.VISIBLE);
                    }
                    // Runs in both branches, so the rows always match addressdata after a
                    // response.
                    listView.updateUI();
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    //设为默认地址
    private void SetDefault(String id) {
        String address = "https://shop.example/api/member/addressDefault";
        MyLog.e("地址", address);
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            // The overlay is hidden in both callbacks, so a failed request does not leave it
            // showing.
            progress.setVisibility(View.VISIBLE);
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<>();
            map.put("id", id);
            HttpUtils.post(address, header, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // On error the list is not reloaded, so the checkboxes keep whatever state
                    // they had before the tap.
                    progress.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(data response, int i) {
                    progress.setVisibility(View.GONE);
                    if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    }
                    // The server message is shown whatever the code. The list then reloads, so the
                    // default mark always reflects the server's state.
                    ObjectUtils.toast(mcontext, response.getMsg());
                    GetDataListData();
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }
}
