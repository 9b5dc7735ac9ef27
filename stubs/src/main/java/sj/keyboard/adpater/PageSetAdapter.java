// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.adpater). Works: a PagerAdapter showing every added
// EmoticonPageSetEntity as pages of cells (text of EmojiBean.emoji / EmoticonEntity.getContent(), a delete key
// when the set has one) that report taps to the set's EmoticonClickListener.
package sj.keyboard.adpater;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.sj.emoji.EmojiBean;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.data.EmoticonPageSetEntity;

public class PageSetAdapter extends PagerAdapter {
    private static final String DEL = "\u232B";
    private final List<EmoticonPageSetEntity<?>> mPageSets = new ArrayList<>();

    public void add(EmoticonPageSetEntity<?> pageSet) {
        mPageSets.add(pageSet);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        for (EmoticonPageSetEntity<?> set : mPageSets) count += set.getPageCount();
        return count;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int page = position;
        EmoticonPageSetEntity<?> set = null;
        for (EmoticonPageSetEntity<?> s : mPageSets) {
            if (page < s.getPageCount()) {
                set = s;
                break;
            }
            page -= s.getPageCount();
        }
        View view = set == null ? new View(container.getContext()) : pageView(container.getContext(), set, page);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View pageView(Context context, EmoticonPageSetEntity set, int page) {
        List<?> items = set.getPage(page);
        LinearLayout pageLayout = new LinearLayout(context);
        pageLayout.setOrientation(LinearLayout.VERTICAL);
        int cell = 0;
        for (int l = 0; l < set.getLine(); l++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (int r = 0; r < set.getRow(); r++, cell++) {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                boolean last = l == set.getLine() - 1 && r == set.getRow() - 1;
                if (set.isShowDelBtn() && last) {
                    tv.setText(DEL);
                    tv.setOnClickListener(v -> {
                        if (set.getListener() != null) set.getListener().onEmoticonClick(null, set.getActionType(), true);
                    });
                } else if (cell < items.size()) {
                    Object item = items.get(cell);
                    tv.setText(text(item));
                    tv.setOnClickListener(v -> {
                        if (set.getListener() != null) set.getListener().onEmoticonClick(item, set.getActionType(), false);
                    });
                }
                line.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            pageLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        return pageLayout;
    }

    private static String text(Object item) {
        if (item instanceof EmojiBean) return ((EmojiBean) item).emoji;
        if (item instanceof EmoticonEntity) return ((EmoticonEntity) item).getContent();
        return String.valueOf(item);
    }
}
