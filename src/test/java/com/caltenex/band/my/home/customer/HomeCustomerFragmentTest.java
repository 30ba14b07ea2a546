/*
 * Robolectric tests of the customer-service entry fragment on the main screen. They cover going
 * straight to chat, switching to email mode and back, email validation and storage, and passing
 * the city only when location is both permitted and switched on. A helper clicks a view and
 * reports the chat intent it started as one string.
 */
package com.caltenex.band.my.home.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.band.iowofit.R;
import com.caltenex.band.my.MainActivity;
import com.caltenex.band.my.home.training.HomeTrainingFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeCustomerFragmentTest.ParisGeocoder.class)
public class HomeCustomerFragmentTest {

    /**
     * Shadow Geocoder that ignores the coordinates and always returns one address in France with
     * locality Paris, so no lookup service is needed.
     */
    @Implements(Geocoder.class)
    public static class ParisGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.FRANCE);
            address.setCountryName("France");
            address.setLocality("Paris");
            return List.of(address);
        }
    }

    private static final String CHAT = CustomerSDKActivity.class.getName();
    /**
     * JUnit creates a new test object for each test, so each test starts from a fresh main screen.
     */
    private MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /** Clicks; returns the chat it opened as "activity|email|country|city", or null. */
    private String click(int id) {
        activity.findViewById(id).performClick();
        // The shadow keeps started intents in a queue. Taking the next one removes it, and null
        // means nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : String.join("|", intent.getComponent().getClassName(),
                intent.getStringExtra("email"), intent.getStringExtra("country"), intent.getStringExtra("city"));
    }

    @Test
    public void skipAndContinueOpenChatWithNoEmail() {
        // All three extras are empty strings here; a null extra would be joined as the text null.
        assertEquals(CHAT + "|||", click(R.id.tv_skip));
        assertEquals(CHAT + "|||", click(R.id.tv_continue));
    }

    @Test
    public void emailEntrySwitchesModeAndBackReturns() {
        TextView title = activity.findViewById(R.id.tv_title);
        // The first pass enters email mode and the second leaves it with the back icon. Each pass
        // checks which views are shown and which title text is set.
        for (boolean emailMode : new boolean[]{true, false}) {
            click(emailMode ? R.id.tv_email_entry : R.id.iv_back);
            for (int id : new int[]{R.id.iv_back, R.id.email_input_layout, R.id.email_action_layout}) {
                assertEquals(emailMode, activity.findViewById(id).getVisibility() == View.VISIBLE);
            }
            assertEquals(!emailMode, activity.findViewById(R.id.chat_options_layout).getVisibility() == View.VISIBLE);
            assertEquals(activity.getString(emailMode ? R.string.customer_email_hint : R.string.customer_email_title),
                    title.getText().toString());
        }
    }

    @Test
    public void submitValidatesStoresAndPrefills() {
        click(R.id.tv_email_entry);
        EditText email = activity.findViewById(R.id.et_email);
        View error = activity.findViewById(R.id.tv_email_error);
        // An empty email starts no chat and shows no error.
        assertNull(click(R.id.btn_submit));
        assertEquals(View.GONE, error.getVisibility());
        email.setText("not-an-email");
        assertNull(click(R.id.btn_submit));
        assertEquals(View.VISIBLE, error.getVisibility());
        // A plus sign and a longer top-level domain are accepted.
        email.setText("user+band@example.store");
        assertEquals(CHAT + "|user+band@example.store||", click(R.id.btn_submit));
        assertEquals(View.GONE, error.getVisibility());

        // A new main screen prefills the submitted email, so the email was stored and not only
        // kept in the view.
        activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("user+band@example.store", ((EditText) activity.findViewById(R.id.et_email)).getText().toString());
    }

    @Test
    public void locationIsPassedOnlyWhenGrantedAndOn() {
        // The io scheduler is swapped for trampoline, so the location lookup runs at once on the
        // subscribing thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeTrainingFragment.LOCATION_PERMISSIONS);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // A GPS fix at latitude 0 and longitude 0, which the shadow geocoder turns into Paris
        // anyway.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, new Location(LocationManager.GPS_PROVIDER));
        for (boolean on : new boolean[]{false, true}) {
            shadowOf(manager).setLocationEnabled(on);
            activity = Robolectric.setupActivity(MainActivity.class);
            // Runs every task queued on the main looper before the click.
            shadowOf(Looper.getMainLooper()).idle();
            // With location off the extras stay empty; with it on they carry France and Paris.
            assertEquals(CHAT + (on ? "||France|Paris" : "|||"), click(R.id.tv_skip));
        }
        // Reset so the swapped scheduler does not carry over into other tests.
        RxJavaPlugins.reset();
    }
}
