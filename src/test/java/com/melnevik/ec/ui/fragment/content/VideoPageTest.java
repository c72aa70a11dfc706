/*
 * A single test first launches the app fresh and opens a full-screen video page through a
 * FULL_SCREEN_VIDEO home jump from MainFragment. It checks the page's title, its collapsed
 * description, its colours, the Back and Details controls, and the expand span. It then pops the
 * page and opens content detail D3, polling find() until the D3 page's view tree holds a
 * SampleCoverVideo. Finally it checks the player's 2:1 row.
 */
package com.melnevik.ec.ui.fragment.content;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.view;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnevik.ec.data.entity.home.OpenParamData;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.video.SampleCoverVideo;
import com.sybelix.customer.yststore.EnterActivity;
import com.sybelix.customer.yststore.StoreRun;

import app.home.HomeJump;
import app.res.ResourceIds;
import app.util.PrefsUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 10: a full-screen video opens its page with the title and a description cut to two lines
 * that the reader can open in full; a content page's video module shows a player in a 2:1 row.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPageTest {

    /**
     * The text is long enough that two lines cannot hold it, so the collapsed view ends with the
     * "…More" link. After expanding, it is compared in full.
     */
    private static final String LONG_TEXT = "Spring water rises through layers of rock for decades before it reaches"
            + " the source, and every layer leaves a little of its minerals in the water on the way up.";

    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @Test
    public void videoPageAndVideoModule() {
        StoreRun.freshInstall();
        PrefsUtil.putBoolean2("first_start", true);
        PrefsUtil.putBoolean2("show_guide", true);
        EnterActivity activity = StoreRun.launch().get();
        // The wait ensures MainFragment is on top, since the cast in the home jump below needs it.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof MainFragment));

        OpenParamData video = new OpenParamData();
        video.setTitle("From the source");
        video.setDescription(LONG_TEXT);
        // The video URL points at the test server, so the player's source resolves locally.
        video.setUrl(StoreRun.SERVER.url() + "download/source.mp4");
        HomeJump.builder((MainFragment) StoreRun.top(activity)).openType("FULL_SCREEN_VIDEO").openParam(video).open();
        VideoFragment page = waitForTop(activity, VideoFragment.class);
        assertEquals("From the source", ((TextView) view(page, ResourceIds.tv_title)).getText().toString());
        TextView closed = view(page, ResourceIds.tv_content_closed);
        assertTrue(closed.getText().toString().endsWith("…More"));
        // the white words stand on the page's dark ground; Close shows only once the text is open
        assertEquals(android.graphics.Color.BLACK, ((android.graphics.drawable.ColorDrawable) page.getView().getBackground()).getColor());
        assertEquals(android.graphics.Color.WHITE, closed.getCurrentTextColor());
        assertTrue(!view(page, ResourceIds.tv_close).isShown());
        // Back and Details read beside their pictures, a finger's height; a tap on the word Details hides the title
        ViewGroup back = (ViewGroup) view(page, ResourceIds.iv_back).getParent();
        ViewGroup details = (ViewGroup) view(page, ResourceIds.iv_expand).getParent();
        assertEquals(java.util.List.of("Back"), StoreRun.visibleText(back));
        assertEquals(java.util.List.of("Details"), StoreRun.visibleText(details));
        // 48 dp is converted to pixels through the screen density. At a density of 2.0, for
        // example, each control must be at least 96 px tall.
        assertTrue(Math.min(back.getHeight(), details.getHeight()) >= 48 * activity.getResources().getDisplayMetrics().density);
        // Child 1 of the Details parent is the word and child 0 is its picture. Only the hiding of
        // the title after the first tap is asserted, and a second tap follows before the expand
        // span is used.
        StoreRun.tapAt(details.getChildAt(1));
        assertTrue(!view(page, ResourceIds.tv_title).isShown());
        StoreRun.tapAt(details.getChildAt(1));
        // The first ClickableSpan in the collapsed text is called directly. This avoids locating
        // the span's position on screen.
        ClickableSpan expand = ((Spanned) closed.getText()).getSpans(0, closed.length(), ClickableSpan.class)[0];
        expand.onClick(closed);
        assertEquals(LONG_TEXT, ((TextView) view(page, ResourceIds.tv_content_expand)).getText().toString());
        page.pop();
        // idle() lets the pop's fragment transaction finish before the next page is opened.
        StoreRun.idle();

        open(activity, ContentDetailFragment.newInstance("D3"));
        ContentDetailFragment detail = waitForTop(activity, ContentDetailFragment.class);
        View[] player = new View[1];
        // find() returns null until the player is attached, so the wait keeps polling until the
        // player appears.
        assertTrue(StoreRun.waitUntil(() -> (player[0] = find(detail.getView())) != null));
        View row = (View) player[0].getParent();
        // Height must equal half the width from the layout params. For example, a width of 720
        // gives 360. Integer division applies, and a width of MATCH_PARENT (-1) would give 0.
        assertEquals(row.getLayoutParams().width / 2, row.getLayoutParams().height);
        // the player fills its row
        StoreRun.idle();
        // The earlier idle() lets the layout pass finish so that measured sizes are compared. The
        // positive height rules out a match of two zeros.
        assertTrue(player[0].getWidth() == row.getWidth() && player[0].getHeight() == row.getHeight() && row.getHeight() > 0);
    }

    /**
     * Depth-first search in child order that returns the first SampleCoverVideo reached, or null
     * if the tree has none.
     */
    private static View find(View view) {
        if (view instanceof SampleCoverVideo) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
