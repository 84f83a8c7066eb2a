/*
 * Lists the city names that contain the query text, filtering a private copy of the cities each
 * time either the data or the query changes.
 */
package com.norrolix.jianyouquan.interviewer.ChooseCity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * City search results over the city list: shows the names that contain the query text.
 */
public class SearchFragment extends Fragment {

    private final List<CityEntity> datas = new ArrayList<>();
    private final List<String> results = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String queryText = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(requireContext());
        // The adapter wraps the results list itself, so filter only has to refill it and notify.
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, results);
        listView.setAdapter(adapter);
        return listView;
    }

    public void bindDatas(List<CityEntity> list) {
        datas.clear();
        datas.addAll(list);
        // Either bind may come before the view exists; filter still fills results, and the null
        // check skips the notify.
        filter();
    }

    public void bindQueryText(String text) {
        queryText = text == null ? "" : text.trim();
        filter();
    }

    private void filter() {
        results.clear();
        // A query that is empty after trimming shows no cities. Matching is a plain contains, so
        // "州" matches every name holding that character, and duplicate names are listed twice.
        if (!queryText.isEmpty()) {
            for (CityEntity entity : datas) {
                if (entity.getName() != null && entity.getName().contains(queryText)) {
                    results.add(entity.getName());
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
