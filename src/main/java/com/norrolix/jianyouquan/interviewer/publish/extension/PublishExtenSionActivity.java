/*
 * Keeps a three-column grid in step with the chosen side. Each tab tap marks that tab, requests
 * the side's type list on an io thread and delivers the reply on the main thread, where the list
 * is swapped into the adapter. Two fields split the side that was requested (productType) from the
 * side whose list is on screen (listType). Item taps read listType, so the type name and the side
 * sent to PublishExtenSionProductActivity always come from the same loaded list.
 */
package com.norrolix.jianyouquan.interviewer.publish.extension;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.ListWelfareBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * First step of publishing a promotion: pick demand ("0") or product ("1"), then one of that kind's
 * types from dict/listProductType. The pick opens PublishExtenSionProductActivity with productType
 * and productTypeName.
 */
public class PublishExtenSionActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type_0)
    TextView tvType0;
    @BindView(R.id.tv_type_1)
    TextView tvType1;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    /**
     * Side last requested; set before the request goes out so replies can be matched against it.
     */
    private String productType = "0";
    /**
     * Side whose list the grid shows; it changes only when a reply for the current side arrives.
     */
    private String listType = "0";
    /**
     * Backing list for MyAdapter, cleared and refilled in place so the adapter keeps reading the
     * same object.
     */
    private List<ListWelfareBean> list = new ArrayList<>();
    private MyAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_exten_sion);
        ButterKnife.bind(this);
        tvTitle.setText("发布推广");
        recycleView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        myAdapter = new MyAdapter();
        recycleView.setAdapter(myAdapter);
        // Runs after the adapter is attached so the reply's notifyDataSetChanged has a grid to
        // refresh; "0" matches listType's starting value.
        selectType("0");
    }

    @OnClick({R.id.iv_back, R.id.tv_type_0, R.id.tv_type_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type_0:
                selectType("0");
                break;
            case R.id.tv_type_1:
                selectType("1");
                break;
        }
    }

    /**
     * Only onSuccess touches the list, so after a failed request the grid and listType keep the
     * previous side.
     */
    private void selectType(final String type) {
        productType = type;
        tvType0.setSelected(type.equals("0"));
        tvType1.setSelected(type.equals("1"));
        NetWorkManager.getInstance().getService().listProductType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<List<ListWelfareBean>>() {
                    @Override
                    public void onSuccess(List<ListWelfareBean> result, NetResult<List<ListWelfareBean>> netResult) {
                        // Drops a stale reply. Example: the user taps "1" and then "0" before the
                        // "1" reply returns, so productType is "0" and the "1" list is ignored.
                        if (!type.equals(productType)) {
                            return;
                        }
                        listType = type;
                        list.clear();
                        // A null result leaves the list empty, so the grid shows no items.
                        if (result != null) {
                            list.addAll(result);
                        }
                        myAdapter.notifyDataSetChanged();
                    }
                });
    }

    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_profession_son, null);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            // The name is captured at bind time, and the listener is replaced on every bind, so a
            // recycled holder never keeps an earlier row's name.
            final String name = list.get(position).getParamName();
            holder.tv_name.setText(name);
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PublishExtenSionActivity.this, PublishExtenSionProductActivity.class);
                    // listType is read at tap time. Example: after tapping side "1" while its list
                    // is still loading, the grid still shows side "0" and the item opens with
                    // productType "0".
                    intent.putExtra("productType", listType);
                    intent.putExtra("productTypeName", name);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
