/*
 * Chat input bar that switches between text entry, a voice button and three bottom panels chosen
 * by key: -1 for emoticons, -2 for multimedia and -3 for common phrases. Clicks from the bar's
 * buttons all arrive in onClick, which toggles the inherited panel container and sets its height.
 * onFuncChange and checkVoice then keep the face and voice/text icons in step with what is shown.
 * showCommonLanguage calls the ScrollToPosFun without a null check, so one must be registered
 * before that panel opens.
 */
package com.galnovex.cyximextendlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.galnovex.cyximextendlib.R;

import sj.keyboard.XhsEmoticonsKeyBoard;
import sj.keyboard.utils.EmoticonsKeyboardUtils;

/**
 * 带表情、语音、多媒体和常用语面板的自定义键盘
 */
public class SimpleUserdefEmoticonsKeyBoard extends XhsEmoticonsKeyBoard {


    /**
     * 多媒体高度
     */
    public int APPS_HEIGHT = 220;
    /**
     * True while the common-phrase panel is closed: a click on the phrase button opens the panel
     * when true and closes it when false, and hideView sets it back to true.
     */
    private boolean isVisible = true;

    public SimpleUserdefEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Routes the common-phrase button's clicks to onClick below.
        findViewById(R.id.tv_common_language).setOnClickListener(this);
    }

    public void addScrollToPosFun(ScrollToPosFun scrollToPosFun) {
        this.scrollToPosFun = scrollToPosFun;
    }

    private ScrollToPosFun scrollToPosFun;

    public void setFuncHeight(int funcHeight) {
        this.APPS_HEIGHT = funcHeight;
    }


    @Override
    protected void inflateKeyboardBar() {
        mInflater.inflate(R.layout.keyboard_userdef, this);
    }

    @Override
    protected View inflateFunc() {
        return mInflater.inflate(R.layout.keyborad_func_emoticon_userdef, null);
    }

    @Override
    public void reset() {
        EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());
        mLyKvml.hideAllFuncView();
        // Closes the soft keyboard and every function panel, then gives the face button back its
        // emoticon icon to match the closed state.
        mBtnFace.setImageResource(R.mipmap.icon_keyboard_emoticons);
    }

    @Override
    public void onFuncChange(int key) {
        // While the emoticon panel (-1) is open, the face button shows the keyboard icon as the
        // way back to typing; any other key restores the emoticon icon.
        if (-1 == key) {
            mBtnFace.setImageResource(R.mipmap.icon_keyboard_softkeyboard);
        } else {
            mBtnFace.setImageResource(R.mipmap.icon_keyboard_emoticons);
        }
        checkVoice();
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        // For the multimedia panel (-2), the height is applied again so the panel keeps
        // APPS_HEIGHT after the soft keyboard closes.
        if (mLyKvml.getCurrentFuncKey() == -2) {
            setFuncViewHeight(EmoticonsKeyboardUtils.dip2px(getContext(), APPS_HEIGHT));
        }
    }

    @Override
    protected void showText() {
        mEtChat.setVisibility(VISIBLE);
        mBtnFace.setVisibility(VISIBLE);
        mBtnVoice.setVisibility(GONE);
    }

    @Override
    protected void showVoice() {
        // reset runs first, so the keyboard and panels close before the text field is swapped for
        // the voice button.
        reset();
        mEtChat.setVisibility(GONE);
        mBtnFace.setVisibility(GONE);
        mBtnVoice.setVisibility(VISIBLE);
    }

    @Override
    protected void checkVoice() {
        // The toggle shows the keyboard icon while the voice button is visible, and the voice icon
        // otherwise.
        if (mBtnVoice.isShown()) {
            mBtnVoiceOrText.setImageResource(R.mipmap.icon_keyboard_softkeyboard);
        } else {
            mBtnVoiceOrText.setImageResource(R.mipmap.icon_keyboard_voice);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.keyboard.view.R.id.btn_voice_or_text) {// 切换声音或文字
            // The text field's visibility sets the direction: if it is shown, switch to voice; if
            // it is hidden, switch back to text and reopen the soft keyboard.
            if (mEtChat.isShown()) {
                mBtnVoiceOrText.setImageResource(R.mipmap.icon_keyboard_softkeyboard);
                showVoice();
            } else {
                showText();
                mBtnVoiceOrText.setImageResource(R.mipmap.icon_keyboard_voice);
                EmoticonsKeyboardUtils.openSoftKeyboard(mEtChat);
            }
        } else if (id == com.keyboard.view.R.id.btn_face) {
            // The extra listener runs after the toggle, so it sees the new panel state.
            toggleFuncView(-1);
            if (Btn_faceListener != null) {
                Btn_faceListener.onClick(v);
            }
        } else if (id == com.keyboard.view.R.id.btn_multimedia) {
            toggleFuncView(-2);
            // The height is applied after the toggle, from APPS_HEIGHT (220 by default).
            setFuncViewHeight(EmoticonsKeyboardUtils.dip2px(getContext(), APPS_HEIGHT));
            if (Btn_multimediaListener != null) {
                Btn_multimediaListener.onClick(v);
            }
        } else if (id == R.id.tv_common_language) {//常用语按钮
            // isVisible is false when the panel is open, so this click closes it and hideView
            // restores the button's blue-on-white style.
            if (!isVisible) {
                Log.e("==可见吗", "隐藏");
                isVisible = true;
                hideView();

            } else {
                isVisible = false;
                Log.e("==可见吗", "显示");
                TextView tv_common_language = findViewById(id);
                tv_common_language.setTextColor(getResources().getColor(R.color.white));
                tv_common_language.setBackground(getResources().getDrawable(R.drawable.blue_corner));
                showCommonLanguage();
            }
        }


    }

    public void setBtn_faceListener(OnClickListener btn_faceListener) {
        Btn_faceListener = btn_faceListener;
    }

    public View.OnClickListener Btn_faceListener;

    public void setBtn_multimediaListener(OnClickListener btn_multimediaListener) {
        Btn_multimediaListener = btn_multimediaListener;
    }

    private OnClickListener Btn_multimediaListener;


    public void showCommonLanguage() {
        // Opens the panel at a fixed 220 dp, not APPS_HEIGHT, then calls scrollToPosFun, which
        // throws NullPointerException if addScrollToPosFun was never called.
        toggleFuncView(-3);
        setFuncViewHeight(EmoticonsKeyboardUtils.dip2px(getContext(), 220));
        scrollToPosFun.Done();
        TextView tv_common_language = findViewById(R.id.tv_common_language);
        tv_common_language.setTextColor(getResources().getColor(R.color.white));
        tv_common_language.setBackground(getResources().getDrawable(R.drawable.blue_corner));
    }

    public void hideView() {
        isVisible = true;
        // Collapses the function area to zero height before reset hides the panels, then returns
        // the phrase button to its unselected colors.
        setFuncViewHeight(0);
        reset();
        TextView tv_common_language = findViewById(R.id.tv_common_language);
        tv_common_language.setTextColor(getResources().getColor(R.color.blue_1172ca));
        tv_common_language.setBackground(getResources().getDrawable(R.drawable.white_corner));
    }

    public interface ScrollToPosFun {
        void Done();
    }

}
