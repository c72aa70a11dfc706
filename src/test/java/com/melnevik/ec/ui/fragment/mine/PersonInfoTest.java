/*
 * Drives the profile page in Robolectric against the test server that AccountSteps.server starts
 * once for the class. Each test starts the activity, signs in the fixed member, opens
 * PersonInfoFragment and waits until the server's nickname "Test shopper" has loaded. The first
 * test then checks the row layout and edits the nickname through ModifyNicknameFragment. The
 * second picks a birthday in the picker dialog. Both end by reading the member record back from
 * StoreRun.SERVER, so a pass means the change reached the server and not only the screen.
 */
package com.melnevik.ec.ui.fragment.mine;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.PHONE;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.tap;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.type;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.view;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.sybelix.customer.yststore.StoreRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.res.ResourceIds;

/**
 * Job 3: the profile page shows the signed-in member, and a new nickname is saved on the server
 * (the sex dialog: ControlWordsTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonInfoTest {

    /**
     * Runs once before any test in the class, so both tests use one server and the same seeded
     * member.
     */
    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @Test
    public void nicknameIsChangedOnTheServer() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        AccountSteps.signIn(PHONE);
        open(activity, PersonInfoFragment.newInstance());
        PersonInfoFragment info = waitForTop(activity, PersonInfoFragment.class);
        // getText returns a CharSequence, hence contentEquals. The wait covers the profile
        // request, which can finish after the fragment is already on top.
        assertTrue(StoreRun.waitUntil(() -> "Test shopper".contentEquals(((TextView) view(info, ResourceIds.tv_nickname)).getText())));
        assertEquals(PHONE, ((TextView) view(info, ResourceIds.tv_phone_num)).getText().toString());
        // each value, after its label, ends within the screen
        for (int id : new int[]{ResourceIds.tv_nickname, ResourceIds.tv_gender, ResourceIds.tv_phone_num}) {
            // Each value is checked against its own parent row, not against the whole screen.
            TextView value = view(info, id);
            View row = (View) value.getParent();
            // The left edge must be past 0, and the right edge inside the row's end padding. The
            // text's measured width must also fit the view, so a clipped or cut-short value fails.
            // The message names the value that broke it.
            assertTrue(value.getText().toString(), value.getLeft() > 0 && value.getRight() <= row.getWidth() - row.getPaddingEnd()
                    && value.getPaint().measureText(value.getText().toString()) <= value.getWidth());
        }
        StoreRun.screenshot(info.getView(), "target/person-info.png");

        // tapAt clicks at the row's place on screen, so any view lying over the row would take the
        // tap.
        StoreRun.tapAt(view(info, ResourceIds.view_nickname));
        ModifyNicknameFragment edit = waitForTop(activity, ModifyNicknameFragment.class);
        type(edit, ResourceIds.et_nickname, "Neo");
        tap(edit, ResourceIds.btn_save);

        // Saving pops the edit page. The check that follows reads the same info instance taken
        // before the edit, so that page itself must show the new nickname.
        waitForTop(activity, PersonInfoFragment.class);
        assertTrue(StoreRun.waitUntil(() -> "Neo".contentEquals(((TextView) view(info, ResourceIds.tv_nickname)).getText())));
        // The server's member record, looked up by phone, must hold the saved nickname.
        assertEquals("Neo", StoreRun.SERVER.data().memberByPhone(PHONE).get("nickname").getAsString());
    }

    @Test
    public void theBirthdayIsPickedAndSavedOnTheServer() throws Exception {
        FragmentActivity activity = AccountSteps.start();
        AccountSteps.signIn(PHONE);
        open(activity, PersonInfoFragment.newInstance());
        PersonInfoFragment info = waitForTop(activity, PersonInfoFragment.class);
        assertTrue(StoreRun.waitUntil(() -> "Test shopper".contentEquals(((TextView) view(info, ResourceIds.tv_nickname)).getText())));
        StoreRun.tapAt(view(info, ResourceIds.view_birthday));

        // the picker's Cancel and Done on one row over the days, Cancel at the start
        // (the launcher's privacy dialog may show over the page too)
        android.app.Dialog[] shown = new android.app.Dialog[1];
        // The one-element array lets the lambda hand back the dialog it found. Because of the
        // filter, count has to walk the stream, so peek runs on every match. shown[0] ends as a
        // showing dialog that has a Done button, which passes over any other dialog, such as the
        // privacy one.
        assertTrue(StoreRun.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(ResourceIds.tv_finish) != null).peek(d -> shown[0] = d).count() > 0));
        android.app.Dialog picker = shown[0];
        TextView cancel = picker.findViewById(ResourceIds.tv_cancel);
        TextView done = picker.findViewById(ResourceIds.tv_finish);
        assertEquals("Cancel", cancel.getText().toString());
        assertEquals("Done", done.getText().toString());
        assertTrue(cancel.getTop() == done.getTop() && cancel.getRight() <= done.getLeft());
        // Relies on the picker's layout: Done's grandparent holds the DatePicker as its second
        // child.
        android.widget.DatePicker days = (android.widget.DatePicker) ((android.view.ViewGroup) done.getParent().getParent()).getChildAt(1);
        // DatePicker months start at zero, so 4 is May, and the server is expected to store
        // "1990/05/20".
        days.updateDate(1990, 4, 20);
        StoreRun.tapAt(done);
        // Polls until the birthday field exists on the member, because tapping Done only starts
        // the save.
        assertTrue(StoreRun.waitUntil(() -> StoreRun.SERVER.data().memberByPhone(PHONE).has("birthday")
                && "1990/05/20".equals(StoreRun.SERVER.data().memberByPhone(PHONE).get("birthday").getAsString())));
    }
}
