/*
 * Header section for the indexable city list, built from an index, a title and a list of
 * CityEntity rows passed to the superclass. Each row is inflated from item_city_head and shows
 * only the entity name.
 */
package com.norrolix.jianyouquan.interviewer.ChooseCity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrolix.jianyouquan.R;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class CityDingAdapter extends IndexableHeaderAdapter<CityEntity> {

    public CityDingAdapter(String index, String indexTitle, List<CityEntity> datas) {
        super(index, indexTitle, datas);
    }

    @Override
    public int getItemViewType() {
        // Returns 2 as this header's view type, which is how its rows are told apart from other
        // rows in the same list.
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // Inflated without a parent, so any layout parameters on item_city_head's root are not
        // applied.
        return new VH(View.inflate(parent.getContext(), R.layout.item_city_head, null));
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity entity) {
        // The cast holds because onCreateContentViewHolder always returns VH.
        VH vh = (VH) holder;
        vh.tv_name.setText(entity.getName());
    }

    private class VH extends RecyclerView.ViewHolder {

        private TextView tv_name;

        public VH(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);

        }
    }
}
