/*
 * Shows one question title and its HTML answer, both passed in through the fragment's arguments.
 * newInstance stores them, onCreate reads them back, initView finds the two text views, and
 * initPrepare fills them in.
 */
package com.android.paipaiguoji.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.fragment.BaseLazyFragment;

/**
 * 常见问题: 一个问题的标题与解答 (HTML)
 */
public class Fragment_Mine_CommonProblem extends BaseLazyFragment {
    /**
     * Bundle keys: ARG_PARAM1 holds the title and ARG_PARAM2 the HTML answer.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String title;
    private String content;
    private TextView problem_title;
    private TextView problem_content;

    public static Fragment_Mine_CommonProblem newInstance(String title, String content) {
        Fragment_Mine_CommonProblem fragment = new Fragment_Mine_CommonProblem();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        args.putString(ARG_PARAM2, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(ARG_PARAM1);
            content = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_common_problem, container, false);
        // Looked up by hand, without ButterKnife, so these ids must exist in
        // fragment_mine_common_problem.
        problem_title = (TextView) view.findViewById(R.id.problem_title);
        problem_content = (TextView) view.findViewById(R.id.problem_content);
        return view;
    }

    @Override
    protected void initPrepare() {
        // A null title shows as empty text, because TextView treats null as an empty string.
        problem_title.setText(title);
        // With no answer, the content view keeps whatever text the layout gives it. Html.fromHtml
        // is called only on a non-null string.
        if (content != null) {
            // Tags in the answer are turned into styled text, so markup from the server is not
            // shown raw.
            problem_content.setText(Html.fromHtml(content));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {

    }
}
