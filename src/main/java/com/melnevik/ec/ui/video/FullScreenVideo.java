/*
 * A full-screen video player built on StandardGSYVideoPlayer that adds a back button, a title and
 * a description that can be cut to about two lines, with a tappable tail that reveals the full
 * text. init finds the child views, sends their clicks to this view and estimates how many
 * characters fit on one line. setData then uses that estimate to decide whether to cut the
 * description. onClick moves between the collapsed, expanded and full-text states, and the
 * visibility of titleText records which state is current.
 */
package com.melnevik.ec.ui.video;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.math.BigDecimal;

import com.bumptech.glide.request.RequestOptions;
import app.res.ColorRes;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import app.core.AppContext;

public class FullScreenVideo extends StandardGSYVideoPlayer {

    private static final RequestOptions OPTIONS =
            new RequestOptions()
                    .placeholder(DrawableIds.icon_nfsq)
                    .error(DrawableIds.icon_nfsq)
                    .centerCrop();

    private ImageView thumbImage;
    private ImageView backButton;
    private ImageView expandButton;
    private TextView closeText;
    private TextView titleText;
    private TextView closedContent;
    private TextView expandContent;
    private LinearLayout bottomLayout;
    /**
     * Estimated number of description characters per line, set in init; while it is zero, setData
     * does nothing.
     */
    private int charsPerLine;

    public FullScreenVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public FullScreenVideo(Context context) {
        super(context);
    }

    public FullScreenVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.video_full_screen;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImage = findViewById(ResourceIds.thumbImage);
        // The thumbnail layout is made visible only when the state is -1, 0 or 7; in any other
        // state it keeps the visibility the superclass gave it.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        backButton = findViewById(ResourceIds.iv_back);
        expandButton = findViewById(ResourceIds.iv_expand);
        closeText = findViewById(ResourceIds.tv_close);
        titleText = findViewById(ResourceIds.tv_title);
        closedContent = findViewById(ResourceIds.tv_content_closed);
        expandContent = findViewById(ResourceIds.tv_content_expand);
        bottomLayout = findViewById(ResourceIds.ll_bottom);
        // All three controls share this view as their listener, so onClick tells them apart by
        // view id.
        backButton.setOnClickListener(this);
        expandButton.setOnClickListener(this);
        closeText.setOnClickListener(this);
        // 计算每行可以展示多少文字
        int screenWidth = QMUIDisplayHelper.getScreenWidth(getContext());
        // The width left after 100dp of margins is divided by the text size. For example, 1080px
        // minus 300px (100dp at density 3) is 780, and 780 divided by a 39px text size rounds to
        // 20 characters.
        charsPerLine = Math.round((screenWidth - QMUIDisplayHelper.dp2px(getContext(), 100))
                / closedContent.getTextSize());
    }

    @Override
    public void onClick(View v) {
        // The superclass handles the click first, so the player's own controls keep working.
        super.onClick(v);

        if (v.getId() == ResourceIds.iv_back) {
            AppContext.getTopActivity().onBackPressed();
        } else if (v.getId() == ResourceIds.iv_expand) {
            ImageView expand = (ImageView) v;
            // A GONE title means the expanded state is showing, so this tap collapses it;
            // otherwise it expands.
            if (titleText.getVisibility() == View.GONE) {
                expand.setImageResource(DrawableIds.icon_expand);
                showCollapsedView();
            } else {
                expand.setImageResource(DrawableIds.icon_closed);
                showExpandedView();
            }
        } else if (v.getId() == ResourceIds.tv_close) {
            showCollapsedView();
        }
    }

    private void showCollapsedView() {
        titleText.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the bottom area's space in the layout.
        bottomLayout.setVisibility(View.INVISIBLE);
        // Clears any full text that the expand link put there.
        expandContent.setText(null);
        expandContent.setVisibility(View.INVISIBLE);
        closedContent.setVisibility(View.VISIBLE);
        ((View) expandButton.getParent()).setVisibility(View.VISIBLE);
        closeText.setVisibility(View.INVISIBLE);
    }

    private void showExpandedView() {
        bottomLayout.setVisibility(View.VISIBLE);
        expandContent.setText(null);
        expandContent.setVisibility(View.INVISIBLE);
        closedContent.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
    }

    public void setData(String title, String desc) {
        // An empty description, or charsPerLine still at zero, returns early and leaves the title
        // unset as well.
        if (TextUtils.isEmpty(desc) || charsPerLine == 0) {
            return;
        }
        titleText.setText(title);
        // Description length divided by chars per line, rounded half up to one decimal. For
        // example, 45/20 gives 2.3, which is cut; 40/20 gives 2.0, which is not greater than 2.0
        // and is shown whole.
        BigDecimal lineNum = new BigDecimal(desc.length()).divide(
                new BigDecimal(charsPerLine), 1, BigDecimal.ROUND_HALF_UP);
        if (lineNum.compareTo(new BigDecimal("2.0")) > 0) {
            // A ClickableSpan receives taps only with LinkMovementMethod, and the transparent
            // highlight hides the press colour.
            closedContent.setMovementMethod(LinkMovementMethod.getInstance());
            closedContent.setHighlightColor(
                    getResources().getColor(android.R.color.transparent));
            closedContent.setText(buildExpandSpan(desc));
        } else {
            closedContent.setText(desc);
        }
    }

    private SpannableString buildExpandSpan(final String text) {
        // Keeps charsPerLine*2-6 characters (34 when there are 20 per line) and appends the expand
        // label.
        String tailText = text.substring(0, charsPerLine * 2 - 6) + getContext().getString(StringIds.expand_all);
        SpannableString spannableString = new SpannableString(tailText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The tap passes the uncut text, not the shortened copy.
                setExpandStatus(text);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(ColorRes.white));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // The span covers only the last four characters, so just the end of the appended label is
        // white, not underlined and clickable.
        spannableString.setSpan(clickableSpan, tailText.length() - 4, tailText.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Shows the full description beside the close text and hides both the shortened copy and the
     * expand control, so only tv_close leads back to showCollapsedView.
     */
    private void setExpandStatus(String desc) {
        closeText.setVisibility(View.VISIBLE);
        expandContent.setVisibility(View.VISIBLE);
        expandContent.setText(desc);
        closedContent.setVisibility(View.GONE);
        ((View) expandButton.getParent()).setVisibility(View.GONE);
    }

    @Override
    protected void updateStartImage() {
        // Only an ImageView start button gets new icons: a pause selector while playing, an error
        // selector on error, and the play icon in every other state.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(DrawableIds.video_click_pause_selector);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(DrawableIds.video_click_error_selector);
            } else {
                imageView.setImageResource(DrawableIds.icon_video_play);
            }
        }
    }

    // 重写这个方法，阻止双击暂停播放
    @Override
    protected void touchDoubleUp(MotionEvent e) {

    }
}
