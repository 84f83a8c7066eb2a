/*
 * A fragment whose success view is a single TextView with fixed text, while its load step sets the
 * empty load result at once instead of fetching any data.
 */
package com.norrolix.jianyouquan.jobhunter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norrolix.jianyouquan.base.BaseFragment;
import com.norrolix.jianyouquan.view.LoadingPager;

public class ChatFragment extends BaseFragment {

    @Override
    protected View creatSuccessView(Context context) {
        TextView textView=new TextView(context);
        textView.setText("哇哈哈");
        return textView;
    }

    @Override
    protected void load() {
        setState(LoadingPager.LoadResult.empty);
    }
}
