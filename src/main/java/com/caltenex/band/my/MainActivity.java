/*
 * Launcher screen: it puts the customer-service home fragment into its container and opens the
 * instructions screen from a text link.
 */
package com.caltenex.band.my;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.band.iowofit.R;
import com.caltenex.band.my.home.customer.HomeCustomerFragment;
import com.caltenex.band.my.profile.use.InstructionsForUseActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tv_instructions).setOnClickListener(
                v -> startActivity(InstructionsForUseActivity.createIntent(this)));
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment itself, and replacing it again would throw that restored instance away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, HomeCustomerFragment.newInstance())
                    .commit();
        }
    }
}
