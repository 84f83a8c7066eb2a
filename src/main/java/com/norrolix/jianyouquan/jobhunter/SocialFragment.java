/*
 * load does nothing but set the success state, so the loading pager goes straight to the success
 * view, which is the single TextView built in creatSuccessView.
 */
package com.norrolix.jianyouquan.jobhunter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norrolix.jianyouquan.base.BaseFragment;
import com.norrolix.jianyouquan.view.LoadingPager;

public class SocialFragment extends BaseFragment {
    @Override
    protected View creatSuccessView(Context context) {
        TextView textView = new TextView(context);
        textView.setText("哇哈哈");
        return textView;
    }

    @Override
    protected void load() {
        setState(LoadingPager.LoadResult.success);
    }
}
