/*
 * Lets the user prune a list of certificate names and publish what is left on the default
 * EventBus. onCreate fills the credentials list from the incoming string and binds the inner
 * adapter to it. Each row's delete icon removes its entry from that same list and refreshes the
 * adapter. Only the save button posts; leaving with the back arrow discards the removals.
 */
package com.norrolix.jianyouquan.jobhunter.me.resume;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.CredentialsBean;
import com.norrolix.jianyouquan.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 技能证书: lists the certificates from the "msg" extra (joined by UIUtils.listToString) with a
 * delete button each. Saving posts the remaining list as a CredentialsBean, which
 * Resume2Activity.onMessageEvent receives.
 */
public class CredentialsDeleteActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Single source of rows for the adapter and of the posted event; deletions edit it in place.
     */
    private List<String> credentials = new ArrayList<>();
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credentials_delete);
        ButterKnife.bind(this);
        tvTitle.setText("技能证书");
        // addAll puts the converted entries into the existing list that the adapter reads.
        credentials.addAll(UIUtils.StringToList(getIntent().getStringExtra("msg")));
        mAdapter = new MyAdapter();
        lv.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The event is built from the credentials list as it stands after all deletions
                // made on this screen.
                EventBus.getDefault().post(new CredentialsBean(credentials));
                finish();
                break;
        }
    }

    /**
     * Index-based adapter over credentials: positions are list indexes and also serve as item ids.
     */
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return credentials.size();
        }

        @Override
        public Object getItem(int position) {
            return credentials.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused, so each row's
            // listener is set up anew with its current position.
            convertView = View.inflate(getApplicationContext(), R.layout.item_credentials_delete, null);
            TextView tvName = convertView.findViewById(R.id.tv_name);
            ImageView ivDelete = convertView.findViewById(R.id.iv_delete);
            tvName.setText(credentials.get(position));
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by index, and notifyDataSetChanged rebuilds the rows so later
                    // entries get their shifted positions; for example, deleting index 1 of [A, B,
                    // C] leaves [A, C], and C's row is rebuilt with position 1.
                    credentials.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }
}
