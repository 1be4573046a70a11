package com.android.paipaiguoji.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.mine.BuyTicketActivity;
import com.android.paipaiguoji.model.auction.AuctionActivityData;
import com.android.paipaiguoji.model.auction.AuctionActivitySendData11;
import com.android.paipaiguoji.model.auction.Auction_DetailRecentlySendData;
import com.android.paipaiguoji.service.WebSocketService;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.view.group.ViewPagerIndicator;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;

public class Fragment11 extends Fragment{
    private FragmentActivity mcontext;
    private int mid;
    private WebSocketService service;
    @BindView(R.id.auctioning_v)
    View auctioning_v;
    @BindView(R.id.newerprefecture_v)
    View newerprefecture_v;
    @BindView(R.id.mine_auction_v)
    View mine_auction_v;
    @BindView(R.id.viewPagerIndicator1)
    ViewPagerIndicator viewPagerIndicator1;
    /**
     * Reset to 1 whenever the list is reloaded from the first page.
     */
    private int page = 1;
    private HashMap<String,ViewHolder> myViewHolderList= new HashMap<>();
    private Auction_DetailRecentlySendData recentlySendData= new Auction_DetailRecentlySendData();
    private AuctionActivitySendData11 auctionActivitySendData= new AuctionActivitySendData11();
    private  String auction_style="auctioning";
    private Gson gson = new Gson();
    private String gsonstring = "";
    private ArrayList<AuctionActivityData.ListBean> listdata=new ArrayList<>();
    private ArrayList<AuctionActivityData.ListBean> temporaryf1_listdata=new ArrayList<>();
    private String get_banner="{\"type\":\"get_banner\"}";
    /**
     * Sent as the room of get_auctions. Room 1 selects "auctioning" and room 2 selects "for_new".
     */
    private int currentRoom=1;

    @Override
    public void onPause() {
        super.onPause();
        viewPagerIndicator1.setVisible(false);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // request the join log of the returned auction
            case 1:
                    // Without returned data no join_log request is sent.
                    if(data!=null){
                        Bundle bundle = data.getExtras();
                        String id = bundle.getString("auction_id");
                        String period = bundle.getString("auction_period");
                        recentlySendData.setType("join_log");
                        // Joins id and period with an underscore, e.g. id "12" and period "3" give
                        // the order "12_3".
                        String order_sn = id +"_"+period;
                        recentlySendData.setOrder_sn(order_sn);
                        // Always asks for the first page with eight entries per page.
                        recentlySendData.setPage(1);
                        recentlySendData.setPer_page(8);
                        gsonstring = gson.toJson(recentlySendData);
                        WebSocketService service = this.service;
                        service.sendMsg(gsonstring);
                        Log.i("onActivityResult","2222222");
                    }
                break;
            // reset the list and reload the auctions of the current room
            case 2:
                    int i = 0;
                    Log.i("onActivityResult","333333");
                    // The lists are emptied before reloading, so the new results are not merged
                    // with old entries.
                    myViewHolderList.clear();
                    temporaryf1_listdata.clear();
                    listdata.clear();
                    auctioning_v.setVisibility(View.VISIBLE);
                    newerprefecture_v.setVisibility(View.INVISIBLE);
                    mine_auction_v.setVisibility(View.INVISIBLE);
                    page = 1;
                    // Only rooms 1 and 2 change the style. Any other room keeps the previous
                    // style, which then decides below whether a member id is attached.
                    if(currentRoom==1) {
                        auction_style = "auctioning";
                    }else if(currentRoom==2){
                        auction_style = "for_new";
                    }
                    auctionActivitySendData.setType("get_auctions");
                    auctionActivitySendData.setPage(1);
                    auctionActivitySendData.setPer_page(8);
                    auctionActivitySendData.setRoom(currentRoom);

                // Maps the style to a branch index. An unknown style gives -1, and the request is
                // then sent without setting a member id.
                switch (auction_style) {
                    case "auctioning":
                        i = 0;
                        break;
                    case "mine_auctioning":
                        i = 1;
                        break;
                    case "for_new":
                        i = 2;
                        break;
                    default:
                        i = -1;
                        break;
                }
                switch (i) {
                    case 0:
                        break;
                    case 1:
                        String mid = LoginState.getInstance().getid(mcontext);
                        // Null or empty ids are skipped. Any other non-numeric id makes parseInt
                        // throw NumberFormatException.
                        if(null!=mid&&!mid.equals("")){
                            // The id stays on the shared request object, so every later request
                            // built from it carries the id too.
                            auctionActivitySendData.setMid(Integer.parseInt(mid));
                        }
                        break;
                    case 2:
                        break;
                }


                    // Serialized only after type, paging and room are set, so the JSON carries all
                    // of them.
                    gsonstring = gson.toJson(auctionActivitySendData);
                    WebSocketService service = this.service;
                    service.sendMsg(gsonstring);
                break;
            default: break;
        }
    }

    @OnClick({R.id.aution_ll_myauction,R.id.topline_ll,R.id.mine_sign_in})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.topline_ll:
                Intent intent_topline_ll = new Intent(mcontext, BaseObject.class);
                intent_topline_ll.putExtra("title","拍拍头条");
                startActivity(intent_topline_ll);
                break;
            //我要代金券
            case R.id.mine_sign_in:
                Intent intent_voucher = new Intent(mcontext,BuyTicketActivity.class);
                startActivity(intent_voucher);
                break;
            // Unlike case 2 of onActivityResult, this reload keeps whatever room is already on the
            // request and asks for the banner again before the auctions.
            case R.id.click_resetnetwork_refresh:
                myViewHolderList.clear();
                temporaryf1_listdata.clear();
                service.sendMsg(get_banner);
                page = 1;
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(1);
                auctionActivitySendData.setPer_page(8);
                switch (auction_style){
                    case "auctioning":
                        break;
                    case "mine_auctioning":
                        String mid = LoginState.getInstance().getid(mcontext);
                        if(null!=mid&&!mid.equals("")){
                            auctionActivitySendData.setMid(Integer.parseInt(mid));
                        }
                        break;
                    case "for_new":
                        break;
                }
                gsonstring = gson.toJson(auctionActivitySendData);
                service.sendMsg(gsonstring);
                break;
        }
    }
}
