/*
 * Each of two buttons stores a preference number in PrefStore under a key from StringDecoder and
 * then starts MainActivity.
 */
package com.valdalor.elfnovel.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valdalor.elfnovel.R;

import app.util.PrefStore;
import app.util.StringDecoder;

/** First-run choice of reading preference (1 male, 2 female); it is kept and the main screen opens. */
public class TGenderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        findViewById(R.id.btn_male).setOnClickListener(v -> choose(1));
        findViewById(R.id.btn_female).setOnClickListener(v -> choose(2));
    }

    private void choose(int gender) {
        PrefStore.getInstance().putInt(StringDecoder.decode("", ""), gender);
        startActivity(new Intent(this, MainActivity.class));
        // finish() takes this screen off the back stack, so Back from the main screen does not
        // return to the choice.
        finish();
    }
}
