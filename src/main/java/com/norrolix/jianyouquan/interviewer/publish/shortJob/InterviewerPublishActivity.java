/*
 * Lets a merchant pick a short-term job category and then a post within it before moving on to the
 * next publish step. On creation it sets up a one-column category list and a two-column post list.
 * It then fetches the categories off the main thread and shows the first category's posts. Tapping
 * a category stores its id and name, swaps the post list and repaints the rows through
 * setSelectBg, which relies on the TextViews collected in viewList and the position tag each
 * carries. Tapping a post opens InterviewerPublish2Activity with the chosen category and post, and
 * a "finish" RoleMessage closes the screen.
 */
package com.norrolix.jianyouquan.interviewer.publish.shortJob;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;
import com.norrolix.jianyouquan.bean.EventBus.RoleMessage;
import com.norrolix.jianyouquan.bean.ShortPeroidListBean;
import com.norrolix.jianyouquan.http.MyNetObserver;
import com.norrolix.jianyouquan.http.NetResult;
import com.norrolix.jianyouquan.http.NetWorkManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商家端发布
 */
public class InterviewerPublishActivity extends BaseActivity {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_son_title)
    TextView tvSonTitle;
    @BindView(R.id.recycleView_son)
    RecyclerView mRecycleViewSon;

    /**
     * Category adapter. It starts on the empty mPageList and switches to the server's list when
     * the request succeeds.
     */
    private MyPeriodAdapter myShortPeriodAdapter;
    private List<ShortPeroidListBean> mPageList = new ArrayList<>();
    /**
     * Initial, empty post list for mySonAdapter. setSonList later replaces this reference with the
     * selected category's children rather than filling this list.
     */
    private List<ShortPeroidListBean.SunBean> pagelistson = new ArrayList<>();
    /**
     * Holds the name TextView of each MyPeriodHolder in the order the holders were created.
     * Each TextView carries the position it was last bound to as its tag, which setSelectBg reads.
     */
    private List<TextView> viewList = new ArrayList<>();
    /**
     * Position of the highlighted category row. It starts at 0 because the first category's posts
     * are the ones shown on load.
     */
    private int selectedPosition = 0;

    private MySonAdapter mySonAdapter;

    //选定的Bean
    private String industryID;
    /**
     * industryName also serves as the post list title. industryID and industryName come from the
     * first category after loading and from each tapped category afterwards, and they must be set
     * before a post tap can move on.
     */
    private String industryName;
    /**
     * postID and postName are set only when a post row is tapped.
     */
    private String postID;
    private String postName;

    private boolean isLongPeriod = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interviewer_publish);
        ButterKnife.bind(this);
        // Span count 1 makes the category grid a single vertical column.
        final GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        staggeredGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        //获取短期行业见习的List
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        myShortPeriodAdapter = new MyPeriodAdapter(mPageList);
        mRecyclerView.setAdapter(myShortPeriodAdapter);

        // Span count 2 lays out the posts two per row.
        final GridLayoutManager staggeredGridLayoutManagerSon = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        staggeredGridLayoutManagerSon.setOrientation(GridLayoutManager.VERTICAL);
        mRecycleViewSon.setLayoutManager(staggeredGridLayoutManagerSon);
        mySonAdapter = new MySonAdapter(pagelistson);
        mRecycleViewSon.setAdapter(mySonAdapter);

        // The request runs on the IO scheduler and its result arrives on the main thread, so
        // onSuccess may touch views directly.
        NetWorkManager.getInstance().getService()
                .getShortPeriodList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyNetObserver<List<ShortPeroidListBean>>() {
                    @Override
                    public void onSuccess(List<ShortPeroidListBean> data, NetResult<List<ShortPeroidListBean>> result) {
                        // setPageList also clears viewList, so the holders' TextViews are
                        // collected again as the list is redrawn.
                        myShortPeriodAdapter.setPageList(data);
                        //更新第一个数据
                        ShortPeroidListBean shortPeroidListBean = data.get(0);
                        // Appending an empty string turns the numeric param id into the String
                        // form later sent in the Intent extras.
                        industryID = shortPeroidListBean.getParamId() + "";
                        industryName = shortPeroidListBean.getParamName();
                        List<ShortPeroidListBean.SunBean> sun = shortPeroidListBean.getSun();
                        mySonAdapter.setSonList(sun);
                        tvSonTitle.setText(industryName);

                        // Highlights the first tracked TextView when any holder is already
                        // tracked; otherwise the highlight comes from setSelectBg during binding.
                        if (viewList.size() > 0) {
                            TextView textView = viewList.get(0);
                            textView.setTextColor(getResources().getColor(R.color.textColorGreen));
                            textView.setBackgroundColor(Color.WHITE);
                        }
                    }
                });
    }

    /**
     * Only the back arrow has an action; a click reported for the category list's id matches no
     * case and is ignored.
     */
    @OnClick({R.id.iv_back, R.id.recycleView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Single-column category list. Its rows feed viewList through MyPeriodHolder, and a tap
     * reports its row through selectedPosition.
     */
    private class MyPeriodAdapter extends RecyclerView.Adapter<MyPeriodHolder> {

        private List<ShortPeroidListBean> page = new ArrayList<>();

        private MyPeriodAdapter(List<ShortPeroidListBean> page) {
            this.page = page;
        }

        /**
         * Replaces the list reference rather than copying it, then asks for a full redraw.
         */
        private void setPageList(List<ShortPeroidListBean> page) {
            this.page = page;
            notifyDataSetChanged();
            viewList.clear();
        }

        @Override
        public MyPeriodHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = getLayoutInflater().inflate(R.layout.item_profession, null);
            return new MyPeriodHolder(inflate);
        }

        @Override
        public void onBindViewHolder(final MyPeriodHolder myPeriodHolder, final int position) {

            final ShortPeroidListBean shortPeroidListBean = page.get(position);
            myPeriodHolder.tv_name.setText(shortPeroidListBean.getParamName());
            // setSelectBg matches against this position tag. A recycled holder's TextView is
            // therefore retagged with its new position on every bind.
            myPeriodHolder.tv_name.setTag(position);

            // The selected row is highlighted every time a row is bound, which also resets the
            // colours of all other rows.
            setSelectBg(selectedPosition);

            // The listener captures the bean and position of this bind; rebinding a recycled
            // holder installs a fresh listener for its new row.
            myPeriodHolder.itemView.setOnClickListener(v -> {
                industryID = shortPeroidListBean.getParamId() + "";
                industryName = shortPeroidListBean.getParamName();
                // The post list and title follow the tapped category; for example, tapping row 2
                // loads row 2's children and shows its name as the title.
                List<ShortPeroidListBean.SunBean> sun = page.get(position).getSun();
                mySonAdapter.setSonList(sun);
                tvSonTitle.setText(industryName);

                // Stored before repainting so that later binds keep highlighting this row.
                selectedPosition = position;
                setSelectBg(position);

            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the adapter shows no rows.
            if (page == null) {
                return 0;
            } else {
                return page.size();
            }
        }


    }

    private class MyPeriodHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        private MyPeriodHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);

            // Each new holder adds its TextView to viewList, so the list grows with the number of
            // holders created since the last setPageList call.
            viewList.add(tv_name);
        }
    }

    /**
     * Walks every tracked TextView, painting the one whose tag equals position as selected (green
     * text on white) and the rest as unselected. For position 2 with tags 0, 1, 2 and 3 tracked,
     * only the third view turns green. A view with no tag yet never matches and is painted
     * unselected.
     */
    private void setSelectBg(int position) {
        for (int i = 0; i < viewList.size(); i++) {
            TextView textView = viewList.get(i);
            if (Integer.valueOf(position).equals(textView.getTag())) {
                textView.setTextColor(getResources().getColor(R.color.textColorGreen));
                textView.setBackgroundColor(Color.WHITE);
            } else {
                textView.setTextColor(getResources().getColor(R.color.textColorCommon));
                textView.setBackgroundColor(getResources().getColor(R.color.BackgroundColorFrame));
            }
        }
    }

    /**
     * Two-column post list for the selected category; tapping one of its rows is what leaves this
     * screen.
     */
    private class MySonAdapter extends RecyclerView.Adapter<MyPeriodSonHolder> {

        private List<ShortPeroidListBean.SunBean> sunlist = new ArrayList<>();

        private MySonAdapter(List<ShortPeroidListBean.SunBean> sunlist) {
            this.sunlist = sunlist;
        }

        private void setSonList(List<ShortPeroidListBean.SunBean> sunlist) {
            this.sunlist = sunlist;
            notifyDataSetChanged();
        }

        @Override
        public MyPeriodSonHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = getLayoutInflater().inflate(R.layout.item_profession_son, null);
            return new MyPeriodSonHolder(inflate);
        }

        @Override
        public void onBindViewHolder(MyPeriodSonHolder myPeriodSonHolder, int position) {

            final ShortPeroidListBean.SunBean sunBean = sunlist.get(position);

            myPeriodSonHolder.tv_name.setText(sunBean.getParamName());
            myPeriodSonHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    postID = sunBean.getParamId() + "";
                    postName = sunBean.getParamName();

                    // The post description is passed on unchanged as the "des" extra.
                    String des = sunBean.getParamDesc();

                    // Proceeds only when both a category id and a post id are non-empty; otherwise
                    // it shows a short toast asking the user to choose an occupation.
                    if (!TextUtils.isEmpty(industryID) && !TextUtils.isEmpty(postID)) {
                        Intent intent = new Intent(InterviewerPublishActivity.this, InterviewerPublish2Activity.class);
                        intent.putExtra("postID", postID);
                        intent.putExtra("postName", postName);
                        intent.putExtra("industryID", industryID);
                        intent.putExtra("industryName", industryName);
                        intent.putExtra("des", des);

                        startActivity(intent);
                        // Slides the next screen in from the right and this one out to the left.
                        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                    } else {
                        Toast.makeText(getApplicationContext(), "请选择职业", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return sunlist.size();
        }
    }


    private class MyPeriodSonHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        private MyPeriodSonHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Runs on the main thread. PublishSuccessActivity posts the "finish" role to close this screen
     * before starting a new publish flow or the recharge screen; any other role is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RoleMessage back) {
        if (back.getRole().equals("finish")) {
            finish();
        }
    }

}
