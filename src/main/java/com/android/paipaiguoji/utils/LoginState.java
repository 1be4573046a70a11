/*
 * Keeps the signed-in user's data in the private "userthreedata" preferences and answers questions
 * about it through one shared instance. isLogin treats the user as signed in only when both the id
 * and the login token are non-empty; clearInfo blanks every stored field, so isLogin returns false
 * afterwards. startActivity uses isLogin to send the user either to the requested screen or to
 * LoginActivity. The getters read single fields, with "" (or 0 for the login type) when nothing
 * was stored.
 */
package com.android.paipaiguoji.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.paipaiguoji.activity.mine.LoginActivity;

public class LoginState {

    private LoginState() {

    }

    /**
     * Created when the class loads; with the private constructor this is the only instance.
     */
    private static LoginState instance = new LoginState();

    public static LoginState getInstance() {
        return instance;
    }

    public boolean isLogin(Context context) {

        SharedPreferences sp = context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);

        String threeid = sp.getString("threeid", "");
        String token = sp.getString("threeplogintoken", "");

        // Both keys default to "", so preferences that were never written count as logged out.
        if ("".equals(threeid) || "".equals(token)) {

            return false;

        } else {

            return true;

        }

    }

    public void clearInfo(Context context) {

        SharedPreferences sp = context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", "");
        edit.putString("threephoto", "");
        edit.putString("threeid", "");
        edit.putString("threepd", "");
        edit.putString("threeplogintoken", "");
        edit.putInt("threeplogintype", 0);
        // commit writes synchronously, so an isLogin call right after clearInfo already sees the
        // blank values.
        edit.commit();
    }

    public void startActivity(Context context, Class c) {

        // A signed-out user lands on LoginActivity instead, and the requested class is not
        // remembered.
        if (LoginState.getInstance().isLogin(context)) {

            context.startActivity(new Intent(context, c));

        } else {

            context.startActivity(new Intent(context, LoginActivity.class));
        }

    }

    public String getid(Context context){
        String threeid = context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE).getString("threeid", "");
        return threeid;
    }

    public String getpd(Context context){

        String  threepd= context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE).getString("threepd", "");
        return threepd;

    }
    /**
     * type  0 名字
     *       1 头像
     *       2 token
     *       其他 三方登录类型
     * @param context
     * @param type
     * @return
     */
    public String getUserInfo(Context context, int type) {
        SharedPreferences sp = context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        String threename = sp.getString("threename", "");
        String threephoto = sp.getString("threephoto", "");
        String threetoken = sp.getString("threeplogintoken", "");
        int threeplogintype = sp.getInt("threeplogintype", 0);
        // Any type other than 0, 1 or 2 returns the stored login type as text, e.g. type 5 with
        // stored 3 gives "3", and "0" when none was stored.
        switch (type) {

            case 0:
                return threename;

            case 1:
                return threephoto;

            case 2:
                return threetoken;

            default:
                return "" + threeplogintype;
        }

    }

}
