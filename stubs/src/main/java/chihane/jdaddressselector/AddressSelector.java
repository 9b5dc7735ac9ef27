package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * Stand-in for jdaddressselector (not served here): a view with one tab per level reached
 * (province, city, county, street) over the list of the current level. Picking an entry asks the
 * AddressProvider for the next level's list with the entry's id; tapping an earlier tab goes back
 * to that level.
 */
public class AddressSelector {

    private static final int LEVELS = 4;

    private final Context context;
    private final LinearLayout view;
    private final LinearLayout tabs;
    private final ArrayAdapter<String> listAdapter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AddressProvider provider;

    /** Entries sent for each level, and the index picked at each level (-1: none). */
    private final List<List<?>> levels = new ArrayList<>();
    private final int[] picked = new int[LEVELS];
    private int current;

    public AddressSelector(Context context) {
        this.context = context;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        view.addView(tabs, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(context);
        listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(listAdapter);
        list.setOnItemClickListener((parent, v, position, id) -> pick(position));
        int height = (int) (300 * context.getResources().getDisplayMetrics().density);
        view.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        for (int i = 0; i < LEVELS; i++) {
            levels.add(null);
        }
    }

    public View getView() {
        return view;
    }

    public void setAddressProvider(AddressProvider addressProvider) {
        provider = addressProvider;
        current = 0;
        if (provider != null) {
            provider.provideProvinces(receiver(0));
        }
    }

    private <T> AddressProvider.AddressReceiver<T> receiver(final int level) {
        return data -> {
            Runnable show = () -> {
                // Empty or null data is dropped here and the earlier level stays on screen,
                // whereas the library treats an empty next level as the end of the selection and
                // reports the address chosen so far.
                if (data == null || data.isEmpty()) {
                    return;
                }
                levels.set(level, new ArrayList<>(data));
                picked[level] = -1;
                for (int i = level + 1; i < LEVELS; i++) {
                    levels.set(i, null);
                }
                showLevel(level);
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                show.run();
            } else {
                mainHandler.post(show);
            }
        };
    }

    private void showLevel(int level) {
        current = level;
        List<?> entries = levels.get(level);
        listAdapter.clear();
        if (entries != null) {
            for (Object entry : entries) {
                listAdapter.add(nameOf(entry));
            }
        }
        tabs.removeAllViews();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i <= level; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(context);
            tab.setPadding(pad, pad, pad, pad);
            boolean done = i < level && picked[i] >= 0;
            tab.setText(done ? nameOf(levels.get(i).get(picked[i])) : "请选择");
            tab.setTextColor(i == level ? 0xFFE4393C : 0xFF333333);
            tab.setOnClickListener(v -> {
                if (tabLevel != current) {
                    showLevel(tabLevel);
                }
            });
            tabs.addView(tab);
        }
    }

    private void pick(int position) {
        List<?> entries = levels.get(current);
        if (entries == null || position < 0 || position >= entries.size() || provider == null) {
            return;
        }
        picked[current] = position;
        Object entry = entries.get(position);
        int id = idOf(entry);
        switch (current) {
            case 0:
                provider.provideCitiesWith(id, receiver(1));
                break;
            case 1:
                provider.provideCountiesWith(id, receiver(2));
                break;
            case 2:
                provider.provideStreetsWith(id, receiver(3));
                break;
            // Picking a street only redraws the tabs in this stub, with no selection callback,
            // whereas the library hands the chosen province, city, county and street to its
            // OnAddressSelectedListener.
            default:
                showLevel(current);
                break;
        }
    }

    private static int idOf(Object entry) {
        if (entry instanceof Province) return ((Province) entry).id;
        if (entry instanceof City) return ((City) entry).id;
        if (entry instanceof County) return ((County) entry).id;
        return entry instanceof Street ? ((Street) entry).id : 0;
    }

    private static String nameOf(Object entry) {
        String name = entry instanceof Province ? ((Province) entry).name
                : entry instanceof City ? ((City) entry).name
                : entry instanceof County ? ((County) entry).name
                : entry instanceof Street ? ((Street) entry).name : null;
        return name == null ? "" : name;
    }
}
