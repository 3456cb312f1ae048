/*
 * Checks the account screen after a LINE sign-in. The id field shows the Firebase uid, and tapping
 * its row copies the uid and shows a toast. A new name is saved once the server's success toast
 * appears. A blank name and a 51-character name are each rejected with their own toast.
 */
package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseUser;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The account page opened from the profile card: the new display name goes to /user/profile; the id is copied. */
@RunWith(RobolectricTestRunner.class)
public class TAccountDetailActivityTest {

    static {
        // Loads AppTestSupport first so the server address is in place before sign-in.
        AppTestSupport.SERVER.getClass();
    }

    @Test
    public void savingANewNameSendsItToTheServerAndTheIdCanBeCopied() {
        FirebaseUser user = AppTestSupport.signIn("line-account");
        TAccountDetailActivity account = Robolectric.buildActivity(TAccountDetailActivity.class).setup().get();
        assertEquals(user.getUid(), ((TextView) account.findViewById(R.id.tv_user_id)).getText().toString());

        account.findViewById(R.id.rl_user_id).performClick();
        // Reads the first item of the primary clip, the one the copy puts there, and compares its
        // text with the uid.
        assertEquals(user.getUid(), account.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(account.getString(R.string.content_copied), ShadowToast.getTextOfLatestToast());

        ((EditText) account.findViewById(R.id.et_user_name)).setText("New Reader");
        account.findViewById(R.id.btn_save).performClick();
        String done = account.getString(R.string.modify_successful);
        // The save completes asynchronously, so the test waits for the success toast instead of
        // asserting right after the click.
        AppTestSupport.waitFor("the server's answer", () -> done.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyOrOverlongNameIsRefusedBeforeAnyRequest() {
        AppTestSupport.signIn("line-account-2");
        TAccountDetailActivity account = Robolectric.buildActivity(TAccountDetailActivity.class).setup().get();
        EditText name = account.findViewById(R.id.et_user_name);
        // Three spaces: the username_not_empty toast shows that a name made only of whitespace
        // counts as empty.
        name.setText("   ");
        account.findViewById(R.id.btn_save).performClick();
        assertEquals(account.getString(R.string.username_not_empty), ShadowToast.getTextOfLatestToast());

        // Builds 51 'n' characters by replacing the zero chars of a fresh array; the
        // username_error toast shows 51 is past the allowed length.
        name.setText(new String(new char[51]).replace('\0', 'n'));
        account.findViewById(R.id.btn_save).performClick();
        assertEquals(account.getString(R.string.username_error), ShadowToast.getTextOfLatestToast());
    }
}
