/*
 * Starts MainActivity and finishes in the same onCreate, so Back from MainActivity never lands on
 * an empty screen of this activity.
 */
package com.widget.clocka.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** The launcher's and the widgets' entry: opens MainActivity and closes. */
public class FirstScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
