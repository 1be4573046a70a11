package com.android.paipaiguoji.fragment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.model.auction.AuctionActivityData;
import com.android.paipaiguoji.model.auction.AuctionResultData;
import com.android.paipaiguoji.model.auction.Auction_DetailRecentlyData;
import com.android.paipaiguoji.model.auction.Auction_JoinBackData;
import com.android.paipaiguoji.model.auction.SignUpData;
import com.android.paipaiguoji.model.auction.UpdateAuctionBean;
import java.util.ArrayList;
import java.util.HashMap;

public class Fragment11 extends Fragment{
    private int mid;

    private Auction_DetailRecentlyData recentlyData=new Auction_DetailRecentlyData();

    static class ViewHolder{
        /**
         * 图片
         */
        ImageView item_grid_aishang_img;
        /**
         * 左上角的小标
         */
        ImageView item_grid_aishang_img_zzrm;
        /**
         * 时间布局
         */
        RelativeLayout item_aishang_time;
        /**
         * 秒
         */
        TextView kill_second;
        /**
         * 分
         */
        TextView kill_minute;
        /**
         * 时
         */
        TextView kill_hours_one;

        /**
         * 分
         */
        TextView kill_minute_one;
        /**
         * 秒
         */
        TextView kill_second_one;
        /**
         * 毫秒
         */
        TextView kill_millsecond;
        /**
         * 天
         */
        TextView kill_day_one;
        /**
         * 底下的名字和卖价
         */
        //当前价的控件
        TextView item_rightnow_price;
        //当前价会变色的那个layout
        RelativeLayout item_aishang_time_one;
        //当前价钱右边的那个layout
        LinearLayout item_rightnow_ll;
        //参拍
        TextView rightnow_openteam;
        //默认当前价
        TextView item_rightnow_default;
        //最高 或则 不是最高 那个 布局
        LinearLayout item_lastperiod_ll;
        LinearLayout item_lastperiod_failed;
        /**
         * 用户名
         */
        TextView item_lastperiod_person;
        TextView item_grid_detail_like_title;

        //拍品时间阶段
        TextView item_grid_aishang_img_time_qp;
        //记录时间用
        int time_position;
    }
    /**
     * Rows are keyed by auction id, so every notify method below updates only rows whose holder is
     * registered here, and skips ids that are listed but not registered.
     */
    private HashMap<String,ViewHolder> myViewHolderList=new HashMap<>();
    public class AdaptList extends BaseAdapter{
        /**
         * Writes a count only when signup_num is above 0. Otherwise the existing price text stays
         * as it is. A total of "0" clears the text instead.
         */
        public void updateSignUpNum(){
            if(temporaryf1_listdata!=null) {
                for(int i=0;i<temporaryf1_listdata.size();i++){
                    final String id = temporaryf1_listdata.get(i).getId();
                    if(myViewHolderList.containsKey(id)){
                        Log.i("signup_auctions","signup_auctionsaaaaaaaa");
                        if(signUpDataHashMap.get(id)!=null && signUpDataHashMap.get(id).getSignup_num()>0){
                            if("0".equals(signUpDataHashMap.get(id).getTotal_num())){
                                myViewHolderList.get(id).item_rightnow_price.setText("");
                            }else {
                                myViewHolderList.get(id).item_rightnow_price.setText("报名人数: " +signUpDataHashMap.get(id).getSignup_num()+"/"+signUpDataHashMap.get(id).getTotal_num());
                            }
                        }

                    }
                }
            }
        }

