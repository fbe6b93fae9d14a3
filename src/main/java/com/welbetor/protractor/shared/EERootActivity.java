/*
 * Base activity that, on creation, shows a non-cancelable consent dialog until EEConfig records
 * privacy agreement. Agreeing stores the flag and calls privacyDone, a hook for subclasses to
 * override, while declining closes the activity. The two link buttons open the agreement and
 * privacy screens with a policy_type_index extra and leave the dialog up.
 */
package com.welbetor.protractor.shared;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.welbetor.protractor.R;
import com.welbetor.protractor.settings.PrivacyActivity;
import com.welbetor.protractor.settings.UserAgreementActivity;
import com.welbetor.protractor.shared.config.EEConfig;

public class EERootActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isPrivacyDone is false until EEConfig.start reads it from preferences, so without that
        // call the dialog appears on every launch.
        if(!EEConfig.shared().isPrivacyDone)
        {
            showPrivacy();
        }
    }

    private void showPrivacy(){
        ScrollView layout = (ScrollView) getLayoutInflater().inflate(R.layout.layout_privacy,null);

        // setCancelable(false) leaves the buttons as the only way to close the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(layout)
                .setCancelable(false)
                .show();

        Button cancelButton = layout.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(v -> {
            EESoundHaptics.shared().playHaptics(this);
            dialog.dismiss();
            finish();
        });

        Button okButton = layout.findViewById(R.id.ok);
        okButton.setOnClickListener(v -> {
            EESoundHaptics.shared().playHaptics(this);
            // Saved before privacyDone so that any ad loading it triggers passes the consent check
            // in loadAd.
            EEConfig.shared().setIsPrivacyDone(true);
            dialog.dismiss();
            privacyDone();
        });

        Button agreementButton = layout.findViewById(R.id.agreement_button);
        agreementButton.setOnClickListener(v -> {
            EESoundHaptics.shared().playHaptics(this);
            Intent intent = new Intent(this, UserAgreementActivity.class);
            intent.putExtra("policy_type_index", 0); // 0 for UserAgreement
            startActivity(intent);
        });

        Button privacyButton = layout.findViewById(R.id.privacy_button);
        privacyButton.setOnClickListener(v -> {
            EESoundHaptics.shared().playHaptics(this);
            Intent intent = new Intent(this, PrivacyActivity.class);
            intent.putExtra("policy_type_index", 1);
            startActivity(intent);
        });
    }


    /**
     * Empty hook, run only after consent is given in this dialog; it is not called when consent
     * was already stored.
     */
    public void privacyDone() {

    }
}
