/*
 * Shows a pager of product pictures whose addresses arrive as one comma-separated intent extra.
 * onCreate splits the extra into pics, gives the pager an adapter backed by that list, and keeps
 * the counter label in step with the selected page. The adapter builds one full-size ImageView per
 * page and loads its picture with Glide. The back icon closes the screen.
 */
package com.norrolix.jianyouquan.jobhunter.home.extension;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrolix.jianyouquan.R;
import com.norrolix.jianyouquan.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pages through the product pictures passed as one comma-separated string in "pic", showing
 * "current/total".
 */
public class PicBrowseActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_pic_num)
    TextView tvPicNum;
    @BindView(R.id.vp)
    ViewPager2 vp;
    /**
     * Starts empty, so a missing extra gives zero pages and a 0/0 label instead of a null list.
     */
    private List<String> pics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_browse);
        ButterKnife.bind(this);
        String pic = getIntent().getStringExtra("pic");
        // A null or empty extra adds nothing; "a,b" gives two pages, and a trailing comma is
        // dropped by split, but a leading comma leaves an empty first entry.
        if (!TextUtils.isEmpty(pic)) {
            pics.addAll(Arrays.asList(pic.split(",")));
        }
        vp.setAdapter(new PicAdapter());
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at zero, so the second of three pages shows "2/3".
                tvPicNum.setText((position + 1) + "/" + pics.size());
            }
        });
        // Sets the label before any page callback: "0/0" with no pictures, otherwise "1/n" for the
        // first page.
        tvPicNum.setText((pics.size() == 0 ? 0 : 1) + "/" + pics.size());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    private class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // ViewPager2 pages must fill the pager.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the ImageView.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because every holder is built around an ImageView in
            // onCreateViewHolder.
            Glide.with(PicBrowseActivity.this).load(pics.get(position)).into((ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return pics.size();
        }
    }
}
