/*
 * Robolectric test that the main screen shows the customer fragment on start and that the
 * instructions link starts the instructions activity.
 */
package com.caltenex.band.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.band.iowofit.R;
import com.caltenex.band.my.home.customer.HomeCustomerFragment;
import com.caltenex.band.my.profile.use.InstructionsForUseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsCustomerEntryAndOpensInstructions() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The fragment is found because the activity runs pending fragment transactions when it
        // starts.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HomeCustomerFragment);
        activity.findViewById(R.id.tv_instructions).performClick();
        // Robolectric launches nothing on a click. The shadow only records the intent, and the
        // intent's component names the target class.
        assertEquals(InstructionsForUseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
