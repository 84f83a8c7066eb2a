/*
 * Screen that only inflates the IM search layout and adds no behaviour beyond BaseActivity.
 */
package com.norrolix.jianyouquan.im.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;

public class ImSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_search);


    }
}
