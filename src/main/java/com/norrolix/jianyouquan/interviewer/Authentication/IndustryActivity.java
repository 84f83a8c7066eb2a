/*
 * Shows a two-level industry picker and returns the picked sub-industry to the caller. The left
 * list shows the 14 categories in title, and the two-column right grid shows the sub-industries in
 * msg. Tapping a category swaps msg for the array at the same index in list, then refreshes the
 * right grid and its heading. Tapping a sub-industry finishes with that name as the result.
 * Highlighting of the selected category depends on shared state: selected, the position tags on
 * each category TextView, and viewList.
 */
package com.norrolix.jianyouquan.interviewer.Authentication;

import android.content.Intent;
import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.List;

public class IndustryActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_son_title)
    TextView tvSonTitle;
    @BindView(R.id.recycleView_son)
    RecyclerView recycleViewSon;
    /**
     * Category names for the left list. Index i must match list.get(i), because the click handler
     * reads both with the same position.
     */
    private String[] title;
    private List<String[]> list = new ArrayList<>();
    /**
     * Sub-industries currently shown. It starts as an empty array so the right adapter's count is
     * 0 before onCreate fills it, and it is replaced by whole arrays from list, never changed in
     * place.
     */
    private String[] msg = new String[0];
    private MySonAdapter mySonAdapter;
    /**
     * Grows by one per created category holder and is never cleared. Recycled holders stay in it
     * and are re-tagged with their new position on each bind.
     */
    private List<TextView> viewList = new ArrayList<>();
    /**
     * Index of the highlighted category. onBindViewHolder reapplies it so newly bound rows get the
     * right colours.
     */
    private int selected = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry);
        ButterKnife.bind(this);
        title = new String[]{
                "互联网/IT/电子/通信",
                "广告/传媒/文化/体育",
                "金融",
                "教育培训",
                "制药/医疗",
                "交通/物流/贸易/零售",
                "专业服务",
                "房地产/建筑",
                "汽车",
                "机械/制造",
                "消费品",
                "服务业",
                "能源/化工/环保",
                "政府/非营利组织/其他"
        };
        String[] ss = new String[]{"电子商务", "游戏", "媒体", "广告营销", "数据服务", "医疗健康", "生活服务", "O2O", "旅游", "分类信息", "音乐/视频/阅读", "在线教育", "社交网络", "人力资源服务", "企业服务", "信息安全", "新零售", "智能硬件", "移动互联网", "互联网", "计算机硬件", "计算机软件", "计算机服务", "通信/网络设备", "运营商/增值服务", "电子/半导体/集成电路"};
        String[] ss1 = new String[]{"广告/公关/会展", "新闻/出版", "广播/影视", "文化/体育/娱乐"};
        String[] ss2 = new String[]{"银行", "保险", "证券/期货", "基金", "信托", "互联网金融", "投资/融资", "租赁/拍卖/典当/担保"};
        String[] ss3 = new String[]{"学前教育", "院校", "培训机构", "学术/科研"};
        String[] ss4 = new String[]{"制药", "医疗/护理/卫生", "医疗设备/器械"};
        String[] ss5 = new String[]{"交通/运输", "物流/仓储", "批发/零售", "贸易/进出口"};
        String[] ss6 = new String[]{"咨询", "法律", "翻译", "人力资源服务", "财务/审计/税务", "检测/认证", "专利/商标/知识产权", "其他专业服务"};
        String[] ss7 = new String[]{"房地产开发", "工程施工", "建筑设计", "装修装饰", "建材", "地产经纪/中介", "物业服务"};
        String[] ss8 = new String[]{"汽车生产", "汽车零部件", "4S店/后市场"};
        String[] ss9 = new String[]{"机械设备/机电/重工", "仪器仪表/工业自动化", "原材料及加工/模具", "印刷/包装/造纸", "船舶/航空/航天"};
        String[] ss10 = new String[]{"食品/饮料/烟酒", "日化", "服装/纺织/皮革", "家具/家电/家具", "玩具/礼品", "珠宝/首饰", "工艺品/收藏品", "办公用品及设备"};
        String[] ss11 = new String[]{"餐饮", "酒店", "旅游", "美容/美发", "婚庆/摄影", "其他服务业"};
        String[] ss12 = new String[]{"石油/化工", "化工", "矿产/地质", "采掘/冶炼", "电力/热力/燃气/水利", "新能源", "环保"};
        String[] ss13 = new String[]{"政府/公共事业", "非盈利机构", "农/林/牧/渔", "其他行业"};
        list.add(ss);
        list.add(ss1);
        list.add(ss2);
        list.add(ss3);
        list.add(ss4);
        list.add(ss5);
        list.add(ss6);
        list.add(ss7);
        list.add(ss8);
        list.add(ss9);
        list.add(ss10);
        list.add(ss11);
        list.add(ss12);
        list.add(ss13);
        // Starts with category 0. This has to match setSelectBg(0) and the heading set at the end
        // of onCreate.
        msg = ss;
        // A one-span grid puts a single category in each row.
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(manager);
        MyAdapter adapter = new MyAdapter();
        recycleView.setAdapter(adapter);

        // Two spans lay sub-industries out two per row. For example, category 3 has 4 entries,
        // which fill 2 rows.
        GridLayoutManager managerSon = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        managerSon.setOrientation(RecyclerView.VERTICAL);
        recycleViewSon.setLayoutManager(managerSon);
        mySonAdapter = new MySonAdapter();
        recycleViewSon.setAdapter(mySonAdapter);
        // No holders exist yet, so viewList is empty and this only sets selected. The highlight
        // shows up once onBindViewHolder tags row 0 and calls setSelectBg(selected).
        setSelectBg(0);
        tvSonTitle.setText("互联网/IT/电子/通信");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private class MyAdapter extends RecyclerView.Adapter<MyHolder> {

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each inflated row goes through MyHolder's constructor, which adds its TextView to
            // viewList.
            View view = getLayoutInflater().inflate(R.layout.item_profession, null);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
            String s = title[position];
            holder.tv_name.setText(s);
            // The tag holds the adapter position as an Integer. setSelectBg compares it with the
            // selected index, so it must be set before that call.
            holder.tv_name.setTag(position);
            // Recolours every view registered so far, not just this row, so a recycled view tagged
            // with a new position gets the matching state.
            setSelectBg(selected);

            holder.tv_name.setTextSize(11);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, tapping position 4 "制药/医疗" sets msg to ss4, which has 3
                    // entries. The right grid then shows 3 cells after the notify below.
                    msg = list.get(position);
                    setSelectBg(position);
                    // The whole set is redrawn because msg points to a new array, and its length
                    // can differ from the old one.
                    mySonAdapter.notifyDataSetChanged();
                    tvSonTitle.setText(title[position]);
                }
            });
        }

        @Override
        public int getItemCount() {
            return title.length;
        }
    }

    private class MyHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            // Every created category holder adds its TextView here. setSelectBg compares each
            // view's tagged adapter position with the tapped adapter position.
            viewList.add(tv_name);
        }
    }

    private class MySonAdapter extends RecyclerView.Adapter<MySonHolder> {

        @NonNull
        @Override
        public MySonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_profession_son, null);
            return new MySonHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MySonHolder holder, final int position) {
            holder.tv_name.setText(msg[position]);
            holder.tv_name.setTextSize(11);
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Reads msg when the tap happens. Since msg only changes through a category
                    // tap, which also redraws this grid, it is still the array this cell was bound
                    // from.
                    intent.putExtra("industry", msg[position]);
                    // Returns result code 20 with the name under the "industry" extra. The caller
                    // has to check for this code and key.
                    setResult(20, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return msg.length;
        }
    }

    private class MySonHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;

        public MySonHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * The view bound to position i gets green text on white. Every other view gets the common text
     * colour on the frame background.
     */
    private void setSelectBg(int i) {
        // Stored first so later binds can reapply the same highlight.
        selected = i;
        for (int j = 0; j < viewList.size(); j++) {
            TextView tv = viewList.get(j);
            // Boxing i lets equals compare it with the tag. A view with no tag never matches and
            // gets the unselected colours.
            if (Integer.valueOf(i).equals(tv.getTag())) {
                tv.setTextColor(getResources().getColor(R.color.textColorGreen));
                tv.setBackgroundColor(Color.WHITE);
            } else {
                tv.setTextColor(getResources().getColor(R.color.textColorCommon));
                tv.setBackgroundColor(getResources().getColor(R.color.BackgroundColorFrame));
            }
        }
    }

}
