package com.melnevik.ec.ui.fragment.content;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.sybelix.customer.yststore.StoreRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 7: the content groups show as tabs, and a content detail shows its title and text.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {

    @Test
    public void groupsAndDetailAreShown() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        open(activity, ContentGroupFragment.newInstance("CG1"));
        ContentGroupFragment groups = waitForTop(activity, ContentGroupFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(groups.getView()).contains("Healthy living")));

        open(activity, ContentDetailFragment.newInstance("D1"));
        ContentDetailFragment detail = waitForTop(activity, ContentDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView())
                .contains("Spring water carries minerals from the rock it flows through.")));
    }
}
