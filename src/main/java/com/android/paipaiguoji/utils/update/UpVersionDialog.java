/*
 * Shows a non-cancelable dialog that checks the server for a newer app version and, on
 * confirmation, starts DownloadService to fetch it. When the view is created with a network
 * connection, Update queries the version endpoint through HttpUtils.get with a DownloadCallback;
 * the response is stored in upVersion, and its data name, read as an integer, is compared with the
 * installed version code. A newer version fills in the name and notes; otherwise the user is told
 * it is current and the dialog closes. The yes button passes the download URL to the service, and
 * a host activity that implements OnUpVersionListener can receive a path through onButtonPressed.
 */
package com.android.paipaiguoji.utils.update;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;

import okhttp3.Call;

public class UpVersionDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Key under which newInstance stores the UpVersion in the arguments, so it survives the
     * fragment being recreated.
     */
    private static final String ARG_PARAM1 = "param1";


    /**
     * Set only when the host context implements OnUpVersionListener and cleared in onDetach; while
     * null, onButtonPressed does nothing.
     */
    private OnUpVersionListener mListener;

    //服务器端版本号
    private UpVersion upVersion;
    private TextView tv_version_name;
    private TextView tv_version_content;

    public UpVersionDialog() {
        // Required empty public constructor
    }


    public static UpVersionDialog newInstance(UpVersion upVersion) {
        UpVersionDialog fragment = new UpVersionDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, upVersion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor rather than
        // newInstance, so upVersion stays null until a response arrives.
        if (getArguments() != null) {
            upVersion = (UpVersion) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches cannot close the dialog; only the buttons or the
        // request callbacks dismiss it.
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_fragment_up_version, container, false);

        tv_version_name = (TextView) view.findViewById(R.id.tv_version_name);
        tv_version_content = (TextView) view.findViewById(R.id.tv_version_content);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_yes).setOnClickListener(this);

        // Without a connection no request is made and the fragment is removed straight away.
        if (ObjectUtils.isNetworkConnected(getActivity())) {

            Update();

        } else {

            ObjectUtils.toast(getActivity(), "网络异常~~");
            // The dialog shows only from onStart on: the fragment goes instead, without showing it.
            setShowsDialog(false);
            dismiss();

        }


        return view;
    }

    public void onButtonPressed(String path) {
        if (mListener != null) {
            mListener.onUpVersion(path);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnUpVersionListener) {
            mListener = (OnUpVersionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:

                getDialog().dismiss();

                break;

            case R.id.tv_yes:

                ObjectUtils.toast(getActivity(), "正在检测最新版本...");

                // With no version data yet the user gets only the toast, and the dialog stays
                // open.
                if (upVersion != null) {
                    startDownloadApk();
                    getDialog().dismiss();

                }

                break;

        }

    }

    private void Update() {

        String address = "https://auction.example/api/home/version";

        MyLog.e("地址", address);

        // Null headers and params, so the request is a plain GET of the address.
        HttpUtils.get(address, null, null, new DownloadCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

                // The dialog may have gone (cancelled, or its screen left) before the answer.
                if (getActivity() == null) {
                    return;
                }
                ObjectUtils.toast(getActivity(), "网络异常~~");
                getDialog().dismiss();

            }

            @Override
            public void onResponse(UpVersion response, int id) {

                if (getActivity() == null) {
                    return;
                }
                // Stored before the checks so that a later tap on yes downloads from this
                // response's URL.
                upVersion = response;


                if (response.getCode() == 0) {

                    // The name field must hold an integer string: e.g. installed code 5 with name
                    // "6" shows the update, while "5" or "4" closes the dialog.
                    if (ObjectUtils.getVersionCode(getActivity()) < Integer.parseInt(response.getData().getName())) {

                        tv_version_content.setText(response.getData().getContent());
                        // A version of "1.2.0" is shown as "V(1.2.0)".
                        tv_version_name.setText("V(" + response.getData().getVersion() + ")");

                    } else {

                        ObjectUtils.toast(getActivity(), "已经是最新版本");
                        getDialog().dismiss();
                    }
                } else {

                    // Any non-zero code is treated as no update available, not as an error.
                    ObjectUtils.toast(getActivity(), "已经是最新版本");
                    getDialog().dismiss();

                }

            }
        });

    }

    /**
     * The download URL travels to DownloadService as the "update" extra; the service is started
     * from the application context and does the fetching, so the dialog can be dismissed right
     * after.
     */
    private void startDownloadApk() {
        //下载调用
        Intent i = new Intent(getActivity().getApplicationContext(), DownloadService.class);
        i.putExtra("update", upVersion.getData().getDown_url());

        Log.i("getCacheDirectory", " upVersion.version_url" + upVersion.getData().getDown_url());

        getActivity().startService(i);

        ObjectUtils.toast(getActivity(), "正在下载，请在通知栏查看下载进度");
    }

    /**
     * Implemented by the host activity to receive the path passed to onButtonPressed.
     */
    public interface OnUpVersionListener {

        void onUpVersion(String path);
    }
}
