package com.norrolix.jianyouquan.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrolix.jianyouquan.view.LoadingPager;

/**
 * Fragment whose view is a LoadingPager: it shows a spinner, calls load(), and the subclass ends
 * the loading with setState(); on success the view from creatSuccessView() is shown.
 */
public abstract class BaseFragment extends Fragment {

    private LoadingPager loadingPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        loadingPager = new LoadingPager(requireContext()) {
            @Override
            protected View createSuccessView(Context context) {
                return creatSuccessView(context);
            }

            @Override
            protected void load() {
                BaseFragment.this.load();
            }
        };
        loadingPager.show();
        return loadingPager;
    }

    public void setState(LoadingPager.LoadResult result) {
        if (loadingPager != null) {
            loadingPager.setState(result);
        }
    }

    protected abstract View creatSuccessView(Context context);

    protected abstract void load();
}
