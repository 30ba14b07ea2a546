/*
 * Robolectric tests of the customer chat screen. The screen is started the way the app starts it,
 * and then the Information handed to the chat fragment is checked for app key, email and customer
 * fields, along with the SDK settings the screen applies.
 */
package com.caltenex.band.my.home.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.band.iowofit.R;
import com.caltenex.band.my.MainActivity;
import com.caltenex.band.my.model.band.provider.BandInfoManager;
import com.google.gson.Gson;
import com.sobot.chat.api.apiUtils.SobotBaseUrl;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.conversation.SobotChatFragment;
import com.sobot.pictureframe.SobotBitmapUtil;

import imageloader.ChatImageLoader;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import preference.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class CustomerSDKActivityTest {

    /**
     * Keys that the screen writes into the customer-fields JSON for country, city and band name.
     */
    private static final String COUNTRY = "58511d840d8d43769217a81c7f6bce55";
    private static final String CITY = "0126869bb9b442fdbb11739d9e5a93ec";
    private static final String BAND = "4550dc6f617c4f68a353ed9dbcd4608d";

    /** Opens the chat as the app does; returns what its fragment was handed. */
    private Information startChat(String email, String country, String city) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // start only requests the launch. The recorded intent is then used to build the chat
        // activity and run it through setup.
        CustomerSDKActivity.start(main, email, country, city);
        CustomerSDKActivity activity = Robolectric.buildActivity(CustomerSDKActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        SobotChatFragment fragment = (SobotChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The chat fragment carries its Information as a serializable argument under this key.
        return (Information) fragment.requireArguments().getSerializable("sobot_bundle_info");
    }

    @Test
    public void chatIsSetUpAndOpenedWithEmailAndCustomerFields() {
        // Stored before the chat starts, because the band name is read from settings when the
        // fields are built.
        SpUtils.getInstance().putString(BandInfoManager.KEY_BAND_NAME, "Band 7");
        Information info = startChat("user@example.com", "France", "Paris");
        assertEquals("https://sg.sobot.com", SobotBaseUrl.getApi_Host());
        assertTrue(SobotBitmapUtil.getImageLoader() instanceof ChatImageLoader);
        assertEquals("YOUR_SOBOT_APP_KEY", info.getApp_key());
        assertEquals("user@example.com", info.getUser_emails());
        // Gson parses the fields into a Map, so key order does not matter and the values compare
        // as strings.
        assertEquals(Map.of(COUNTRY, "France", CITY, "Paris", BAND, "Band 7"),
                new Gson().fromJson(info.getCustomer_fields(), Map.class));
    }

    @Test
    public void missingLocationBecomesEmptyAndNoBandDropsItsKey() {
        // A null country becomes an empty value, and with no band stored the band key is left out.
        // Robolectric starts each test with empty settings.
        assertEquals(Map.of(COUNTRY, "", CITY, ""),
                new Gson().fromJson(startChat("", null, "").getCustomer_fields(), Map.class));
    }
}