        /**
         * Shows the latest bidder and price from updateBean. A price of 0 or less leaves the row
         * untouched, so a removed or empty update never wipes the display.
         */
        public void notifyUsernameData() {
            if(temporaryf1_listdata!=null) {
                for(int i=0;i<temporaryf1_listdata.size();i++){
                    String id = temporaryf1_listdata.get(i).getId();
                    if(myViewHolderList.containsKey(id)) {

                        if (updateBean.containsKey(id) && updateBean.get(id).getPrice() > 0) {
                            // Any other bidder's price resets this id's "highest" flag, even if
                            // notifyMostPrice set it earlier, so the order in which the two are
                            // called decides the final state.
                            isMostMap.put(id, false);
                            myViewHolderList.get(id).item_lastperiod_failed.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_rightnow_default.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_lastperiod_ll.setVisibility(View.VISIBLE);

                            myViewHolderList.get(id).item_lastperiod_person.setVisibility(View.VISIBLE);
                            myViewHolderList.get(id).item_rightnow_price.setVisibility(View.VISIBLE);

                            myViewHolderList.get(id).item_lastperiod_person.setText("ID: " + updateBean.get(id).getUsername());
                            myViewHolderList.get(id).item_rightnow_price.setText("当前价: ￥" + updateBean.get(id).getPrice());

                            // Integer.valueOf throws NumberFormatException for a non-numeric id.
                            // Only the row matching the joined auction animates; the rest update
                            // silently.
                            if (auction_joinBackData != null && auction_joinBackData.getId() == Integer.valueOf(id)) {
                                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_buy);
                                myViewHolderList.get(id).item_rightnow_price.startAnimation(animation);
                            }
                            // The bid button is re-enabled only when the latest bid came from
                            // someone other than mid. When mid placed the bid, the button keeps
                            // whatever state notifyMostPrice gave it.
                            if(updateBean.get(id).getMid()!=mid) {
                                Log.i("chujia", "zuigao44");
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Treats the first entry of recentlyData's list as the highest bid. get(0) throws on an
         * empty list, so the list must hold at least one entry whenever a registered row is
         * present.
         */
        public void notifyMostPrice(){
            if(temporaryf1_listdata!=null) {
                for(int i=0;i<temporaryf1_listdata.size();i++){
                    Auction_DetailRecentlyData mostdata=recentlyData;
                    String id=temporaryf1_listdata.get(i).getId();
                    if(myViewHolderList.containsKey(id)){
                        // A null or empty row mid never matches, so such rows are never marked
                        // highest.
                        if(temporaryf1_listdata.get(i).getMid()!=null&&!temporaryf1_listdata.get(i).getMid().equals("")&&temporaryf1_listdata.get(i).getMid().equals(mostdata.getList().get(0).getMid())){
                            isMostMap.put(id,true);
                            myViewHolderList.get(id).item_lastperiod_failed.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_rightnow_default.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_lastperiod_ll.setVisibility(View.VISIBLE);
                            myViewHolderList.get(id).item_lastperiod_person.setText("ID: "+mostdata.getList().get(0).getUsername());
                            myViewHolderList.get(id).item_rightnow_price.setText("当前价: ￥"+mostdata.getList().get(0).getPrice());
                            // The button is disabled so the current highest bidder cannot bid
                            // against themselves.
                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("你已最高");
                            Log.i("zuigao", "zuigao");
                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                        }
                    }

                }
            }
        }

        /**
         * Resets only the row whose id equals auctionResultData's id. That id must be non-null, or
         * equals() throws before any row is checked.
         */
        public void notifyLastPeriod(){
            if(temporaryf1_listdata!=null) {
                for(int i=0;i<temporaryf1_listdata.size();i++){
                   String id= temporaryf1_listdata.get(i).getId();

                    if(auctionResultData.getId().equals(id)&&myViewHolderList.containsKey(id)){

                        isBuyMap.put(id,true);
                        isSingUpMap.put(id, false);

                        boolean flag=false;
                        // A room value of 2 switches the row to sign-up display: count and start
                        // price instead of 0.00 and the last deal price. Integer.valueOf throws on
                        // a non-numeric room.
                        if(temporaryf1_listdata.get(i).getRoom()!=null&&Integer.valueOf(temporaryf1_listdata.get(i).getRoom())==2) {
                            flag=true;
                        }
                        if(!flag) {
                            myViewHolderList.get(id).item_rightnow_price.setText("当前价: ￥0.00");
                            myViewHolderList.get(id).item_rightnow_default.setText("近期成交价:￥" + temporaryf1_listdata.get(i).getLast_deal_price());
                        }else {
                            // With member_num "0" the text is cleared rather than shown as "n/0".
                            // For example, signup 3 with member_num "10" shows "报名人数: 3/10".
                            if("0".equals(temporaryf1_listdata.get(i).getMember_num())){
                                myViewHolderList.get(id).item_rightnow_price.setText("");
                            }else {
                                myViewHolderList.get(id).item_rightnow_price.setText("报名人数: " + temporaryf1_listdata.get(i).getSignup_num() + "/" + temporaryf1_listdata.get(i).getMember_num());
                            }
                            myViewHolderList.get(id).item_lastperiod_person.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_rightnow_default.setText("起拍价:￥" + temporaryf1_listdata.get(i).getStart_price());
                        }
                        Log.i("chujia", "zuigao55");
                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);

                    }

                }
            }
        }
        /**
         * 参拍后出价remove UpdateBean
         */
        public void removeUpdatebean(int time_poisiton,String auctionid){
            // After removal, notifyUsernameData skips this id until a new update is put back, so
            // the joined bid is not overwritten by the stale one.
            if(updateBean.containsKey(auctionid)){
                updateBean.remove(auctionid);
            }
        }
    }

    private HashMap<String,Boolean> isMostMap=new HashMap<>();
    /**
     * 更新roomdata 的竞拍身份
     */
    private HashMap<String,UpdateAuctionBean> updateBean=new HashMap<>();
    /**
     * 参拍后使竞拍身份像mostData的ID 一致
     */
    private Auction_JoinBackData auction_joinBackData=new Auction_JoinBackData();
    /**
     * 判断前期是否参拍
     */
    private AuctionResultData auctionResultData=new AuctionResultData();
    /**
     * Every notify method walks this list in order. An id missing from it is never updated, even
     * if its holder is registered.
     */
    private ArrayList<AuctionActivityData.ListBean> temporaryf1_listdata=new ArrayList<>();
    /**
     * 判断前期是否参拍
     */
    private HashMap<String,Boolean> isBuyMap=new HashMap<>();
    /**
     * 是否报名
     */
    private HashMap<String,Boolean> isSingUpMap=new HashMap<>();
    /**
     * 所有拍卖的报名信息
     */
    private HashMap<String,SignUpData> signUpDataHashMap=new HashMap<>();
}
