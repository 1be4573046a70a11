/*
 * Lists the articles of one category in a vertical RecyclerView; the category id comes from the
 * newInstance arguments. initData sends the category and a page number. With isMoreLoad false it
 * asks for page 1 and replaces list, and with isMoreLoad true it asks for the current page and
 * appends to list. To load more, page is raised with addPage and isMoreLoad is set before initData
 * is called, and page is stepped back when that request fails or cannot be sent. Tapping a row
 * starts FindItemDetailActivity by class name, with the row's title, thumb, details and invite
 * addresses as extras.
 */
package com.android.paipaiguoji.fragment.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.model.detail.FindDetailList;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class Fragement_Find_tablist extends Fragment {
    private View view;
    /**
     * initData reads the category id back under ARG_PARAM1_ID.
     */
    private static final String ARG_PARAM_POSITION = "parm1";
    private static final String ARG_PARAM1_ID = "parm2";
    private RecyclerView find_pager_recycleview;
    private Context mcontext;
    private MyAdatper adapter;
    private FindDetailList findDetailList;
    /**
     * Rows shown by the adapter; each successful reply either refills this list or appends to it.
     */
    private ArrayList<FindDetailList.ListBean> list = new ArrayList<>();
    /**
     * Page number of the latest request: a fresh load sets it to 1, addPage raises it, and a
     * failed next-page load lowers it.
     */
    private int page;
    private boolean networkConnected;
    /**
     * Public so that a caller can mark the next initData as a next-page load; initData resets it
     * to false once it has read it.
     */
    public boolean isMoreLoad=false;
    RelativeLayout noData;
    TextView noDataTv;
    RelativeLayout progress;
    LinearLayout clickResetnetwork;

    public static Fragement_Find_tablist newInstance(int position, String id) {
        Fragement_Find_tablist fragment = new Fragement_Find_tablist();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_POSITION, position);
        args.putString(ARG_PARAM1_ID,id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_find_tablist, container, false);
        mcontext = getActivity();
        // Views must be found before initData, because both its callbacks and its offline path use
        // them.
        initView();
        initData();
        return view;
    }

    private void initView() {
        noData = (RelativeLayout) view.findViewById(R.id.no_data);
        noDataTv = (TextView) view.findViewById(R.id.no_data_tv);
        progress = (RelativeLayout) view.findViewById(R.id.progress);
        clickResetnetwork = (LinearLayout) view.findViewById(R.id.click_resetnetwork);

        find_pager_recycleview = (RecyclerView) view.findViewById(R.id.find_pager_recycleview);
    }

    public void initData() {

        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String path = "http://api.shop.example/api/content/articlelist";


        if (networkConnected) {
            HashMap<String,String> params=new HashMap<>();
            // The arguments must be present, so the fragment has to come from newInstance.
            String id= (String) getArguments().get(ARG_PARAM1_ID);

            params.put("catid",id);
            // The answer reads moreLoad: a next page is added to the list, the first replaces it.
            final boolean moreLoad=isMoreLoad;
            if (isMoreLoad){
                params.put("page",""+page);
                // Cleared at once, so a later initData without another addPage and flag asks for
                // page 1 again.
                isMoreLoad=false;
            }else {
                // A fresh load restarts the numbering; for example, two later load-mores with
                // addPage ask for pages 2 and 3.
                page=1;
                params.put("page","1");
            }

            HttpUtils.get(path,params,new Callback<String>() {
                @Override
                public String parseNetworkResponse(Response response, int id) throws Exception {
                    // The raw body text is passed to onResponse unchanged and is parsed there with
                    // Gson.
                    String ss= response.body().string();

                    Log.i("find22",ss);
                    return ss;
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // A next page that failed is asked for again by the next load-more.
                    if (moreLoad){
                        page--;
                    }
                    // The retry view gets code 2, the same code the offline path uses.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress,2);


                }

                @Override
                public void onResponse(String json, int id) {
                    findDetailList = new Gson().fromJson(json, FindDetailList.class);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress,1);

                    if (findDetailList.getCode() == 0) {
                        // A null list shows only the no-data view; a nonzero code also shows the
                        // server's message in it.
                        if (findDetailList.getList()==null){
                            noData.setVisibility(View.VISIBLE);
                        }else if (findDetailList.getList() != null) {
                            if (moreLoad){
                                list.addAll(findDetailList.getList());

                            }else {
                                list.clear();
                                list.addAll(findDetailList.getList());
                            }
                            // A new adapter over the shared list is set for every reply that has
                            // rows, so appended rows appear without a call to updateData.
                            if (findDetailList.getList() != null && findDetailList.getList().size() > 0) {
                                LinearLayoutManager llm = new LinearLayoutManager(mcontext);
                                llm.setOrientation(RecyclerView.VERTICAL);
                                find_pager_recycleview.setLayoutManager(llm);
                                adapter = new MyAdatper();
                                find_pager_recycleview.setAdapter(adapter);
                            }
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(findDetailList.getMsg());
                    }


                }
            });


        } else {
            // When offline, no request is made and a toast reports it; a next page asked for is
            // asked for again by the next load-more.
            if (isMoreLoad){
                page--;
                isMoreLoad=false;
            }
            ObjectUtils.GetDataNet(clickResetnetwork, progress,2);
            ObjectUtils.toast(mcontext, "网络未连接");
        }


    }
    /**
     * Raises the page to request; call it before setting isMoreLoad and calling initData.
     */
    public void addPage(){
        page++;
    }
    /**
     * Needs an earlier reply that had rows, because adapter is created only then.
     */
    public void updateData(){
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the fragment's list directly, so the rows follow its current contents.
     */
    public class MyAdatper extends RecyclerView.Adapter<MyAdatper.MyViewHolder> implements View.OnClickListener {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(mcontext).inflate(R.layout.item_find_tablist, parent, false);
            // The item view first gets this adapter as its click listener, but onBindViewHolder
            // replaces it with a listener for each row.
            view.setOnClickListener(this);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            ObjectUtils.photo2(mcontext, list.get(position).getThumb(), holder.imageView);
            holder.tv_find_item_title.setText(list.get(position).getTitle());
            holder.tv_find_item_desc.setText(list.get(position).getDescription());

            // position is captured at bind time, and the listener reads list at that index when
            // the row is tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Log.i("find33","jinlai");
                    Intent intent = new Intent();
                    // The target activity is named by a string under the app's package, so
                    // renaming that activity means changing this line too.
                    intent.setClassName(mcontext, getActivity().getPackageName() + ".activity.mine.FindItemDetailActivity");
                    intent.putExtra("title", list.get(position).getTitle());
                    intent.putExtra("srcuri", list.get(position).getThumb());
                    intent.putExtra("htmluri", list.get(position).getDetails());
                    intent.putExtra("shareuri", list.get(position).getInvite_url());
                    startActivity(intent);

                }
            });


        }


        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onClick(View v) {


        }

        /**
         * Looks up the image view and the two text views once per holder, so binding only has to
         * set the content.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;
            private TextView tv_find_item_title;
            private TextView tv_find_item_desc;
            /**
             * Shadows the itemView field of RecyclerView.ViewHolder and holds the same view.
             */
            View itemView;

            public MyViewHolder(View itemView) {
                super(itemView);
                this.itemView=itemView;
                imageView = (ImageView) itemView.findViewById(R.id.iv_find_item);
                tv_find_item_title = (TextView) itemView.findViewById(R.id.tv_find_item_title);
                tv_find_item_desc = (TextView) itemView.findViewById(R.id.tv_find_item_desc);
            }
        }
    }


}
