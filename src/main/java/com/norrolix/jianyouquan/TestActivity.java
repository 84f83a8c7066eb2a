/*
 * Test screen that shows this device's JPush registration ID in an editable field so it can be
 * read or copied. Three buttons are bound to a shared click handler whose cases do nothing yet.
 */
package com.norrolix.jianyouquan;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import me.jessyan.autosize.internal.CancelAdapt;

public class TestActivity extends FragmentActivity implements CancelAdapt {
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.btn_create)
    Button btnCreate;
    @BindView(R.id.btn_list)
    Button btnList;
    @BindView(R.id.btn_in)
    Button btnIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        ButterKnife.bind(this);

        // The field is filled once in onCreate and is not refreshed later.
        et.setText(JPushInterface.getRegistrationID(getApplicationContext()));
    }

    @OnClick({R.id.btn_create, R.id.btn_list, R.id.btn_in})
    public void onViewClicked(View view) {
        // Each button ID has its own empty case, ready for its action.
        switch (view.getId()) {
            case R.id.btn_create:

                break;
            case R.id.btn_list:

                break;
            case R.id.btn_in:
                break;
        }
    }
}
