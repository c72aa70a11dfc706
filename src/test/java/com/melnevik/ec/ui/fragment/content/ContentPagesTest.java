package com.melnevik.ec.ui.fragment.content;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.sybelix.customer.yststore.StoreRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.IntStream;

import app.res.ResourceIds;

/**
 * Job 7: the content groups show as tabs over the contents of each group, and a content tapped
 * there shows its title and text.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {

    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @Test
    public void groupsAndDetailAreShown() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        open(activity, ContentGroupFragment.newInstance("CG1"));
        ContentGroupFragment groups = waitForTop(activity, ContentGroupFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(groups.getView()).contains("Healthy living")));

        ContentGroupItemFragment[] items = new ContentGroupItemFragment[1];
        assertTrue(StoreRun.waitUntil(() -> (items[0] = (ContentGroupItemFragment) groups.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContentGroupItemFragment && f.getView() != null).findFirst().orElse(null)) != null
                && StoreRun.visibleText(items[0].getView()).contains("Why spring water")));
        ViewGroup swipe = items[0].getView().findViewById(ResourceIds.swipe_layout);
        RecyclerView list = (RecyclerView) IntStream.range(0, swipe.getChildCount()).mapToObj(swipe::getChildAt)
                .filter(v -> v instanceof RecyclerView).findFirst().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, 0);
        ContentDetailFragment detail = waitForTop(activity, ContentDetailFragment.class);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.visibleText(detail.getView())
                .contains("Spring water carries minerals from the rock it flows through.")));
    }
}
