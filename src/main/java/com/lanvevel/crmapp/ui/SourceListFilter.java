/*
 * Narrows a fixed list of BaseFilter items to those whose getFilterName contains the typed text,
 * then replaces the adapter's data with the matches. android.widget.Filter calls performFiltering
 * on a worker thread and publishResults on the UI thread, so the list is read off the main thread.
 */
package com.lanvevel.crmapp.ui;

import android.text.TextUtils;
import android.widget.Filter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class SourceListFilter<T extends BaseFilter> extends Filter {

    private ArrayList<T> origEntities;
    private BaseQuickAdapter<T, BaseViewHolder> adapter;


    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults result = new FilterResults();
        ArrayList<T> tempList;
        // An empty or null constraint returns the original list instance itself, so the adapter
        // ends up holding the same list.
        if (TextUtils.isEmpty(constraint)) {
            tempList = origEntities;
        } else {
            tempList = new ArrayList<>();
            // Matching is a case-sensitive substring test; for example, "ab" keeps "cab" but drops
            // "Ab".
            for (T temp : origEntities) {
                //根据定义的规则，来添加需要显示的子项
                if (temp.getFilterName().contains(constraint)) {
                    tempList.add(temp);
                }
            }
        }
        result.values = tempList;
        result.count = tempList.size();
        return result;
    }
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        ArrayList<T> result = (ArrayList<T>) results.values;
        // A null result leaves the adapter unchanged.
        if (result != null) {
            adapter.setNewData(result);
            adapter.notifyDataSetChanged();
        }
    }

    public SourceListFilter(ArrayList<T> origEntities, BaseQuickAdapter<T, BaseViewHolder> adapter) {
        this.origEntities = origEntities;
        this.adapter = adapter;
    }
}
