/*
 * Shows address suggestions for text typed into the input field, limited to the city passed in the
 * "city" intent extra. Each non-blank text change builds an Inputtips query and sends it
 * asynchronously. A per-request listener compares a sequence number so that only the newest
 * response is forwarded to onGetInputtips, which hands the returned list to the adapter. The views
 * must be bound in onCreate before initData and initListener run, because both use the bound
 * fields.
 */
package com.norrolix.jianyouquan.interviewer.ChooseCity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

//输入搜索地址列表
public class CityInputActivity extends BaseActivity implements Inputtips.InputtipsListener{

    //选择城市
    @BindView(R.id.v_choose_city)
    View vChooseCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.et_city_input)
    EditText etCityInput;
    private MyAdapter myAdapter;
    /**
     * Starts empty and is given to the adapter, so the list shows zero rows until the first
     * suggestion result replaces it.
     */
    private List<Tip> list = new ArrayList<>();
    private String city;
    /**
     * Raised once for each request sent; each callback compares its own captured value against it.
     */
    private int requestSeq;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_input);
        ButterKnife.bind(this);
        // Read once, before initListener, so every query built on a text change uses this value;
        // nothing later updates it.
        city = getIntent().getStringExtra("city");
        initData();
        initListener();

    }

    //初始化数据源
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        myAdapter = new MyAdapter(list);
        recycleView.setAdapter(myAdapter);
    }

    private void initListener() {
        etCityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so whitespace-only input sends no request and the previous results stay
                // on screen.
                String search = s.toString().trim();
                if(!TextUtils.isEmpty(search)){
                    InputtipsQuery inputtipsQuery = new InputtipsQuery(search, city);
                    inputtipsQuery.setCityLimit(true);
                    Inputtips inputTips = new Inputtips(CityInputActivity.this, inputtipsQuery);
                    // For example, typing "ab" sends request 1 and then request 2. If response 1
                    // arrives after request 2 was sent, 1 != 2 and response 1 is dropped.
                    final int seq = ++requestSeq;
                    inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                        @Override
                        public void onGetInputtips(List<Tip> tips, int code) {
                            if (seq == requestSeq) {
                                CityInputActivity.this.onGetInputtips(tips, code);
                            }
                        }
                    });
                    // Every keystroke starts a new asynchronous request and no earlier one is
                    // cancelled; only the latest request's results reach onGetInputtips.
                    inputTips.requestInputtipsAsyn();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return false;
    }


    /**
     * 输入提示结果的回调
     */
    @Override
    public void onGetInputtips(List<Tip> tips, int i) {
        for (int j = 0; j <tips.size() ; j++) {
            Log.e("TAG",tips.get(j).getName());
        }
        // The adapter takes the callback's list itself, so the activity's list field keeps
        // pointing at the original empty list.
        myAdapter.setList(tips);

    }

    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        private List<Tip> list;

        private MyAdapter(List<Tip> list) {
            this.list = list;
        }

        /**
         * Replacing the reference needs a full notifyDataSetChanged, because no per-item change is
         * known.
         */
        public void setList(List<Tip> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View view = View.inflate(getApplicationContext(), R.layout.item_city_input, null);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
            // Index i is bounded by getItemCount on the same list, so it stays in range until the
            // next setList.
            Tip tip = list.get(i);
            myHolder.tv_name.setText(tip.getName());
            myHolder.tv_address.setText(tip.getAddress());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Caches the two row text views so binding does not search the row again.
     */
    private class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_address;
        private TextView tv_name;

        private MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

}
