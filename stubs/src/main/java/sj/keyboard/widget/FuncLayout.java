// Stand-in for XhsEmoticonsKeyboard (sj.keyboard.widget): the panel under the keyboard bar. Works: holds one
// view per key (emoticons -1, apps -2, others as added), shows one at a time at the default height (the soft
// keyboard's), and tells the keyboard (onFuncChange) and the OnFuncKeyBoardListeners when it opens or closes.
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class FuncLayout extends LinearLayout {
    /** Key when no func view is shown. */
    public static final int NONE = Integer.MIN_VALUE;

    private final SparseArray<View> mFuncViews = new SparseArray<>();
    private final List<OnFuncKeyBoardListener> mListeners = new ArrayList<>();
    private OnFuncChangeListener mOnFuncChangeListener;
    private int mCurrentFuncKey = NONE;
    private int mDefaultHeight;

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mDefaultHeight = EmoticonsKeyboardUtils.dip2px(context, 250);
    }

    public void addFuncView(int key, View view) {
        View old = mFuncViews.get(key);
        if (old != null) removeView(old);
        mFuncViews.put(key, view);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the view of key, or, when it is already showing, closes the panel for the soft keyboard. */
    public void toggleFuncView(int key, boolean isSoftKeyboardPop, EditText editText) {
        if (mCurrentFuncKey == key && getVisibility() == VISIBLE) {
            hideAllFuncView();
            EmoticonsKeyboardUtils.openSoftKeyboard(editText);
        } else {
            if (isSoftKeyboardPop) EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
            showFuncView(key);
        }
    }

    public void showFuncView(int key) {
        if (mFuncViews.get(key) == null) return;
        for (int i = 0; i < mFuncViews.size(); i++) {
            mFuncViews.valueAt(i).setVisibility(mFuncViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        mCurrentFuncKey = key;
        setHeight(mDefaultHeight);
        setVisibility(VISIBLE);
        if (mOnFuncChangeListener != null) mOnFuncChangeListener.onFuncChange(key);
        for (OnFuncKeyBoardListener l : mListeners) l.OnFuncPop(mDefaultHeight);
    }

    public void hideAllFuncView() {
        boolean wasShown = getVisibility() == VISIBLE;
        for (int i = 0; i < mFuncViews.size(); i++) mFuncViews.valueAt(i).setVisibility(GONE);
        setVisibility(GONE);
        mCurrentFuncKey = NONE;
        if (mOnFuncChangeListener != null) mOnFuncChangeListener.onFuncChange(NONE);
        if (wasShown) {
            for (OnFuncKeyBoardListener l : mListeners) l.OnFuncClose();
        }
    }

    public int getCurrentFuncKey() {
        return mCurrentFuncKey;
    }

    /** Sets the panel's height in px. */
    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    /** Height a func view opens at (the soft keyboard's height once known). */
    public void setDefaultHeight(int height) {
        mDefaultHeight = height;
    }

    public void setOnFuncChangeListener(OnFuncChangeListener listener) {
        mOnFuncChangeListener = listener;
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener listener) {
        mListeners.add(listener);
    }

    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }

    public interface OnFuncChangeListener {
        void onFuncChange(int key);
    }
}
