/*
 * LoginOnBoardingDialogTest builds LoginOnBoardingDialog directly on a plain AppCompatActivity,
 * with an AccountViewModel taken from Koin. Before each test, "fb-token-bo" is signed in on the
 * local server and set as the Facebook token, so the dialog's requests act for merchant-2. Tests
 * preset the country and currency on the view model before show(). Every click is followed by
 * idling the main looper, and server round trips are awaited. The country and currency pickers
 * open as separate dialogs; their RecyclerViews are measured and laid out by hand so that their
 * rows exist as children.
 */
package com.ralvozo.koolive.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.account.AccountViewModel;
import com.ralvozo.koolive.analytics.FirebaseLoginLogger;
import com.ralvozo.koolive.merchant.model.Merchant;
import com.ralvozo.koolive.prefs.PrefStore;
import com.ralvozo.koolive.testing.ReplacementServerRule;
import com.ralvozo.koolive.ui.adapter.CountryCodeAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/** The onboarding dialog as LoginActivity opens it, against the replacement server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class LoginOnBoardingDialogTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();
    /**
     * The tests read the choices the dialog saved back from this shared store.
     */
    private final PrefStore prefs = PrefStore.kooLivePrefs;
    private AppCompatActivity activity;
    private AccountViewModel viewModel;
    private LoginOnBoardingDialog dialog;
    /**
     * This flag is set only by the hand-over callback passed to the dialog.
     */
    private boolean finished;

    @Before
    public void openDialog() {
        // signIn stores the server's tokens in PrefStore, as the app does after login.
        server.signIn("fb-token-bo");
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-bo", "1002"));
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // As LoginActivity gets it.
        viewModel = (AccountViewModel) ViewModelStoreOwnerExtKt.getViewModel(activity, null, null,
                Reflection.getOrCreateKotlinClass(AccountViewModel.class), null);
        // The logger and application context are set on the view model here, before any test calls
        // show().
        viewModel.setEventLogger(FirebaseLoginLogger.INSTANCE);
        viewModel.setAppContext(activity.getApplicationContext());
    }

    private void show() {
        // The callback is a Kotlin function returning Unit, so the Java lambda has to return
        // Unit.INSTANCE.
        dialog = new LoginOnBoardingDialog(activity, viewModel, () -> {
            finished = true;
            return Unit.INSTANCE;
        });
        dialog.show();
        // Idling runs the dialog's first-step setup before the test continues.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // This waits up to 400 × 25 ms, or 10 s. It sleeps before each idle so that answers from
        // other threads have time to post to the main looper.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void click(int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    private String text(Dialog owner, int id) {
        return ((TextView) owner.findViewById(id)).getText().toString();
    }

    private String title() {
        return text(dialog, R.id.text_title_on_boarding_dialog);
    }

    private boolean shown(int id) {
        return dialog.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String string(int id) {
        return activity.getString(id);
    }

    /** Opens the picker of a field, its rows laid out. */
    private RecyclerView open(int field, int list) {
        // Clicking the field opens its picker dialog, which is then the latest dialog.
        click(field);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(list);
        // An exact 720 × 6000 size gives every row room, so the child at index i is adapter row i.
        // label and choose rely on this.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 6000);
        return rows;
    }

    private static String label(RecyclerView rows, int position) {
        return ((TextView) rows.getChildAt(position).findViewById(R.id.text_item_holder_select_country_code)).getText().toString();
    }

    /** Taps the row that reads text and confirms. */
    private static void choose(RecyclerView rows, String text, int confirm) {
        // Every row whose label matches is clicked, then the picker's confirm button applies the
        // choice.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text.equals(label(rows, i))) {
                rows.getChildAt(i).performClick();
            }
        }
        ShadowDialog.getLatestDialog().findViewById(confirm).performClick();
        idle();
    }

    /** Sets the tracker's dots in place and returns the second one's line colour. */
    private int secondLineColour() {
        // The tracker must be laid out before its dots exist as children. Exactly two dots are
        // expected.
        RecyclerView dots = dialog.findViewById(R.id.recycler_on_boarding_tracker);
        dots.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        dots.layout(0, 0, 720, 100);
        assertEquals(2, dots.getChildCount());
        return ((ColorDrawable) dots.getChildAt(1).findViewById(R.id.view_line_item_holder_progress_tracker).getBackground()).getColor();
    }

    @Test
    public void greetingShowsTheName() throws Exception {
        show();
        // The name arrives from the server, so the check is awaited rather than read right away.
        await(() -> "Bo Chen".equals(text(dialog, R.id.text_fb_on_boarding_greeting)));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void countryAndCurrencyArePickedAndAnEmptyOneIsWarned() {
        // An empty country makes the region step refuse Next.
        viewModel.setCountryCode("");
        show();
        click(R.id.text_start_on_boarding);
        // Next stays on the region step, because the empty country blocks it and shows its
        // warning.
        click(R.id.btn_next_step);
        assertEquals(string(R.string.login_onboarding_regionandcurrency_title), title());
        assertTrue(shown(R.id.text_country_warning_on_boarding));
        // No stored currency reads back as TWD, so the currency field is not empty.
        assertFalse(shown(R.id.text_currency_warning_on_boarding));

        RecyclerView countries = open(R.id.et_country_editor_on_boarding, R.id.rv_select_country_code_dialog);
        // The picker lists Taiwan and then Malaysia first, in the repository's order.
        assertEquals("Taiwan", label(countries, 0));
        assertEquals("Malaysia", label(countries, 1));
        choose(countries, "Malaysia", R.id.btn_positive_select_country_code_dialog);
        choose(open(R.id.et_country_currency_editor_on_boarding, R.id.rv_select_currency_dialog),
                Merchant.Currency.MYR.getDisplayName(), R.id.btn_positive_select_currency_dialog);
        // The country field shows Malaysia's calling code rather than its name.
        assertEquals("+60", text(dialog, R.id.et_country_editor_on_boarding));
        // Opened again, the picker starts on the country chosen.
        countries = open(R.id.et_country_editor_on_boarding, R.id.rv_select_country_code_dialog);
        // Position 1 is Malaysia, the row chosen above.
        assertEquals(1, ((CountryCodeAdapter) countries.getAdapter()).getSelectedPosition());
        // Cancel closes the picker without changing the choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative_select_country_code_dialog).performClick();

        // With a country now chosen, Next moves on, and the choices are saved to the prefs.
        click(R.id.btn_next_step);
        assertEquals(string(R.string.login_onboarding_email_title), title());
        assertEquals("+60", prefs.getUserCountryCode());
        assertEquals(Merchant.Currency.MYR, prefs.getUserCurrency());
    }

    @Test
    public void aValidEmailIsSentWithTheChoicesAndFinishHandsOver() throws Exception {
        // Presetting both values lets Next pass the region step at once.
        viewModel.setCountryCode("+60");
        viewModel.setCurrency(Merchant.Currency.MYR);
        show();
        click(R.id.text_start_on_boarding);
        click(R.id.btn_next_step);
        EditText email = dialog.findViewById(R.id.et_email_editor_email_on_boarding);
        // "bo@" fails validation, so Next leaves the dialog on the email step with its warning
        // showing.
        email.setText("bo@");
        click(R.id.btn_next_step);
        assertTrue(shown(R.id.text_email_warning_on_boarding));
        assertEquals(string(R.string.login_onboarding_email_title), title());

        email.setText("bo@shop.example");
        // After one click on this checkbox, the merchant is stored as UNSUBSCRIBED.
        click(R.id.checkbox_get_info);
        click(R.id.btn_next_step);
        // The congratulations step appears only after the server has accepted the update.
        await(() -> string(R.string.login_onboarding_congratulations_title).equals(title()));
        // The merchant is read from the server's own state, so the check covers what was actually
        // sent, including the default EN language.
        Map<String, Object> merchant = server.server().state().merchant("merchant-2");
        assertEquals("bo@shop.example", merchant.get("email"));
        assertEquals("+60", merchant.get("country"));
        assertEquals("MYR", merchant.get("currency"));
        assertEquals("EN", merchant.get("language"));
        assertEquals("UNSUBSCRIBED", merchant.get("emailSubscribe"));

        // Finishing calls the hand-over callback.
        click(R.id.text_finish_on_boarding);
        assertTrue(finished);
    }

    @Test
    public void backGoesOneStepBackAndOnTheGreetingLeavesTheScreen() {
        viewModel.setCountryCode("+60");
        viewModel.setCurrency(Merchant.Currency.MYR);
        show();
        click(R.id.text_start_on_boarding);
        click(R.id.btn_next_step);
        // Back on the email step returns to the region step, and Previous then reaches the welcome
        // step.
        dialog.onBackPressed();
        idle();
        assertEquals(string(R.string.login_onboarding_regionandcurrency_title), title());
        click(R.id.btn_previous_step);
        assertEquals(string(R.string.login_onboarding_welcome_title), title());
        assertFalse(activity.isFinishing());
        // Back on the welcome step finishes the hosting activity.
        dialog.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDotsFollowTheStep() {
        viewModel.setCountryCode("+60");
        viewModel.setCurrency(Merchant.Currency.MYR);
        show();
        click(R.id.text_start_on_boarding);
        // On the region step the second dot's line is gray. It turns purple once Next reaches the
        // email step.
        assertEquals(activity.getColor(R.color.gray_dae1e6), secondLineColour());
        click(R.id.btn_next_step);
        assertEquals(activity.getColor(R.color.purple_733cf0), secondLineColour());
    }
}
