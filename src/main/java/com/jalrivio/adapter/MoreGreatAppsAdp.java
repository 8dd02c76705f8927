/*
 * Fills a RecyclerView with ten rows, each a fresh inflation of the raw_more_apps layout, and
 * binds nothing into them.
 */
package com.jalrivio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrivio.R;

import java.util.List;

public class MoreGreatAppsAdp extends RecyclerView.Adapter<MoreGreatAppsAdp.MyViewHolder> {
    private List<String> batchModelList;

    public MoreGreatAppsAdp(List<String> batchModelList) {
        this.batchModelList = batchModelList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row view itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_more_apps, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at ten.
        return 10;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }
}
